/*
 * Stands in for Fitbit's sign-in (OAuth 2 authorization code grant) and the one Web API call the app
 * makes. A plain stand-in: any authorization request is granted at once for the one Fitbit account
 * of the data file (fitbit.user).
 *   GET  /oauth2/authorize?response_type=code&client_id&redirect_uri&scope&state
 *        -> 302 to redirect_uri?code=...&state=...
 *   POST /oauth2/token (grant_type=authorization_code, code, redirect_uri, client_id; or
 *        grant_type=refresh_token, refresh_token) -> access_token, expires_in, refresh_token, scope,
 *        token_type "Bearer", user_id. A code is exchanged once.
 *   GET  /1/user/-/profile.json with "Authorization: Bearer TOKEN" -> {"user": {...}}, 401 otherwise.
 */
package com.fenvarix.bodymetrx.stubserver;

import com.fenvarix.bodymetrx.stubserver.StubServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * Codes and tokens live only in these in-memory maps, so a restart drops all of them; unlike
 * Fitbit, authorize issues a code at once, with no sign-in or consent screen, for any client_id
 * whether registered or not.
 */
class FitbitStandIn {

    private static final int EXPIRES_IN = 28800;

    private static class Grant { String clientId, redirectUri, scope; }

    private static class Token { String scope; long expires; }

    private final Store store;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, Token> refreshTokens = new HashMap<>();

    FitbitStandIn(Store store) { this.store = store; }

    /** The Fitbit user id of a valid access token, else null. */
    String userOfToken(String accessToken) {
        Token t = tokens.get(accessToken);
        return t != null && t.expires > System.currentTimeMillis() ? userId() : null;
    }

    Reply authorize(Req r) {
        if (!r.p("response_type").equals("code")) return text(400, "response_type must be code");
        if (r.p("client_id").isEmpty()) return text(400, "client_id is required");
        if (r.p("redirect_uri").isEmpty()) return text(400, "redirect_uri is required");
        Grant g = new Grant();
        g.clientId = r.p("client_id");
        g.redirectUri = r.p("redirect_uri");
        g.scope = r.p("scope").isEmpty() ? "profile" : r.p("scope");
        String code = secret();
        // A code here stays valid until it is exchanged, whereas Fitbit's authorization codes
        // expire after a short time.
        codes.put(code, g);
        String location = g.redirectUri + (g.redirectUri.contains("?") ? "&" : "?") + "code=" + encode(code)
                + (r.p("state").isEmpty() ? "" : "&state=" + encode(r.p("state")));
        Reply reply = new Reply(302, null, new byte[0]);
        reply.headers.put("Location", location);
        return reply;
    }

    Reply token(Req r) {
        // The Basic header only names the client here: the secret after the colon is never
        // checked, unlike Fitbit, which rejects a wrong client secret.
        String basicClient = basicAuthUser(r.header("Authorization"));
        String clientId = r.p("client_id").isEmpty() ? basicClient : r.p("client_id");
        Token old;
        if (r.p("grant_type").equals("authorization_code")) {
            Grant g = codes.get(r.p("code"));
            if (g == null) return error(400, "invalid_grant", "Authorization code invalid: " + r.p("code"));
            if (!g.redirectUri.equals(r.p("redirect_uri"))) return error(400, "invalid_grant", "Redirect_uri mismatch: " + r.p("redirect_uri"));
            if (!g.clientId.equals(clientId) || (basicClient != null && !basicClient.equals(g.clientId))) {
                return error(401, "invalid_client", "Invalid authorization header format.");
            }
            codes.remove(r.p("code"));
            old = new Token();
            old.scope = g.scope;
        } else if (r.p("grant_type").equals("refresh_token")) {
            old = refreshTokens.remove(r.p("refresh_token"));
            if (old == null) return error(400, "invalid_grant", "Refresh token invalid: " + r.p("refresh_token"));
        } else {
            return error(400, "unsupported_grant_type", "The grant_type is not supported: " + r.p("grant_type"));
        }
        Token t = new Token();
        t.scope = old.scope;
        t.expires = System.currentTimeMillis() + EXPIRES_IN * 1000L;
        String accessToken = secret();
        String refreshToken = secret();
        tokens.put(accessToken, t);
        refreshTokens.put(refreshToken, t);
        return Reply.json(200, Json.obj("access_token", accessToken, "expires_in", EXPIRES_IN, "refresh_token", refreshToken,
                "scope", t.scope, "token_type", "Bearer", "user_id", userId()));
    }

    Reply profile(Req r, String user) {
        String auth = r.header("Authorization");
        String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
        if (userOfToken(token) == null) return error(401, "invalid_token", "Access token invalid: " + token);
        if (!user.equals("-") && !user.equals(userId())) return error(403, "insufficient_permissions", "No access to user " + user);
        JsonObject profile = store.fitbit.user.deepCopy();
        profile.addProperty("avatar", r.fileUrl(profile.get("avatar").getAsString()));
        return Reply.json(200, Json.obj("user", profile));
    }

    private String userId() { return store.fitbit.user.get("encodedId").getAsString(); }

    private String secret() {
        byte[] b = new byte[16];
        random.nextBytes(b);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(b);
    }

    private static String basicAuthUser(String header) {
        if (!header.startsWith("Basic ")) return null;
        try {
            String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
            return pair.contains(":") ? pair.substring(0, pair.indexOf(':')) : pair;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private static Reply error(int code, String type, String message) {
        JsonArray errors = new JsonArray();
        errors.add(Json.obj("errorType", type, "message", message));
        return Reply.json(code, Json.obj("errors", errors, "success", false));
    }

    private static Reply text(int code, String message) {
        return new Reply(code, "text/plain; charset=utf-8", message.getBytes(StandardCharsets.UTF_8));
    }

    private static String encode(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
