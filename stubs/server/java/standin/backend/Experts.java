/*
 * Stand-in backend, api.md §2.E: experts (the doctors' accounts), their filters and pages, the
 * doctor's patients, the expert's "mien" list, teams and the psychology articles.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Experts {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("expert/getExpertList", r -> ok(experts(store, "", r.param("hosNameType"), "")));
        server.route("expert/getExpertDetail", r -> ok(Store.visible(store.byId("doctors", "expId", r.need("expId")))));
        server.route("expert/getExpertBySick", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : myPatients(store, Store.id(r.user()))) {
                rows.add(Store.with(Store.visible(p), "sickId", Store.num(p, "id_"), "earlyTime", Monitor.latest(store, Store.id(p))));
            }
            return ok(rows);
        });
        server.route("expert/getSickUserList", r -> {
            r.user();
            List<JsonObject> rows = new ArrayList<>();
            store.list("patients").forEach(p -> rows.add(patientBean(p)));
            return ok(rows);
        });
        server.route("expert/getExpertPageList", r -> {
            try {
                return StandInServer.pageOf(experts(store, r.param("expertType", "expertTypeId"),
                        r.param("hosNameType", "hospitalTypeId"), r.param("keyWord")), r);
            } catch (StandInServer.Failure pastTheEnd) {  // the 专家 list (ExpertFragment) ends on an empty page, not on 30041
                return ok(obj("resultList", new JsonArray()));
            }
        });
        server.route("expert/getExpertType", r -> ok(obj("hospitalType", store.list("hospitalTypes"),
                "expertType", store.list("expertTypes"), "teamType", teams(store, ""))));
        server.route("expert/getExpertMien", r -> {
            JsonObject expert = store.byId("doctors", "id_", r.param("expertId", "userId").isEmpty() ? Store.id(r.user()) : r.param("expertId", "userId"));
            return ok(str(expert, "mien").isEmpty() ? "[]" : str(expert, "mien"));
        });
        server.route("expert/updateExpertMien", r -> {
            String id = r.param("expertId", "userId");
            JsonObject expert = store.byId("doctors", "id_", id.isEmpty() ? Store.id(r.user()) : id);
            expert.addProperty("mien", r.param("mien", "json").isEmpty() ? "[]" : r.param("mien", "json"));
            return ok(null);
        });
        server.route("team/getTeamList", r -> ok(teams(store, r.param("expertId"))));
        server.route("team/getTeamDetail", r -> ok(team(store, store.byId("teams", "teamId", r.need("teamId")))));
        server.route("psychologist/getList", r -> {
            String type = r.param("psychologistType", "type");
            return StandInServer.pageOf(Store.newest(store.filter("psychologists",
                    p -> type.isEmpty() || type.equals("-1") || str(p, "type").equals(type)), "createTime"), r);
        });
        server.route("psychologist/getDetail", r -> {
            JsonObject article = store.byId("psychologists", "id_", r.need("id"));
            Store.add(article, "readCount", 1);
            return ok(article);
        });
    }

    /** Experts of the type and hospital ("" or "-1": any) whose name, hospital or field has the keyword. */
    static List<JsonObject> experts(Store store, String type, String hospital, String keyword) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : store.list("doctors")) {
            boolean typeOk = type.isEmpty() || type.equals("-1") || str(d, "expertType").equals(type);
            boolean hospitalOk = hospital.isEmpty() || hospital.equals("-1") || str(d, "hosNameType").equals(hospital);
            boolean wordOk = keyword.isEmpty() || (str(d, "name") + str(d, "hosName") + str(d, "adeptContent")).contains(keyword);
            if (typeOk && hospitalOk && wordOk) {
                rows.add(Store.visible(d));
            }
        }
        return rows;
    }

    /** The patients who asked the doctor or were sent a questionnaire by the doctor. */
    static List<JsonObject> myPatients(Store store, String doctorId) {
        return store.filter("patients", p -> store.find("questions", q -> str(q, "expertId").equals(doctorId)
                && str(q, "sickUserId").equals(Store.id(p))) != null
                || store.find("sentTests", s -> str(s, "fromExpertId").equals(doctorId)
                && str(s, "sickUserId").equals(Store.id(p))) != null);
    }

    static JsonObject patientBean(JsonObject p) {
        return Store.with(Store.visible(p), "sckId", Store.id(p), "sickId", Store.num(p, "id_"), "displayName", Store.displayName(p));
    }

    /** The teams that have the expert ("": all), members filled in from the accounts. */
    static List<JsonObject> teams(Store store, String expertId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : store.list("teams")) {
            boolean has = expertId.isEmpty();
            for (JsonElement m : t.getAsJsonArray("list")) {
                has |= str(m.getAsJsonObject(), "expertId").equals(expertId);
            }
            if (has) {
                rows.add(team(store, t));
            }
        }
        return rows;
    }

    static JsonObject team(Store store, JsonObject t) {
        JsonObject view = t.deepCopy();
        JsonArray members = new JsonArray();
        for (JsonElement m : t.getAsJsonArray("list")) {
            JsonObject d = store.find("doctors", x -> Store.id(x).equals(str(m.getAsJsonObject(), "expertId")));
            if (d != null) {
                members.add(Store.with(m.getAsJsonObject(), "name", str(d, "name"), "headUrl", str(d, "headUrl"),
                        "sex", Store.num(d, "sex"), "teamId", str(t, "teamId"), "teamName", str(t, "teamName")));
            }
        }
        view.add("list", members);
        return view;
    }
}
