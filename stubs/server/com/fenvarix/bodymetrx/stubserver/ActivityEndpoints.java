/*
 * Stands in for the studio backend's activity endpoints: finished workouts posted from the heart-rate
 * sensor screen (a raw JSON POST), the month's workouts for the calendar, the points badge, and the
 * Fitbit link: storing the client's Fitbit token, checking and removing the link, and syncing the
 * Fitbit account's recent activities (read from the Fitbit stand-in, as the backend would pull them).
 */
package com.fenvarix.bodymetrx.stubserver;

import com.fenvarix.bodymetrx.stubserver.Req.Fail;
import com.fenvarix.bodymetrx.stubserver.Store.Activity;
import com.fenvarix.bodymetrx.stubserver.Store.FitbitActivity;
import com.fenvarix.bodymetrx.stubserver.Store.FitbitLink;
import com.fenvarix.bodymetrx.stubserver.Store.User;
import com.google.gson.JsonElement;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class ActivityEndpoints {

    private final Store store;
    private final FitbitStandIn fitbit;

    ActivityEndpoints(Store store, FitbitStandIn fitbit) {
        this.store = store;
        this.fitbit = fitbit;
    }

    void addTo(StubServer server) {
        server.on("end_workout_log_data", this::endWorkout);
        server.on("get_end_workout_data", this::workouts);
        server.on("get_client_badges_count", this::badges);
        server.on("fitbit_usertoken", this::link);
        server.on("fitbit_token", this::linked);
        server.on("fitbit_logout", this::unlink);
        server.on("sync_activity_data", this::sync);
    }

    // JSON: client_id, date (yyyy-MM-dd), activity_name, calories_burned, heart_rate, source, steps, duration, distance, effort, logId
    private JsonElement endWorkout(Req r) {
        User u = AccountEndpoints.client(store, r);
        Activity a = new Activity();
        a.id = store.newId();
        a.client_id = u.client_id;
        a.date = isoDate(r.need("date", "Date"));
        // A sensor workout comes without a name; the list shows this one instead of a blank title.
        a.activity_name = r.p("activity_name").isEmpty() ? "Workout" : r.p("activity_name");
        a.calories_burned = r.p("calories_burned");
        a.heart_rate = r.p("heart_rate").isEmpty() ? "" : Json.num(Json.toDouble(r.p("heart_rate")));
        a.source = r.p("source");
        a.steps = r.p("steps");
        a.duration = r.p("duration");
        a.distance = r.p("distance");
        a.effort = r.p("effort");
        a.logId = r.p("logId");
        store.activities.add(a);
        return Json.ok("Your workout has been saved.");
    }

    // client_id, start_date, end_date (yyyy-MM-dd): the client's finished workouts in that range
    private JsonElement workouts(Req r) {
        User u = AccountEndpoints.client(store, r);
        String from = r.p("start_date").isEmpty() ? "" : isoDate(r.p("start_date"));
        String to = r.p("end_date").isEmpty() ? "9999-12-31" : isoDate(r.p("end_date"));
        List<Activity> list = new ArrayList<>();
        for (Activity a : store.activities) {
            if (a.client_id.equals(u.client_id) && a.date.compareTo(from) >= 0 && a.date.compareTo(to) <= 0) list.add(a);
        }
        list.sort(Comparator.comparing(a -> a.date));
        return Json.obj("status", true, "msg", "", "data", Json.arr(list, a -> Json.obj("id", a.id, "salon_id", store.salon.id,
                "module_id", "", "exercises", "", "client_id", a.client_id, "work_id", "", "title", a.activity_name,
                "date", a.date, "reps", "", "weight", "", "time", "", "calories_burned", a.calories_burned,
                "heart_rate", a.heart_rate, "source", a.source, "steps", a.steps, "logId", a.logId,
                "duration", a.duration, "activity_name", a.activity_name)));
    }

    // client_id: the points the client can still spend, shown as the header badge
    private JsonElement badges(Req r) {
        User u = AccountEndpoints.client(store, r);
        return Json.obj("status", true, "msg", "", "badges_count", String.valueOf(store.pointsAfterRedeem(u.client_id)));
    }

    // client_id, user_id, token: keeps the client's Fitbit access token
    private JsonElement link(Req r) {
        User u = AccountEndpoints.client(store, r);
        String userId = r.need("user_id", "Fitbit user id");
        if (!userId.equals(fitbit.userOfToken(r.p("token")))) throw new Fail("The Fitbit token is not valid.");
        store.fitbit_links.removeIf(l -> l.client_id.equals(u.client_id));
        FitbitLink l = new FitbitLink();
        l.client_id = u.client_id;
        l.user_id = userId;
        l.token = r.p("token");
        store.fitbit_links.add(l);
        return Json.ok("Your Fitbit account is connected.");
    }

    // client_id, user_id: whether that Fitbit account is linked to the client
    private JsonElement linked(Req r) {
        link(AccountEndpoints.client(store, r), r.need("user_id", "Fitbit user id"));
        return Json.ok("Your Fitbit account is connected.");
    }

    // client_id, user_id
    private JsonElement unlink(Req r) {
        FitbitLink l = link(AccountEndpoints.client(store, r), r.need("user_id", "Fitbit user id"));
        store.fitbit_links.remove(l);
        return Json.obj("status", "true", "msg", "Your Fitbit account has been disconnected.");
    }

    // client_id, user_id, token: adds the Fitbit account's activities the client does not have yet
    private JsonElement sync(Req r) {
        User u = AccountEndpoints.client(store, r);
        FitbitLink l = link(u, r.need("user_id", "Fitbit user id"));
        String token = r.p("token").isEmpty() ? l.token : r.p("token");
        if (!l.user_id.equals(fitbit.userOfToken(token))) throw new Fail("The Fitbit token is not valid. Please connect Fitbit again.");
        int added = 0;
        for (FitbitActivity f : store.fitbit.activities) {
            boolean known = false;
            for (Activity a : store.activities) known |= a.client_id.equals(u.client_id) && a.logId.equals(f.logId);
            if (known) continue;
            Activity a = new Activity();
            a.id = store.newId();
            a.client_id = u.client_id;
            a.date = LocalDate.now().minusDays(f.days_ago).toString();
            a.activity_name = f.activity_name;
            a.calories_burned = f.calories_burned;
            a.heart_rate = f.heart_rate;
            a.steps = f.steps;
            a.duration = f.duration;
            a.source = "Fitbit";
            a.logId = f.logId;
            store.activities.add(a);
            added++;
        }
        return Json.obj("status", "true", "msg", added == 0 ? "Your activities are up to date."
                : added + (added == 1 ? " new activity" : " new activities") + " synced from Fitbit.");
    }

    private FitbitLink link(User u, String userId) {
        for (FitbitLink l : store.fitbit_links) if (l.client_id.equals(u.client_id) && l.user_id.equals(userId)) return l;
        throw new Fail("Your Fitbit account is not connected.");
    }

    private static String isoDate(String date) {
        try {
            return LocalDate.parse(date.trim()).toString();
        } catch (DateTimeParseException e) {
            throw new Fail("Please send dates as yyyy-MM-dd.");
        }
    }
}
