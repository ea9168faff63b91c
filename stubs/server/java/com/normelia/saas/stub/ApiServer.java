/*
 * Stand-in for the app's SaaS API server (the host behind net/Api.API_RESOURCE_URL), which cannot be
 * had here. A plain HTTP server on 127.0.0.1 answers the paths of net/NetService under /api/ in the
 * envelope {"Code","Msg","Data"}, from the one data file data.json (read from the class path).
 * Users live in memory: loaded from the file at start, never written back.
 *
 * data.json: "SmsCode"; "Public" (paths answered without a token); "Unsigned" (parameter keys the app
 * puts after signing, left out of the signed text); "Users" [{UserId, Account, Password (md5 hex),
 * Token, State, Info (the UserInfoBean that User/GetUserInfo returns)}]; "NewUser" (State and Info a
 * registered user starts with); "Endpoints" {path: Data} (null Data: a plain success). A path that is
 * neither special-cased nor listed there is answered with HTTP 404.
 * net/Api reads its URL once per Robolectric sandbox, which later test classes share: tests that
 * start their own server should all use one fixed port (start(port)).
 */
package com.normelia.saas.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ApiServer {

    /**
     * One request as the app sent it: the path below /api/ (e.g. "User/Login") and its parameters
     * (query and form body together, URL-decoded).
     */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return path + " " + params;
        }
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final JsonArray users;
    private final JsonObject newUser;
    private final JsonObject endpoints;
    private final Set<String> publicPaths = new HashSet<>();
    private final Set<String> unsigned = new HashSet<>();
    private final String smsCode;
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final Set<String> failNext = ConcurrentHashMap.newKeySet();

    private ApiServer(JsonObject data, int port) throws IOException {
        users = data.getAsJsonArray("Users");
        newUser = data.getAsJsonObject("NewUser");
        endpoints = data.getAsJsonObject("Endpoints");
        smsCode = data.get("SmsCode").getAsString();
        for (JsonElement e : data.getAsJsonArray("Public")) {
            publicPaths.add(e.getAsString());
        }
        for (JsonElement e : data.getAsJsonArray("Unsigned")) {
            unsigned.add(e.getAsString());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    /** Loads /data.json from the class path and starts on a free port. */
    public static ApiServer start() {
        return start(0);
    }

    /** Loads /data.json from the class path and starts on the given port (0 = any free port). */
    public static ApiServer start(int port) {
        try (Reader reader = new InputStreamReader(ApiServer.class.getResourceAsStream("/data.json"),
                StandardCharsets.UTF_8)) {
            return new ApiServer(GSON.fromJson(reader, JsonObject.class), port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** e.g. "http://127.0.0.1:41234" (no trailing slash; the app adds "/api/"). */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The next request to path gets HTTP 503, as from a server that is down for a moment. */
    public void failNext(String path) {
        failNext.add(path);
    }

    /** Every request received so far, oldest first. */
    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The parameters of the latest request to path (e.g. "Data/Home"), or null when there was none. */
    public Map<String, String> lastRequest(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).path.equals(path)) {
                return requests.get(i).params;
            }
        }
        return null;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/api/".length());
            Map<String, String> params = new LinkedHashMap<>();
            parse(exchange.getRequestURI().getRawQuery(), params);
            parse(read(exchange.getRequestBody()), params);
            requests.add(new Request(path, params));
            if (failNext.remove(path)) {
                exchange.sendResponseHeaders(503, -1);
                exchange.close();
                return;
            }

            JsonObject reply = answer(path, params);
            if (reply == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } catch (RuntimeException e) {
            // HttpServer drops the connection silently; print why.
            e.printStackTrace();
            throw e;
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void parse(String text, Map<String, String> params) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** The reply to path, or null when the path is unknown (404). */
    private JsonObject answer(String path, Map<String, String> params) {
        JsonObject user = null;
        if (!publicPaths.contains(path)) {
            user = signedUser(params);
            if (user == null) {
                return reply(401, "登录信息已过期", null);
            }
        }
        switch (path) {
            case "User/Login":
                return login(params);
            case "SHome/GetRegInfo":
                return register(params);
            case "User/SendPhoneCode":
                return reply(200, "验证码已发送", null);
            case "Home/UpdatePassword":
                return updatePassword(params);
            case "User/GetUserInfo":
                return reply(200, "操作成功", user.get("Info"));
            default:
                JsonElement entry = endpoints.get(path);
                return entry == null ? null : reply(200, "操作成功", page(entry, params));
        }
    }

    /** The user whose UserId the request carries, when its Sign matches that user's token; else null. */
    private JsonObject signedUser(Map<String, String> params) {
        JsonObject user = findUser("UserId", params.get("UserId"));
        if (user == null) {
            return null;
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getKey().equals("Sign") || unsigned.contains(e.getKey())) {
                continue;
            }
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(e.getKey()).append('=').append(e.getValue());
        }
        text.append(user.get("Token").getAsString());
        return md5(text.toString()).equals(params.get("Sign")) ? user : null;
    }

    private JsonObject login(Map<String, String> params) {
        JsonObject user = findUser("Account", params.get("UserName"));
        if (user == null || !user.get("Password").getAsString().equals(params.get("Password"))) {
            return reply(500, "账号或密码错误", null);
        }
        user.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
        return reply(200, "登录成功", loginBean(user));
    }

    private JsonObject register(Map<String, String> params) {
        String account = params.get("Account");
        String password = params.get("Password");
        if (account == null || password == null) {
            return reply(200, "操作成功", null);
        }
        if (findUser("Account", account) != null) {
            return reply(500, "账号已存在", null);
        }
        int userId = 0;
        for (JsonElement e : users) {
            userId = Math.max(userId, e.getAsJsonObject().get("UserId").getAsInt());
        }
        userId++;
        JsonObject user = newUser.deepCopy();
        user.addProperty("UserId", userId);
        user.addProperty("Account", account);
        user.addProperty("Password", password);
        user.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
        user.getAsJsonObject("Info").addProperty("Id", userId);
        user.getAsJsonObject("Info").addProperty("Account", account);
        users.add(user);
        return reply(200, "注册成功", loginBean(user));
    }

    private JsonObject updatePassword(Map<String, String> params) {
        if (!smsCode.equals(params.get("SmsCode"))) {
            return reply(500, "验证码错误", null);
        }
        JsonObject user = findUser("Account", params.get("Account"));
        if (user == null) {
            return reply(500, "账号不存在", null);
        }
        user.addProperty("Password", params.get("NewPwd"));
        return reply(200, "密码修改成功", null);
    }

    private JsonObject findUser(String key, String value) {
        for (JsonElement e : users) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject loginBean(JsonObject user) {
        JsonObject bean = new JsonObject();
        bean.add("UserId", user.get("UserId"));
        bean.add("Token", user.get("Token"));
        bean.add("State", user.get("State"));
        return bean;
    }

    /**
     * With Size > 0 and an Index, the page Index (1-based) of the entry's "Records" (or of the entry
     * itself when it is a list), with "TotalCount" set to the full count. Otherwise the whole entry.
     */
    private static JsonElement page(JsonElement entry, Map<String, String> params) {
        String size = params.get("Size");
        String index = params.get("Index");
        if (size == null || index == null || Integer.parseInt(size) <= 0) {
            return entry;
        }
        int from = (Integer.parseInt(index) - 1) * Integer.parseInt(size);
        int to = from + Integer.parseInt(size);
        if (entry.isJsonArray()) {
            return slice(entry.getAsJsonArray(), from, to);
        }
        if (entry.isJsonObject() && entry.getAsJsonObject().get("Records") instanceof JsonArray) {
            JsonObject copy = entry.getAsJsonObject().deepCopy();
            JsonArray all = copy.getAsJsonArray("Records");
            copy.add("Records", slice(all, from, to));
            copy.addProperty("TotalCount", all.size());
            return copy;
        }
        return entry;
    }

    private static JsonArray slice(JsonArray all, int from, int to) {
        JsonArray part = new JsonArray();
        for (int i = Math.max(from, 0); i < Math.min(to, all.size()); i++) {
            part.add(all.get(i));
        }
        return part;
    }

    private static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("Code", code);
        reply.addProperty("Msg", msg);
        reply.add("Data", data == null ? JsonNull.INSTANCE : data);
        return reply;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
