/*
 * Sets up backend cases for the tests through the Parse Server REST API. Every request goes
 * through call, which adds the application id and master key headers, writes an optional JSON body
 * and throws on error statuses. replaceRows purges a class and posts rows one by one, restore
 * refills a class from the seed file, deny rewrites class-level permissions and count reads a
 * number of matching rows.
 */
package com.syvetix;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/** Changes the backend's rows with the master key, as backend/seed.js does, to set up a case. */
final class ParseAdmin {
    private static final String SERVER = "http://localhost:1337/parse";

    private ParseAdmin() {
    }

    /** Empties the class, then adds the given rows. */
    static void replaceRows(String className, JsonObject... rows) throws IOException {
        // With no rows the class is only emptied.
        replaceRows(className, Arrays.asList(rows));
    }

    private static void replaceRows(String className, Iterable<? extends JsonElement> rows) throws IOException {
        // call lets a 404 through, so purging a class that does not exist yet does not fail.
        call("DELETE", "/purge/" + className, null);
        for (JsonElement row : rows) {
            call("POST", "/classes/" + className, row.toString());
        }
    }

    /** Puts the class back as backend/seed.json has it. */
    static void restore(String className) throws IOException {
        // The path is relative to the working directory; the file is one object whose member for
        // each class name is the array of that class's rows.
        try (Reader reader = new InputStreamReader(Files.newInputStream(Paths.get("backend/seed.json")), StandardCharsets.UTF_8)) {
            replaceRows(className, new JsonParser().parse(reader).getAsJsonObject().getAsJsonArray(className));
        }
    }

    /** With denied, clients may not read or change the class; else everybody may, as by default. */
    static void deny(String className, boolean denied) throws IOException {
        String permission = denied ? "{}" : "{\"*\":true}";
        // Every field is visible to all; then each action gets the same permission, e.g. denied
        // gives ,"find":{},"get":{} and so on, closed by "}}".
        StringBuilder permissions = new StringBuilder("{\"classLevelPermissions\":{\"protectedFields\":{\"*\":[]}");
        for (String action : new String[] {"find", "get", "count", "create", "update", "delete", "addField"}) {
            permissions.append(",\"").append(action).append("\":").append(permission);
        }
        call("PUT", "/schemas/" + className, permissions.append("}}").toString());
    }

    static JsonObject row(String... keysAndValues) {
        JsonObject row = new JsonObject();
        // Arguments pair up as key then value, all stored as strings; an odd count throws on the
        // last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** How many rows of the class have the given value in the given key. */
    static int count(String className, String key, String value) throws IOException {
        JsonObject where = row(key, value);
        // count=1 with limit=0 asks for the number of matches and no rows; the where clause is the
        // equality object, e.g. {"installationId":"abc"}, URL-encoded.
        String query = "?count=1&limit=0&where=" + URLEncoder.encode(where.toString(), "UTF-8");
        HttpURLConnection connection = call("GET", "/classes/" + className + query, null);
        try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject().get("count").getAsInt();
        }
    }

    private static HttpURLConnection call(String method, String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-Parse-Application-Id", "syvetix");
        connection.setRequestProperty("X-Parse-Master-Key", "syvetix-master-key");
        if (body != null) {
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        // Only 2xx and 404 pass; a 404 on count then fails when its body stream is opened.
        if (status >= 300 && status != 404) {
            throw new IOException(method + " " + path + ": " + status);
        }
        return connection;
    }
}
