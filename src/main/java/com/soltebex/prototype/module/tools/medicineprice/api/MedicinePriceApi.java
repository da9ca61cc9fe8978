package com.soltebex.prototype.module.tools.medicineprice.api;

import com.soltebex.prototype.module.tools.medicineprice.model.Medicine;
import com.soltebex.txutils.network.MainThreadCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Both calls send their arguments as query parameters built from the map, not as a form body, even
 * though they are POST requests. The paths are relative to the price-query server
 * (TxConfiguration.priceUrl).
 */
public interface MedicinePriceApi {

    /**
     * The response body is converted straight into a list of Medicine objects.
     */
    @POST("androidapi/medic_prices.jsp")
    MainThreadCall<List<Medicine>> queryMedicinePrices(@QueryMap Map<String, String> params);

    @POST("androidapi/jqm/ServiceTypeQuery.jsp")
    MainThreadCall<List<List<String>>> queryServiceTypes(@QueryMap Map<String, String> params);

}
