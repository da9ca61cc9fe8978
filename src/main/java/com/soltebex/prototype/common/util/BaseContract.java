package com.soltebex.prototype.common.util;

import com.soltebex.txutils.request.TxCall;

import java.util.ArrayList;
import java.util.List;

/**
 * A presenter's running requests, so that they can all be cancelled when the view goes away.
 */
public class BaseContract {
    private final List<TxCall> calls = new ArrayList<>();

    protected void addTxCall(TxCall call) {
        if (call != null) {
            calls.add(call);
        }
    }

    protected void cancelAllCalls() {
        for (TxCall call : calls) {
            call.cancel();
        }
        calls.clear();
    }
}
