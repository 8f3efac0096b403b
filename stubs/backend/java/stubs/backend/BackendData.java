/*
 * Stand-in for the app's REST backend, which can't be had here: its state and rules.
 * Users with passwords, tokens, SMS / e-mail codes, accounts with counters, debts, receipts,
 * delivery settings, notifications, payments and push tokens. Seeded from stubs/backend/data.json
 * at start; every change lives in memory only. Codes are "sent" by printing them to stdout.
 * The HTTP side is BackendServer; all methods here run under the server's lock.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

final class BackendData {

    /** A refusal with an HTTP status; BackendServer writes it as {"message", "code"}. */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiException(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static final class User {
        String id, username, password, email, firstName, lastName;
        Long mobile;
        final List<Long> accounts = new ArrayList<>();
    }

    private static final class Access {
        final String userId;
        long expiresAt;
        Access(String userId, long expiresAt) { this.userId = userId; this.expiresAt = expiresAt; }
    }

    private static final class Refresh {
        final String userId;
        final long expiresAt;
        final String access;
        Refresh(String userId, long expiresAt, String access) {
            this.userId = userId; this.expiresAt = expiresAt; this.access = access;
        }
    }

    private static final class Code {
        final String value;
        final long expiresAt;
        int attempts;
        Code(String value, long expiresAt) { this.value = value; this.expiresAt = expiresAt; }
    }

    static final class Payment {
        String id;           // "P<n>" for the card page, the order number for SBP
        String kind;         // "card" | "sbp"
        long account;
        BigDecimal main, penalties;
        String status = "created"; // created | success | declined | expired | cancelled
        long createdAt;
    }

    private static final int MAX_CODE_ATTEMPTS = 5;
    private static final long CONFIRMED_MOBILE_MS = 15 * 60_000L;
    private static final long SBP_ORDER_MS = 15 * 60_000L;
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    final String clientId;
    final String clientSecret;
    private final long accessTtlMs, refreshTtlMs, codeTtlMs;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<Long, JsonObject> accounts = new LinkedHashMap<>();
    private final JsonArray offices;
    private final Map<String, Access> accessTokens = new HashMap<>();
    private final Map<String, Refresh> refreshTokens = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<Long, Long> confirmedMobiles = new HashMap<>();
    private final Map<String, String> pushTokens = new LinkedHashMap<>();
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, String> lastCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int userSeq = 100, paymentSeq = 1000, orderSeq = 5000;

    BackendData(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject client = root.getAsJsonObject("client");
        clientId = client.get("id").getAsString();
        clientSecret = client.get("secret").getAsString();
        JsonObject ttl = root.has("tokens") ? root.getAsJsonObject("tokens") : new JsonObject();
        accessTtlMs = seconds(ttl, "accessTtlSeconds", 3600) * 1000L;
        refreshTtlMs = seconds(ttl, "refreshTtlSeconds", 30L * 24 * 3600) * 1000L;
        codeTtlMs = seconds(ttl, "codeTtlSeconds", 300) * 1000L;
        for (JsonElement e : root.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            accounts.put(a.get("oid").getAsLong(), a);
        }
        for (JsonElement e : root.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.id = u.get("id").getAsString();
            user.username = str(u, "username");
            user.password = u.get("password").getAsString();
            user.email = str(u, "email");
            user.firstName = str(u, "first_name");
            user.lastName = str(u, "last_name");
            user.mobile = u.has("mobile") && !u.get("mobile").isJsonNull() ? u.get("mobile").getAsLong() : null;
            for (JsonElement oid : u.getAsJsonArray("accounts")) user.accounts.add(oid.getAsLong());
            users.put(user.id, user);
        }
        offices = root.has("offices") ? root.getAsJsonArray("offices") : new JsonArray();
    }

    // ---------------------------------------------------------------- tokens

    JsonObject passwordGrant(String username, String password) {
        if (username == null || password == null) throw new ApiException(400, "invalid_request", "Не указан логин или пароль");
        User user = findByLogin(username);
        if (user == null) throw new ApiException(404, "user_not_found", "Пользователь не найден");
        if (!user.password.equals(password)) throw new ApiException(401, "invalid_grant", "Неверный логин или пароль");
        return issueTokens(user, true);
    }

    /** Refresh rotates: the old refresh token and the access token issued with it stop working. */
    JsonObject refreshGrant(String refreshToken) {
        Refresh refresh = refreshToken == null ? null : refreshTokens.remove(refreshToken);
        if (refresh == null || refresh.expiresAt < now() || !users.containsKey(refresh.userId)) {
            throw new ApiException(400, "invalid_grant", "Токен обновления недействителен");
        }
        accessTokens.remove(refresh.access);
        return issueTokens(users.get(refresh.userId), true);
    }

    /** The user of a Bearer token; unknown and expired tokens give 401. */
    User userForAccess(String token) {
        Access access = token == null ? null : accessTokens.get(token);
        if (access == null || !users.containsKey(access.userId)) throw new ApiException(401, "invalid_token", "Требуется авторизация");
        if (access.expiresAt < now()) throw new ApiException(401, "token_expired", "Срок действия токена истёк");
        return users.get(access.userId);
    }

    /** Test control: every access token issued so far is expired (refresh tokens stay valid). */
    void expireAccessTokens() {
        for (Access a : accessTokens.values()) a.expiresAt = 0;
    }

    private JsonObject issueTokens(User user, boolean withRefresh) {
        String access = token();
        accessTokens.put(access, new Access(user.id, now() + accessTtlMs));
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", access);
        if (withRefresh) {
            String refresh = token();
            refreshTokens.put(refresh, new Refresh(user.id, now() + refreshTtlMs, access));
            auth.addProperty("refresh_token", refresh);
        }
        auth.addProperty("expired", (int) (accessTtlMs / 1000));
        auth.addProperty("token_type", "Bearer");
        return auth;
    }

    private void revokeTokens(String userId) {
        accessTokens.values().removeIf(a -> a.userId.equals(userId));
        refreshTokens.values().removeIf(r -> r.userId.equals(userId));
    }

    // ---------------------------------------------------------------- registration, SMS, recovery

    JsonObject requestSms(long mobile) {
        checkMobile(mobile);
        if (userByMobile(mobile) != null) throw new ApiException(409, "mobile_taken", "Этот номер уже зарегистрирован");
        send("+7" + mobile, "sms:" + mobile, "SMS");
        JsonObject out = new JsonObject();
        out.addProperty("data", "sent");
        out.addProperty("status", true);
        return out;
    }

    JsonObject confirmSms(long mobile, String code) {
        boolean ok = checkCode("sms:" + mobile, code);
        if (ok) confirmedMobiles.put(mobile, now() + CONFIRMED_MOBILE_MS);
        JsonObject out = new JsonObject();
        out.addProperty("confirmed", ok);
        return out;
    }

    /** POST /v2/user/: logs in by mobile + password, or creates the user whose mobile was just confirmed. */
    JsonObject loginOrRegister(long mobile, String password) {
        if (password == null || password.isEmpty()) throw new ApiException(400, "invalid_request", "Не указан пароль");
        User user = userByMobile(mobile);
        if (user != null) {
            if (!user.password.equals(password)) throw new ApiException(401, "invalid_grant", "Неверный логин или пароль");
        } else {
            if (!takeConfirmation(mobile)) throw new ApiException(404, "user_not_found", "Пользователь не найден");
            checkPassword(password);
            user = new User();
            user.id = String.valueOf(++userSeq);
            user.username = "+7" + mobile;
            user.mobile = mobile;
            user.password = password;
            users.put(user.id, user);
            log("registered user " + user.id + " (+7" + mobile + ")");
        }
        JsonObject profile = profile(user);
        profile.add("auth", issueTokens(user, true));
        return profile;
    }

    JsonObject requestRecovery(String target) {
        User user = findByRecoveryTarget(target);
        if (user == null) throw new ApiException(404, "user_not_found", "Пользователь не найден");
        boolean byEmail = target.contains("@");
        send(byEmail ? user.email : "+7" + user.mobile, "recovery:" + user.id, byEmail ? "E-mail" : "SMS");
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        return out;
    }

    /** The recovery code buys an access token alone (no refresh), enough to set a new password. */
    JsonObject recoveryToken(String target, String code) {
        User user = findByRecoveryTarget(target);
        if (user == null) throw new ApiException(404, "user_not_found", "Пользователь не найден");
        if (!checkCode("recovery:" + user.id, code)) throw new ApiException(400, "invalid_code", "Неверный код");
        JsonObject out = new JsonObject();
        out.addProperty("auth", issueTokens(user, false).get("access_token").getAsString());
        return out;
    }

    /** Test access to the "sent" codes: the last code sent to +7XXXXXXXXXX / a national number / an e-mail. */
    String lastCode(String target) {
        String key = target.contains("@") ? target.trim().toLowerCase(Locale.ROOT) : String.valueOf(nationalMobile(target));
        return lastCodes.get(key);
    }

    private void send(String to, String key, String channel) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
        codes.put(key, new Code(code, now() + codeTtlMs));
        lastCodes.put(to.contains("@") ? to.toLowerCase(Locale.ROOT) : String.valueOf(nationalMobile(to)), code);
        log(channel + " to " + to + ": code " + code);
    }

    private boolean checkCode(String key, String given) {
        Code code = codes.get(key);
        if (code == null || given == null) return false;
        if (code.expiresAt < now()) { codes.remove(key); return false; }
        if (!code.value.equals(given.trim())) {
            if (++code.attempts >= MAX_CODE_ATTEMPTS) codes.remove(key);
            return false;
        }
        codes.remove(key);
        return true;
    }

    private boolean takeConfirmation(long mobile) {
        Long until = confirmedMobiles.remove(mobile);
        return until != null && until >= now();
    }

    // ---------------------------------------------------------------- profile

    JsonObject profile(User user) {
        JsonObject p = new JsonObject();
        p.addProperty("id", user.id);
        p.addProperty("username", user.username);
        JsonArray list = new JsonArray();
        for (long oid : user.accounts) {
            JsonObject a = accounts.get(oid);
            if (a == null) continue;
            JsonObject delivery = a.getAsJsonObject("delivery");
            JsonObject item = new JsonObject();
            item.addProperty("oid", oid);
            item.addProperty("address", str(a, "address"));
            item.addProperty("duty", money(a.getAsJsonObject("debt"), "main").doubleValue());
            item.addProperty("privileged", a.get("privileged").getAsBoolean());
            item.addProperty("delivery", str(delivery, "target"));
            item.addProperty("email", str(delivery, "email"));
            list.add(item);
        }
        p.add("account", list);
        p.addProperty("email", user.email);
        p.addProperty("mobile", user.mobile);
        p.addProperty("first_name", user.firstName);
        p.addProperty("last_name", user.lastName);
        return p;
    }

    /** PUT /v2/user/: accounts add/remove, password, mobile, or name and e-mail, by the keys present. */
    JsonObject updateUser(User user, JsonObject body) {
        boolean known = false;
        JsonObject auth = null;
        if (body.has("account")) {
            known = true;
            JsonObject action = body.getAsJsonObject("account");
            String kind = str(action, "action");
            JsonArray elements = action.has("elements") ? action.getAsJsonArray("elements") : new JsonArray();
            if (elements.isEmpty()) throw new ApiException(400, "invalid_request", "Не указан лицевой счёт");
            for (JsonElement e : elements) {
                long oid = e.getAsLong();
                if ("add".equals(kind)) {
                    if (!accounts.containsKey(oid)) throw new ApiException(404, "account_not_found", "Лицевой счёт " + oid + " не найден");
                    if (!user.accounts.contains(oid)) user.accounts.add(oid);
                } else if ("remove".equals(kind)) {
                    if (!user.accounts.remove((Long) oid)) throw new ApiException(404, "account_not_linked", "Лицевой счёт " + oid + " не привязан");
                } else {
                    throw new ApiException(400, "invalid_action", "Неизвестное действие: " + kind);
                }
            }
        }
        if (body.has("password")) {
            known = true;
            String password = str(body, "password");
            checkPassword(password);
            user.password = password;
            revokeTokens(user.id);
            auth = issueTokens(user, true);
        }
        if (body.has("mobile")) {
            known = true;
            long mobile = body.get("mobile").getAsLong();
            checkMobile(mobile);
            User owner = userByMobile(mobile);
            if (owner != null && owner != user) throw new ApiException(409, "mobile_taken", "Этот номер уже зарегистрирован");
            if (owner == null) {
                if (!takeConfirmation(mobile)) throw new ApiException(403, "mobile_not_confirmed", "Номер не подтверждён");
                if (("+7" + user.mobile).equals(user.username)) user.username = "+7" + mobile;
                user.mobile = mobile;
            }
        }
        if (body.has("first_name") || body.has("last_name") || body.has("email")) {
            known = true;
            if (body.has("email")) {
                String email = str(body, "email");
                if (email != null && !email.isEmpty()) {
                    if (!EMAIL.matcher(email).matches()) throw new ApiException(400, "invalid_email", "Некорректный e-mail");
                    for (User other : users.values()) {
                        if (other != user && email.equalsIgnoreCase(other.email)) throw new ApiException(409, "email_taken", "Этот e-mail уже используется");
                    }
                }
                user.email = email;
            }
            if (body.has("first_name")) user.firstName = str(body, "first_name");
            if (body.has("last_name")) user.lastName = str(body, "last_name");
        }
        if (!known) throw new ApiException(400, "invalid_request", "Нет данных для изменения");
        JsonObject p = profile(user);
        if (auth != null) p.add("auth", auth);
        return p;
    }

    void deleteUser(User user) {
        users.remove(user.id);
        revokeTokens(user.id);
        pushTokens.values().removeIf(user.id::equals);
        log("deleted user " + user.id);
    }

    // ---------------------------------------------------------------- push tokens

    /** Sent with client credentials; user_token (an access token) says whose device it is. */
    JsonObject pushToken(String action, String target, String deviceToken, String userToken) {
        if (deviceToken == null || deviceToken.isEmpty()) throw new ApiException(400, "invalid_request", "Не указан токен устройства");
        if (!"android".equals(target) && !"ios".equals(target)) throw new ApiException(400, "invalid_target", "Неизвестная платформа: " + target);
        Access access = userToken == null ? null : accessTokens.get(userToken);
        int added = 0, removed = 0;
        if ("remove".equals(action)) {
            // Removal accepts an expired (but known) access token, as it comes at logout.
            if (access == null) throw new ApiException(401, "invalid_token", "Требуется авторизация");
            if (access.userId.equals(pushTokens.get(deviceToken))) { pushTokens.remove(deviceToken); removed = 1; }
        } else if ("add".equals(action)) {
            User user = userForAccess(userToken);
            if (!user.id.equals(pushTokens.put(deviceToken, user.id))) added = 1;
        } else {
            throw new ApiException(400, "invalid_action", "Неизвестное действие: " + action);
        }
        JsonObject out = new JsonObject();
        out.addProperty("added", added);
        out.addProperty("removed", removed);
        return out;
    }

    // ---------------------------------------------------------------- notifications

    JsonArray notifications(User user, long oid) {
        return account(user, oid).getAsJsonArray("notifications");
    }

    JsonObject removeNotification(User user, long oid, String id) {
        boolean updated = false;
        for (Iterator<JsonElement> it = account(user, oid).getAsJsonArray("notifications").iterator(); it.hasNext(); ) {
            if (id.equals(str(it.next().getAsJsonObject(), "id"))) { it.remove(); updated = true; }
        }
        JsonObject out = new JsonObject();
        out.addProperty("updated", updated);
        return out;
    }

    // ---------------------------------------------------------------- counters

    JsonObject counters(User user, long oid) {
        JsonObject a = account(user, oid);
        JsonObject out = new JsonObject();
        out.addProperty("account", oid);
        out.addProperty("address", str(a, "address"));
        out.add("counters", a.getAsJsonArray("counters").deepCopy());
        JsonArray services = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("services")) {
            JsonObject s = e.getAsJsonObject().deepCopy();
            BigDecimal sum = null;
            for (JsonElement c : a.getAsJsonArray("counters")) {
                JsonObject counter = c.getAsJsonObject();
                JsonObject service = counter.getAsJsonObject("service");
                if (service.get("oid").getAsInt() != s.get("oid").getAsInt() || !str(service, "name").equals(str(s, "name"))) continue;
                BigDecimal current = reading(counter, "current");
                if (current == null) continue;
                BigDecimal previous = reading(counter, "previous");
                BigDecimal used = current.subtract(previous == null ? BigDecimal.ZERO : previous);
                sum = sum == null ? used : sum.add(used);
            }
            if (sum != null) s.addProperty("consumption", sum.toPlainString());
            services.add(s);
        }
        out.add("services", services);
        return out;
    }

    /** Stores each reading: unknown counters are skipped; bad, lower or unverified ones fail. */
    JsonObject sendCounters(User user, long oid, JsonObject body) {
        JsonObject a = account(user, oid);
        if (body.size() == 0) throw new ApiException(400, "invalid_request", "Нет показаний");
        JsonArray skipped = new JsonArray(), failed = new JsonArray(), passed = new JsonArray();
        String today = LocalDate.now().format(DAY);
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            int counterOid;
            try { counterOid = Integer.parseInt(entry.getKey().trim()); } catch (NumberFormatException e) { continue; }
            JsonObject counter = null;
            for (JsonElement c : a.getAsJsonArray("counters")) {
                if (c.getAsJsonObject().get("oid").getAsInt() == counterOid) counter = c.getAsJsonObject();
            }
            if (counter == null) { skipped.add(counterOid); continue; }
            BigDecimal value;
            try {
                value = entry.getValue().isJsonNull() ? null : new BigDecimal(entry.getValue().getAsString().trim().replace(',', '.'));
            } catch (NumberFormatException e) {
                value = null;
            }
            BigDecimal previous = reading(counter, "previous");
            if (value == null || value.signum() < 0 || (previous != null && value.compareTo(previous) < 0) || verificationExpired(counter)) {
                failed.add(counterOid);
                continue;
            }
            JsonObject current = new JsonObject();
            current.addProperty("date", today);
            current.addProperty("value", value.toPlainString());
            counter.add("current", current);
            passed.add(counterOid);
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", failed.isEmpty() && skipped.isEmpty());
        out.add("skipped", skipped);
        out.add("failed", failed);
        out.add("passed", passed);
        return out;
    }

    private static boolean verificationExpired(JsonObject counter) {
        String next = str(counter, "next_verification");
        if (next == null || next.isEmpty()) return false;
        try {
            return !LocalDate.parse(next, DAY).isAfter(LocalDate.now());
        } catch (DateTimeParseException e) {
            return false;
        }
    }

    // ---------------------------------------------------------------- debts and payments

    JsonObject debt(User user, long oid) {
        JsonObject a = account(user, oid);
        JsonObject debt = a.getAsJsonObject("debt");
        JsonObject out = new JsonObject();
        out.addProperty("account", oid);
        out.addProperty("amount", money(debt, "main").doubleValue());
        JsonArray unpaid = new JsonArray();
        for (JsonElement t : a.getAsJsonArray("tickets")) {
            JsonObject ticket = t.getAsJsonObject();
            if (!ticket.get("is_paid").getAsBoolean()) unpaid.add(Integer.parseInt(str(ticket, "ticket")));
        }
        out.add("tickets", unpaid);
        JsonObject parts = new JsonObject();
        parts.addProperty("main", money(debt, "main").toPlainString());
        parts.addProperty("penalties", money(debt, "penalties").toPlainString());
        out.add("debt", parts);
        return out;
    }

    Payment createPayment(User user, long oid, JsonObject body, String kind) {
        account(user, oid);
        JsonObject amount = body.has("amount") && body.get("amount").isJsonObject() ? body.getAsJsonObject("amount") : null;
        BigDecimal main = amount == null ? null : parseMoney(amount.get("main"));
        BigDecimal penalties = amount == null || !amount.has("penalties") || amount.get("penalties").isJsonNull()
                ? BigDecimal.ZERO : parseMoney(amount.get("penalties"));
        if (main == null || penalties == null || main.signum() < 0 || penalties.signum() < 0 || main.add(penalties).signum() <= 0) {
            throw new ApiException(400, "invalid_amount", "Некорректная сумма платежа");
        }
        Payment p = new Payment();
        p.kind = kind;
        p.id = "sbp".equals(kind) ? String.valueOf(++orderSeq) : "P" + (++paymentSeq);
        p.account = oid;
        p.main = main;
        p.penalties = penalties;
        p.createdAt = now();
        payments.put(p.id, p);
        log(kind + " payment " + p.id + " for account " + oid + ": " + main.add(penalties).toPlainString() + " created");
        return p;
    }

    Payment payment(String id) {
        Payment p = payments.get(id);
        if (p != null && "sbp".equals(p.kind) && "created".equals(p.status) && p.createdAt + SBP_ORDER_MS < now()) p.status = "expired";
        return p;
    }

    JsonObject sbpStatus(User user, long oid, String order) {
        account(user, oid);
        Payment p = payment(order);
        if (p == null || !"sbp".equals(p.kind) || p.account != oid) throw new ApiException(404, "order_not_found", "Платёж не найден");
        JsonObject out = new JsonObject();
        out.addProperty("status", p.status);
        out.addProperty("closed", !"created".equals(p.status));
        return out;
    }

    /** Test control (and the payment page's cancel link): settles an open payment. */
    boolean settle(String id, String status) {
        Payment p = payment(id);
        if (p == null || !"created".equals(p.status)) return false;
        p.status = status;
        if ("success".equals(status)) {
            JsonObject a = accounts.get(p.account);
            JsonObject debt = a.getAsJsonObject("debt");
            BigDecimal main = money(debt, "main").subtract(p.main);
            BigDecimal penalties = money(debt, "penalties").subtract(p.penalties);
            debt.addProperty("main", main.setScale(2, RoundingMode.HALF_UP).toPlainString());
            debt.addProperty("penalties", penalties.setScale(2, RoundingMode.HALF_UP).toPlainString());
            for (JsonElement t : a.getAsJsonArray("tickets")) {
                JsonObject ticket = t.getAsJsonObject();
                boolean penalty = "penalty".equals(str(ticket, "kind"));
                if ((penalty ? penalties : main).signum() <= 0) ticket.addProperty("is_paid", true);
            }
        }
        log("payment " + id + " -> " + status);
        return true;
    }

    // ---------------------------------------------------------------- receipts

    JsonObject history(User user, long oid) {
        JsonObject out = new JsonObject();
        out.addProperty("account", oid);
        JsonArray list = new JsonArray();
        for (JsonElement t : account(user, oid).getAsJsonArray("tickets")) {
            JsonObject ticket = t.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("amount", BigDecimal.valueOf(ticket.get("total").getAsDouble()).setScale(2, RoundingMode.HALF_UP).toPlainString());
            item.addProperty("created_at", str(ticket, "created_at"));
            item.addProperty("month", str(ticket, "month"));
            item.addProperty("ticket", str(ticket, "ticket"));
            item.addProperty("is_paid", ticket.get("is_paid").getAsBoolean());
            item.addProperty("kind", str(ticket, "kind"));
            list.add(item);
        }
        out.add("tickets", list);
        return out;
    }

    JsonObject receipt(User user, String ticketId) {
        for (long oid : user.accounts) {
            JsonObject a = accounts.get(oid);
            if (a == null) continue;
            JsonObject t = ticket(a, ticketId);
            if (t == null) continue;
            JsonObject out = new JsonObject();
            for (String key : new String[]{"balance", "current", "paid", "recalculations", "subsidies", "total"}) {
                out.addProperty(key, t.get(key).getAsDouble());
            }
            out.addProperty("date", str(t, "date"));
            return out;
        }
        throw new ApiException(404, "ticket_not_found", "Квитанция не найдена");
    }

    byte[] receiptPdf(User user, long oid, String ticketId) {
        JsonObject a = account(user, oid);
        JsonObject t = ticket(a, ticketId);
        if (t == null) throw new ApiException(404, "ticket_not_found", "Квитанция не найдена");
        return ReceiptPdf.build(oid, str(a, "address"), t);
    }

    private static JsonObject ticket(JsonObject account, String ticketId) {
        for (JsonElement e : account.getAsJsonArray("tickets")) {
            if (str(e.getAsJsonObject(), "ticket").equals(ticketId)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---------------------------------------------------------------- delivery, offices

    JsonObject delivery(User user, long oid) {
        JsonObject a = account(user, oid);
        JsonObject d = a.getAsJsonObject("delivery");
        JsonObject out = new JsonObject();
        out.addProperty("privileged", a.get("privileged").getAsBoolean());
        out.addProperty("target", str(d, "target"));
        out.addProperty("email", str(d, "email"));
        return out;
    }

    JsonObject setDelivery(User user, long oid, JsonObject body) {
        JsonObject a = account(user, oid);
        if (!a.get("privileged").getAsBoolean()) throw new ApiException(403, "not_privileged", "Способ доставки для этого счёта изменить нельзя");
        String target = str(body, "target");
        String email = str(body, "email");
        JsonObject d = a.getAsJsonObject("delivery");
        if ("email".equals(target)) {
            if (email == null || !EMAIL.matcher(email.trim()).matches()) throw new ApiException(400, "invalid_email", "Некорректный e-mail");
            d.addProperty("email", email.trim());
        } else if (!"home".equals(target)) {
            throw new ApiException(400, "invalid_target", "Неизвестный способ доставки: " + target);
        }
        d.addProperty("target", target);
        return delivery(user, oid);
    }

    JsonArray offices() {
        return offices;
    }

    // ---------------------------------------------------------------- lookups and helpers

    /** The account if it exists (else 404) and is linked to the user (else 403). */
    private JsonObject account(User user, long oid) {
        JsonObject a = accounts.get(oid);
        if (a == null) throw new ApiException(404, "account_not_found", "Лицевой счёт " + oid + " не найден");
        if (!user.accounts.contains(oid)) throw new ApiException(403, "account_not_linked", "Лицевой счёт " + oid + " не привязан к профилю");
        return a;
    }

    /** Login by e-mail, account number, user name or phone (+7XXXXXXXXXX, 8XXXXXXXXXX, XXXXXXXXXX). */
    private User findByLogin(String login) {
        String value = login.trim();
        if (value.contains("@")) {
            for (User u : users.values()) if (value.equalsIgnoreCase(u.email)) return u;
            return null;
        }
        for (User u : users.values()) if (value.equals(u.username)) return u;
        String digits = value.replaceAll("[^0-9]", "");
        if (digits.isEmpty()) return null;
        if (!value.startsWith("+")) {
            try {
                long oid = Long.parseLong(digits);
                for (User u : users.values()) if (u.accounts.contains(oid)) return u;
            } catch (NumberFormatException ignored) {
                // too long for an account number; try it as a phone
            }
        }
        long mobile = nationalMobile(value);
        return mobile < 0 ? null : userByMobile(mobile);
    }

    private User findByRecoveryTarget(String target) {
        if (target == null || target.trim().isEmpty()) throw new ApiException(400, "invalid_request", "Не указан логин");
        String value = target.trim();
        if (value.contains("@")) {
            for (User u : users.values()) if (value.equalsIgnoreCase(u.email)) return u;
            return null;
        }
        long mobile = nationalMobile(value);
        return mobile < 0 ? null : userByMobile(mobile);
    }

    private User userByMobile(long mobile) {
        for (User u : users.values()) if (u.mobile != null && u.mobile == mobile) return u;
        return null;
    }

    /** Ten national digits as a number, or -1. */
    static long nationalMobile(String raw) {
        String digits = raw.replaceAll("[^0-9]", "");
        if (digits.length() == 11 && (digits.charAt(0) == '7' || digits.charAt(0) == '8')) digits = digits.substring(1);
        return digits.length() == 10 ? Long.parseLong(digits) : -1;
    }

    private static void checkMobile(long mobile) {
        if (mobile < 1_000_000_000L || mobile > 9_999_999_999L) throw new ApiException(400, "invalid_mobile", "Некорректный номер телефона");
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) throw new ApiException(400, "weak_password", "Пароль должен быть не короче 6 символов");
    }

    private static BigDecimal reading(JsonObject counter, String key) {
        JsonElement e = counter.get(key);
        if (e == null || !e.isJsonObject()) return null;
        try {
            return new BigDecimal(str(e.getAsJsonObject(), "value").replace(',', '.'));
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static BigDecimal money(JsonObject o, String key) {
        BigDecimal value = o == null ? null : parseMoney(o.get(key));
        return value == null ? BigDecimal.ZERO : value;
    }

    private static BigDecimal parseMoney(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        try {
            return new BigDecimal(e.getAsString().trim().replace(',', '.'));
        } catch (RuntimeException ex) {
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e instanceof JsonNull ? null : e.getAsString();
    }

    private static long seconds(JsonObject o, String key, long fallback) {
        return o.has(key) ? o.get(key).getAsLong() : fallback;
    }

    private String token() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    static void log(String line) {
        System.out.println("[backend] " + line);
    }
}
