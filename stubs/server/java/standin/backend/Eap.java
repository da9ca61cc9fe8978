/*
 * Stand-in backend, api.md §2.P (consultation side): EAP agreement, intro and cases, a company's
 * application to sign (stored as its contract and company, the applicant its leader and first
 * employee), contract status (0 in service, 2 expired, 1 none), the talks left (the company's
 * orderTimes less its bookings), team bookings and their confirmation and start.
 * Besides api.md's paths: GET eap/getTalkList (status "" / "0" / "1"): the talks booked with the
 * teams the doctor belongs to (they are also told by a reminder of category "1-4").
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

class Eap {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("eap/getAgreement", r -> StandInServer.nonEmpty(store.list("eapDocs")));
        server.route("eap/getContractStatus", r -> {
            JsonObject answer = ok(null);
            answer.add("eapInfo", StandInServer.GSON.toJsonTree(List.of(obj("status", contractStatus(store, r.user())))));
            return answer;
        });
        server.route("eap/applySign", r -> {
            JsonObject me = r.user();
            if (r.param("companyName").isEmpty() || r.param("licensesUrl").isEmpty()) {
                throw new Failure(1, "请填写公司名称并上传营业执照");
            }
            if (contractStatus(store, me) == 0) {
                throw new Failure(1, "您已签约");
            }
            String start = Store.today();
            String end = java.time.LocalDate.now().plusYears(1).toString();
            JsonObject company = store.add("companies", "companyId", obj("companyName", r.param("companyName"),
                    "companyAddress", r.param("companyAddress"), "companyPhone", r.param("contactPhone", "phone"),
                    "status", 0, "startSignDate", start, "endSignDate", end, "orderTimes", 10, "leaderUserId", Store.id(me),
                    "expertIds", ""));
            store.add("eapContracts", "contractId", obj("userId", Store.id(me), "companyId", company.get("id_"),
                    "companyName", r.param("companyName"), "companyAddress", r.param("companyAddress"),
                    "contactPhone", r.param("contactPhone"), "phone", r.param("phone"), "licensesUrl", r.param("licensesUrl")));
            store.add("employees", "employeeId", obj("companyId", str(company, "id_"), "sickUserId", Store.id(me),
                    "name", Store.displayName(me), "sex", str(me, "sex"), "headUrl", str(me, "headUrl"),
                    "mobileNO", str(me, "mobileNO"), "departmentId", "", "departmentName", "", "labelIds", "", "isLeader", 1));
            me.addProperty("isManager", 1);
            me.addProperty("companyMember", 1);
            return ok(null);
        });
        server.route("eap/getSignType", r -> {
            JsonObject answer = ok(null);
            if (contractStatus(store, r.user()) != 0) {
                answer.addProperty("errmsg", "您不是签约用户");
                answer.addProperty("msg", "您不是签约用户");
            }
            return answer;
        });
        server.route("eap/getIntro", r -> ok(store.list("eapIntro").isEmpty() ? obj() : store.list("eapIntro").get(0)));
        server.route("eap/getCaseList", r -> StandInServer.pageOf(store.list("eapCases"), r));
        server.route("eap/getCaseDetail", r -> ok(List.of(store.byId("eapCases", "id", r.need("caseId")))));
        server.route("eap/getTalkCount", r -> {
            JsonObject company = company(store, r.user());
            if (company == null || contractStatus(store, r.user()) != 0) {
                throw new Failure(4500, "暂时没有相关数据哦~");
            }
            return ok(List.of(obj("talkChances", talksLeft(store, company))));
        });
        server.route("eap/submitAppoint", r -> {
            JsonObject me = r.user();
            JsonObject company = company(store, me);
            if (company == null || contractStatus(store, me) != 0 || talksLeft(store, company) <= 0) {
                throw new Failure(1, "您没有可用的咨询次数");
            }
            JsonObject team = store.byId("teams", "teamId", r.need("teamId"));
            if (r.param("question").isEmpty()) {
                throw new Failure(1, "请描述您的问题");
            }
            JsonObject talk = store.add("eapAppointments", "talkId", obj("teamId", str(team, "teamId"), "companyId", Store.id(company),
                    "userId", Store.id(me), "content", r.param("question"), "name", str(team, "teamName"),
                    "realName", str(me, "name"), "displayName", Store.displayName(me), "headUrl", str(me, "headUrl"),
                    "contactPhone", r.param("phone"), "picUrls", r.param("pictures"), "talkWay", r.intParam("talkWay", 0),
                    "pointExpertName", "", "appointmentTime", "", "endTime", "", "contactState", 0));
            talk.addProperty("videoId", "eap-talk-" + str(talk, "id_"));
            // the team leader takes the booking; confirming it sets its time
            for (JsonElement m : team.getAsJsonArray("list")) {
                if (m.getAsJsonObject().get("isTeamLeader").getAsInt() == 1) {
                    talk.addProperty("pointExpertId", m.getAsJsonObject().get("expertId").getAsString());
                    talk.addProperty("pointExpertName", str(store.user(m.getAsJsonObject().get("expertId").getAsString()), "name"));
                }
            }
            for (JsonElement m : team.getAsJsonArray("list")) {
                Messages.send(store, str(m.getAsJsonObject(), "expertId"), me, "1-4", "1-4", talk.get("id_"), "您有新的EAP咨询预约",
                        r.param("question"));
            }
            return ok(null);
        });
        server.route("eap/getMyAppointList", r -> {
            String me = Store.id(r.user());
            String status = r.param("status");
            // a doctor's bookings (预约会谈) are those made with the teams the doctor is in
            List<String> teams = store.isDoctor(r.user()) ? Experts.teams(store, me).stream().map(t -> str(t, "teamId")).toList() : null;
            return ok(Store.newest(store.filter("eapAppointments", a -> (teams == null ? str(a, "userId").equals(me)
                    : teams.contains(str(a, "teamId"))) && (status.isEmpty() || str(a, "contactState").equals(status))), "createTime"));
        });
        server.route("eap/getAppointDetail", r -> ok(List.of(store.byId("eapAppointments", "id_", r.need("id")))));
        server.route("eap/getTalkDetail", r -> ok(List.of(store.byId("eapAppointments", "id_", r.need("talkId")))));
        server.route("eap/getTalkList", r -> {
            String me = Store.id(r.user());
            String status = r.param("status");
            List<String> teams = Experts.teams(store, me).stream().map(t -> str(t, "teamId")).toList();
            return ok(Store.newest(store.filter("eapAppointments", a -> teams.contains(str(a, "teamId"))
                    && (status.isEmpty() || str(a, "contactState").equals(status))), "createTime"));
        });
        server.route("eap/confirmTalk", r -> {
            JsonObject me = r.user();
            JsonObject talk = store.byId("eapAppointments", "id_", r.need("talkId"));
            DateTimeFormatter f = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
            String start = r.param("appointmentTime").isEmpty() ? Store.now() : r.param("appointmentTime");
            talk.addProperty("pointExpertName", str(me, "name"));
            talk.addProperty("pointExpertId", Store.id(me));
            talk.addProperty("appointmentTime", start);
            talk.addProperty("endTime", r.param("endTime").isEmpty()
                    ? LocalDateTime.parse(start, f).plusHours(1).format(f) : r.param("endTime"));
            Messages.send(store, str(talk, "userId"), me, "0-4", "1-4", talk.get("id_"), "您的EAP咨询预约已确认",
                    str(talk, "appointmentTime") + " " + str(me, "name"));
            return ok(null);
        });
        server.route("eap/startTalk", r -> {
            JsonObject talk = store.byId("eapAppointments", "id_", r.param("id", "talkId", "callId"));
            talk.addProperty("contactState", 1);
            talk.addProperty("startTime", Store.now());
            return ok(obj("videoId", str(talk, "videoId")));
        });
    }

    /** The company the user works for (or leads), or null. */
    static JsonObject company(Store store, JsonObject user) {
        JsonObject e = store.find("employees", x -> str(x, "sickUserId").equals(Store.id(user)));
        return e == null ? null : store.find("companies", c -> Store.id(c).equals(str(e, "companyId")));
    }

    /** 0 the user's company is signed and in service, 2 its contract has expired, 1 no contract. */
    static int contractStatus(Store store, JsonObject user) {
        JsonObject c = company(store, user);
        if (c == null) {
            return 1;
        }
        return str(c, "endSignDate").compareTo(Store.today()) >= 0 ? 0 : 2;
    }

    static int talksLeft(Store store, JsonObject company) {
        return Store.num(company, "orderTimes") - store.filter("eapAppointments",
                a -> str(a, "companyId").equals(Store.id(company))).size();
    }
}
