/*
 * Stand-in for the price-query pages of api.md §4 (the app's settings point their host here). They
 * answer raw JSON, no envelope and no encoding, as the bare client reads it:
 *   POST /androidapi/medic_prices.jsp?mtid=&mtids=&cpm=   List<Medicine>: of the type mtid (or one of
 *        mtids), or with mtid "-1" those whose names hold the keyword cpm
 *   POST /androidapi/jqm/ServiceTypeQuery.jsp?act=search&mtid=&mtids=&ServiceName=   List<List<String>>:
 *        rows [code, name, unit, price, content, exclusions, notes] of the types mtid / mtids
 *        (joined by '_') whose name holds ServiceName
 */
package standin.backend;

import static standin.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.backend.StandInServer.Raw;

import java.util.ArrayList;
import java.util.List;

class Prices {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("androidapi/medic_prices.jsp", r -> {
            String keyword = unescape(r.param("cpm"));
            List<String> types = types(r.param("mtid"), r.param("mtids"));
            JsonArray rows = new JsonArray();
            for (JsonObject m : store.list("medicines")) {
                boolean match = r.param("mtid").equals("-1") || types.isEmpty()
                        ? (str(m, "cpm") + str(m, "zwtym") + str(m, "spm") + str(m, "firstPin") + str(m, "fullPin")).contains(keyword)
                        : types.contains(str(m, "tid"));
                if (match) {
                    rows.add(m);
                }
            }
            return json(rows);
        });
        server.route("androidapi/jqm/ServiceTypeQuery.jsp", r -> {
            String name = unescape(r.param("ServiceName"));
            List<String> types = types(r.param("mtid"), r.param("mtids"));
            JsonArray rows = new JsonArray();
            for (JsonObject s : store.list("servicePrices")) {
                JsonArray row = s.getAsJsonArray("row");
                if ((types.isEmpty() || types.contains(str(s, "mtid"))) && row.get(1).getAsString().contains(name)) {
                    rows.add(row);
                }
            }
            return json(rows);
        });
    }

    private static List<String> types(String mtid, String mtids) {
        List<String> types = new ArrayList<>(Store.split(mtids.replace("'_'", ",").replace("_", ",")));
        if (!mtid.isEmpty() && !mtid.equals("-1")) {
            types.add(mtid);
        }
        return types;
    }

    /** The app sends the keyword HTML-escaped. */
    private static String unescape(String s) {
        return s.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&#39;", "'").replace("&amp;", "&").trim();
    }

    private static Raw json(JsonArray rows) {
        return new Raw("application/json", StandInServer.GSON.toJson(rows));
    }
}
