/*
 * Stand-in backend, api.md §2.R: hospital registration in the HIS style. Schedules (seeded, their
 * dates relative to the start day) with time slots [start, end, places]; bookings keyed by the
 * patient's idCard, each taking one place of its slot until cancelled.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;
import standin.backend.StandInServer.Request;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

class Registration {
    static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    static void register(StandInServer server) {
        Store store = server.store;
        for (JsonObject s : store.list("schedules")) {
            s.addProperty("weekDay", WEEK[LocalDate.parse(str(s, "workDate")).getDayOfWeek().getValue() - 1]);
        }
        server.route("appoint/getSchedule", r -> {
            String doctor = r.param("doctorName", "expertName", "doctor");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject s : store.filter("schedules", s -> (doctor.isEmpty() || str(s, "doctor").equals(doctor))
                    && str(s, "workDate").compareTo(Store.today()) >= 0)) {
                JsonObject view = s.deepCopy();
                view.remove("sources");
                rows.add(view);
            }
            rows.sort((a, b) -> (str(a, "workDate") + str(a, "workType")).compareTo(str(b, "workDate") + str(b, "workType")));
            return ok(rows);
        });
        server.route("appoint/getSource", r -> {
            JsonObject s = schedule(store, r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : s.getAsJsonArray("sources")) {
                JsonArray slot = e.getAsJsonArray();
                int total = slot.get(2).getAsInt();
                int taken = booked(store, s, slot.get(0).getAsString());
                rows.add(obj("start_time", slot.get(0).getAsString(), "end_time", slot.get(1).getAsString(),
                        "total_num", String.valueOf(total), "finished_num", String.valueOf(taken),
                        "left_num", String.valueOf(total - taken)));
            }
            return ok(rows);
        });
        server.route("appoint/submit", r -> {
            JsonObject s = schedule(store, r);
            String idCard = r.need("idCard");
            String start = r.need("startTime");
            JsonArray slot = null;
            for (JsonElement e : s.getAsJsonArray("sources")) {
                if (e.getAsJsonArray().get(0).getAsString().equals(start)) {
                    slot = e.getAsJsonArray();
                }
            }
            if (slot == null || booked(store, s, start) >= slot.get(2).getAsInt()) {
                throw new Failure(1, "该时段已约满");
            }
            if (store.find("hisBookings", b -> str(b, "IdCard").equals(idCard) && str(b, "scheduleId").equals(Store.id(s))
                    && str(b, "IsQuit").equals("0")) != null) {
                throw new Failure(1, "您已预约该医生该时段的号");
            }
            JsonObject b = store.add("hisBookings", "bookingId", obj("scheduleId", Store.id(s), "IdCard", idCard,
                    "Name", r.param("name"), "Phone", r.param("phone"), "InsureType", r.param("insureType"),
                    "DepartName", str(s, "departName"), "DoctorName", str(s, "doctor"), "HospName", str(s, "hospital"),
                    "WorkType", str(s, "workType"), "workDate", str(s, "workDate"), "startTime", start,
                    "ClinicDateTime", str(s, "workDate") + " " + start + "-" + slot.get(1).getAsString(),
                    "RegDateTime", Store.now(), "IsQuit", "0", "QuitTime", "", "IsFetched", "0", "IsUnPayed", "0",
                    "SelfPay", str(s, "expertFee"), "RegFrom", obj("RegVia", "APP", "Operator", "", "Vendor", "")));
            b.addProperty("SN", String.valueOf(b.get("id_").getAsInt()));
            b.addProperty("ClinicSN", String.valueOf(booked(store, s, start)));
            return ok(null);
        });
        server.route("appoint/getRecords", r -> {
            String idCard = r.need("idCard");
            boolean upcoming = !r.param("type").equals("2");
            List<JsonObject> rows = Store.newest(store.filter("hisBookings", b -> str(b, "IdCard").equals(idCard)
                    && upcoming == (str(b, "IsQuit").equals("0") && str(b, "workDate").compareTo(Store.today()) >= 0)), "RegDateTime");
            JsonObject last = store.find("hisBookings", b -> str(b, "IdCard").equals(idCard));
            JsonObject patient = obj("IdCard", idCard, "Name", r.param("name").isEmpty() ? str(last, "Name") : r.param("name"),
                    "Phone", str(last, "Phone"), "InsureType", str(last, "InsureType"), "Sex", "", "Birth", "", "IsBlocked", "0",
                    "PayAccount", "");
            return ok(obj("Patient", patient, "RegInfo", rows));
        });
        server.route("appoint/cancel", r -> {
            JsonObject b = store.byId("hisBookings", "SN", r.param("sn", "SN"));
            if (str(b, "IsQuit").equals("1")) {
                throw new Failure(1, "该预约已取消");
            }
            b.addProperty("IsQuit", "1");
            b.addProperty("QuitTime", Store.now());
            b.addProperty("QuitVia", "APP");
            return ok(null);
        });
    }

    private static JsonObject schedule(Store store, Request r) {
        String doctor = r.param("doctor", "doctorName");
        JsonObject s = store.find("schedules", x -> str(x, "doctor").equals(doctor) && str(x, "departName").equals(r.param("departName"))
                && str(x, "workDate").equals(r.param("workDate")) && str(x, "workType").equals(r.param("workType")));
        if (s == null) {
            throw new Failure(4500, "暂时没有相关数据哦~");
        }
        return s;
    }

    private static int booked(Store store, JsonObject s, String start) {
        return store.filter("hisBookings", b -> str(b, "scheduleId").equals(Store.id(s)) && str(b, "startTime").equals(start)
                && str(b, "IsQuit").equals("0")).size();
    }
}
