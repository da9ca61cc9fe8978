/*
 * Stand-in backend, api.md §2.F: questions to experts, replies, the review of replies, forwarded
 * questions, public Q&A and the doctors' canned replies.
 *
 * A reply's state: 0 from the asked expert or the patient (shown at once), 1 from a doctor the
 * question was forwarded to (waits for the asked expert's review), 2 approved, 3 rejected; the
 * patient sees states 0 and 2. Forwarding, which api.md leaves open (MemberListActivity is
 * missing), is POST expert/transmitQuestion (questionId, expertId).
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Questions are stored with their replies, and each step sends a reminder through Messages.send. A
 * reply from the asked expert or the patient gets state 0, and one from the doctor a question was
 * forwarded to gets state 1 until the asked expert approves it (state 2) or rejects it (state 3).
 * For example, a forwarded reply moves from 1 to 2 on approval, and only then does the patient see
 * it, because replies() shows non-doctors states 0 and 2 alone. Lists convert lastTime to epoch
 * milliseconds in the system zone. The public list pairs each question with its first doctor reply
 * and leaves out questions that have none.
 */
class Questions {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("expert/saveSickUserAskExpertInfo", r -> {
            JsonObject me = r.user();
            JsonObject expert = store.byId("doctors", "id_", r.need("expertId"));
            if (r.param("content").isEmpty()) {
                throw new Failure(1, "请输入问题内容");
            }
            String now = Store.now();
            JsonObject q = store.add("questions", "questionId", obj("expertId", Store.id(expert), "sickUserId", Store.id(me),
                    "content", r.param("content"), "pUrls", r.param("purls", "pUrls"), "attFileUrls", r.param("attFileUrls"),
                    "lastTime", now, "lastReplyUpdateTime", now, "transmitTo", ""));
            Messages.send(store, Store.id(expert), me, "1-2", "1-2", q.get("questionId"), "您有新的咨询问题", r.param("content"));
            return ok(null);
        });
        server.route("expert/getMyExpertQuestion", r -> {
            String me = Store.id(r.user());
            return ok(questions(store, r.user(), q -> str(q, "sickUserId").equals(me)));
        });
        server.route("expert/getQuestionBySick", r -> {
            String me = Store.id(r.user());
            String sick = r.need("sickId");
            return ok(questions(store, r.user(), q -> str(q, "sickUserId").equals(sick) && str(q, "expertId").equals(me)));
        });
        server.route("expert/getNewestQuestionBySick", r -> {
            String me = Store.id(r.user());
            return ok(questions(store, r.user(), q -> str(q, "expertId").equals(me)));
        });
        server.route("expert/getMyExpertQuestionDetail", r -> {
            JsonObject viewer = r.user();
            JsonObject q = store.byId("questions", "questionId", r.need("questionId"));
            JsonObject expert = store.user(str(q, "expertId"));
            JsonObject detail = obj("expertId", Store.num(q, "expertId"), "questionId", Store.num(q, "questionId"),
                    "name", str(expert, "name"), "headUrl", str(expert, "headUrl"), "healthJobTitle", str(expert, "healthJobTitle"),
                    "teachJobTitle", str(expert, "teachJobTitle"), "hosName", str(expert, "hosName"),
                    "content", str(q, "content"), "pUrls", str(q, "pUrls"), "lastReplyUpdateTime", str(q, "createTime"));
            List<JsonObject> replies = new ArrayList<>();
            for (JsonObject reply : replies(store, q, viewer)) {
                JsonObject from = store.user(str(reply, "expertId"));
                JsonObject sick = store.user(str(q, "sickUserId"));
                replies.add(Store.with(reply, "eptName", from == null ? "" : str(from, "name"),
                        "eptHeadUrl", from == null ? "" : str(from, "headUrl"), "sickUserId", Store.num(q, "sickUserId"),
                        // only the patient's own replies carry the patient's names: the app tells a doctor's by their absence
                        "sickName", from == null ? Store.displayName(sick) : "", "nickName", from == null ? str(sick, "nickName") : "",
                        "suHeadUrl", str(sick, "headUrl")));
            }
            boolean mine = str(q, "expertId").equals(Store.id(viewer));
            return ok(obj("qustion", detail, "reply", replies, "showTransmitBtn", mine ? 1 : 0));
        });
        server.route("expert/saveExpertQuestionReply", r -> {
            JsonObject me = r.user();
            JsonObject q = store.byId("questions", "questionId", r.need("questionId"));
            if (r.param("content").isEmpty()) {
                throw new Failure(1, "请输入回复内容");
            }
            boolean doctor = store.isDoctor(me);
            boolean asked = str(q, "expertId").equals(Store.id(me));
            if (doctor && !asked && !str(q, "transmitTo").equals(Store.id(me))) {
                throw new Failure(1, "您不能回复该问题");
            }
            int state = doctor && !asked ? 1 : 0;
            String now = Store.now();
            JsonObject reply = store.add("questionReplies", "responseId", obj("questionId", Store.num(q, "questionId"),
                    "expertId", doctor ? Store.num(me, "id_") : 0, "replyContent", r.param("content"),
                    "isSpeech", r.param("replyType").equals("1") ? 1 : 0, "state", state, "lastTime", now,
                    "purls", r.param("purls")));
            q.addProperty("lastTime", now);
            q.addProperty("lastReplyUpdateTime", now);
            if (doctor && asked) {
                Messages.send(store, str(q, "sickUserId"), me, "0-3", "1-2", q.get("questionId"), "专家回复了您的问题", r.param("content"));
            } else if (doctor) {
                Messages.send(store, str(q, "expertId"), me, "1-2", "1-2", q.get("questionId"), "转发的问题有新回复待审核",
                        "待审核:" + r.param("content"));
            } else {
                Messages.send(store, str(q, "expertId"), me, "1-2", "1-2", q.get("questionId"), "患者追问了问题", r.param("content"));
            }
            return ok(obj("responseId", reply.get("responseId")));
        });
        server.route("expert/updateResponseState", r -> {
            JsonObject reply = store.byId("questionReplies", "responseId", r.need("responseId"));
            JsonObject q = store.byId("questions", "questionId", str(reply, "questionId"));
            if (!str(q, "expertId").equals(Store.id(r.user()))) {
                throw new Failure(1, "只有被提问的专家可以审核");
            }
            boolean approved = r.param("state").equals("1");
            reply.addProperty("state", approved ? 2 : 3);
            if (approved) {
                Messages.send(store, str(q, "sickUserId"), r.user(), "0-3", "1-2", q.get("questionId"), "专家回复了您的问题",
                        str(reply, "replyContent"));
            }
            return ok(null);
        });
        server.route("expert/transmitQuestion", r -> {
            JsonObject q = store.byId("questions", "questionId", r.need("questionId"));
            JsonObject to = store.byId("doctors", "id_", r.need("expertId"));
            q.addProperty("transmitTo", Store.id(to));
            Messages.send(store, Store.id(to), r.user(), "1-2", "2-1", q.get("questionId"), "您有转发的问题", "转发:" + str(q, "content"));
            return ok(null);
        });
        server.route("expert/getTransmitList", r -> {
            String expert = r.param("expertId").isEmpty() ? Store.id(r.user()) : r.param("expertId");
            String type = r.param("type").isEmpty() ? "0" : r.param("type");
            // kind qt: the asked expert's questions forwarded to another member; xz: those forwarded to me
            boolean qt = r.param("kind").equals("qt");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : store.filter("questions", q -> qt ? str(q, "expertId").equals(expert) && !str(q, "transmitTo").isEmpty()
                    : str(q, "transmitTo").equals(expert))) {
                List<JsonObject> his = store.filter("questionReplies", x -> str(x, "questionId").equals(str(q, "questionId"))
                        && str(x, "expertId").equals(str(q, "transmitTo")));
                boolean pending = his.stream().anyMatch(x -> str(x, "state").equals("1"));
                String tab = his.isEmpty() ? "0" : pending ? "1" : "2";
                if (tab.equals(type)) {
                    rows.add(Store.with(question(store, q, store.user(expert)), "purls", str(q, "pUrls")));
                }
            }
            return ok(Store.newest(rows, "lastTime"));
        });
        server.route("expert/getPublicQuestionList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject q : Store.newest(store.list("questions"), "createTime")) {
                JsonObject reply = replies(store, q, null).stream().filter(x -> Store.num(x, "expertId") != 0).findFirst().orElse(null);
                JsonObject expert = reply == null ? null : store.user(str(reply, "expertId"));
                if (expert != null) {
                    rows.add(obj("questionId", Store.num(q, "questionId"), "expertId", Store.num(expert, "id_"),
                            "name", str(expert, "name"), "headUrl", str(expert, "headUrl"), "hosName", str(expert, "hosName"),
                            "healthJobTitle", str(expert, "healthJobTitle"), "question", str(q, "content"),
                            "response", str(reply, "replyContent"), "questionCreateTime", str(q, "createTime"),
                            "replyCreateTime", str(reply, "createTime"), "responseIsSpeech", Store.num(reply, "isSpeech"),
                            "questionIsSpeech", 0));
                }
            }
            JsonObject page = StandInServer.page(rows, r);
            JsonObject answer = ok(page.get("resultList"));
            answer.addProperty("currentPage", page.getAsJsonObject("pageBean").get("page").getAsInt());
            answer.addProperty("totalPage", page.getAsJsonObject("pageBean").get("totalPage").getAsInt());
            return answer;
        });
        server.route("expert/getCommonResponse", r -> {
            String user = r.param("userId").isEmpty() ? Store.id(r.user()) : r.param("userId");
            return ok(store.filter("commonResponses", c -> str(c, "userId").equals(user)));
        });
        server.route("expert/saveCommonResponse", r -> {
            String user = r.param("userId").isEmpty() ? Store.id(r.user()) : r.param("userId");
            store.add("commonResponses", "responseId", obj("userId", user, "response", r.need("content")));
            return ok(null);
        });
        server.route("expert/updateCommonResponse", r -> {
            store.byId("commonResponses", "id_", r.need("id")).addProperty("response", r.need("content"));
            return ok(null);
        });
    }

    /** The replies to the question the viewer may see (null: as the public sees them), oldest first. */
    static List<JsonObject> replies(Store store, JsonObject q, JsonObject viewer) {
        boolean doctor = viewer != null && store.isDoctor(viewer);
        return store.filter("questionReplies", x -> str(x, "questionId").equals(str(q, "questionId"))
                && (doctor || Store.num(x, "state") == 0 || Store.num(x, "state") == 2));
    }

    static List<JsonObject> questions(Store store, JsonObject viewer, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject q : Store.newest(store.filter("questions", test), "lastTime")) {
            // a QuestionBean's lastTime is epoch milliseconds
            rows.add(Store.with(question(store, q, viewer), "lastTime", java.time.LocalDateTime.parse(str(q, "lastTime"),
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
        }
        return rows;
    }

    /** A QuestionBean: the expert's names, the patient's names, the other side's picture. */
    static JsonObject question(Store store, JsonObject q, JsonObject viewer) {
        JsonObject expert = store.user(str(q, "expertId"));
        JsonObject sick = store.user(str(q, "sickUserId"));
        boolean doctor = viewer != null && store.isDoctor(viewer);
        return Store.with(q, "name", str(expert, "name"), "hosName", str(expert, "hosName"),
                "teachJobTitle", str(expert, "teachJobTitle"), "healthJobTitle", str(expert, "healthJobTitle"),
                "nickName", str(sick, "nickName"), "loginName", str(sick, "loginName"), "displayName", Store.displayName(sick),
                "headUrl", str(doctor ? sick : expert, "headUrl"));
    }
}
