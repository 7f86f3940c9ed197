/*
 * Stands in for the studio backend's nutrition endpoints: the client's food log by day (adding meals
 * comes as a raw JSON POST), recent and frequent meals, the nutrient goals with today's intake, and
 * the meal plans, recipes and test results staff uploaded for the client, with their archive.
 */
package com.fenvarix.bodymetrx.stubserver;

import com.fenvarix.bodymetrx.stubserver.Req.Fail;
import com.fenvarix.bodymetrx.stubserver.Store.Meal;
import com.fenvarix.bodymetrx.stubserver.Store.Plan;
import com.fenvarix.bodymetrx.stubserver.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers on the StubServer for the Store's meals and plans of the client that
 * AccountEndpoints.client resolves. Stored dates are normalised to yyyy-MM-dd and times to
 * HH:mm:ss, so plain string comparison orders them: "08:05" is stored as "08:05:00". dayTotal sums
 * one amount over a client's day, and GoalEndpoints uses it for today's calories too; any amount
 * other than calories, crabs or proteins reads fat. addMeals checks every item before any gets an
 * id or is stored, so one bad item adds none. Recent and frequent meals merge titles
 * case-insensitively, keeping the newest of each, order by recency or by count, and return at most
 * 10. When get_client_nutrients_data fails, its reply still carries an empty nutrients_data and a
 * zero progress_data. Plans show or hide by is_archive, "0" or "1", which archivePlan switches.
 */
class MealEndpoints {

    private static final List<String> MEAL_TYPES = List.of("breakfast", "lunch", "dinner", "snack");
    private static final DateTimeFormatter TIME_IN = DateTimeFormatter.ofPattern("H:mm[:ss]");
    private static final DateTimeFormatter TIME_OUT = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final Store store;

    MealEndpoints(Store store) { this.store = store; }

    void addTo(StubServer server) {
        server.on("get_meals", this::meals);
        server.on("add_new_meal", this::addMeals);
        server.on("get_recent_meals", r -> recentOrFrequent(r, false));
        server.on("get_frequent_meals", r -> recentOrFrequent(r, true));
        server.on("get_client_nutrients_data", this::nutrients);
        server.onFail("get_client_nutrients_data", msg -> Json.obj("status", false, "msg", msg, "message", msg,
                "nutrients_data", new JsonArray(), "progress_data", progress(0, 0, 0)));
        server.on("get_client_meal_data", this::plans);
        server.on("get_archive_work_plan", this::archive);
        server.on("archive_work_plan", this::archivePlan);
    }

    /** The sum of one amount (calories, crabs, proteins, fat) over the client's meals of a day. */
    static double dayTotal(Store store, String clientId, String date, String amount) {
        double total = 0;
        for (Meal m : store.meals) {
            if (!m.client_id.equals(clientId) || !m.date.equals(date)) continue;
            String v = amount.equals("calories") ? m.calories : amount.equals("crabs") ? m.crabs
                    : amount.equals("proteins") ? m.proteins : m.fat;
            total += Json.toDouble(v);
        }
        return total;
    }

    // client_id, date (yyyy-MM-dd): the day's meals by meal type
    private JsonElement meals(Req r) {
        User u = AccountEndpoints.client(store, r);
        String date = isoDate(r.need("date", "Date"));
        Map<String, JsonArray> byType = new LinkedHashMap<>();
        for (String type : MEAL_TYPES) byType.put(type, new JsonArray());
        List<Meal> day = new ArrayList<>();
        for (Meal m : store.meals) if (m.client_id.equals(u.client_id) && m.date.equals(date)) day.add(m);
        day.sort(Comparator.comparing(m -> m.time));
        for (Meal m : day) byType.get(m.meal_type).add(meal(m));
        JsonObject mealData = new JsonObject();
        byType.forEach(mealData::add);
        return Json.obj("status", true, "msg", "", "meal_data", mealData);
    }

