/*
 * Stands in for the studio backend's team and message endpoints: the staff member's client list
 * (paged, with search), messages staff send to a client, and the client's inbox.
 */
package com.fenvarix.bodymetrx.stubserver;

import com.fenvarix.bodymetrx.stubserver.Req.Fail;
import com.fenvarix.bodymetrx.stubserver.Store.Message;
import com.fenvarix.bodymetrx.stubserver.Store.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

class StaffEndpoints {

    private final Store store;

    StaffEndpoints(Store store) { this.store = store; }

    void addTo(StubServer server) {
        server.on("allClientsForOwner", this::clients);
        server.on("send_staff_message_to_client", this::send);
        server.on("get_client_message", this::inbox);
    }

    // ids: count, start; staff_id, search_string (optional): one page of the studio's clients by name
    private JsonElement clients(Req r) {
        AccountEndpoints.staff(store, r);
        int count = number(r.id(0), 20);
        int start = number(r.id(1), 0);
        String search = r.p("search_string").trim().toLowerCase();
        List<User> matches = new ArrayList<>();
        for (User u : store.users) {
            if (u.is_staff) continue;
            String text = (u.name() + " " + u.email + " " + u.phone).toLowerCase();
            if (search.isEmpty() || text.contains(search)) matches.add(u);
        }
        matches.sort(Comparator.comparing(u -> u.name().toLowerCase()));
        List<User> page = matches.subList(Math.min(start, matches.size()), Math.min(start + count, matches.size()));
        JsonArray list = Json.arr(page, u -> Json.obj("name", u.name(), "phone", u.phone, "client_id", u.client_id, "slc_id", u.slc_id));
        // The counts are of every match: the app asks for the next page while it has fewer rows than that.
        JsonObject reply = Json.obj("status", true, "msg", "", "clients", list, "clients_count", String.valueOf(matches.size()));
        if (!search.isEmpty()) reply.addProperty("search_clients_count", String.valueOf(matches.size()));
        return reply;
    }

    // ids: salon; staff_id, slc_id, message
    private JsonElement send(Req r) {
        User staff = AccountEndpoints.staff(store, r);
        User u = store.userBySlcId(r.need("slc_id", "Client id"));
        if (u == null) throw new Fail("Unknown client.");
        Message m = new Message();
        m.id = store.newId();
        m.slc_id = u.slc_id;
        m.staff_id = staff.staff_id;
        m.message = r.need("message", "Message");
        m.send_date = LocalDateTime.now().format(WorkoutEndpoints.DATE_TIME);
        store.messages.add(m);
        // The app reads msg "true" as success and shows message.
        return Json.obj("status", true, "msg", "true", "message", "Your message has been sent to " + u.name() + ".");
    }

    // slc_id: the client's messages, newest first
    private JsonElement inbox(Req r) {
        User u = store.userBySlcId(r.need("slc_id", "Client id"));
        if (u == null) throw new Fail("Unknown client.");
        List<Message> list = new ArrayList<>();
        for (Message m : store.messages) if (m.slc_id.equals(u.slc_id)) list.add(m);
        list.sort(Comparator.comparing((Message m) -> m.send_date).reversed());
        return Json.obj("status", true, "msg", list.isEmpty() ? "You have no messages yet." : "",
                "data", Json.arr(list, m -> Json.obj("id", m.id, "message", m.message, "send_date", m.send_date)));
    }

    private static int number(String s, int otherwise) {
        try {
            return Math.max(0, Integer.parseInt(s));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
