/*
 * Stand-in backend, api.md §2.D: community posts, replies, likes of posts and of replies, and the
 * community categories. Authors' names and pictures are read from their accounts; likeCount,
 * commentCount and isFlag (the viewer's like) are kept with every write.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class Community {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("communityNews/getCommunityNewsList", r -> {
            String type = r.param("typeId", "communityType");
            return ok(posts(store, r.userOrNull(), p -> type.isEmpty() || str(p, "typeId").equals(type)));
        });
        server.route("communityNews/getCommunityNewsExpertList",
                r -> ok(posts(store, r.userOrNull(), p -> str(p, "userType").equals("1"))));
        server.route("user/getCommunityNewsList", r -> {
            String me = Store.id(r.user());
            return ok(posts(store, r.user(), p -> str(p, "userId").equals(me)));
        });
        server.route("communityNews/publishCommunityNews", r -> {
            JsonObject me = r.user();
            if (r.param("title").isEmpty() && r.param("content").isEmpty()) {
                throw new Failure(1, "请输入内容");
            }
            store.add("posts", "cId", obj("title", r.param("title"), "content", r.param("content"),
                    "purls", r.param("purls"), "attFileUrls", r.param("attFileUrls"), "typeId", r.param("typeId"),
                    "userId", Store.id(me), "userType", store.isDoctor(me) ? "1" : "0",
                    "likeCount", 0, "commentCount", 0, "readCount", 0));
            return ok(null);
        });
        server.route("communityNews/getCommunityNewsDetail", r -> {
            JsonObject post = store.byId("posts", "cId", r.need("cId"));
            Store.add(post, "readCount", 1);
            JsonObject viewer = r.userOrNull();
            JsonObject answer = ok(view(store, post, viewer, "post"));
            List<JsonObject> likes = new ArrayList<>();
            for (JsonObject like : store.filter("likes", l -> str(l, "target").equals("post")
                    && str(l, "targetId").equals(str(post, "cId")))) {
                JsonObject u = store.user(str(like, "userId"));
                likes.add(obj("userId", str(like, "userId"), "displayName", Store.displayName(u),
                        "headUrl", u == null ? "" : str(u, "headUrl")));
            }
            answer.add("like", StandInServer.GSON.toJsonTree(likes));
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject reply : store.filter("communityReplies", c -> str(c, "cId").equals(str(post, "cId")))) {
                replies.add(view(store, reply, viewer, "reply"));
            }
            answer.add("reply", StandInServer.GSON.toJsonTree(replies));
            return answer;
        });
        server.route("communityNews/getCommunityNewsReply", r -> {
            JsonObject me = r.user();
            JsonObject post = store.byId("posts", "cId", r.need("cId"));
            String content = r.param("content");
            if (content.length() < 3 || content.length() > 1000) {
                throw new Failure(1, "评论内容需在3到1000字之间");
            }
            store.add("communityReplies", "cnId", obj("cId", str(post, "cId"), "content", content,
                    "purls", r.param("purls"), "attFileUrls", r.param("attFileUrls"), "userId", Store.id(me),
                    "userType", store.isDoctor(me) ? "1" : "0", "likeCount", 0));
            Store.add(post, "commentCount", 1);
            return ok(null);
        });
        server.route("communityNews/getLike", r -> like(store, r.user(), "post", store.byId("posts", "cId", r.need("cId"))));
        server.route("communityNews/getcommunityNewsReplyLike",
                r -> like(store, r.user(), "reply", store.byId("communityReplies", "cnId", r.need("cnId"))));
        server.route("communityNews/getCommunityType", r -> ok(store.list("communityTypes")));
    }

    private static JsonObject like(Store store, JsonObject user, String target, JsonObject row) {
        boolean liked = store.toggle("likes", obj("target", target, "targetId", key(row, target), "userId", Store.id(user)));
        Store.add(row, "likeCount", liked ? 1 : -1);
        return ok(null);
    }

    static List<JsonObject> posts(Store store, JsonObject viewer, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : Store.newest(store.filter("posts", test), "createTime")) {
            rows.add(view(store, post, viewer, "post"));
        }
        return rows;
    }

    private static String key(JsonObject row, String target) {
        return str(row, target.equals("post") ? "cId" : "cnId");
    }

    /** The post or reply with its author's names and picture and the viewer's like flag. */
    private static JsonObject view(Store store, JsonObject row, JsonObject viewer, String target) {
        JsonObject author = store.user(str(row, "userId"));
        boolean liked = viewer != null && store.has("likes", obj("target", target, "targetId", key(row, target),
                "userId", Store.id(viewer)));
        return Store.with(row, "displayName", Store.displayName(author),
                "nickName", author == null ? "" : str(author, "nickName"),
                "loginName", author == null ? "" : str(author, "loginName"),
                "headUrl", author == null ? "" : str(author, "headUrl"), "isFlag", liked ? 1 : 0);
    }
}
