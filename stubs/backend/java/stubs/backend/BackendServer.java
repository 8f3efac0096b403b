/*
 * Stand-in for the app's REST backend, which can't be had here: the HTTP side.
 * Serves the API the app's Retrofit interfaces call (core/network/**Api.java, paths under /v2/)
 * plus its own payment pages, on 127.0.0.1 with the JDK's HttpServer and Gson.
 * Auth as the app sends it (AuthHeaderInterceptor): HTTP Basic client credentials (id/secret from
 * data.json) on POST /v2/oauth/token/, POST /v2/user/ (and /v2/notification/push/user/),
 * POST|PUT /v2/user/mobile/, POST|PUT /v2/recovery/; "Bearer <access>" everywhere else.
 * Errors are JSON {"message", "code"} as DefaultErrorMapper/ServerErrorBody read them.
 *
 * In tests:  BackendServer s = BackendServer.start(0); ... s.baseUrl() ... s.stop();
 * From a shell: java -cp <classes>:<gson.jar> stubs.backend.BackendServer [port] [data.json]
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer server;
    private final ExecutorService pool;
    private final BackendData data;

    private BackendServer(HttpServer server, ExecutorService pool, BackendData data) {
        this.server = server;
        this.pool = pool;
        this.data = data;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with stubs/backend/data.json. */
    public static BackendServer start(int port) throws IOException {
        return start(port, defaultDataFile());
    }

    public static BackendServer start(int port, Path dataFile) throws IOException {
        BackendData data = new BackendData(dataFile);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        BackendServer backend = new BackendServer(http, pool, data);
        http.createContext("/", backend::handle);
        http.setExecutor(pool);
        http.start();
        BackendData.log("listening on " + backend.baseUrl() + " (data " + dataFile + ")");
        return backend;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = args.length > 1 ? Paths.get(args[1]) : defaultDataFile();
        start(port, file);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    public String clientId() {
        return data.clientId;
    }

    public String clientSecret() {
        return data.clientSecret;
    }

    /** Test control: marks an open card payment ("P1001") or SBP order ("5001") paid; its amounts leave the debt. */
    public boolean markPaid(String paymentId) {
        synchronized (data) {
            return data.settle(paymentId, "success");
        }
    }

    /** Test control: the bank declines an open payment. */
    public boolean markDeclined(String paymentId) {
        synchronized (data) {
            return data.settle(paymentId, "declined");
        }
    }

    /** Test access to what was "sent": the last SMS / e-mail code for a phone (any format) or e-mail. */
    public String lastCode(String target) {
        synchronized (data) {
            return data.lastCode(target);
        }
    }

    private volatile boolean down;

    /** Test control: while down, every request is answered 503 (the service is unavailable). */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** Test control: all access tokens issued so far expire now (refresh tokens still work). */
    public void expireAccessTokens() {
        synchronized (data) {
            data.expireAccessTokens();
        }
    }

    /** -Dbackend.data=..., else stubs/backend/data.json in the working directory or a parent of it. */
    static Path defaultDataFile() {
        String configured = System.getProperty("backend.data");
        if (configured != null && !configured.isEmpty()) return Paths.get(configured);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path candidate = dir.resolve("stubs/backend/data.json");
            if (Files.isRegularFile(candidate)) return candidate;
        }
        return Paths.get("stubs/backend/data.json");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        int status;
        try {
            if (down) throw new BackendData.ApiException(503, "unavailable", "Сервис временно недоступен");
            synchronized (data) {
                status = route(ex);
            }
        } catch (BackendData.ApiException e) {
            status = error(ex, e.status, e.code, e.getMessage());
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException
                 | ClassCastException e) {
            status = error(ex, 400, "invalid_request", "Некорректный запрос: " + e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = error(ex, 500, "server_error", "Внутренняя ошибка сервера");
        } finally {
            ex.close();
        }
        BackendData.log(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    private int route(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        List<String> p = segments(ex.getRequestURI().getRawPath());
        if (p.isEmpty()) {
            JsonObject about = new JsonObject();
            about.addProperty("service", "taldebex backend stand-in");
            return json(ex, 200, about);
        }
        if (p.get(0).equals("pay") && p.size() >= 2 && method.equals("GET")) return payPage(ex, p);
        if (p.get(0).equals("sbp") && p.size() == 2 && method.equals("GET")) return sbpPage(ex, p.get(1));
        if (!p.get(0).equals("v2") || p.size() < 2) return notFound();
        String first = p.get(1);
        int n = p.size();

        // ---- client-credential (Basic) endpoints
        if (first.equals("oauth") && n == 3 && p.get(2).equals("token")) {
            requirePost(method);
            requireClient(ex);
            Map<String, String> form = form(body(ex));
            String grant = form.get("grant_type");
            if ("password".equals(grant)) return json(ex, 200, data.passwordGrant(form.get("username"), form.get("password")));
            if ("refresh_token".equals(grant)) return json(ex, 200, data.refreshGrant(form.get("refresh_token")));
            throw new BackendData.ApiException(400, "unsupported_grant_type", "Неподдерживаемый grant_type: " + grant);
        }
        if (first.equals("user") && n == 3 && p.get(2).equals("mobile")) {
            requireClient(ex);
            JsonObject body = jsonBody(ex);
            long mobile = body.get("mobile").getAsLong();
            if (method.equals("POST")) return json(ex, 200, data.requestSms(mobile));
            if (method.equals("PUT")) return json(ex, 200, data.confirmSms(mobile, BackendData.str(body, "code")));
            return notAllowed();
        }
        if (first.equals("recovery") && n == 2) {
            requireClient(ex);
            JsonObject body = jsonBody(ex);
            String target = BackendData.str(body, "target");
            if (method.equals("POST")) return json(ex, 200, data.requestRecovery(target));
            if (method.equals("PUT")) return json(ex, 200, data.recoveryToken(target, BackendData.str(body, "code")));
            return notAllowed();
        }
        if (first.equals("user") && n == 2 && method.equals("POST")) {
            requireClient(ex);
            JsonObject body = jsonBody(ex);
            return json(ex, 200, data.loginOrRegister(body.get("mobile").getAsLong(), BackendData.str(body, "password")));
        }
        if (first.equals("notification") && n == 4 && p.get(2).equals("push") && p.get(3).equals("user")) {
            requirePost(method);
            requireClient(ex);
            JsonObject b = jsonBody(ex);
            return json(ex, 200, data.pushToken(BackendData.str(b, "action"), BackendData.str(b, "target"),
                    BackendData.str(b, "device_token"), BackendData.str(b, "user_token")));
        }

        // ---- user (Bearer) endpoints
        BackendData.User user = requireUser(ex);
        if (first.equals("user") && n == 2) {
            switch (method) {
                case "GET": return json(ex, 200, data.profile(user));
                case "PUT": return json(ex, 200, data.updateUser(user, jsonBody(ex)));
                case "DELETE":
                    data.deleteUser(user);
                    ex.sendResponseHeaders(204, -1);
                    return 204;
                default: return notAllowed();
            }
        }
        if (first.equals("notification") && n == 3 && method.equals("GET")) {
            return json(ex, 200, data.notifications(user, Long.parseLong(p.get(2))));
        }
        if (first.equals("notification") && n == 4 && method.equals("DELETE")) {
            return json(ex, 200, data.removeNotification(user, Long.parseLong(p.get(2)), p.get(3)));
        }
        if (first.equals("payment") && n == 4 && p.get(2).equals("debt")) {
            long oid = Long.parseLong(p.get(3));
            if (method.equals("GET")) return json(ex, 200, data.debt(user, oid));
            if (method.equals("POST")) {
                BackendData.Payment pay = data.createPayment(user, oid, jsonBody(ex), "card");
                String page = origin(ex) + "/pay/" + pay.id + "/";
                JsonObject out = new JsonObject();
                out.addProperty("pageUrl", page);
                out.addProperty("success", page + "success/");
                out.addProperty("fail", page + "fail/");
                return json(ex, 200, out);
            }
            return notAllowed();
        }
        if (first.equals("payment") && n >= 4 && p.get(2).equals("ticket") && method.equals("GET")) {
            if (n == 4) return json(ex, 200, data.receipt(user, p.get(3)));
            if (n == 5) {
                byte[] pdf = data.receiptPdf(user, Long.parseLong(p.get(3)), p.get(4));
                ex.getResponseHeaders().set("Content-Type", "application/pdf");
                ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"receipt_" + p.get(3) + "_" + p.get(4) + ".pdf\"");
                return send(ex, 200, pdf);
            }
        }
        if (first.equals("account") && n >= 4) {
            long oid = Long.parseLong(p.get(2));
            String what = p.get(3);
            if (what.equals("payment") && n == 5 && p.get(4).equals("sbp") && method.equals("POST")) {
                BackendData.Payment pay = data.createPayment(user, oid, jsonBody(ex), "sbp");
                JsonObject out = new JsonObject();
                out.addProperty("payload", origin(ex) + "/sbp/" + pay.id + "/");
                out.addProperty("order", Integer.parseInt(pay.id));
                return json(ex, 200, out);
            }
            if (what.equals("sbp") && n == 6 && p.get(4).equals("order") && method.equals("GET")) {
                return json(ex, 200, data.sbpStatus(user, oid, p.get(5)));
            }
            if (what.equals("history") && n == 4 && method.equals("GET")) return json(ex, 200, data.history(user, oid));
            if (what.equals("delivery") && n == 4) {
                if (method.equals("GET")) return json(ex, 200, data.delivery(user, oid));
                if (method.equals("PUT")) return json(ex, 200, data.setDelivery(user, oid, jsonBody(ex)));
                return notAllowed();
            }
        }
        if (first.equals("counter") && n == 4 && p.get(2).equals("reading")) {
            long oid = Long.parseLong(p.get(3));
            if (method.equals("GET")) return json(ex, 200, data.counters(user, oid));
            if (method.equals("PUT")) return json(ex, 200, data.sendCounters(user, oid, jsonBody(ex)));
            return notAllowed();
        }
        if (first.equals("offices") && n == 2 && method.equals("GET")) return json(ex, 200, data.offices());
        return notFound();
    }

    // ---------------------------------------------------------------- payment pages (no auth)

    /** /pay/{id}/ answers "unpaid" (with a cancel link) until the payment is settled, then redirects. */
    private int payPage(HttpExchange ex, List<String> p) throws IOException {
        String id = p.get(1);
        BackendData.Payment pay = data.payment(id);
        if (pay == null || !"card".equals(pay.kind)) return html(ex, 404, "Платёж не найден", "Платёж " + esc(id) + " не найден.");
        String page = origin(ex) + "/pay/" + id + "/";
        String sum = pay.main.add(pay.penalties).toPlainString() + " ₽";
        if (p.size() == 2) {
            if ("success".equals(pay.status)) return redirect(ex, page + "success/");
            if (!"created".equals(pay.status)) return redirect(ex, page + "fail/");
            return html(ex, 200, "Оплата", "<p>Лицевой счёт " + pay.account + ", платёж " + esc(id) + " на сумму " + sum + ".</p>"
                    + "<p id=\"status\">Статус: не оплачен</p><p><a id=\"cancel\" href=\"" + page + "fail/\">Отменить оплату</a></p>");
        }
        if (p.size() == 3 && p.get(2).equals("success")) {
            return html(ex, 200, "Результат оплаты", "<p id=\"status\">" + ("success".equals(pay.status)
                    ? "Оплачено: " + sum : "Статус: не оплачен") + "</p>");
        }
        if (p.size() == 3 && p.get(2).equals("fail")) {
            data.settle(id, "cancelled");
            return html(ex, 200, "Результат оплаты", "<p id=\"status\">" + ("success".equals(pay.status)
                    ? "Оплачено: " + sum : "Оплата не выполнена") + "</p>");
        }
        return notFound();
    }

    private int sbpPage(HttpExchange ex, String order) throws IOException {
        BackendData.Payment pay = data.payment(order);
        if (pay == null || !"sbp".equals(pay.kind)) return html(ex, 404, "СБП", "Заказ " + esc(order) + " не найден.");
        String state = "success".equals(pay.status) ? "оплачен" : "created".equals(pay.status) ? "не оплачен" : "закрыт (" + pay.status + ")";
        return html(ex, 200, "Оплата по СБП", "<p>Заказ " + esc(order) + ", лицевой счёт " + pay.account + ", сумма "
                + pay.main.add(pay.penalties).toPlainString() + " ₽.</p><p id=\"status\">Статус: " + state + "</p>");
    }

    // ---------------------------------------------------------------- auth

    private void requireClient(HttpExchange ex) {
        String expected = "Basic " + Base64.getEncoder().encodeToString(
                (data.clientId + ":" + data.clientSecret).getBytes(StandardCharsets.UTF_8));
        List<String> headers = ex.getRequestHeaders().get("Authorization");
        if (headers != null) {
            for (String h : headers) if (h.trim().equals(expected)) return;
        }
        throw new BackendData.ApiException(401, "invalid_client", "Неверные учётные данные клиента");
    }

    private BackendData.User requireUser(HttpExchange ex) {
        String token = null;
        List<String> headers = ex.getRequestHeaders().get("Authorization");
        if (headers != null) {
            for (String h : headers) if (h.startsWith("Bearer ")) token = h.substring(7).trim();
        }
        return data.userForAccess(token);
    }

    // ---------------------------------------------------------------- HTTP helpers

    private static List<String> segments(String rawPath) {
        List<String> out = new ArrayList<>();
        for (String s : rawPath.split("/")) {
            String part = URLDecoder.decode(s, StandardCharsets.UTF_8).trim();
            if (!part.isEmpty()) out.add(part);
        }
        return out;
    }

    private static String body(HttpExchange ex) throws IOException {
        return new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        String text = body(ex);
        JsonElement e = text.isBlank() ? null : JsonParser.parseString(text);
        if (e == null || !e.isJsonObject()) throw new BackendData.ApiException(400, "invalid_request", "Ожидался JSON-объект");
        return e.getAsJsonObject();
    }

    private static Map<String, String> form(String text) {
        Map<String, String> out = new HashMap<>();
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            out.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** The scheme and host the client used, so links work from wherever it reached us. */
    private String origin(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null || host.isBlank() ? baseUrl() : "http://" + host;
    }

    private static void requirePost(String method) {
        if (!method.equals("POST")) throw new BackendData.ApiException(405, "method_not_allowed", "Метод не поддерживается");
    }

    private static int notAllowed() {
        throw new BackendData.ApiException(405, "method_not_allowed", "Метод не поддерживается");
    }

    private static int notFound() {
        throw new BackendData.ApiException(404, "not_found", "Не найдено");
    }

    private static int error(HttpExchange ex, int status, String code, String message) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.addProperty("code", code);
        if (status == 401) ex.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        return json(ex, status, body);
    }

    private static int json(HttpExchange ex, int status, JsonElement body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        return send(ex, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static int html(HttpExchange ex, int status, String title, String inner) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1>" + inner + "</body></html>";
        return send(ex, status, page.getBytes(StandardCharsets.UTF_8));
    }

    private static int redirect(HttpExchange ex, String location) throws IOException {
        ex.getResponseHeaders().set("Location", location);
        ex.sendResponseHeaders(302, -1);
        return 302;
    }

    private static int send(HttpExchange ex, int status, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
        return status;
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
