/*
 * Stand-in backend, api.md §2.O: activities (events) with the viewer's registerMark (0 not signed
 * in, 1 registered, 2 leave taken, 3 signed in, 4 registration closed or full, 5 may register) and
 * mark (1 = favourite, collectTye 3 of §2.K); sign-ups, comments and replies, leave and sign-in
 * (which earns the activity's points), and marking an activity's reminder read. The list filters
 * by activityType where given (the app's "type" is null, and the interceptor's type=1 is ignored).
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;
import standin.backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;

class Activities {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("activity/getActivityList", r -> {
            // not "type": DefaultParamsInterceptor adds type=1 to every request
            String type = r.param("activityType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Store.newest(store.filter("activities", a -> type.isEmpty() || type.equals("-1")
                    || str(a, "activityType").equals(type)), "createTime")) {
                rows.add(view(store, a, r.userOrNull()));
            }
            return StandInServer.pageOf(rows, r);
        });
        server.route("activity/getActivityDetail", r -> {
            JsonObject a = activity(store, r);
            Store.add(a, "browse", 1);
            JsonObject view = view(store, a, r.userOrNull());
            view.add("commentList", StandInServer.GSON.toJsonTree(store.filter("activityComments",
                    c -> str(c, "activityId").equals(Store.id(a)))));
            return ok(view);
        });
        server.route("activity/apply", r -> {
            JsonObject me = r.user();
            JsonObject a = activity(store, r);
            int mark = registerMark(store, a, me);
            if (mark != 5) {
                throw new Failure(1, mark == 4 ? "报名已截止或名额已满" : "您已报名该活动");
            }
            store.add("activitySignUps", "signUpId", obj("activityId", Store.id(a), "userId", Store.id(me), "status", 1));
            Messages.send(store, Store.id(me), null, store.isDoctor(me) ? "1-1" : "0-2", "1-1", a.get("id_"),
                    "您已成功报名活动", str(a, "activityTitle"));
            return ok(null);
        });
        server.route("activity/addComment", r -> comment(store, r, null));
        server.route("activity/replyComment", r -> comment(store, r, store.byId("activityComments", "id_", r.need("commentId"))));
        server.route("activity/collect", r -> {
            Favourites.set(store, r.user(), Store.id(activity(store, r)), "3", !r.param("markType").equals("1"));
            return ok(null);
        });
        server.route("activity/operate", r -> {
            JsonObject me = r.user();
            JsonObject a = activity(store, r);
            JsonObject signUp = store.find("activitySignUps", s -> str(s, "activityId").equals(Store.id(a))
                    && str(s, "userId").equals(Store.id(me)));
            if (signUp == null || Store.num(signUp, "status") != 1) {
                throw new Failure(1, signUp == null ? "您还没有报名该活动" : "您已请假或签到");
            }
            boolean leave = r.param("operateType").equals("1");
            signUp.addProperty("status", leave ? 2 : 3);
            signUp.addProperty("content", r.param("content"));
            signUp.addProperty("files", r.param("files", "fileUrls", "picUrls", "urls"));
            signUp.addProperty("updateTime", Store.now());
            if (!leave && Store.num(a, "activityScore") > 0) {
                Accounts.addPoints(store, me, Store.num(a, "activityScore"), "activity");
            }
            return ok(null);
        });
        server.route("activity/markRead", r -> {
            String me = Store.id(r.user());
            String id = r.need("id");
            store.filter("messages", m -> str(m, "toUserId").equals(me) && (str(m, "msgId").equals(id)
                    || str(m, "msgDetailId").equals(id))).forEach(m -> m.addProperty("isRead", "1"));
            return ok(null);
        });
    }

    private static JsonObject activity(Store store, Request r) {
        return store.byId("activities", "id_", r.param("activityId", "id"));
    }

    private static JsonObject comment(Store store, Request r, JsonObject to) {
        JsonObject me = r.user();
        JsonObject a = activity(store, r);
        if (r.param("content", "comment").isEmpty()) {
            throw new Failure(1, "请输入评论内容");
        }
        JsonObject to2 = to == null ? null : store.user(str(to, "userId"));
        store.add("activityComments", "commentId", obj("activityId", Store.id(a), "userId", Store.id(me),
                "creater", Store.displayName(me), "headUrl", str(me, "headUrl"), "content", r.param("content", "comment"),
                "replyToId", to == null ? "" : Store.id(to), "replyToName", Store.displayName(to2)));
        return ok(null);
    }

    static int registerMark(Store store, JsonObject a, JsonObject user) {
        if (user == null) {
            return 0;
        }
        JsonObject signUp = store.find("activitySignUps", s -> str(s, "activityId").equals(Store.id(a))
                && str(s, "userId").equals(Store.id(user)));
        if (signUp != null) {
            return Store.num(signUp, "status");
        }
        int count = store.filter("activitySignUps", s -> str(s, "activityId").equals(Store.id(a))).size();
        boolean closed = !str(a, "activitySignUpEndTime").isEmpty() && Store.now().compareTo(str(a, "activitySignUpEndTime")) > 0;
        return closed || (Store.num(a, "maxPersonNum") > 0 && count >= Store.num(a, "maxPersonNum")) ? 4 : 5;
    }

    private static JsonObject view(Store store, JsonObject a, JsonObject user) {
        return Store.with(a, "registerMark", registerMark(store, a, user),
                "mark", user != null && Favourites.has(store, user, Store.id(a), "3") ? 1 : 0,
                "signUpCount", store.filter("activitySignUps", s -> str(s, "activityId").equals(Store.id(a))).size());
    }
}
