/*
 * Stand-in backend, api.md §2.P (company management side): the companies a doctor serves
 * (expertIds) or leads (leaderExpertId, or leaderUserId for the patient who signed), their
 * departments, employees (each tied to a patient account by sickUserId) and labels, the scales
 * sent to a company, the patient pickers and the patients' labels.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class Companies {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("company/getCompanyList", r -> {
            String me = r.param("userId").isEmpty() ? Store.id(r.user()) : r.param("userId");
            Predicate<JsonObject> leads = c -> str(c, "leaderExpertId").equals(me) || str(c, "leaderUserId").equals(me);
            List<JsonObject> rows = store.filter("companies", c -> leads.test(c) || Store.split(str(c, "expertIds")).contains(me));
            int leader = rows.stream().anyMatch(leads) ? 1 : 0;
            return ok(obj("isLeader", List.of(obj("isLeader", leader)), "resultList", StandInServer.page(rows, r)));
        });
        server.route("company/getCompanyDetail", r -> {
            JsonObject c = store.byId("companies", "id_", r.need("companyId"));
            List<JsonObject> members = new ArrayList<>();
            for (JsonObject e : employees(store, x -> str(x, "companyId").equals(Store.id(c)))) {
                members.add(obj("companyMemberId", Store.num(e, "id_"), "name", str(e, "name"), "sex", str(e, "sex"),
                        "headUrl", str(e, "headUrl")));
            }
            return ok(obj("cList", List.of(c), "dpList", departments(store, Store.id(c)), "cmList", members));
        });
        server.route("company/getDepartmentList", r -> ok(departments(store, r.param("companyId"))));
        server.route("company/getOptions", r -> {
            String type = r.param("type");
            if (type.equals("2")) {
                return ok(store.list("labels"));
            }
            if (type.equals("3")) {
                List<JsonObject> rows = new ArrayList<>();
                store.list("tests").forEach(t -> rows.add(obj("questionnaireId", Store.num(t, "qId"), "questionnaireName",
                        str(t, "name"), "scaleWeigh", Store.num(t, "scaleWeigh"))));
                return ok(rows);
            }
            return ok(departments(store, r.param("companyId", "scopeId")));
        });
        server.route("company/getScaleList", r -> StandInServer.pageOf(Store.newest(store.filter("sentTests",
                s -> str(s, "companyId").equals(r.param("companyId"))), "createTime"), r));
        server.route("company/getEmployeeList", r -> StandInServer.pageOf(employees(store, matching(r)), r));
        server.route("company/getDeptEmployees", r -> ok(employees(store, matching(r))));
        server.route("company/getEmployeeDetail", r -> {
            JsonObject e = employee(store, r);
            List<String> ids = Store.split(str(e, "labelIds"));
            return ok(obj("cmList", List.of(employees(store, x -> x == e).get(0)),
                    "ulList", store.filter("labels", l -> ids.contains(str(l, "labelId"))),
                    "qList", Store.newest(store.filter("testAnswers", a -> str(a, "userId").equals(str(e, "sickUserId"))), "createTime")));
        });
        server.route("company/editEmployee", r -> {
            JsonObject e = employee(store, r);
            r.user();
            Store.copy(e, r, "name", "sex", "labelIds");
            if (!r.param("deptId", "departmentId", "departMentId").isEmpty()) {
                e.addProperty("departmentId", r.param("deptId", "departmentId", "departMentId"));
            }
            return ok(null);
        });
        server.route("company/getPatientList", r -> {
            Map<String, String> early = new LinkedHashMap<>();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : employees(store, matching(r))) {
                JsonObject p = store.user(str(e, "sickUserId"));
                if (p != null) {
                    rows.add(obj("sickUserId", Store.id(p), "displayName", Store.displayName(p), "headUrl", str(p, "headUrl"),
                            "comMemberId", Store.id(e)));
                    early.put(Store.id(p), Monitor.latest(store, Store.id(p)));
                }
            }
            return ok(obj("earlyTime", early, "list", StandInServer.page(rows, r)));
        });
        server.route("expert/getPatientPage", r -> {
            String word = r.param("keyword", "keyWord");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject p : store.list("patients")) {
                if (word.isEmpty() || (str(p, "loginName") + str(p, "nickName") + str(p, "name")).contains(word)) {
                    rows.add(Experts.patientBean(p));
                }
            }
            return StandInServer.pageOf(rows, r);
        });
        server.route("label/getLabelList", r -> ok(store.list("labels")));
        server.route("label/getPatientLabels", r -> ok(str(store.byId("patients", "id_", r.need("patientId")), "labels")));
        server.route("label/updatePatientLabels", r -> {
            r.user();
            store.byId("patients", "id_", r.need("patientId")).addProperty("labels", r.param("label", "labels"));
            return ok(null);
        });
    }

    private static JsonObject employee(Store store, Request r) {
        return store.byId("employees", "id_", r.param("employeeId", "id"));
    }

    /** Employees of the company and department (either may be absent), with the keyword and label. */
    private static Predicate<JsonObject> matching(Request r) {
        String company = r.param("companyId");
        String dept = r.param("departId", "deptId", "departmentId");
        String word = r.param("keyword", "keyWord");
        String label = r.param("labelId");
        // 0 is the app's "no company" / "no department" / "no label" (its 重置 entry)
        return e -> (company.isEmpty() || company.equals("0") || str(e, "companyId").equals(company))
                && (dept.isEmpty() || dept.equals("-1") || dept.equals("0") || str(e, "departmentId").equals(dept))
                && (word.isEmpty() || str(e, "name").contains(word))
                && (label.isEmpty() || label.equals("-1") || label.equals("0") || Store.split(str(e, "labelIds")).contains(label));
    }

    private static List<JsonObject> departments(Store store, String companyId) {
        return store.filter("departments", d -> companyId.isEmpty() || str(d, "companyId").equals(companyId));
    }

    /** The employees that pass, with their department's name. */
    static List<JsonObject> employees(Store store, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : store.filter("employees", test)) {
            JsonObject d = store.find("departments", x -> str(x, "departMentId").equals(str(e, "departmentId")));
            rows.add(Store.with(e, "departmentName", str(d, "departmentName")));
        }
        return rows;
    }
}
