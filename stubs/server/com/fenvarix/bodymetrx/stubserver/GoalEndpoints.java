/*
 * Stands in for the studio backend's goal and reward endpoints: the client's incentives set by
 * staff (home screen) and the corporate wellness goals, completing them for points, the points log,
 * rewards and their redemption, and staff adding, editing and deleting a client's incentives.
 */
package com.fenvarix.bodymetrx.stubserver;

import com.fenvarix.bodymetrx.stubserver.Req.Fail;
import com.fenvarix.bodymetrx.stubserver.Store.Goal;
import com.fenvarix.bodymetrx.stubserver.Store.Incentive;
import com.fenvarix.bodymetrx.stubserver.Store.Points;
import com.fenvarix.bodymetrx.stubserver.Store.Redemption;
import com.fenvarix.bodymetrx.stubserver.Store.Reward;
import com.fenvarix.bodymetrx.stubserver.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Registers handlers on the StubServer by action name. Each handler resolves the client through
 * AccountEndpoints.client and reads or changes the shared Store. Incentives belong to one client
 * and are found by id and client together, while wellness goals are shared and each client's
 * completions are kept in the set from store.setOf. Completing or uncompleting either kind passes
 * store.goalPoints a key, "incentive:" or "goal:" plus the id, with the new state. A redemption
 * checks in turn that the reward exists, was not yet redeemed by this client, has not expired, and
 * that pointsAfterRedeem covers point_value (100 needed with 60 left fails with "You need 40 more
 * points"). Only then does it record a Redemption. Broken rules throw Req.Fail with a message.
 */
class GoalEndpoints {

    private static final List<String> TYPES = List.of("Daily", "Weekly", "Monthly");

    private final Store store;

    GoalEndpoints(Store store) { this.store = store; }

    void addTo(StubServer server) {
        server.on("get_staff_incentive", this::incentives);
        server.on("getGoalData", this::goals);
        server.on("goal_data_update", this::updateGoal);
        server.on("get_user_points", this::points);
        server.on("get_incentives_log_data", this::pointsLog);
        server.on("corperate_wellness_rewards", this::rewards);
        server.on("incentive_program_rewards", this::rewards);
        server.on("corporate_rewards_redemptions", this::redeem);
        server.on("staff_add_new_incentive", r -> saveIncentive(r, false));
        server.on("staff_edit_incentive", r -> saveIncentive(r, true));
        server.on("delete_incentive_data", this::deleteIncentive);
    }

    // client_id: the client's incentives with points and calories (home screen; staff's list of a client)
    private JsonElement incentives(Req r) {
        User u = AccountEndpoints.client(store, r);
        JsonArray goals = new JsonArray();
        for (Incentive i : store.incentives) {
            if (i.client_id.equals(u.client_id)) goals.add(goal(i.id, i.title, i.type, i.is_completed));
        }
        int goalCalories = u.nutrient_goals == null ? 0 : (int) Json.toDouble(u.nutrient_goals.calories);
        int today = (int) MealEndpoints.dayTotal(store, u.client_id, Store.today(), "calories");
        return Json.obj("status", true, "msg", "", "goal_data", goals,
                "total_points", String.valueOf(store.totalPoints(u.client_id)),
                "after_redeem", String.valueOf(store.pointsAfterRedeem(u.client_id)),
                "client_total_calories", goalCalories, "current_day_total_calories", today);
    }

    // client_id: the corporate wellness goals and which the client completed
    private JsonElement goals(Req r) {
        User u = AccountEndpoints.client(store, r);
        Set<String> done = store.setOf(store.completed_goals, u.client_id);
        return Json.obj("status", true, "msg", "",
                "goal_data", Json.arr(store.goals, g -> goal(g.id, g.title, g.type, done.contains(g.id) ? "1" : "0")));
    }

    // client_id, goal_id, is_completed (1/0), is_staff_goals (1 for an incentive, else a wellness goal)
    private JsonElement updateGoal(Req r) {
        User u = AccountEndpoints.client(store, r);
        String id = r.need("goal_id", "Goal id");
        String completed = r.need("is_completed", "Completion");
        if (!completed.equals("0") && !completed.equals("1")) throw new Fail("Completion must be 0 or 1.");
        if (r.p("is_staff_goals").equals("1")) {
            Incentive i = incentive(u.client_id, id);
            i.is_completed = completed;
            store.goalPoints(u.client_id, "incentive:" + i.id, i.title, completed.equals("1"));
        } else {
            Goal g = null;
            for (Goal each : store.goals) if (each.id.equals(id)) g = each;
            if (g == null) throw new Fail("Unknown goal.");
            Set<String> done = store.setOf(store.completed_goals, u.client_id);
            if (completed.equals("1")) done.add(g.id);
            else done.remove(g.id);
            store.goalPoints(u.client_id, "goal:" + g.id, g.title, completed.equals("1"));
        }
        return Json.ok(completed.equals("1") ? "Goal completed." : "Goal marked as not completed.");
    }

    // client_id
    private JsonElement points(Req r) {
        User u = AccountEndpoints.client(store, r);
        return Json.obj("status", true, "msg", "", "total_points", String.valueOf(store.totalPoints(u.client_id)),
                "after_redeem", String.valueOf(store.pointsAfterRedeem(u.client_id)));
    }

    // client_id: points earned, newest first
    private JsonElement pointsLog(Req r) {
        User u = AccountEndpoints.client(store, r);
        List<Points> log = new ArrayList<>();
        for (Points p : store.points) if (p.client_id.equals(u.client_id)) log.add(0, p);
        return Json.obj("status", true, "msg", "",
                "data", Json.arr(log, p -> Json.obj("date", p.date, "points", String.valueOf(p.points), "title", p.title)));
    }

    // client_id: featured and exclusive rewards, marked when the client redeemed them (the corporate
    // wellness program and the home incentive program offer the studio's one catalogue)
    private JsonElement rewards(Req r) {
        User u = AccountEndpoints.client(store, r);
        JsonArray featured = new JsonArray();
        JsonArray exclusive = new JsonArray();
        for (Reward w : store.rewards) {
            JsonElement item = Json.obj("salon_id", store.salon.id, "id", w.id, "title", w.title, "description", w.description,
                    "expire_date", w.expire_date, "point_value", w.point_value, "image", r.fileUrl(w.image), "type", w.type,
                    "status", "1", "is_reddem", redemption(u.client_id, w.id) != null ? "1" : "0");
            (w.type.equals("exclusive") ? exclusive : featured).add(item);
        }
        return Json.obj("status", true, "msg", "", "featured_reward_data", featured, "exclusive_reward_data", exclusive);
    }

    // client_id, reward_id, name, points_redeemed, points_balance, type (corporate / incentives)
    private JsonElement redeem(Req r) {
        User u = AccountEndpoints.client(store, r);
        String id = r.need("reward_id", "Reward id");
        Reward w = null;
        for (Reward each : store.rewards) if (each.id.equals(id)) w = each;
        if (w == null) throw new Fail("Unknown reward.");
        if (redemption(u.client_id, w.id) != null) throw new Fail("You have already redeemed this reward.");
        if (LocalDate.parse(w.expire_date).isBefore(LocalDate.now())) throw new Fail("This reward has expired.");
        int cost = Integer.parseInt(w.point_value);
        int left = store.pointsAfterRedeem(u.client_id);
        if (left < cost) throw new Fail("You need " + (cost - left) + " more points to redeem this reward.");
        Redemption d = new Redemption();
        d.client_id = u.client_id;
        d.reward_id = w.id;
        d.name = w.title;
        d.type = r.p("type");
        d.date = Store.today();
        d.points = cost;
        store.redemptions.add(d);
        return Json.ok("Reward redeemed.");
    }

    // staff_id, client_id, title, type (Daily/Weekly/Monthly); id when editing
    private JsonElement saveIncentive(Req r, boolean edit) {
        User staff = AccountEndpoints.staff(store, r);
        User u = AccountEndpoints.client(store, r);
        String title = r.need("title", "Title");
        String type = r.p("type").isEmpty() ? "Daily" : r.p("type");
        if (!TYPES.contains(type)) throw new Fail("Type must be Daily, Weekly or Monthly.");
        Incentive i;
        if (edit) {
            i = incentive(u.client_id, r.need("id", "Incentive id"));
        } else {
            i = new Incentive();
            i.id = store.newId();
            i.client_id = u.client_id;
            i.staff_id = staff.staff_id;
            store.incentives.add(i);
        }
        i.title = title;
        i.type = type;
        return Json.ok(edit ? "Incentive updated." : "Incentive added.");
    }

    // client_id, id
    private JsonElement deleteIncentive(Req r) {
        User u = AccountEndpoints.client(store, r);
        store.incentives.remove(incentive(u.client_id, r.need("id", "Incentive id")));
        return Json.ok("Incentive deleted.");
    }

    private Incentive incentive(String clientId, String id) {
        for (Incentive i : store.incentives) if (i.id.equals(id) && i.client_id.equals(clientId)) return i;
        throw new Fail("Unknown incentive.");
    }

    private Redemption redemption(String clientId, String rewardId) {
        for (Redemption d : store.redemptions) if (d.client_id.equals(clientId) && d.reward_id.equals(rewardId)) return d;
        return null;
    }

    private JsonElement goal(String id, String title, String type, String completed) {
        return Json.obj("salon_id", store.salon.id, "id", id, "title", title, "type", type, "is_completed", completed);
    }
}
