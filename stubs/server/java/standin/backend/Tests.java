/*
 * Stand-in backend, api.md §2.G: scales (tests) and their categories, questionnaires the doctors
 * send (to patients, or through company/sendTest to a company's employees), the answer records,
 * the doctors' advice on them; and the H5 pages of §4 that answer a scale:
 *
 *   GET  /patient/1116/testSelf/testSelf.html?qId=&token=&type=1|2|3[&vId=]  the questions as a form
 *        (type 3: read only). Submitting posts the answers to questionnaireStem/saveAnswer, then
 *        calls the app's bridge window.messageApp.onClick(JSON of {qsId, score, result}).
 *   GET  /patient/1116/testSelf/testDetail.html?qId=&type=1|2|3[&vId=]  an answer's result:
 *        type 1 qId = the record (qsId), type 2 vId = the sent questionnaire, type 3 qId = a warning (wId).
 *   POST questionnaireStem/saveAnswer (token, qId, vId, answers = comma list of option indexes)
 *        stores the record: my test records, the sent questionnaire turns complete, the doctor is
 *        told ("1-3"), and a result at the scale's highest level raises a warning (§2.M).
 *
 * A scale in the seed: qId, stemType, name, dgUrl, num, scaleWeigh, remak, questions [text],
 * options [text] (option i scores i), levels [[from score, result text]].
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;
import standin.backend.StandInServer.Raw;
import standin.backend.StandInServer.Request;

import java.util.ArrayList;
import java.util.List;

class Tests {
    static final String PAGES = "patient/1116/testSelf/";
    static final int TEST_COST = 10;

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("questionnaireStem/getStemType", r -> ok(store.list("testTypes")));
        server.route("questionnaireStem/getQuestionnaireStemList", r -> {
            String type = r.param("stemType");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject t : store.filter("tests", t -> type.isEmpty() || str(t, "stemType").equals(type))) {
                rows.add(summary(t));
            }
            return ok(rows);
        });
        server.route("user/getQuestionnaireStemAnswerRecordList", r -> {
            String me = Store.id(r.user());
            return ok(Store.newest(store.filter("testAnswers", a -> str(a, "userId").equals(me)), "createTime"));
        });
        server.route("expert/getExpertSendQuestionnaireType", r -> {
            List<JsonObject> rows = new ArrayList<>();
            store.list("tests").forEach(t -> rows.add(obj("qtId", str(t, "qId"), "name", str(t, "name"), "dgUrl", str(t, "dgUrl"))));
            return ok(rows);
        });
        server.route("expert/saveExpertSendSickStem", r -> {
            JsonObject me = r.user();
            JsonObject test = store.byId("tests", "qId", r.need("questionnaireTypeId"));
            List<String> ids = Store.split(r.need("toSickUserIds"));
            for (String id : ids) {
                send(store, me, store.byId("patients", "id_", id), test, "", false);
            }
            return ok(null);
        });
        server.route("expert/getExpertSickStemAnswer", r -> {
            String me = Store.id(r.user());
            return ok(sent(store, s -> str(s, "fromExpertId").equals(me), r.param("isComplete")));
        });
        server.route("user/getVisitorSickStem", r -> {
            String me = Store.id(r.user());
            return ok(sent(store, s -> str(s, "sickUserId").equals(me), r.param("isComplete")));
        });
        server.route("expert/getDoctorTestList", r -> {
            String me = r.param("expertId").isEmpty() ? Store.id(r.user()) : r.param("expertId");
            String status = r.param("status").isEmpty() ? "0" : r.param("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject a : Store.newest(store.filter("testAnswers", a -> (str(a, "expertId").isEmpty()
                    || str(a, "expertId").equals(me)) && str(a, "adviceStatus").equals(status)), "createTime")) {
                JsonObject sick = store.user(str(a, "userId"));
                rows.add(obj("questionStemARId", Store.num(a, "qsId"), "sickHeadUrl", str(sick, "headUrl"),
                        "displayName", Store.displayName(sick), "createTime", str(a, "createTime"), "name", str(a, "NAME")));
            }
            return ok(rows);
        });
        server.route("expert/getTestAdvice", r -> {
            JsonObject a = store.byId("testAnswers", "qsId", r.need("recordId"));
            JsonObject test = store.find("tests", t -> str(t, "qId").equals(str(a, "qId")));
            List<String> chosen = Store.split(str(a, "labels"));
            List<JsonObject> labels = store.filter("labels", l -> chosen.contains(str(l, "labelId")) || chosen.contains(str(l, "labelName")));
            return ok(obj("name", str(a, "NAME"), "questionNumber", Store.num(test, "num"), "score", str(a, "score"),
                    "result", str(a, "result"), "advice", str(a, "advice"), "scaleWeigh", Store.num(a, "scaleWeigh"),
                    "labelList", labels));
        });
        server.route("expert/saveTestAdvice", r -> {
            JsonObject me = r.user();
            JsonObject a = store.byId("testAnswers", "qsId", r.need("recordId"));
            a.addProperty("advice", r.param("advice"));
            if (!r.param("result").isEmpty()) {
                a.addProperty("result", r.param("result"));
            }
            a.addProperty("visible", r.param("visible").isEmpty() ? "1" : r.param("visible"));
            a.addProperty("labels", r.param("labels"));
            a.addProperty("adviceStatus", "1");
            a.addProperty("expertId", Store.id(me));
            JsonObject m = Messages.send(store, str(a, "userId"), me, "0-1", "1-1", a.get("qsId"), "针对您的测试,已发布结果建议,请查看",
                    str(a, "NAME") + ": " + r.param("advice"));
            m.addProperty("isFeedBack", 1);
            m.addProperty("scaleWeigh", Store.num(a, "scaleWeigh"));
            return ok(null);
        });
        server.route("company/sendTest", r -> {
            JsonObject me = r.user();
            JsonObject test = store.byId("tests", "qId", r.param("themeId", "questionnaireId"));
            List<String> depts = Store.split(r.param("deptIds"));
            List<String> labels = Store.split(r.param("labelIds"));
            List<String> patients = Store.split(r.param("patientIds"));
            String company = r.param("companyId");
            int count = 0;
            for (JsonObject e : store.filter("employees", e -> company.isEmpty() || str(e, "companyId").equals(company))) {
                boolean chosen = patients.isEmpty()
                        ? (depts.isEmpty() || depts.contains(str(e, "departmentId")))
                        && (labels.isEmpty() || Store.split(str(e, "labelIds")).stream().anyMatch(labels::contains))
                        : patients.contains(str(e, "sickUserId")) || patients.contains(str(e, "id_"));
                JsonObject patient = store.user(str(e, "sickUserId"));
                if (chosen && patient != null) {
                    send(store, me, patient, test, str(e, "companyId"), r.param("consumePoint").equals("1"));
                    count++;
                }
            }
            if (count == 0) {
                throw new Failure(1, "没有可发送的员工");
            }
            return ok(count);
        });
        // the assessments a doctor sent (TestActivity): status 1 answered awaiting advice (未反馈), 2 advised (已反馈),
        // 0 not answered (不反馈); surveyId narrows to one scale
        server.route("company/getTestRecordList", r -> {
            String me = Store.id(r.user());
            String status = r.param("status");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : Store.newest(store.filter("sentTests", s -> str(s, "fromExpertId").equals(me)
                    && (r.param("surveyId").isEmpty() || str(s, "qtId").equals(r.param("surveyId")))), "createTime")) {
                JsonObject a = store.find("testAnswers", x -> str(x, "vId").equals(str(s, "vId")));
                String state = a == null ? "0" : str(a, "adviceStatus").equals("1") ? "2" : "1";
                if (state.equals(status)) {
                    rows.add(obj("questionStemARId", a == null ? "" : str(a, "qsId"), "qusName", str(s, "name"),
                            "userName", Store.displayName(store.user(str(s, "sickUserId"))), "userId", str(s, "sickUserId"),
                            "expCreateTime", str(s, "createTime"), "dgUrl", str(s, "dgUrl"), "isFeedBack", state.equals("2") ? 1 : 0));
                }
            }
            return StandInServer.pageOf(rows, r);
        });
        server.route("questionnaireStem/saveAnswer", r -> ok(save(store, r)));
        server.route(PAGES + "testSelf.html", r -> testPage(store, r));
        server.route(PAGES + "testDetail.html", r -> detailPage(store, r));
    }

    /** A sent questionnaire and its reminder for the patient. */
    static void send(Store store, JsonObject doctor, JsonObject patient, JsonObject test, String companyId, boolean consume) {
        JsonObject s = store.add("sentTests", "vId", obj("qtId", str(test, "qId"), "gtId", str(test, "qId"),
                "name", str(test, "name"), "dgUrl", str(test, "dgUrl"), "scaleWeigh", Store.num(test, "scaleWeigh"),
                "fromExpertId", Store.num(doctor, "id_"), "expName", str(doctor, "name"), "sickUserId", Store.id(patient),
                "companyId", companyId, "consumePoint", consume ? 1 : 0, "isComplete", "0"));
        s.addProperty("visitorSickStemId", s.get("vId").getAsInt());
        JsonObject m = Messages.send(store, Store.id(patient), doctor, "0-1", "1-1", s.get("vId"), "您有新的随访问卷",
                str(test, "name"));
        m.addProperty("isConsume", consume ? 1 : 0);
        m.addProperty("scaleWeigh", Store.num(test, "scaleWeigh"));
        m.addProperty("qId", str(test, "qId"));
    }

    private static List<JsonObject> sent(Store store, java.util.function.Predicate<JsonObject> test, String complete) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : Store.newest(store.filter("sentTests", test), "createTime")) {
            if (complete.isEmpty() || str(s, "isComplete").equals(complete)) {
                JsonObject sick = store.user(str(s, "sickUserId"));
                rows.add(Store.with(s, "nickName", str(sick, "nickName"), "loginName", str(sick, "loginName"),
                        "displayName", Store.displayName(sick), "headUrl", str(sick, "headUrl")));
            }
        }
        return rows;
    }

    private static JsonObject summary(JsonObject t) {
        JsonObject view = t.deepCopy();
        view.remove("questions");
        view.remove("options");
        view.remove("levels");
        return view;
    }

    /** Stores the answers to a scale; answers {qsId, score, result}. */
    static JsonObject save(Store store, Request r) {
        JsonObject me = r.user();
        JsonObject test = store.byId("tests", "qId", r.need("qId"));
        JsonArray questions = test.getAsJsonArray("questions");
        List<String> answers = Store.split(r.param("answers"));
        if (answers.size() != questions.size()) {
            throw new Failure(1, "请回答全部题目");
        }
        int score = 0;
        for (String a : answers) {
            int option = a.matches("\\d{1,3}") ? Integer.parseInt(a) : -1;
            if (option < 0 || option >= test.getAsJsonArray("options").size()) {
                throw new Failure(1, "答案无效");
            }
            score += option;
        }
        JsonObject sent = r.param("vId").isEmpty() ? null : store.byId("sentTests", "vId", r.param("vId"));
        if (sent != null && str(sent, "isComplete").equals("1")) {
            throw new Failure(1, "该问卷已完成");
        }
        if (sent != null && Store.num(sent, "consumePoint") == 1) {
            if (Store.num(me, "totalPointNum") < TEST_COST) {
                throw new Failure(1, "积分不足");
            }
            Store.add(me, "totalPointNum", -TEST_COST);
        }
        String result = "";
        int level = -1;
        JsonArray levels = test.getAsJsonArray("levels");
        for (int i = 0; i < levels.size(); i++) {
            if (score >= levels.get(i).getAsJsonArray().get(0).getAsInt()) {
                result = levels.get(i).getAsJsonArray().get(1).getAsString();
                level = i;
            }
        }
        JsonObject record = store.add("testAnswers", "qsId", obj("qId", str(test, "qId"), "NAME", str(test, "name"),
                "userId", Store.id(me), "score", String.valueOf(score), "result", result,
                "scaleWeigh", Store.num(test, "scaleWeigh"), "answers", String.join(",", answers), "vId", r.param("vId"),
                "expertId", sent == null ? "" : str(sent, "fromExpertId"), "adviceStatus", "0", "advice", "", "visible", "0"));
        if (sent != null) {
            sent.addProperty("isComplete", "1");
            sent.addProperty("qsId", record.get("qsId").getAsInt());
            Messages.send(store, str(sent, "fromExpertId"), me, "1-3", "1-1", record.get("qsId"), "患者完成了您发送的问卷",
                    str(test, "name") + " " + result);
        }
        if (level > 0 && level == levels.size() - 1) {
            store.add("warnings", "wId", obj("userId", Store.id(me), "name", str(test, "name"), "qsId", record.get("qsId"),
                    "updateTime", str(record, "createTime"), "scoreTypeJSON", obj("总分", score, "结果", result).toString()));
        }
        return obj("qsId", record.get("qsId"), "score", score, "result", result);
    }

    private static Raw testPage(Store store, Request r) {
        JsonObject test = store.find("tests", t -> str(t, "qId").equals(r.param("qId")));
        if (test == null) {
            return page("问卷", "<p>没有找到该问卷</p>");
        }
        boolean readOnly = r.param("type").equals("3");
        StringBuilder body = new StringBuilder("<p class=remark>" + esc(str(test, "remak")) + "</p>");
        body.append("<form id=f data-token=\"").append(esc(r.param("token"))).append("\" data-qid=\"").append(esc(str(test, "qId")))
                .append("\" data-vid=\"").append(esc(r.param("vId"))).append("\" data-count=\"")
                .append(test.getAsJsonArray("questions").size()).append("\">");
        int i = 0;
        for (JsonElement q : test.getAsJsonArray("questions")) {
            body.append("<fieldset><legend>").append(i + 1).append(". ").append(esc(q.getAsString())).append("</legend>");
            int o = 0;
            for (JsonElement option : test.getAsJsonArray("options")) {
                body.append("<label><input type=radio name=q").append(i).append(" value=").append(o++)
                        .append(readOnly ? " disabled" : "").append("> ").append(esc(option.getAsString())).append("</label><br>");
            }
            body.append("</fieldset>");
            i++;
        }
        body.append("</form>");
        if (!readOnly) {
            body.append("<button id=submit onclick=\"submitTest()\">提交</button><p id=result></p>").append(SCRIPT);
        }
        return page(str(test, "name"), body.toString());
    }

    private static final String SCRIPT = """
            <script>
            function submitTest() {
              var f = document.getElementById('f'), n = +f.getAttribute('data-count'), answers = [];
              for (var i = 0; i < n; i++) {
                var c = document.querySelector('input[name=q' + i + ']:checked');
                if (!c) { alert('请回答第' + (i + 1) + '题'); return; }
                answers.push(c.value);
              }
              var x = new XMLHttpRequest();
              x.open('POST', '/questionnaireStem/saveAnswer');
              x.setRequestHeader('Content-Type', 'application/x-www-form-urlencoded');
              x.onload = function () {
                var env = JSON.parse(decodeURIComponent(escape(atob(x.responseText))));
                if (env.errcode !== 0) { alert(env.errmsg); return; }
                document.getElementById('result').textContent = '得分：' + env.data.score + '，' + env.data.result;
                document.getElementById('submit').disabled = true;
                if (window.messageApp) { window.messageApp.onClick(JSON.stringify(env.data)); }
              };
              x.send('token=' + encodeURIComponent(f.getAttribute('data-token')) + '&qId=' + f.getAttribute('data-qid')
                  + '&vId=' + f.getAttribute('data-vid') + '&answers=' + answers.join(','));
            }
            </script>
            """;

    private static Raw detailPage(Store store, Request r) {
        String type = r.param("type");
        JsonObject record;
        if (type.equals("2")) {
            record = store.find("testAnswers", a -> str(a, "vId").equals(r.param("vId")) && !r.param("vId").isEmpty());
        } else if (type.equals("3")) {
            JsonObject warning = store.find("warnings", w -> str(w, "wId").equals(r.param("qId")));
            record = store.find("testAnswers", a -> warning != null ? str(a, "qsId").equals(str(warning, "qsId"))
                    : str(a, "qsId").equals(r.param("qId")));
        } else {
            record = store.find("testAnswers", a -> str(a, "qsId").equals(r.param("qId")));
        }
        if (record == null) {
            return page("测试详情", "<p>暂时没有相关数据哦~</p>");
        }
        JsonObject test = store.find("tests", t -> str(t, "qId").equals(str(record, "qId")));
        StringBuilder body = new StringBuilder("<p>测试时间：" + esc(str(record, "createTime")) + "</p><p class=score>得分：")
                .append(esc(str(record, "score"))).append("</p><p class=result>结果：").append(esc(str(record, "result"))).append("</p>");
        if (str(record, "adviceStatus").equals("1") && !str(record, "visible").equals("0")) {
            body.append("<p class=advice>医生建议：").append(esc(str(record, "advice"))).append("</p>");
        }
        List<String> answers = Store.split(str(record, "answers"));
        JsonArray questions = test == null ? new JsonArray() : test.getAsJsonArray("questions");
        body.append("<ol>");
        for (int i = 0; i < questions.size() && i < answers.size(); i++) {
            body.append("<li>").append(esc(questions.get(i).getAsString())).append("：")
                    .append(esc(test.getAsJsonArray("options").get(Integer.parseInt(answers.get(i))).getAsString())).append("</li>");
        }
        return page(str(record, "NAME"), body.append("</ol>").toString());
    }

    static Raw page(String title, String body) {
        return new Raw("text/html", "<!DOCTYPE html><html><head><meta charset=utf-8>"
                + "<meta name=viewport content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px}fieldset{border:0;border-bottom:1px solid #ddd;margin:0 0 8px}"
                + "button{width:100%;padding:10px;font-size:16px}</style></head><body><h3>" + esc(title) + "</h3>" + body
                + "</body></html>");
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }
}
