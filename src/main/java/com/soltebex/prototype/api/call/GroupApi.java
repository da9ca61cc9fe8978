/*
 * Wraps the group calls of GroupService as static methods that enqueue a MainThreadCall with the
 * caller's callback and return it. Read calls take an orgId or nothing. Write calls forward their
 * strings to the service in parameter order. There are no ApiCallback overloads here, so callers
 * pass an HttpCallback or HttpCallback2 directly.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.GroupBean;
import com.soltebex.prototype.api.model.GroupMember;
import com.soltebex.prototype.api.service.GroupService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class GroupApi {
    /**
     * Created once at class initialisation and shared by every method.
     */
    private static GroupService service = ServiceFactory.create(GroupService.class);

    /**
     * get group status
     */
    public static MainThreadCall getGroupStatus(HttpCallback2<HttpResult<String>> callback) {
        // Takes no arguments and reports the string returned by getRongYunToken.
        MainThreadCall<HttpResult<String>> call = service.getRongYunToken();
        call.enqueue(callback);
        return call;
    }

    /**
     * create new group
     */
    public static MainThreadCall createGroup(String orgName, String orgLogo, String intro, HttpCallback2<HttpResult<GroupBean>> callback) {
        // orgName, orgLogo and intro are sent in that order, and the body is the resulting
        // GroupBean.
        MainThreadCall<HttpResult<GroupBean>> call = service.createGroup(orgName, orgLogo, intro);
        call.enqueue(callback);
        return call;
    }

    /**
     * get group members
     */
    public static MainThreadCall getGroupMember(String orgId, HttpCallback<HttpResult<GroupMember>> callback) {
        MainThreadCall<HttpResult<GroupMember>> call = service.getGroupMember(orgId);
        call.enqueue(callback);
        return call;
    }

    /**
     * get groups
     */
    public static MainThreadCall getGroups(HttpCallback<HttpResult<List<GroupBean>>> callback) {
        MainThreadCall<HttpResult<List<GroupBean>>> call = service.getGroups();
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall joinGroup(String orgId, HttpCallback2<HttpResult> callback) {
        // Sends orgId to the service's dismissGroup call; the result has no body type.
        MainThreadCall<HttpResult> call = service.dismissGroup(orgId);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall updateGroup(String orgId, String orgName, String intro, HttpCallback2<HttpResult> callback) {
        // Sends orgId, orgName and intro, in that order, to the service's quitGroup call.
        MainThreadCall<HttpResult> call = service.quitGroup(orgId, orgName, intro);
        call.enqueue(callback);
        return call;
    }

    /**
     * get the group info
     */
    public static MainThreadCall getGroup(String orgId, HttpCallback2<HttpResult<GroupBean>> callback) {
        // orgId goes to getGroupDetail, and the body is one GroupBean.
        MainThreadCall<HttpResult<GroupBean>> call = service.getGroupDetail(orgId);
        call.enqueue(callback);
        return call;
    }

}
