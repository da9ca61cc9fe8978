package com.soltebex.txutils.network.model;

import java.io.Serializable;

/**
 * Base of the plain data beans the server sends.
 */
public class BaseBean implements Serializable {
}
