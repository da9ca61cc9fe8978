/*
 * Stand-in backend, api.md §2.N: the doctors' chat groups, one row {id_, groupName, groupUrl,
 * groupMasterId, userIds (comma ids)} each: create, list, detail, members, quit/remove, dismiss, join.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps chat groups whose members are a comma list of doctor ids, and makes the creator the first
 * member and the owner. Any id given for a new member, either an id_ or an expId, is first
 * resolved to the doctor's id_, and an unknown id fails the whole call. A member may leave on
 * their own, but only the owner may remove others. A group left empty is deleted, and if the owner
 * leaves, the first remaining member becomes owner. Join and dismiss change the same row in place,
 * and each group sent out carries join 1 or 0 for the caller.
 */
class Groups {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("group/queryGroup", r -> {
            String me = Store.id(r.user());
            List<JsonObject> rows = new ArrayList<>();
            store.filter("groups", g -> members(g).contains(me)).forEach(g -> rows.add(view(g, me)));
            return ok(rows);
        });
        server.route("group/createGroup", r -> {
            String me = Store.id(r.user());
            if (r.param("groupName").isEmpty()) {
                throw new Failure(1, "请输入群组名称");
            }
            Set<String> ids = new LinkedHashSet<>(List.of(me));
            ids.addAll(doctors(store, r.param("userIds")));
            JsonObject g = store.add("groups", "groupId", Store.obj("groupName", r.param("groupName"),
                    "groupUrl", r.param("groupUrl"), "groupMasterId", me, "userIds", String.join(",", ids)));
            return ok(view(g, me));
        });
        server.route("group/groupDetails", r -> ok(view(group(store, r), Store.id(r.user()))));
        server.route("group/queryGroupUser", r -> {
            List<String> ids = members(group(store, r));
            return ok(Store.obj("ept", Store.visible(store.filter("doctors", d -> ids.contains(Store.id(d))))));
        });
        server.route("group/quitGroup", r -> {
            String me = Store.id(r.user());
            JsonObject g = group(store, r);
            List<String> leaving = Store.split(r.param("new_userIds").isEmpty() ? me : r.param("new_userIds"));
            boolean self = leaving.size() == 1 && leaving.get(0).equals(me);
            if (!self && !str(g, "groupMasterId").equals(me)) {
                throw new Failure(1, "只有群主可以移除成员");
            }
            List<String> ids = members(g);
            ids.removeAll(leaving);
            g.addProperty("userIds", String.join(",", ids));
            if (ids.isEmpty()) {
                store.list("groups").remove(g);
            } else if (leaving.contains(str(g, "groupMasterId"))) {
                g.addProperty("groupMasterId", ids.get(0));
            }
            return ok(null);
        });
        server.route("group/dismissGroup", r -> {
            JsonObject g = group(store, r);
            if (!str(g, "groupMasterId").equals(Store.id(r.user()))) {
                throw new Failure(1, "只有群主可以解散群组");
            }
            store.list("groups").remove(g);
            return ok(null);
        });
        server.route("group/joinGroup", r -> {
            r.user();
            JsonObject g = group(store, r);
            Set<String> ids = new LinkedHashSet<>(members(g));
            ids.addAll(doctors(store, r.param("new_userIds")));
            g.addProperty("userIds", String.join(",", ids));
            return ok(null);
        });
    }

    private static JsonObject group(Store store, StandInServer.Request r) {
        return store.byId("groups", "id_", r.need("groupId"));
    }

    static List<String> members(JsonObject g) {
        return Store.split(str(g, "userIds"));
    }

    /** The ids in the comma list that are doctors' (expId or id_). */
    private static List<String> doctors(Store store, String ids) {
        List<String> found = new ArrayList<>();
        for (String id : Store.split(ids)) {
            JsonObject d = store.find("doctors", x -> Store.id(x).equals(id) || str(x, "expId").equals(id));
            if (d == null) {
                throw new Failure(1, "没有该医生: " + id);
            }
            found.add(Store.id(d));
        }
        return found;
    }

    private static JsonObject view(JsonObject g, String me) {
        return Store.with(g, "join", members(g).contains(me) ? 1 : 0);
    }
}
