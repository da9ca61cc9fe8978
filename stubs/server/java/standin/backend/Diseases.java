/*
 * Stand-in backend, api.md §2.H: diseases, their pages (text, the experts and the scales the seed
 * names for each by expIds and qIds) and the diseases of a type.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class Diseases {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("sickLifeDetail/getsickLifeType", r -> ok(tags(store, "")));
        server.route("sickLifeDetail/getSickLifeList", r -> ok(tags(store, r.param("typeId"))));
        server.route("sickLifeDetail/getTypeNameDetail", r -> {
            JsonObject disease = store.byId("diseases", "sltId", r.need("sltId"));
            List<String> experts = Store.split(str(disease, "expIds"));
            List<String> tests = Store.split(str(disease, "qIds"));
            List<JsonObject> testRows = new ArrayList<>();
            store.filter("tests", t -> tests.contains(str(t, "qId"))).forEach(t -> testRows.add(obj("qId", t.get("qId"),
                    "name", str(t, "name"), "dgUrl", str(t, "dgUrl"), "num", Store.num(t, "num"),
                    "scaleWeigh", Store.num(t, "scaleWeigh"), "remak", str(t, "remak"))));
            return ok(obj("info", disease.get("info"), "experts",
                    Store.visible(store.filter("doctors", d -> experts.contains(str(d, "expId")))), "questionnaires", testRows));
        });
    }

    /** The diseases (of the type; "": all) as tags {sltId, text}. */
    private static List<JsonObject> tags(Store store, String typeId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : store.filter("diseases", d -> typeId.isEmpty() || str(d, "typeId").equals(typeId))) {
            rows.add(obj("sltId", Store.num(d, "sltId"), "text", str(d, "text"), "typeId", str(d, "typeId")));
        }
        return rows;
    }
}
