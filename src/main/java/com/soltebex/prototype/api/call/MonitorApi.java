/*
 * Static wrappers for the warning endpoints of MonitorService: each builds the call, enqueues it
 * with an HttpCallback2 and returns it, and no ApiCallback overloads exist here.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.MonitorBean;
import com.soltebex.prototype.api.service.MonitorService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class MonitorApi {
    private static MonitorService monitorService = ServiceFactory.create(MonitorService.class);

    public static MainThreadCall getMonitorWarnings(HttpCallback2<HttpResult<List<MonitorBean>>> callback) {
        MainThreadCall<HttpResult<List<MonitorBean>>> call = monitorService.getWarningList();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getMonitorWarnDetails(String id, HttpCallback2<HttpResult<List<MonitorBean>>> callback) {
        // The id is handed to getWarnDetails, which sends it as the userId query parameter.
        MainThreadCall<HttpResult<List<MonitorBean>>> call = monitorService.getWarnDetails(id);
        call.enqueue(callback);
        return call;
    }
}
