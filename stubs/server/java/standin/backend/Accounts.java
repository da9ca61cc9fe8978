/*
 * Stand-in backend, api.md §2.A: accounts, sessions, profile, check-in and points, verification
 * codes; and the doctors' chat contacts and the IM token (§2.N).
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;
import standin.backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

class Accounts {
    static final int CHECK_IN_POINTS = 2;
    static final int SHARE_POINTS = 2;

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("user/signInSickUser", r -> {
            String name = r.param("loginName");
            if (name.isEmpty() || r.param("passWord").isEmpty()) {
                throw new Failure(1, "用户名和密码不能为空");
            }
            if (store.find("patients", p -> str(p, "loginName").equals(name)) != null) {
                throw new Failure(1, "该用户名已被注册");
            }
            JsonObject patient = new JsonObject();
            patient.addProperty("id_", store.newId());
            patient.addProperty("sickId", str(patient, "id_"));
            patient.addProperty("loginName", name);
            patient.addProperty("nickName", name);
            patient.addProperty("passWord", r.param("passWord"));
            patient.addProperty("totalPointNum", 0);
            patient.addProperty("isManager", 0);
            patient.addProperty("companyMember", 0);
            store.list("patients").add(patient);
            return ok(null);
        });
        server.route("user/sickUserLogin", r -> login(store, "patients", r));
        server.route("user/expertLogin", r -> login(store, "doctors", r));
        server.route("user/loginOut", r -> {
            store.sessions.remove(r.param("token"));
            return ok(null);
        });
        server.route("user/refreshToken", r -> {
            JsonObject user = store.sessions.get(r.param("token"));
            JsonObject answer = new JsonObject();
            answer.addProperty("token", user == null ? null : store.newSession(user));
            return answer;
        });
        server.route("user/getUserInfo", r -> {
            JsonObject user = r.user();
            JsonObject answer = ok(profile(store, user));
            JsonArray eap = new JsonArray();
            eap.add(obj("status", Eap.contractStatus(store, user)));
            answer.add("eapInfo", eap);
            return answer;
        });
        server.route("user/editSickInfo", r -> {
            Store.copy(r.user(), r, "sex", "headUrl", "nickName", "age", "mobileNO", "firstContact",
                    "firstContactTel", "name", "idCard", "insureType");
            if (r.params.containsKey("mobileNO")) {
                r.user().addProperty("phone", r.param("mobileNO"));
            }
            return ok(null);
        });
        server.route("user/editExpertInfo", r -> {
            Store.copy(r.user(), r, "sex", "headUrl", "nickName", "age");
            return ok(null);
        });
        server.route("user/updateUserPassWord", r -> {
            JsonObject user = r.user();
            if (!str(user, "passWord").equals(r.param("oldPassWord"))) {
                throw new Failure(1, "原密码错误");
            }
            if (r.param("newPassWord").isEmpty()) {
                throw new Failure(1, "新密码不能为空");
            }
            user.addProperty("passWord", r.param("newPassWord"));
            return ok(null);
        });
        server.route("user/checkIn", r -> {
            JsonObject user = r.user();
            if (checkedInToday(store, user)) {
                throw new Failure(1, "今天已经签到过了");
            }
            addPoints(store, user, CHECK_IN_POINTS, "checkIn");
            return ok(obj("totalPointNum", Store.num(user, "totalPointNum")));
        });
        server.route("user/getPointInfoList", r -> {
            String me = Store.id(r.user());
            Map<String, List<JsonObject>> months = new LinkedHashMap<>();
            for (JsonObject p : Store.newest(store.filter("points", p -> str(p, "userId").equals(me)), "createTime")) {
                months.computeIfAbsent(str(p, "createTime").substring(0, 7), m -> new ArrayList<>()).add(p);
            }
            return ok(new ArrayList<>(months.values()));
        });
        server.route("user/addShareScore", r -> {
            JsonObject user = r.user();
            String me = Store.id(user);
            int shares = store.filter("points", p -> str(p, "userId").equals(me) && str(p, "reason").equals("share")
                    && str(p, "createTime").startsWith(Store.today())).size() + 1;
            if (shares <= 5) {
                addPoints(store, user, SHARE_POINTS, "share");
            }
            return ok(shares);
        });
        server.route("user/sendVerifyCode", r -> {
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            store.verifyCodes.put(r.need("phone"), code);
            System.out.println("verify code for " + r.param("phone") + ": " + code);
            return ok(null);
        });
        server.route("user/checkVerifyCode", r -> {
            if (!r.need("code").equals(store.verifyCodes.get(r.param("phone")))) {
                throw new Failure(1, "验证码错误");
            }
            return ok(null);
        });
        server.route("app/checkUpdate", r -> ok(""));
        server.route("rongyun/getRongYunToken", r -> ok("rong-" + str(r.user(), "id_")));
        server.route("friend/getFriendList", r -> {
            JsonObject me = r.user();
            return ok(Store.visible(store.filter("doctors", d -> d != me)));
        });
    }

    /** The user as the app reads it, with today's check-in flag. */
    static JsonObject profile(Store store, JsonObject user) {
        JsonObject view = Store.visible(user);
        view.addProperty("ischeckIn", checkedInToday(store, user) ? 1 : 0);
        view.addProperty("totalPointNum", Store.num(user, "totalPointNum"));
        return view;
    }

    static boolean checkedInToday(Store store, JsonObject user) {
        String me = Store.id(user);
        return store.find("points", p -> str(p, "userId").equals(me) && str(p, "reason").equals("checkIn")
                && str(p, "createTime").startsWith(Store.today())) != null;
    }

    static void addPoints(Store store, JsonObject user, int points, String reason) {
        Store.add(user, "totalPointNum", points);
        store.list("points").add(obj("userId", Store.id(user), "pointNum", points, "reason", reason, "createTime", Store.now()));
    }

    private static JsonObject login(Store store, String kind, Request r) {
        JsonObject user = store.find(kind, u -> str(u, "loginName").equals(r.param("loginName"))
                && str(u, "passWord").equals(r.param("passWord")));
        if (user == null) {
            throw new Failure(1, "用户名或密码错误");
        }
        if (!r.param("gtToken").isEmpty()) {  // Getui's client id: reminders are pushed there
            user.addProperty("gtToken", r.param("gtToken"));
        }
        JsonObject answer = ok(profile(store, user));
        answer.addProperty("token", store.newSession(user));
        return answer;
    }
}