    // JSON: client_id, meal_info (an array, or an array as a JSON string) of {title, serving_size,
    // quantity, calories, crabs, proteins, fat, meal_type, time, date}
    private JsonElement addMeals(Req r) {
        User u = AccountEndpoints.client(store, r);
        JsonElement info = r.json != null && r.json.has("meal_info") ? r.json.get("meal_info") : null;
        if (info == null || info.isJsonPrimitive()) {
            String text = info == null ? r.p("meal_info") : info.getAsString();
            info = text.trim().isEmpty() ? new JsonArray() : JsonParser.parseString(text);
        }
        if (!info.isJsonArray() || info.getAsJsonArray().size() == 0) throw new Fail("There are no meals to add.");
        List<Meal> added = new ArrayList<>();
        for (JsonElement e : info.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            Meal m = new Meal();
            m.meal_id = "";
            m.client_id = u.client_id;
            m.title = text(o, "title");
            m.meal_type = text(o, "meal_type");
            if (m.title.isEmpty()) throw new Fail("Each meal needs a title.");
            if (!MEAL_TYPES.contains(m.meal_type)) throw new Fail("Meal type must be breakfast, lunch, dinner or snack.");
            m.date = isoDate(text(o, "date"));
            m.time = time(text(o, "time"));
            m.serving_size = text(o, "serving_size");
            m.quantity = text(o, "quantity").isEmpty() ? "1" : text(o, "quantity");
            m.calories = text(o, "calories");
            m.crabs = text(o, "crabs");
            m.proteins = text(o, "proteins");
            m.fat = text(o, "fat");
            added.add(m);
        }
        for (Meal m : added) {
            m.meal_id = store.newId();
            store.meals.add(m);
        }
        return Json.ok(added.size() == 1 ? "Your meal has been added." : added.size() + " meals have been added.");
    }

    // client_id, type (meal type): the latest distinct meals, or the most often eaten ones
    private JsonElement recentOrFrequent(Req r, boolean frequent) {
        User u = AccountEndpoints.client(store, r);
        String type = r.need("type", "Meal type");
        List<Meal> newestFirst = new ArrayList<>();
        for (Meal m : store.meals) if (m.client_id.equals(u.client_id) && m.meal_type.equals(type)) newestFirst.add(m);
        newestFirst.sort(Comparator.comparing((Meal m) -> m.date + " " + m.time).thenComparing(m -> Long.parseLong(m.meal_id)).reversed());
        Map<String, Meal> latest = new LinkedHashMap<>();
        Map<String, Integer> count = new LinkedHashMap<>();
        for (Meal m : newestFirst) {
            String key = m.title.toLowerCase();
            latest.putIfAbsent(key, m);
            count.merge(key, 1, Integer::sum);
        }
        List<String> keys = new ArrayList<>(latest.keySet());
        if (frequent) keys.sort(Comparator.comparing((String k) -> count.get(k)).reversed());
        List<Meal> list = new ArrayList<>();
        for (String k : keys.subList(0, Math.min(10, keys.size()))) list.add(latest.get(k));
        JsonArray meals = Json.arr(list, m -> Json.obj("id", m.meal_id, "salon_id", store.salon.id, "title", m.title,
                "serving_size", m.serving_size, "quantity", m.quantity, "calories", m.calories, "crabs", m.crabs,
                "proteins", m.proteins, "fat", m.fat, "meal_type", m.meal_type, "time", m.time, "date", m.date, "status", "1"));
        return Json.obj("status", true, "msg", "", frequent ? "frequent_meals_data" : "recent_meals_data", meals);
    }

    // client_id: the nutrient goals (an empty array when the client has none) and today's intake
    private JsonElement nutrients(Req r) {
        User u = AccountEndpoints.client(store, r);
        String today = Store.today();
        JsonElement goals = u.nutrient_goals == null ? new JsonArray() : Json.obj("calories", u.nutrient_goals.calories,
                "crabs", u.nutrient_goals.crabs, "proteins", u.nutrient_goals.proteins, "fats", u.nutrient_goals.fats);
        return Json.obj("status", true, "msg", "", "nutrients_data", goals, "progress_data",
                progress(dayTotal(store, u.client_id, today, "calories"), dayTotal(store, u.client_id, today, "proteins"),
                        dayTotal(store, u.client_id, today, "fat")));
    }

