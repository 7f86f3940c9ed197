/*
 * Stands in for the USDA FoodData Central food search, GET (or POST) /fdc/v1/foods/search with
 * query, pageSize, pageNumber and api_key: a search over stubs/server/data/foods.json. A food matches
 * when every word of the query is in its description or brand name. Without an api_key it answers
 * 403 as the real service does; any key is accepted.
 */
package com.fenvarix.bodymetrx.stubserver;

import com.fenvarix.bodymetrx.stubserver.StubServer.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

class FoodSearchStandIn {

    private final JsonArray foods;

    FoodSearchStandIn(Path foodsFile) throws IOException {
        foods = JsonParser.parseString(Files.readString(foodsFile, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("foods");
    }

    Reply search(Req r) {
        if (r.p("api_key").isEmpty()) {
            return Reply.json(403, Json.obj("error", Json.obj("code", "API_KEY_MISSING",
                    "message", "No api_key was supplied. Get one at https://api.data.gov/signup")));
        }
        String[] words = r.p("query").trim().toLowerCase().split("\\s+");
        int pageSize = Math.min(200, Math.max(1, number(r.p("pageSize"), 50)));
        int pageNumber = Math.max(1, number(r.p("pageNumber"), 1));
        JsonArray hits = new JsonArray();
        for (JsonElement e : foods) {
            JsonObject food = e.getAsJsonObject();
            String text = (food.get("description").getAsString() + " "
                    + (food.has("brandName") ? food.get("brandName").getAsString() : "")).toLowerCase();
            boolean all = true;
            for (String w : words) all &= text.contains(w);
            if (all) hits.add(food);
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * pageSize; i < Math.min(hits.size(), pageNumber * pageSize); i++) page.add(hits.get(i));
        int totalPages = (hits.size() + pageSize - 1) / pageSize;
        return Reply.json(200, Json.obj("totalHits", hits.size(), "currentPage", pageNumber, "totalPages", totalPages,
                "foodSearchCriteria", Json.obj("query", r.p("query"), "pageNumber", pageNumber, "pageSize", pageSize),
                "foods", page));
    }

    private static int number(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
