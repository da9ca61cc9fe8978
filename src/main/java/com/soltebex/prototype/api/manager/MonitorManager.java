/*
 * Static facade over one MonitorService that is built at class load. Both methods create a
 * monitor-list call, enqueue it with the given callback and return that call.
 */
package com.soltebex.prototype.api.manager;

import com.soltebex.prototype.api.model.MonitorBean;
import com.soltebex.prototype.api.service.MonitorService;
import com.soltebex.txutils.TxServiceManager;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class MonitorManager {

    private static MonitorService service = TxServiceManager.createService(MonitorService.class);

    public static TxCall getMonitorList(ResponseCallback<HttpResult<List<MonitorBean>>> callback) {
        TxCall<HttpResult<List<MonitorBean>>> call = service.getWarningList();
        call.enqueue(callback);
        return call;
    }

    public static TxCall getMonitorByUserList(String userType, ResponseCallback<HttpResult<List<MonitorBean>>> callback) {
        // The userType argument goes straight to getWarnDetails without any check, so an empty or
        // null value is passed on unchanged.
        TxCall<HttpResult<List<MonitorBean>>> call = service.getWarnDetails(userType);
        call.enqueue(callback);
        return call;
    }

}
