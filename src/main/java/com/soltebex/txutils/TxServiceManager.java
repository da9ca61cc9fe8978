package com.soltebex.txutils;

/**
 * Creates the services of the older managers, the same way ServiceFactory does.
 */
public class TxServiceManager {
    public static <T> T createService(Class<T> service) {
        return ServiceFactory.create(service);
    }
}
