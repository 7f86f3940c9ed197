/*
 * Stands in for the studio backend's database: the in-memory state of the stub server, seeded from
 * stubs/server/data/studio.json. Field names are the data file's keys. Tests may read it (under
 * synchronized (store)) to check what a screen stored.
 */
package com.fenvarix.bodymetrx.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds the stub's whole state as public fields that Gson fills straight from the data file. load
 * supplies empty redemption and Fitbit link lists when the file leaves them out, and restarts the
 * id counter at 10000, so newId gives "10000", then "10001", and so on. Each lookup scans its list
 * and returns the first match or null. A client's balance is the sum of their Points rows minus
 * the points of their Redemption rows. goalPoints removes that client's rows with the given source
 * and, when completed, adds one dated today worth salon.goal_points.
 */
public class Store {

    public static class Salon { public String id, name, module_id; public int goal_points; }

    public static class Nutrients { public String calories, crabs, proteins, fats; }

    public static class User {
        public String client_id, slc_id, staff_id = "";
        public boolean is_staff;
        public String firstname = "", lastname = "", email = "", password = "", phone = "", gender = "", weight = "", dob = "";
        public String membership_expiry = "";
        public boolean corporate_wellness;
        public Nutrients nutrient_goals;
        public String push_token = "";
        public int password_resets;

        public String name() { return (firstname + " " + lastname).trim(); }
    }

    public static class Goal { public String id, title, type; }

    public static class Incentive { public String id, client_id, staff_id, title, type, is_completed = "0"; }

    public static class Points { public String client_id, date, title, source = ""; public int points; }

    public static class Reward { public String id, title, description, expire_date, point_value, image, type; }

    public static class Redemption { public String client_id, reward_id, name, type, date; public int points; }

    /** A workout of the studio's program, of the corporate wellness program, or uploaded by staff for one client. */
    public static class Workout {
        public String id, kind, module_id = "", client_id = "", staff_id = "", title = "", exercises = "", description = "";
        public String preview_image = "", upload_video = "", upload_pdf = "", video_link = "", created_at = "";
    }

    public static class WorkoutLog { public String id, client_id, work_id, title, date, reps, weight, time; }

    /** A finished workout from a heart-rate sensor or Fitbit (the "end workout" data). */
    public static class Activity {
        public String id, client_id, date, activity_name = "", calories_burned = "", heart_rate = "", source = "";
        public String steps = "", duration = "", distance = "", effort = "", logId = "";
    }

    public static class Meal {
        public String meal_id, client_id, title, serving_size, quantity, calories, crabs, proteins, fat, meal_type, time, date;
    }

    /** A meal plan, recipe or test result uploaded for one client (type meal, recipes, body_composition, 3d_scan, rmr, vo2). */
    public static class Plan { public String id, client_id, type, meal_title, description, upload_pdf = "", created_at, is_archive = "0"; }

    public static class Message { public String id, slc_id, staff_id, message, send_date; }

    public static class FitbitActivity { public String logId, activity_name, calories_burned, heart_rate, steps, duration; public int days_ago; }

    public static class Fitbit { public JsonObject user; public List<FitbitActivity> activities; }

    public static class FitbitLink { public String client_id, user_id, token; }

    public Salon salon;
    public List<User> users;
    public List<Goal> goals;
    public Map<String, Set<String>> completed_goals;
    public List<Incentive> incentives;
    public List<Points> points;
    public List<Reward> rewards;
    public List<Redemption> redemptions;
    public List<Workout> workouts;
    public Map<String, Set<String>> favourites;
    public Map<String, Set<String>> completed_workouts;
    public List<WorkoutLog> workout_logs;
    public List<Activity> activities;
    public List<Meal> meals;
    public List<Plan> plans;
    public List<Message> messages;
    public Fitbit fitbit;
    public List<FitbitLink> fitbit_links;
    /** Files uploaded by staff, by their path under /files/. */
    public final Map<String, byte[]> uploads = new HashMap<>();

    private transient int nextId = 10000;

    public static Store load(Path dataFile) throws IOException {
        Store store = new Gson().fromJson(Files.readString(dataFile, StandardCharsets.UTF_8), Store.class);
        if (store.redemptions == null) store.redemptions = new ArrayList<>();
        if (store.fitbit_links == null) store.fitbit_links = new ArrayList<>();
        store.nextId = 10000;
        return store;
    }

    public String newId() { return String.valueOf(nextId++); }

    public static String today() { return LocalDate.now().toString(); }

    public User userByEmail(String email) {
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    public User userByClientId(String id) {
        for (User u : users) if (u.client_id.equals(id)) return u;
        return null;
    }

    public User userBySlcId(String id) {
        for (User u : users) if (u.slc_id.equals(id)) return u;
        return null;
    }

    public Workout workout(String id) {
        for (Workout w : workouts) if (w.id.equals(id)) return w;
        return null;
    }

    public Set<String> setOf(Map<String, Set<String>> map, String clientId) {
        return map.computeIfAbsent(clientId, k -> new LinkedHashSet<>());
    }

    public int totalPoints(String clientId) {
        int total = 0;
        for (Points p : points) if (p.client_id.equals(clientId)) total += p.points;
        return total;
    }

    /** Points left after the client's redemptions. */
    public int pointsAfterRedeem(String clientId) {
        int left = totalPoints(clientId);
        for (Redemption r : redemptions) if (r.client_id.equals(clientId)) left -= r.points;
        return left;
    }

    /** Adds the goal's points when it becomes completed and takes them back when it is undone. */
    public void goalPoints(String clientId, String source, String title, boolean completed) {
        points.removeIf(p -> p.client_id.equals(clientId) && p.source.equals(source));
        if (completed) {
            Points p = new Points();
            p.client_id = clientId;
            p.date = today();
            p.title = title;
            p.source = source;
            p.points = salon.goal_points;
            points.add(p);
        }
    }
}
