/*
 * Stand-in for the promo code server that the promo code screen calls (PromocodeInteractor2 through
 * PromocodeAPI); the real service can't be had here. A small HTTP server on this machine, at the
 * address of the app's setting R.string.promocode_server_url, which tests start. It knows no codes
 * by itself, so every code is unknown (404) and its activation refused; only a test's own call
 * (register) may add a code with what it grants, as the promo console would. It does the work
 * that the app asks of it:
 * - GET /?code=: the code as the server describes it (the app it is for, when it may be used, how
 *   many activations are left, how many months it gives), or 404 for a code it doesn't know;
 * - POST /activate ({"code": ...}): takes one activation of the code; 400 when none is left, 404
 *   for a code it doesn't know.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class PromoCodeServer {
    private static HttpServer server;
    private static PromoCodeServer running;

    private static final class Code {
        final int appId;
        final Date startDate;
        final Date endDate;
        int activationsLeft;
        final int months;

        Code(int appId, Date startDate, Date endDate, int activationsLeft, int months) {
            this.appId = appId;
            this.startDate = startDate;
            this.endDate = endDate;
            this.activationsLeft = activationsLeft;
            this.months = months;
        }
    }

    private final Map<String, Code> codes = new HashMap<>();

    /** Starts the server on the host and port of url (the setting promocode_server_url). */
    public static synchronized void start(String url) throws IOException {
        stop();
        URI uri = URI.create(url);
        PromoCodeServer promo = new PromoCodeServer();
        server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        server.createContext("/", promo::handle);
        server.start();
        running = promo;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            running = null;
        }
    }

    /**
     * For tests only: adds the code for the app appId (21 this app), usable from startDate to
     * endDate (null: no limit), activationsLeft times, giving months of premium (-1: endless).
     */
    public static synchronized void register(String code, int appId, Date startDate, Date endDate, int activationsLeft, int months) {
        synchronized (running) {
            running.codes.put(code, new Code(appId, startDate, endDate, activationsLeft, months));
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        JsonObject answer = new JsonObject();
        int status;
        if ("GET".equals(exchange.getRequestMethod()) && path.equals("/")) {
            status = describe(queryCode(exchange.getRequestURI().getRawQuery()), answer);
        } else if ("POST".equals(exchange.getRequestMethod()) && path.equals("/activate")) {
            JsonObject request = JsonParser.parseString(
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            status = activate(request.has("code") ? request.get("code").getAsString() : null);
        } else {
            status = 404;
        }
        byte[] body = status == 200 && answer.size() > 0 ? answer.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private int describe(String name, JsonObject answer) {
        Code code = name == null ? null : codes.get(name);
        if (code == null) {
            return 404;
        }
        answer.addProperty("code", name);
        answer.addProperty("appId", code.appId);
        if (code.startDate != null) {
            answer.addProperty("startDate", code.startDate.toInstant().toString());
        }
        if (code.endDate != null) {
            answer.addProperty("endDate", code.endDate.toInstant().toString());
        }
        answer.addProperty("activationsLeft", code.activationsLeft);
        answer.addProperty("months", code.months);
        return 200;
    }

    private int activate(String name) {
        Code code = name == null ? null : codes.get(name);
        if (code == null) {
            return 404;
        }
        if (code.activationsLeft == 0) {
            return 400;
        }
        code.activationsLeft--;
        return 200;
    }

    private static String queryCode(String query) {
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith("code=")) {
                return URLDecoder.decode(pair.substring("code=".length()), StandardCharsets.UTF_8);
            }
        }
        return null;
    }
}
