/*
 * Stands in for the studio backend's workout endpoints: the studio's workout program, the corporate
 * wellness workouts, workouts staff upload for a client (multipart, with PDF and video files),
 * favourites, completion and the client's log of sets for a workout.
 */
package com.fenvarix.bodymetrx.stubserver;

import com.fenvarix.bodymetrx.stubserver.Req.Fail;
import com.fenvarix.bodymetrx.stubserver.Store.User;
import com.fenvarix.bodymetrx.stubserver.Store.Workout;
import com.fenvarix.bodymetrx.stubserver.Store.WorkoutLog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

class WorkoutEndpoints {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Store store;

    WorkoutEndpoints(Store store) { this.store = store; }

    void addTo(StubServer server) {
        server.on("wsexercises", this::program);
        server.onFail("wsexercises", msg -> new JsonArray());
        server.on("get_uploads_workouts_data", this::corporate);
        server.on("get_clients_uploads_workouts_data", this::uploads);
        server.on("get_all_like_completed_workouts_data", this::likedAndCompleted);
        server.on("workout_favorite_updates", this::favourite);
        server.on("upload_workout_favorite_updates", this::favourite);
        server.on("upload_workout_completed_updates", this::complete);
        server.on("add_uploads_workouts_data", this::upload);
        server.on("delete_uploads_data_by_id", this::deleteUpload);
        server.on("get_workout_log_data", this::logs);
        server.on("add_workout_log_data", r -> saveLog(r, false));
        server.on("edit_workout_log_data", r -> saveLog(r, true));
        server.on("delete_workout_log_data", this::deleteLog);
    }

    // ids: salon, module, client_id (empty form): a bare array of the module's workouts
    private JsonElement program(Req r) {
        User u = store.userByClientId(r.id(2));
        if (u == null) throw new Fail("Unknown client.");
        JsonArray list = new JsonArray();
        for (Workout w : store.workouts) {
            if (w.kind.equals("program") && w.module_id.equals(r.id(1))) list.add(workout(r, u, w));
        }
        return list;
    }

    // client_id: the corporate wellness workouts
    private JsonElement corporate(Req r) {
        User u = AccountEndpoints.client(store, r);
        if (!u.corporate_wellness) throw new Fail("You are not enrolled in a corporate wellness program.");
        JsonArray list = new JsonArray();
        for (Workout w : store.workouts) if (w.kind.equals("corporate")) list.add(workout(r, u, w));
        return Json.obj("status", true, "msg", "", "data", list);
    }

    // client_id: workouts staff uploaded for the client, newest first
    private JsonElement uploads(Req r) {
        User u = AccountEndpoints.client(store, r);
        List<Workout> list = new ArrayList<>();
        for (Workout w : store.workouts) if (w.kind.equals("upload") && w.client_id.equals(u.client_id)) list.add(0, w);
        return Json.obj("status", true, "msg", list.isEmpty() ? "No workouts have been uploaded yet." : "",
                "data", Json.arr(list, w -> upload(r, w)));
    }

    // client_id: the client's favourite and completed workouts
    private JsonElement likedAndCompleted(Req r) {
        User u = AccountEndpoints.client(store, r);
        return Json.obj("status", true, "msg", "",
                "favorite_lists", marked(r, u, store.favourites), "completed_lists", marked(r, u, store.completed_workouts));
    }

    // client_id, work_id, is_favorite (1/0)
    private JsonElement favourite(Req r) {
        User u = AccountEndpoints.client(store, r);
        Workout w = visible(u, r.need("work_id", "Workout id"));
        boolean on = flag(r, "is_favorite");
        Set<String> set = store.setOf(store.favourites, u.client_id);
        if (on) set.add(w.id);
        else set.remove(w.id);
        return Json.ok(on ? "Added to your favourites." : "Removed from your favourites.");
    }

    // client_id, work_id, is_completed (1/0)
    private JsonElement complete(Req r) {
        User u = AccountEndpoints.client(store, r);
        Workout w = visible(u, r.need("work_id", "Workout id"));
        boolean on = flag(r, "is_completed");
        Set<String> set = store.setOf(store.completed_workouts, u.client_id);
        if (on) set.add(w.id);
        else set.remove(w.id);
        return Json.ok(on ? "Workout marked as completed." : "Workout marked as not completed.");
    }

    // multipart: staff_id, client_id, title, video_link; files upload_pdf, upload_video
    private JsonElement upload(Req r) {
        User staff = AccountEndpoints.staff(store, r);
        User u = AccountEndpoints.client(store, r);
        String title = r.need("title", "Title");
        Req.Upload pdf = r.files.get("upload_pdf");
        Req.Upload video = r.files.get("upload_video");
        if (pdf == null && video == null && r.p("video_link").trim().isEmpty()) {
            throw new Fail("Please upload a PDF or a video, or enter a video link.");
        }
        Workout w = new Workout();
        w.id = store.newId();
        w.kind = "upload";
        w.client_id = u.client_id;
        w.staff_id = staff.staff_id;
        w.title = title;
        w.video_link = r.p("video_link").trim();
        w.upload_pdf = keep(w.id, pdf);
        w.upload_video = keep(w.id, video);
        w.created_at = LocalDateTime.now().format(DATE_TIME);
        store.workouts.add(w);
        return Json.ok("Workout uploaded.");
    }

