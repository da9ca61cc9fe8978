/*
 * Stand-in backend, api.md §2.B and §2.C: home banners, feedback, articles (news) and their types,
 * articles the doctors publish; and, of §4, the app "about" (v3/app/about) and the share pages
 * /patient/1116/share/newsInfo.html?id= (an article) and /patient/1116/share/acticityInfo.html?id=
 * (an activity), plain HTML that the banners link to.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Content {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("banner/getBannerList", r -> {
            String userType = r.param("userType");
            return ok(store.filter("banners", b -> userType.isEmpty() || str(b, "userType").equals(userType)));
        });
        server.route("user/getSuggestion", r -> {
            if (r.param("content").isEmpty()) {
                throw new Failure(1, "请输入反馈内容");
            }
            store.add("feedback", "feedbackId", obj("userId", Store.id(r.user()), "content", r.param("content")));
            return ok(null);
        });
        server.route("news/getNewsType", r -> ok(store.list("newsTypes")));
        server.route("news/getNewsList", r -> {
            String type = r.param("newsType");
            return ok(articles(store, a -> type.isEmpty() || str(a, "newsType").equals(type)));
        });
        server.route("news/getNewsDetail", r -> {
            JsonObject article = store.byId("news", "newsId", r.need("newsId"));
            Store.add(article, "readCount", 1);
            return ok(article);
        });
        server.route("expert/getExpertNewsList", r -> {
            String me = Store.id(r.user());
            return ok(articles(store, a -> str(a, "expertId").equals(me)));
        });
        server.route("news/getExpertNewsList", r -> {
            String expert = r.param("expertId", "expId");
            List<JsonObject> rows = articles(store, a -> str(a, "expertId").equals(expert));
            int size = Math.max(1, r.intParam("pageSize", 10));
            int from = Math.min(rows.size(), (Math.max(1, r.intParam("page", 1)) - 1) * size);
            return ok(rows.subList(from, Math.min(rows.size(), from + size)));
        });
        server.route("expert/publishNews", r -> {
            JsonObject me = r.user();
            if (r.param("title").isEmpty() || r.param("content").isEmpty()) {
                throw new Failure(1, "标题和内容不能为空");
            }
            Matcher img = Pattern.compile("<img[^>]*src=[\"']([^\"']+)").matcher(r.param("content"));
            store.add("news", "newsId", obj("title", r.param("title"), "content", r.param("content"),
                    "newsType", r.param("newsType"), "publisher", str(me, "name"), "expertId", Store.id(me),
                    "dgUrl", img.find() ? img.group(1) : str(me, "headUrl"), "readCount", 0));
            return ok(null);
        });
        server.route("patient/1116/share/newsInfo.html", r -> {
            JsonObject a = store.find("news", n -> str(n, "newsId").equals(r.param("id")));
            return a == null ? Tests.page("文章", "<p>暂时没有相关数据哦~</p>")
                    : Tests.page(str(a, "title"), "<p>" + Tests.esc(str(a, "publisher") + " " + str(a, "createTime")) + "</p>"
                    + str(a, "content").replace("\"@/", "\"/"));
        });
        server.route("patient/1116/share/acticityInfo.html", r -> {
            JsonObject a = store.find("activities", n -> str(n, "id_").equals(r.param("id")));
            return a == null ? Tests.page("活动", "<p>暂时没有相关数据哦~</p>")
                    : Tests.page(str(a, "activityTitle"), "<p>" + Tests.esc(str(a, "activityStartTime") + " " + str(a, "activityAddress"))
                    + "</p>" + str(a, "activityContent").replace("\"@/", "\"/"));
        });
        server.route("v3/app/about", r -> ok(store.list("appInfo").isEmpty() ? obj() : store.list("appInfo").get(0)));
    }

    /** The articles that pass, newest first. */
    static List<JsonObject> articles(Store store, java.util.function.Predicate<JsonObject> test) {
        return Store.newest(store.filter("news", test), "createTime");
    }
}
