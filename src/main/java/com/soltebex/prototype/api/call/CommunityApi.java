/*
 * Exposes the community endpoints of CommunityService as static methods that enqueue a
 * MainThreadCall with the given callback and return it. The two list methods read the session
 * token on every call, so they carry a token only when UserSession reports a login. The other
 * methods send no token argument. The ApiCallback overloads convert their callback with
 * asHttpCallback and reuse the HttpCallback path, so each pair sends one request.
 */
package com.soltebex.prototype.api.call;

import com.soltebex.prototype.api.model.CommunityBean;
import com.soltebex.prototype.api.model.result.CommunityDetailResult;
import com.soltebex.prototype.api.service.CommunityService;
import com.soltebex.txutils.ServiceFactory;
import com.soltebex.txutils.UserSession;
import com.soltebex.txutils.network.MainThreadCall;
import com.soltebex.txutils.network.callback.ApiCallback;
import com.soltebex.txutils.network.callback.HttpCallback;
import com.soltebex.txutils.network.callback.HttpCallback2;
import com.soltebex.txutils.network.model.HttpResult;

import java.util.List;

public class CommunityApi {

    /**
     * Shared by all methods; created once at class initialisation.
     */
    private static CommunityService service = ServiceFactory.create(CommunityService.class);

    /**
     * get communities, of the category typeId (null: all); the token is only sent when logged in
     */
    public static MainThreadCall getCommunities(Integer typeId, HttpCallback<HttpResult<List<CommunityBean>>> callback) {
        // Starts null, so a guest's request carries a null token rather than one left over from an
        // earlier call.
        String token = null;
        if (UserSession.isLoggedIn()) {
            UserSession session = UserSession.getInstance();
            token = session.getToken();
        }
        MainThreadCall<HttpResult<List<CommunityBean>>> call = service.getCommunityNews(token, typeId);
        call.enqueue(callback);
        return call;
    }

    /**
     * typeId is passed through unchanged, null included.
     */
    public static MainThreadCall getCommunities(Integer typeId, ApiCallback<List<CommunityBean>> callback) {
        return getCommunities(typeId, callback.asHttpCallback());
    }

    /**
     * get joined communities
     */
    public static MainThreadCall getMyCommunities(HttpCallback<HttpResult<List<CommunityBean>>> callback) {
        // Same token rule as getCommunities: null unless logged in, read fresh from the session on
        // each call.
        String token = null;
        if (UserSession.isLoggedIn()) {
            UserSession session = UserSession.getInstance();
            token = session.getToken();
        }
        MainThreadCall<HttpResult<List<CommunityBean>>> call = service.getCommunityExpertNews(token);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall getMyCommunities(ApiCallback<List<CommunityBean>> callback) {
        return getMyCommunities(callback.asHttpCallback());
    }

    /**
     * get community detail
     */
    public static MainThreadCall getCommunityDetail(String id, HttpCallback2<CommunityDetailResult<CommunityDetailResult.DetailBean>> callback) {
        // Unlike the other methods, the callback type is CommunityDetailResult itself, not an
        // HttpResult wrapper.
        MainThreadCall<CommunityDetailResult<CommunityDetailResult.DetailBean>> call = service.getCommunityDetail(id);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall joinCommunity(String title, String content, String cover, String lon, HttpCallback2<HttpResult<String>> callback) {
        // Forwards title, content, cover and lon, in that order, to publishCommunityNews.
        MainThreadCall<HttpResult<String>> call = service.publishCommunityNews(title, content, cover, lon);
        call.enqueue(callback);
        return call;
    }

    /**
     * reply community
     */
    public static MainThreadCall updateCommunity(String title, String content, String cover, String parent, HttpCallback2<HttpResult<String>> callback) {
        // Forwards the four strings to replyCommunityNews, with parent as the last argument.
        MainThreadCall<HttpResult<String>> call = service.replyCommunityNews(title, content, cover, parent);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall quitCommunity(String id, HttpCallback2<HttpResult<String>> callback) {
        // Sends only the id, to the service's likeCommunityNews call.
        MainThreadCall<HttpResult<String>> call = service.likeCommunityNews(id);
        call.enqueue(callback);
        return call;
    }

    public static MainThreadCall deleteCommunity(String id, HttpCallback2<HttpResult<String>> callback) {
        // Sends only the id, to the service's likeCommunityReply call.
        MainThreadCall<HttpResult<String>> call = service.likeCommunityReply(id);
        call.enqueue(callback);
        return call;
    }

}
