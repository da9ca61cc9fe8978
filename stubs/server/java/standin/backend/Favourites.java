/*
 * Stand-in backend, api.md §2.K: a user's favourites, one row {userId, collectId, collectTye} each.
 * collectTye: 0 expert, 1 lesson, 2 article, 3 activity (§2.O), 4 psychology article,
 * 5 association announcement; user/isFlag numbers them 2 expert, 3 lesson, 4 article, 5 announcement.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps favourites as rows of user, item id and type in the shared store, and answers the
 * favourite routes from them. Setting a favourite first checks that the type is known and that the
 * item exists, then toggles the row only when its state differs from the one asked for. Listing
 * walks the user's rows of one type, newest first, and skips items that are no longer found. When
 * collectTye is missing, the edit and list routes use "0", but checkCollect does not. user/isFlag
 * first maps its own type numbers through FLAG_TYPES, and passes any number it does not know
 * unchanged.
 */
class Favourites {
    /** collectTye → the kind and its id field. */
    static final Map<String, String[]> KINDS = Map.of("0", new String[] {"doctors", "expId"}, "1", new String[] {"lessons", "courseId"},
            "2", new String[] {"news", "newsId"}, "3", new String[] {"activities", "id_"},
            "4", new String[] {"psychologists", "id_"}, "5", new String[] {"announcements", "id_"});
    static final Map<String, String> FLAG_TYPES = Map.of("2", "0", "3", "1", "4", "2", "5", "5");

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("userCollectInfo/editUserCollectInfo", r -> {
            set(store, r.user(), r.need("collectId"), r.param("collectTye").isEmpty() ? "0" : r.param("collectTye"),
                    !r.param("isCancel").equals("1"));
            return ok(null);
        });
        server.route("userCollectInfo/getUserCollectList", r -> ok(items(store, Store.id(r.user()),
                r.param("collectTye").isEmpty() ? "0" : r.param("collectTye"))));
        server.route("userCollectInfo/getUserCollectType", r -> {
            Set<String> types = new LinkedHashSet<>();
            String me = Store.id(r.user());
            store.filter("favourites", f -> str(f, "userId").equals(me)).forEach(f -> types.add(str(f, "collectTye")));
            return ok(new ArrayList<>(types));
        });
        server.route("userCollectInfo/checkCollect", r -> {
            int mark = has(store, r.user(), r.need("collectId"), r.param("collectTye")) ? 1 : 0;
            JsonObject answer = ok(obj("mark", mark));
            answer.addProperty("mark", mark);
            return answer;
        });
        server.route("user/isFlag", r -> {
            String type = FLAG_TYPES.getOrDefault(r.param("isType"), r.param("isType"));
            return ok(obj("isFlag", has(store, r.user(), r.need("typeId"), type) ? 1 : 0));
        });
    }

    static boolean has(Store store, JsonObject user, String id, String type) {
        return store.has("favourites", obj("userId", Store.id(user), "collectId", id, "collectTye", type));
    }

    /** Adds or removes a favourite; the item must exist. */
    static void set(Store store, JsonObject user, String id, String type, boolean on) {
        String[] kind = KINDS.get(type);
        if (kind == null) {
            throw new Failure(1, "未知的收藏类型");
        }
        store.byId(kind[0], kind[1], id);
        if (has(store, user, id, type) != on) {
            store.toggle("favourites", obj("userId", Store.id(user), "collectId", id, "collectTye", type));
        }
    }

    /** The items the user keeps as favourites of the type, newest favourite first. */
    static List<JsonObject> items(Store store, String userId, String type) {
        String[] kind = KINDS.get(type);
        List<JsonObject> rows = new ArrayList<>();
        if (kind == null) {
            return rows;
        }
        for (JsonObject f : Store.newest(store.filter("favourites", f -> str(f, "userId").equals(userId)
                && str(f, "collectTye").equals(type)), "createTime")) {
            JsonObject item = store.find(kind[0], o -> str(o, kind[1]).equals(str(f, "collectId")));
            if (item != null) {
                rows.add(Store.visible(item));
            }
        }
        return rows;
    }
}
