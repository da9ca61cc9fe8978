/*
 * Stand-in backend, api.md §2.Q: the psychological association's description, publicity types and
 * announcements, membership (checkMember answers errcode 201 once registered) and ethics complaints.
 * Besides api.md's paths: GET association/getAnnouncementList (associationType: the tab's type;
 * absent: all), the announcements of a publicity tab.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;

import java.util.List;

class Association {
    static final String[] MEMBER_FIELDS = {"name", "sex", "birthday", "idCard", "experience", "email", "phone", "company",
        "schoolRecord", "major", "attachment"};

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("association/getDescription", r -> ok(store.list("associationDesc")));
        server.route("association/getTypeList", r -> ok(store.list("associationTypes")));
        server.route("association/getAnnouncementList", r -> {
            String type = r.param("associationType");
            return ok(Store.newest(store.filter("announcements", a -> type.isEmpty() || str(a, "type").equals(type)), "createTime"));
        });
        server.route("association/getAnnouncement", r -> ok(List.of(store.byId("announcements", "id_", r.need("id")))));
        server.route("association/checkMember", r -> {
            JsonObject key = obj("userId", r.param("id", "expertId").isEmpty() ? Store.id(r.user()) : r.param("id", "expertId"),
                    "userType", r.param("userType").isEmpty() ? "0" : r.param("userType"));
            return store.find("associationMembers", m -> Store.matches(m, key)) != null
                    ? StandInServer.error(201, "您已是协会会员") : ok(null);
        });
        server.route("association/register", r -> {
            String user = r.param("expertId", "userId").isEmpty() ? Store.id(r.user()) : r.param("expertId", "userId");
            String type = r.param("userType").isEmpty() ? "0" : r.param("userType");
            if (r.param("name").isEmpty() || r.param("phone").isEmpty()) {
                throw new Failure(1, "请填写姓名和电话");
            }
            if (store.has("associationMembers", obj("userId", user, "userType", type))) {
                throw new Failure(201, "您已是协会会员");
            }
            JsonObject member = obj("userId", user, "userType", type);
            Store.copy(member, r, MEMBER_FIELDS);
            store.add("associationMembers", "memberId", member);
            return ok(obj("errcode", 0));
        });
        server.route("association/complaint", r -> {
            if (r.param("eventCondition").isEmpty()) {
                throw new Failure(1, "请填写事件情况");
            }
            JsonObject complaint = obj("userId", r.param("userId"), "userType", r.param("userType"));
            Store.copy(complaint, r, "name", "phone", "workType", "eventCondition", "attachment");
            store.add("complaints", "complaintId", complaint);
            return ok(obj("code", 0));
        });
    }
}
