/*
 * Issues the app-about request for a hospital through a TxAppService built once by
 * TxServiceManager, starting the call asynchronously with the given callback.
 */
package com.soltebex.prototype.module.setting.network;

import com.soltebex.prototype.module.setting.model.AppInfoBean;
import com.soltebex.txutils.TxServiceManager;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.model.HttpResult;

public class TxAppManager {
    static TxAppService service = TxServiceManager.createService(TxAppService.class);

    /**
     * The returned call has already been enqueued with the callback.
     */
    public static TxCall about(String hospital, ResponseCallback<HttpResult<AppInfoBean>> callback) {
        TxCall<HttpResult<AppInfoBean>> call = service.about(hospital);
        call.enqueue(callback);
        return call;
    }
}
