/*
 * Stands in for the studio backend's account endpoints: log in, sign up, forgotten password, the
 * client profile and the membership status.
 */
package com.fenvarix.bodymetrx.stubserver;

import com.fenvarix.bodymetrx.stubserver.Req.Fail;
import com.fenvarix.bodymetrx.stubserver.Store.User;
import com.google.gson.JsonElement;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.regex.Pattern;

/**
 * Each handler reads its parameters through Req and returns the JSON body. It reports a refusal by
 * throwing Fail with the message to show, and it changes the Store's User objects in place.
 */
class AccountEndpoints {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    /**
     * One-digit months and days are accepted, so "7/4/1990" and "07/04/1990" both parse.
     */
    private static final DateTimeFormatter US_DATE = DateTimeFormatter.ofPattern("M/d/yyyy");

    private final Store store;

    AccountEndpoints(Store store) { this.store = store; }

    void addTo(StubServer server) {
        server.on("user_login", this::login);
        server.on("userregister", this::register);
        server.on("user_forgot_password", this::forgotPassword);
        server.on("getClientProfile", this::profile);
        server.on("updateClientProfile", this::updateProfile);
        server.on("get_membership_data", this::membership);
    }

    /** The client of the request's client_id. */
    static User client(Store store, Req r) {
        // A missing client_id fails inside need with its own message; an id no user has fails on
        // the next line.
        User u = store.userByClientId(r.need("client_id", "Client id"));
        if (u == null) throw new Fail("Unknown client.");
        return u;
    }

    /** The staff member of the request's staff_id. */
    static User staff(Store store, Req r) {
        String id = r.need("staff_id", "Staff id");
        // Only users flagged is_staff are matched, so a client whose staff_id equals the id is
        // passed over.
        for (User u : store.users) if (u.is_staff && u.staff_id.equals(id)) return u;
        throw new Fail("Unknown staff member.");
    }

    // login_email, login_password, token (push token), type
    private JsonElement login(Req r) {
        User u = store.userByEmail(r.need("login_email", "Email"));
        // An unknown email and a wrong password give the same message.
        if (u == null || !u.password.equals(r.need("login_password", "Password"))) throw new Fail("Invalid email or password.");
        // An empty token keeps the stored push token instead of clearing it.
        if (!r.p("token").isEmpty()) u.push_token = r.p("token");
        // Here status is the string "true"; register sends "1", and forgotPassword and membership
        // send a boolean.
        return Json.obj("status", "true", "msg", "Logged in successfully.", "clientid", u.client_id,
                "is_staff", u.is_staff, "staff_id", u.staff_id, "slc_id", u.slc_id);
    }

    // firstname, lastname, email, mobile, password, gender, weight, birthday (MM/d/yyyy or ""), token, ...
    private JsonElement register(Req r) {
        User u = new User();
        u.firstname = r.need("firstname", "First name");
        u.lastname = r.need("lastname", "Last name");
        u.email = r.need("email", "Email");
        u.phone = r.need("mobile", "Mobile number");
        u.password = r.need("password", "Password");
        if (!EMAIL.matcher(u.email).matches()) throw new Fail("Please enter a valid email address.");
        if (store.userByEmail(u.email) != null) throw new Fail("An account with this email already exists.");
        u.gender = r.p("gender");
        u.weight = r.p("weight");
        // A bad birthday throws here, before newId is called or the user is added, so a failed
        // sign-up leaves the store's user list as it was.
        u.dob = isoDate(r.p("birthday"));
        u.push_token = r.p("token");
        u.client_id = store.newId();
        u.slc_id = store.newId();
        store.users.add(u);
        return Json.obj("status", "1", "msg", "Your account has been created.", "clientid", u.client_id,
                "is_staff", false, "staff_id", "", "slc_id", u.slc_id);
    }

    // login_email
    private JsonElement forgotPassword(Req r) {
        User u = store.userByEmail(r.need("login_email", "Email"));
        if (u == null) throw new Fail("No account was found with this email address.");
        // Only this counter changes; the password stays the same.
        u.password_resets++;
        return Json.obj("status", true, "message", "A link to reset your password has been sent to " + u.email + ".");
    }

    // slc_id
    private JsonElement profile(Req r) {
        User u = bySlcId(r);
        return Json.obj("status", "true", "message", "", "client_id", u.client_id, "firstname", u.firstname,
                "lastname", u.lastname, "email", u.email, "login_email", u.email, "phone", u.phone, "dob", u.dob,
                "weight", u.weight, "gender", u.gender, "zipcode", "");
    }

    // slc_id, client_id, email, dob (MM/dd/yyyy), firstname, lastname, gender, weight, phone, new_password
    private JsonElement updateProfile(Req r) {
        User u = bySlcId(r);
        // The slc_id picks the user, and the client_id must be that same user's, so a pair taken
        // from two users fails.
        if (!u.client_id.equals(r.p("client_id"))) throw new Fail("Unknown client.");
        String email = r.need("email", "Email");
        if (!EMAIL.matcher(email).matches()) throw new Fail("Please enter a valid email address.");
        User other = store.userByEmail(email);
        // Keeping one's own email is allowed; the update fails only when another user already
        // holds it.
        if (other != null && other != u) throw new Fail("An account with this email already exists.");
        u.email = email;
        u.firstname = r.need("firstname", "First name");
        u.lastname = r.need("lastname", "Last name");
        // An empty dob keeps the stored date. Any other value must parse; otherwise the update
        // throws after email, first name and last name have already been written.
        if (!r.p("dob").isEmpty()) u.dob = isoDate(r.p("dob"));
        // Unlike dob and the password, gender, weight and phone are overwritten even by empty
        // values.
        u.gender = r.p("gender");
        u.weight = r.p("weight");
        u.phone = r.p("phone");
        // An empty new_password keeps the current password.
        if (!r.p("new_password").isEmpty()) u.password = r.p("new_password");
        return Json.obj("status", "true", "message", "Your profile has been updated.");
    }

    // client_id
    private JsonElement membership(Req r) {
        User u = client(store, r);
        String status = "No membership";
        String expiry = "";
        // An empty expiry means there is no membership. Otherwise the stored ISO date counts as
        // expired only when it is strictly before today, so a membership ending today is still
        // Active.
        if (!u.membership_expiry.isEmpty()) {
            LocalDate end = LocalDate.parse(u.membership_expiry);
            status = end.isBefore(LocalDate.now()) ? "Expired" : "Active";
            // The ISO date is sent back with two-digit month and day, unlike the one-digit form
            // register accepts.
            expiry = end.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
        }
        return Json.obj("status", true, "msg", "", "membership_status", status, "membership_expiry", expiry,
                "corporate_wellness_status", String.valueOf(u.corporate_wellness));
    }

    private User bySlcId(Req r) {
        // The missing-parameter message calls slc_id "Client id".
        User u = store.userBySlcId(r.need("slc_id", "Client id"));
        if (u == null) throw new Fail("Unknown client.");
        return u;
    }

    /** "07/4/1990" as "1990-07-04"; "" stays "". */
    private static String isoDate(String usDate) {
        // Surrounding spaces are ignored, so a value of only spaces also gives "" instead of
        // failing.
        if (usDate.trim().isEmpty()) return "";
        try {
            return LocalDate.parse(usDate.trim(), US_DATE).toString();
        } catch (DateTimeParseException e) {
            throw new Fail("Please enter a valid date of birth.");
        }
    }
}
