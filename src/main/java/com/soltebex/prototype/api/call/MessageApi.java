/*
 * Reads unread-message counts and message lists from MessageService. Each method enqueues a
 * MainThreadCall with the caller's HttpCallback2 and returns it.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.MessageBean;
import com.soltebex.prototype.api.model.MessageNumBean;
import com.soltebex.prototype.api.service.MessageService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class MessageApi {

    /**
     * Created once at class initialisation; both methods share it.
     */
    private static MessageService service = ServiceFactory.create(MessageService.class);

    /**
     * get unread message counts
     */
    public static MainThreadCall getMessageCounts(HttpCallback2<HttpResult<List<MessageNumBean>>> callback) {
        // Takes no arguments; the body is a list of MessageNumBean from getRemindPoints.
        MainThreadCall<HttpResult<List<MessageNumBean>>> call = service.getRemindPoints();
        call.enqueue(callback);
        return call;
    }

    /**
     * get message list
     */
    public static MainThreadCall getMessages(String remind_type, HttpCallback2<HttpResult<List<MessageBean>>> callback) {
        // remind_type is forwarded unchanged to getRemindMessages.
        MainThreadCall<HttpResult<List<MessageBean>>> call = service.getRemindMessages(remind_type);
        call.enqueue(callback);
        return call;
    }

}