    // staff_id, client_id, id
    private JsonElement deleteUpload(Req r) {
        AccountEndpoints.staff(store, r);
        User u = AccountEndpoints.client(store, r);
        Workout w = store.workout(r.need("id", "Workout id"));
        if (w == null || !w.kind.equals("upload") || !w.client_id.equals(u.client_id)) throw new Fail("Unknown workout.");
        store.workouts.remove(w);
        store.uploads.keySet().removeIf(path -> path.startsWith("uploads/" + w.id + "/"));
        return Json.ok("Workout deleted.");
    }

    // client_id, work_id: the client's log entries for the workout
    private JsonElement logs(Req r) {
        User u = AccountEndpoints.client(store, r);
        String workId = r.need("work_id", "Workout id");
        List<WorkoutLog> list = new ArrayList<>();
        for (WorkoutLog l : store.workout_logs) {
            if (l.client_id.equals(u.client_id) && l.work_id.equals(workId)) list.add(l);
        }
        return Json.obj("status", true, "msg", "", "data", Json.arr(list, l -> Json.obj("id", l.id, "salon_id", store.salon.id,
                "client_id", l.client_id, "work_id", l.work_id, "title", l.title, "date", l.date, "reps", l.reps,
                "weight", l.weight, "time", l.time)));
    }

    // client_id, date (MM/dd/yyyy), reps, weight, time, title; work_id to add, id to edit
    private JsonElement saveLog(Req r, boolean edit) {
        User u = AccountEndpoints.client(store, r);
        WorkoutLog l;
        if (edit) {
            l = log(u, r.need("id", "Log id"));
        } else {
            Workout w = visible(u, r.need("work_id", "Workout id"));
            l = new WorkoutLog();
            l.id = store.newId();
            l.client_id = u.client_id;
            l.work_id = w.id;
            l.title = w.exercises;
        }
        if (!r.p("title").isEmpty()) l.title = r.p("title");
        l.date = r.need("date", "Date");
        l.reps = r.need("reps", "Reps");
        l.weight = r.need("weight", "Weight");
        l.time = r.need("time", "Time");
        if (!edit) store.workout_logs.add(l);
        return Json.ok(edit ? "Workout log updated." : "Workout log added.");
    }

    // client_id, id
    private JsonElement deleteLog(Req r) {
        User u = AccountEndpoints.client(store, r);
        store.workout_logs.remove(log(u, r.need("id", "Log id")));
        return Json.ok("Workout log deleted.");
    }

    private WorkoutLog log(User u, String id) {
        for (WorkoutLog l : store.workout_logs) if (l.id.equals(id) && l.client_id.equals(u.client_id)) return l;
        throw new Fail("Unknown workout log.");
    }

    /** A program or corporate workout, or one of the client's uploads. */
    private Workout visible(User u, String id) {
        Workout w = store.workout(id);
        if (w == null || (w.kind.equals("upload") && !w.client_id.equals(u.client_id))) throw new Fail("Unknown workout.");
        return w;
    }

    private static boolean flag(Req r, String name) {
        String v = r.need(name, name);
        if (!v.equals("0") && !v.equals("1")) throw new Fail(name + " must be 0 or 1.");
        return v.equals("1");
    }

    private JsonArray marked(Req r, User u, Map<String, Set<String>> marks) {
        JsonArray list = new JsonArray();
        for (String id : store.setOf(marks, u.client_id)) {
            Workout w = store.workout(id);
            if (w != null) list.add(workout(r, u, w));
        }
        return list;
    }

    private String keep(String id, Req.Upload file) {
        if (file == null) return "";
        String path = "uploads/" + id + "/" + file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        store.uploads.put(path, file.bytes);
        return path;
    }

    /** The shape of WorkoutDataVo. */
    private JsonElement workout(Req r, User u, Workout w) {
        return Json.obj("salon_id", store.salon.id, "id", w.id, "title", w.title, "module_id", w.module_id,
                "exercises", w.exercises.isEmpty() ? w.title : w.exercises, "description", w.description,
                "preview_image", r.fileUrl(w.preview_image), "status", "1",
                "is_favorite", store.setOf(store.favourites, u.client_id).contains(w.id) ? "1" : "0",
                "is_completed", store.setOf(store.completed_workouts, u.client_id).contains(w.id) ? "1" : "0",
                "upload_video", r.fileUrl(w.upload_video), "upload_pdf", r.fileUrl(w.upload_pdf), "video_link", r.fileUrl(w.video_link));
    }

    /** An upload in the shape of NutrientDataVo. */
    private JsonElement upload(Req r, Workout w) {
        return Json.obj("salon_id", store.salon.id, "id", w.id, "client_id", w.client_id, "type", "workout", "title", w.title,
                "description", w.description, "upload_pdf", r.fileUrl(w.upload_pdf), "upload_video", r.fileUrl(w.upload_video),
                "video_link", r.fileUrl(w.video_link), "status", "1", "created_at", w.created_at, "updated_at", w.created_at);
    }
}
