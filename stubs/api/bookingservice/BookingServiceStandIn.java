/*
 * Stand-in for the booking service's REST API (everything under /api/v1 that api/TabataService
 * calls), which can't be had here. It serves 127.0.0.1 only, loads its data from seed.json beside
 * it, computes every answer from that data and the request, and keeps the bookings and payments
 * that the app makes while it runs.
 */
package bookingservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BookingServiceStandIn implements HttpHandler {

    public static final String SEED = "stubs/api/seed.json";
    private static final String BASE = "/api/v1";
    /** An occurrence's id is its timetable entry's id times this, plus its day (epoch day). */
    private static final int DAYS = 100000;
    private static final Pattern PLANS = Pattern.compile("/establishments/(\\d+)/plans\\.json");
    private static final Pattern USER = Pattern.compile("/users/(\\d+)\\.json");
    private static final Pattern WEEK = Pattern.compile("/establishments/(\\d+)/schedule_instances/subscribed\\.json");
    private static final Pattern INSTANCE = Pattern.compile(
            "/establishments/(\\d+)/schedule_instances/(\\d+)(/subscribe|/unsubscribe)?\\.json");

    private final HttpServer server;
    private final JsonObject data;
    private final JsonArray payments;
    private final Map<String, JsonObject> sessions = new HashMap<String, JsonObject>();
    private final Map<Integer, Set<Integer>> bookings = new HashMap<Integer, Set<Integer>>();
    private int lastPaymentId;

    public BookingServiceStandIn(int port, String seedFile) throws IOException {
        InputStreamReader in = new InputStreamReader(new FileInputStream(seedFile), "UTF-8");
        try {
            data = new JsonParser().parse(in).getAsJsonObject();
        } finally {
            in.close();
        }
        payments = data.getAsJsonArray("payments");
        for (JsonElement payment : payments) {
            lastPaymentId = Math.max(lastPaymentId, id(payment));
        }
        // A seeded booking holds a place in the entry's next occurrence from now.
        LocalDateTime now = LocalDateTime.now();
        for (JsonElement booking : data.getAsJsonArray("bookings")) {
            JsonObject entry = find("timetable", booking.getAsJsonObject().get("timetable_id").getAsInt());
            LocalDate day = now.toLocalDate();
            while (day.getDayOfWeek().getValue() != entry.get("weekday").getAsInt()
                    || !start(entry, day).isAfter(now)) {
                day = day.plusDays(1);
            }
            booked(occurrenceId(entry, day)).add(booking.getAsJsonObject().get("user_id").getAsInt());
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext(BASE + "/", this);
        server.start();
    }

    /** Starts the stand-in on the port given (0 or none: any free port) until the process ends. */
    public static void main(String[] args) throws IOException {
        BookingServiceStandIn standIn = new BookingServiceStandIn(
                args.length > 0 ? Integer.parseInt(args[0]) : 0, SEED);
        System.out.println("Booking service stand-in at " + standIn.url());
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().substring(BASE.length());
        boolean get = method.equals("GET");
        boolean post = method.equals("POST");
        Matcher m;
        try {
            if (post && path.equals("/users/sign_in.json")) {
                signIn(exchange);
                return;
            }
            JsonObject user = sessions.get(exchange.getRequestHeaders().getFirst("user-token"));
            if (user == null || !user.get("email").getAsString()
                    .equals(exchange.getRequestHeaders().getFirst("user-email"))) {
                send(exchange, 401, errors("base", "You need to sign in first"));
            } else if (get && path.equals("/establishments.json")) {
                send(exchange, 200, wrap("establishments", data.getAsJsonArray("establishments")));
            } else if (get && (m = PLANS.matcher(path)).matches()) {
                send(exchange, 200, wrap("plans", select("plans", "establishment_id", Integer.parseInt(m.group(1)))));
            } else if (get && path.equals("/payments.json")) {
                send(exchange, 200, wrap("payments", payments(id(user))));
            } else if (post && path.equals("/payments.json")) {
                addPayment(exchange, id(user));
            } else if (get && (m = USER.matcher(path)).matches()) {
                userDetails(exchange, user, Integer.parseInt(m.group(1)));
            } else if (get && (m = WEEK.matcher(path)).matches()) {
                week(exchange, Integer.parseInt(m.group(1)), id(user));
            } else if ((m = INSTANCE.matcher(path)).matches() && (get == (m.group(3) == null))) {
                instance(exchange, Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), m.group(3), id(user));
            } else {
                send(exchange, 404, errors("base", "Not found"));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, errors("base", "Bad request: " + e));
        }
    }

    private void signIn(HttpExchange exchange) throws IOException {
        JsonObject body = body(exchange);
        for (JsonElement u : data.getAsJsonArray("users")) {
            JsonObject user = u.getAsJsonObject();
            if (user.get("email").equals(body.get("email")) && user.get("password").equals(body.get("password"))) {
                String token = UUID.randomUUID().toString();
                sessions.put(token, user);
                JsonObject answer = new JsonObject();
                answer.add("id", user.get("id"));
                answer.add("email", user.get("email"));
                answer.addProperty("token", token);
                send(exchange, 200, answer);
                return;
            }
        }
        send(exchange, 401, errors("base", "Invalid email or password"));
    }

    private JsonArray payments(int userId) {
        JsonArray list = new JsonArray();
        // newest (last registered) first
        for (int i = payments.size() - 1; i >= 0; i--) {
            JsonObject payment = payments.get(i).getAsJsonObject();
            if (payment.get("user_id").getAsInt() == userId) {
                JsonObject shown = copy(payment);
                shown.add("establishment", find("establishments", payment.get("establishment_id").getAsInt()));
                list.add(shown);
            }
        }
        return list;
    }

    private void addPayment(HttpExchange exchange, int userId) throws IOException {
        JsonObject body = body(exchange);
        JsonObject establishment = find("establishments", Integer.parseInt(body.get("establishment_id").getAsString()));
        JsonObject plan = body.has("plan_id") ? find("plans", body.get("plan_id").getAsInt()) : null;
        String type = body.has("payment_type") ? body.get("payment_type").getAsString() : "";
        LocalDate date;
        try {
            date = LocalDate.parse(body.get("date").getAsString(), DateTimeFormatter.ofPattern("y-M-d"));
        } catch (DateTimeParseException e) {
            date = null;
        }
        String field = null;
        String message = null;
        if (!body.has("amount") || body.get("amount").getAsDouble() <= 0) {
            field = "amount";
            message = "must be greater than 0";
        } else if (establishment == null) {
            field = "establishment_id";
            message = "is not an establishment";
        } else if (plan == null || !plan.get("establishment_id").equals(establishment.get("id"))) {
            field = "plan_id";
            message = "is not a plan of this establishment";
        } else if (!type.matches("deposit|transfer|cash")) {
            field = "payment_type";
            message = "must be deposit, transfer or cash";
        } else if (date == null) {
            field = "date";
            message = "is not a date";
        }
        if (field != null) {
            send(exchange, 422, errors(field, message));
            return;
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("id", ++lastPaymentId);
        payment.addProperty("user_id", userId);
        payment.add("establishment_id", establishment.get("id"));
        payment.add("plan_id", plan.get("id"));
        payment.add("amount", body.get("amount"));
        payment.addProperty("date", date.toString());
        payment.addProperty("approved", false);
        payment.addProperty("payment_type", type);
        payment.add("confirmation", body.get("confirmation"));
        payment.add("note", body.get("note"));
        payments.add(payment);
        send(exchange, 201, wrap("payment", payment));
    }

    private void userDetails(HttpExchange exchange, JsonObject user, int id) throws IOException {
        if (id != id(user)) {
            send(exchange, 403, errors("base", "You can only see your own details"));
            return;
        }
        JsonObject shown = new JsonObject();
        shown.add("id", user.get("id"));
        shown.add("email", user.get("email"));
        shown.add("username", user.get("username"));
        JsonArray subscriptions = new JsonArray();
        for (JsonElement s : select("active_subscriptions", "user_id", id)) {
            JsonObject subscription = copy(s.getAsJsonObject());
            JsonObject plan = find("plans", subscription.get("plan_id").getAsInt());
            subscription.add("classes_per_week", plan.get("classes_per_week"));
            subscription.addProperty("classes_limit",
                    plan.get("monthly_limit").getAsInt() * plan.get("duration_in_months").getAsInt());
            subscription.add("plan", plan);
            subscriptions.add(subscription);
        }
        shown.add("active_subscriptions", subscriptions);
        send(exchange, 200, wrap("user", shown));
    }

    private void week(HttpExchange exchange, int establishmentId, int userId) throws IOException {
        Map<String, String> query = new HashMap<String, String>();
        for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        LocalDateTime from = dateTime(query.get("from"));
        LocalDateTime to = dateTime(query.get("to"));
        JsonArray list = new JsonArray();
        for (LocalDate day = from.toLocalDate(); !day.isAfter(to.toLocalDate()); day = day.plusDays(1)) {
            for (JsonElement e : select("timetable", "establishment_id", establishmentId)) {
                JsonObject entry = e.getAsJsonObject();
                if (entry.get("weekday").getAsInt() == day.getDayOfWeek().getValue()
                        && !start(entry, day).isBefore(from) && start(entry, day).isBefore(to)) {
                    list.add(occurrence(entry, day, userId));
                }
            }
        }
        send(exchange, 200, wrap("schedule_instances", list));
    }

    private void instance(HttpExchange exchange, int establishmentId, int id, String action, int userId)
            throws IOException {
        JsonObject entry = find("timetable", id / DAYS);
        LocalDate day = LocalDate.ofEpochDay(id % DAYS);
        if (entry == null || entry.get("establishment_id").getAsInt() != establishmentId
                || entry.get("weekday").getAsInt() != day.getDayOfWeek().getValue()) {
            send(exchange, 404, errors("base", "No such class"));
            return;
        }
        Set<Integer> booked = booked(id);
        if (action == null) {
            send(exchange, 200, wrap("schedule_instance", occurrence(entry, day, userId)));
            return;
        }
        String error = null;
        if (action.equals("/subscribe")) {
            if (booked.contains(userId)) {
                error = "You are already booked in this class";
            } else if (booked.size() >= entry.get("users_limit").getAsInt()) {
                error = "This class is full";
            } else {
                booked.add(userId);
            }
        } else if (!booked.remove(userId)) {
            error = "You are not booked in this class";
        }
        if (error != null) {
            send(exchange, 422, errors("base", error));
        } else {
            send(exchange, 200, occurrence(entry, day, userId));
        }
    }

    private JsonObject occurrence(JsonObject entry, LocalDate day, int userId) {
        int id = occurrenceId(entry, day);
        Set<Integer> booked = booked(id);
        Date start = Date.from(start(entry, day).atZone(ZoneId.systemDefault()).toInstant());
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("date", day.toString());
        o.addProperty("datetime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ").format(start));
        o.addProperty("cancelled", false);
        o.addProperty("is_subscribed", booked.contains(userId));
        o.addProperty("subscribed_count", booked.size());
        o.add("lesson", find("lessons", entry.get("lesson_id").getAsInt()));
        o.add("schedule", wrap("users_limit", entry.get("users_limit")));
        o.add("trainer", find("trainers", entry.get("trainer_id").getAsInt()));
        JsonArray athletes = new JsonArray();
        for (int athlete : booked) {
            athletes.add(wrap("username", find("users", athlete).get("username")));
        }
        o.add("athletes", athletes);
        return o;
    }

    private static int occurrenceId(JsonObject entry, LocalDate day) {
        return id(entry) * DAYS + (int) day.toEpochDay();
    }

    private static LocalDateTime start(JsonObject entry, LocalDate day) {
        return day.atTime(LocalTime.parse(entry.get("time").getAsString()));
    }

    /** Retrofit 1 sends a Date query value as Date.toString(). */
    private static LocalDateTime dateTime(String value) {
        try {
            Date date = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(value);
            return LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault());
        } catch (ParseException e) {
            throw new IllegalArgumentException(value, e);
        }
    }

    private Set<Integer> booked(int occurrenceId) {
        Set<Integer> booked = bookings.get(occurrenceId);
        if (booked == null) {
            booked = new LinkedHashSet<Integer>();
            bookings.put(occurrenceId, booked);
        }
        return booked;
    }

    private JsonObject find(String table, int id) {
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (id(row) == id) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray select(String table, String key, int value) {
        JsonArray rows = new JsonArray();
        for (JsonElement row : data.getAsJsonArray(table)) {
            if (row.getAsJsonObject().get(key).getAsInt() == value) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static int id(JsonElement row) {
        return row.getAsJsonObject().get("id").getAsInt();
    }

    private static JsonObject copy(JsonObject object) {
        return new JsonParser().parse(object.toString()).getAsJsonObject();
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject object = new JsonObject();
        object.add(key, value);
        return object;
    }

    private static JsonObject errors(String field, String message) {
        JsonArray messages = new JsonArray();
        messages.add(new JsonPrimitive(message));
        return wrap("errors", wrap(field, messages));
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        InputStreamReader in = new InputStreamReader(exchange.getRequestBody(), "UTF-8");
        try {
            return new JsonParser().parse(in).getAsJsonObject();
        } finally {
            in.close();
        }
    }

    private static void send(HttpExchange exchange, int status, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
