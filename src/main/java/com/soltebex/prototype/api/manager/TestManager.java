/*
 * Static facade over a single TestService that is created at class load and shared by both
 * methods. One method requests a list of TestBean and the other a list of MyTestBean; each
 * enqueues its request with the caller's callback and returns the enqueued call.
 */
package com.soltebex.prototype.api.manager;

import com.soltebex.prototype.api.model.TestBean;
import com.soltebex.prototype.api.service.TestService;
import com.soltebex.prototype.module.person.model.MyTestBean;
import com.soltebex.txutils.TxServiceManager;
import com.soltebex.txutils.request.TxCall;
import com.soltebex.txutils.network.callback.ResponseCallback;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class TestManager {

    private static TestService service = TxServiceManager.createService(TestService.class);

    public static TxCall getTestList(ResponseCallback<HttpResult<List<TestBean>>> callback) {
        TxCall<HttpResult<List<TestBean>>> call = service.getTestList();
        call.enqueue(callback);
        return call;
    }

    public static TxCall getMyTestList(ResponseCallback<HttpResult<List<MyTestBean>>> callback) {
        TxCall<HttpResult<List<MyTestBean>>> call = service.getMyTestList();
        call.enqueue(callback);
        return call;
    }

}
