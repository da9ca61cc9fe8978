/*
 * Retrofit interface that posts caller-supplied query parameters to the medicine price and service
 * price endpoints from ToolsConstant.
 */
package com.soltebex.prototype.module.tools.common.api;

import com.soltebex.prototype.module.tools.ToolsConstant;
import com.soltebex.prototype.module.tools.medicineprice.model.Medicine;
import com.soltebex.txutils.request.TxCall;

import java.util.List;
import java.util.Map;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface PriceService {
    @POST(ToolsConstant.URL_MEDICAL_PRICE)
    TxCall<List<Medicine>> getMedicineList(@QueryMap Map<String, String> params);

    /**
     * The service price reply is parsed as rows of strings, one inner list per row.
     */
    @POST(ToolsConstant.URL_SERVICE_PRICE)
    TxCall<List<List<String>>> getServiceList(@QueryMap Map<String, String> params);
}