    // client_id, meal_type (meal, recipes, body_composition, 3d_scan, rmr, vo2): the client's plans or results of that type, newest first
    private JsonElement plans(Req r) {
        User u = AccountEndpoints.client(store, r);
        String type = r.need("meal_type", "Type");
        List<Plan> list = new ArrayList<>();
        for (Plan p : store.plans) {
            if (p.client_id.equals(u.client_id) && p.type.equals(type) && p.is_archive.equals("0")) list.add(p);
        }
        list.sort(Comparator.comparing((Plan p) -> p.created_at).reversed());
        return Json.obj("status", true, "msg", list.isEmpty() ? "Nothing has been shared with you here yet." : "",
                "nutrients_data", Json.arr(list, p -> plan(r, p)));
    }

    // client_id: the client's archived plans, newest first
    private JsonElement archive(Req r) {
        User u = AccountEndpoints.client(store, r);
        List<Plan> list = new ArrayList<>();
        for (Plan p : store.plans) if (p.client_id.equals(u.client_id) && p.is_archive.equals("1")) list.add(p);
        list.sort(Comparator.comparing((Plan p) -> p.created_at).reversed());
        return Json.obj("status", true, "msg", list.isEmpty() ? "Your archive is empty." : "", "meal_data", Json.arr(list, p -> plan(r, p)));
    }

    // client_id, meal_id; is_delete=1 takes an archived plan out of the archive
    private JsonElement archivePlan(Req r) {
        User u = AccountEndpoints.client(store, r);
        String id = r.need("meal_id", "Plan id");
        for (Plan p : store.plans) {
            if (!p.id.equals(id) || !p.client_id.equals(u.client_id)) continue;
            boolean remove = r.p("is_delete").equals("1");
            p.is_archive = remove ? "0" : "1";
            return Json.ok(remove ? "Removed from your archive." : "Moved to your archive.");
        }
        throw new Fail("Unknown plan.");
    }

    private JsonElement plan(Req r, Plan p) {
        return Json.obj("salon_id", store.salon.id, "id", p.id, "client_id", p.client_id, "type", p.type, "meal_title", p.meal_title,
                "title", p.meal_title, "description", p.description, "upload_pdf", r.fileUrl(p.upload_pdf), "is_archive", p.is_archive,
                "status", "1", "created_at", p.created_at, "updated_at", p.created_at);
    }

    private JsonElement meal(Meal m) {
        return Json.obj("salon_id", store.salon.id, "client_id", m.client_id, "meal_id", m.meal_id, "title", m.title,
                "serving_size", m.serving_size, "quantity", m.quantity, "calories", m.calories, "crabs", m.crabs,
                "proteins", m.proteins, "fat", m.fat, "meal_type", m.meal_type, "time", m.time, "date", m.date);
    }

    private static JsonObject progress(double calories, double proteins, double fat) {
        return Json.obj("burn_calories", Json.num(calories), "burn_proteins", Json.num(proteins), "burn_fat", Json.num(fat));
    }

    private static String text(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? "" : v.getAsString().trim();
    }

    /** Kept as a database time column would: "08:05" becomes "08:05:00"; none is now. */
    private static String time(String t) {
        if (t.isEmpty()) return LocalTime.now().format(TIME_OUT);
        try {
            return LocalTime.parse(t, TIME_IN).format(TIME_OUT);
        } catch (DateTimeParseException e) {
            throw new Fail("Please send times as HH:mm.");
        }
    }

    private static String isoDate(String date) {
        try {
            return LocalDate.parse(date.trim()).toString();
        } catch (DateTimeParseException e) {
            throw new Fail("Please send dates as yyyy-MM-dd.");
        }
    }
}
