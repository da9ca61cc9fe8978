/*
 * Holds the price-query endpoint addresses as compile-time constants, so PriceService can use them
 * in its request annotations.
 */
package com.soltebex.prototype.module.tools;

public class ToolsConstant {
    public static final String URL_MEDICAL_PRICE = "http://www.price-query.example/androidapi/medic_prices.jsp";
    public static final String URL_SERVICE_PRICE = "http://www.price-query.example/androidapi/jqm/ServiceTypeQuery.jsp";
}
