/*
 * Stand-in backend: accounts, sessions and the doctors' chat contacts.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;
import standin.backend.StandInServer.Request;

import java.util.concurrent.ThreadLocalRandom;

class Accounts {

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
            patient.addProperty("loginName", name);
            patient.addProperty("nickName", name);
            patient.addProperty("passWord", r.param("passWord"));
            patient.addProperty("totalPointNum", 0);
            store.list("patients").add(patient);
            return ok(null);
        });
        server.route("user/sickUserLogin", r -> login(store, "patients", r));
        server.route("user/expertLogin", r -> login(store, "doctors", r));
        server.route("user/refreshToken", r -> {
            JsonObject user = store.sessions.get(r.param("token"));
            JsonObject answer = new JsonObject();
            answer.addProperty("token", user == null ? null : store.newSession(user));
            return answer;
        });
        server.route("user/sendVerifyCode", r -> {
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            store.verifyCodes.put(r.param("phone"), code);
            return ok(null);
        });
        server.route("app/checkUpdate", r -> ok(""));
        server.route("rongyun/getRongYunToken", r -> ok("rong-" + str(r.user(), "id_")));
        server.route("friend/getFriendList", r -> {
            JsonObject me = r.user();
            return ok(Store.visible(store.filter("doctors", d -> d != me)));
        });
        server.route("group/queryGroup", r -> {
            String me = str(r.user(), "id_");
            return ok(store.filter("groups", g -> ("," + str(g, "userIds") + ",").contains("," + me + ",")));
        });
    }

    private static JsonObject login(Store store, String kind, Request r) {
        JsonObject user = store.find(kind, u -> str(u, "loginName").equals(r.param("loginName"))
                && str(u, "passWord").equals(r.param("passWord")));
        if (user == null) {
            throw new Failure(1, "用户名或密码错误");
        }
        JsonObject answer = ok(Store.visible(user));
        answer.addProperty("token", store.newSession(user));
        return answer;
    }
}
