/*
 * Stand-in backend, api.md §2.I and §2.J: lessons and their types, my lessons (the lessons I keep
 * as favourites), the doctors' courseware; and the FM (radio) list and detail.
 */
package standin.backend;

import static standin.backend.StandInServer.ok;
import static standin.backend.Store.obj;
import static standin.backend.Store.str;

import com.google.gson.JsonObject;

import standin.backend.StandInServer.Failure;

/**
 * Serves lessons, coursewares and FM items from the shared store. A detail request looks for a
 * courseware by id_ first and then falls back to the lessons. It counts one read and gives a
 * courseware onLineDate taken from its startCourseTime. "My lessons" are the user's favourites of
 * type "1", read through Favourites.items.
 */
class Lessons {

    static void register(StandInServer server) {
        Store store = server.store;
        server.route("course/getCourseType", r -> ok(store.list("lessonTypes")));
        server.route("course/getCourseList", r -> {
            String type = r.param("courseType");
            return ok(Store.newest(store.filter("lessons", l -> type.isEmpty() || str(l, "courseType").equals(type)), "onLineDate"));
        });
        server.route("course/getCourseDetail", r -> {
            String id = r.need("courseId");
            // a doctor's courseware is asked for by its id_, and its start time is the lesson's date
            JsonObject courseware = store.find("coursewares", c -> Store.id(c).equals(id));
            JsonObject lesson = courseware != null ? courseware : store.byId("lessons", "courseId", id);
            Store.add(lesson, "readCount", 1);
            return ok(courseware != null ? Store.with(lesson, "onLineDate", str(lesson, "startCourseTime")) : lesson);
        });
        server.route("course/getMyCourseList", r -> {
            String user = r.param("userId").isEmpty() ? Store.id(r.user()) : r.param("userId");
            return ok(Favourites.items(store, user, "1"));
        });
        server.route("course/publishCourseware", r -> {
            JsonObject me = r.user();
            if (r.param("title").isEmpty() || r.param("attUrl", "attFileUrls").isEmpty()) {
                throw new Failure(1, "请填写标题并上传课件");
            }
            store.add("coursewares", "coursewareId", obj("expertId", r.param("expertId").isEmpty() ? Store.id(me) : r.param("expertId"),
                    "title", r.param("title"), "courseType", r.param("courseType"), "startCourseTime", r.param("startCourseTime"),
                    "attFileUrls", r.param("attUrl", "attFileUrls"), "updateTime", Store.now()));
            return ok(null);
        });
        server.route("course/getCoursewareList", r -> {
            String expert = r.param("expertId").isEmpty() ? Store.id(r.user()) : r.param("expertId");
            return StandInServer.nonEmpty(Store.newest(store.filter("coursewares", c -> str(c, "expertId").equals(expert)), "createTime"));
        });
        server.route("userFMinfo/getFMList", r -> ok(store.list("fm")));
        server.route("userFMinfo/getFMDetail", r -> {
            JsonObject fm = store.byId("fm", "fmId", r.need("fmId"));
            Store.add(fm, "playCount", 1);
            return ok(fm);
        });
    }
}
