/*
 * Stand-in for the cloud sync server that the app's sync (SyncRepository through SyncApi) calls;
 * the real service can't be had here. A small HTTP server on this machine, at the address of the
 * app's setting R.string.sync_server_url: it keeps, per account (the account that the account
 * server's stand-in, AccountServer, knows the request's bearer token by; any other token is
 * refused with 401), the cards, geo groups and card images that are uploaded, each stamped with the
 * account's changeset timestamp, and hands back on download what changed since the timestamp that
 * the request names. A card changed on the server by another install since that timestamp is not
 * overwritten by an upload (Conflicted): the server's newer version wins and goes back down.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SyncServer {
    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Account> accounts = new HashMap<>();

    private static final class Stored {
        JsonObject value;
        long timestamp;
        String install;
    }

    private static final class Account {
        long timestamp;
        final Map<String, Stored> cards = new LinkedHashMap<>();
        final Map<String, Stored> images = new LinkedHashMap<>();
        final Map<String, JsonObject> geoGroups = new LinkedHashMap<>();
    }

    private SyncServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server at the host and port of the given URL (the app's sync server setting). */
    public static SyncServer start(String url) throws IOException {
        URI uri = URI.create(url);
        SyncServer sync = new SyncServer(HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0));
        sync.server.createContext("/api/Bcr/", sync::handle);
        sync.server.start();
        return sync;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String token = authorization == null || !authorization.startsWith("Bearer ") ? null : authorization.substring(7).trim();
        String accountName = AccountServer.accountOfToken(token);
        if (accountName == null) {
            send(exchange, 401, null);
            return;
        }
        JsonObject request;
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            in.transferTo(bytes);
            request = gson.fromJson(bytes.toString("UTF-8"), JsonObject.class);
        }
        if (request == null) {
            send(exchange, 400, null);
            return;
        }
        String path = exchange.getRequestURI().getPath();
        JsonObject answer;
        synchronized (accounts) {
            Account account = accounts.computeIfAbsent(accountName, key -> new Account());
            switch (path) {
                case "/api/Bcr/UploadCardChangeset": answer = uploadCards(account, request); break;
                case "/api/Bcr/DownloadCardChangeset": answer = downloadCards(account, request); break;
                case "/api/Bcr/UploadCardImageChangeset": answer = uploadImages(account, request); break;
                case "/api/Bcr/DownloadCardImageChangesetList": answer = downloadImageList(account, request); break;
                case "/api/Bcr/DownloadImage": answer = downloadImage(account, request); break;
                case "/api/Bcr/DeleteUserCards": answer = deleteCards(account, request); break;
                default: answer = null;
            }
        }
        send(exchange, answer == null ? 404 : 200, answer);
    }

    private static long since(JsonObject request) {
        return Long.parseLong(text(request, "LastTimestamp", "-1"));
    }

    private static String text(JsonObject object, String name, String absent) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? absent : element.getAsString();
    }

    private static JsonObject reply(JsonObject request) {
        JsonObject answer = new JsonObject();
        answer.addProperty("DeviceId", text(request, "DeviceId", ""));
        answer.addProperty("ApplicationId", text(request, "ApplicationId", ""));
        return answer;
    }

    private static JsonObject result(String cardId, String updateResult) {
        JsonObject result = new JsonObject();
        result.addProperty("CardId", cardId);
        result.addProperty("UpdateResult", updateResult);
        return result;
    }

    private static Stored stamp(Account account, Stored stored, JsonObject value, String install) {
        stored.value = value;
        stored.timestamp = ++account.timestamp;
        stored.install = install;
        return stored;
    }

    private JsonObject uploadCards(Account account, JsonObject request) {
        long since = since(request);
        String install = text(request, "ApplicationId", "");
        JsonArray results = new JsonArray();
        JsonArray cards = request.has("CardChangeset") ? request.getAsJsonArray("CardChangeset") : new JsonArray();
        for (JsonElement element : cards) {
            JsonObject card = element.getAsJsonObject();
            String cardId = text(card, "CardId", null);
            if (cardId == null) {
                continue;
            }
            Stored stored = account.cards.get(cardId);
            if (stored != null && stored.timestamp > since && !install.equals(stored.install)) {
                // Another install changed it after this one last downloaded: the server keeps it.
                results.add(result(cardId, "Conflicted"));
                continue;
            }
            boolean deleted = card.has("IsDelete") && card.get("IsDelete").getAsBoolean();
            results.add(result(cardId, deleted ? "Deleted" : stored == null ? "Created" : "Updated"));
            account.cards.put(cardId, stamp(account, stored == null ? new Stored() : stored, card, install));
            if (deleted) {
                account.images.remove(cardId);
            }
        }
        if (request.has("GeoGroups")) {
            for (JsonElement element : request.getAsJsonArray("GeoGroups")) {
                JsonObject geoGroup = element.getAsJsonObject();
                account.geoGroups.put(text(geoGroup, "name", ""), geoGroup);
            }
        }
        JsonObject answer = reply(request);
        answer.add("Results", results);
        return answer;
    }

    private JsonObject downloadCards(Account account, JsonObject request) {
        long since = since(request);
        JsonArray cards = new JsonArray();
        JsonArray geoGroups = new JsonArray();
        for (Stored stored : account.cards.values()) {
            if (stored.timestamp > since) {
                cards.add(stored.value);
                JsonObject geoGroup = account.geoGroups.get(text(stored.value, "GeoGroup", ""));
                if (geoGroup != null && !geoGroups.contains(geoGroup)) {
                    geoGroups.add(geoGroup);
                }
            }
        }
        JsonObject answer = reply(request);
        answer.addProperty("LastTimestamp", account.timestamp);
        answer.addProperty("CardsCount", cards.size());
        answer.add("CardChangeset", cards);
        answer.add("GeoGroups", geoGroups);
        return answer;
    }

    private JsonObject uploadImages(Account account, JsonObject request) {
        String install = text(request, "ApplicationId", "");
        JsonArray results = new JsonArray();
        JsonArray images = request.has("CardImageChangeset") ? request.getAsJsonArray("CardImageChangeset") : new JsonArray();
        for (JsonElement element : images) {
            JsonObject image = element.getAsJsonObject();
            String cardId = text(image, "CardId", null);
            if (cardId == null) {
                continue;
            }
            Stored stored = account.images.get(cardId);
            results.add(result(cardId, stored == null ? "Created" : "Updated"));
            account.images.put(cardId, stamp(account, stored == null ? new Stored() : stored, image, install));
        }
        JsonObject answer = reply(request);
        answer.add("Results", results);
        return answer;
    }

    private JsonObject downloadImageList(Account account, JsonObject request) {
        long since = since(request);
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Stored> entry : account.images.entrySet()) {
            if (entry.getValue().timestamp > since) {
                // The list names the changed images; each is fetched by DownloadImage.
                JsonObject item = new JsonObject();
                item.addProperty("CardId", entry.getKey());
                item.addProperty("Id", entry.getKey());
                item.addProperty("Date", Long.toString(entry.getValue().timestamp));
                list.add(item);
            }
        }
        JsonObject answer = reply(request);
        answer.addProperty("LastTimestamp", account.timestamp);
        answer.add("CardImageChangesetList", list);
        return answer;
    }

    private JsonObject downloadImage(Account account, JsonObject request) {
        JsonArray images = new JsonArray();
        Stored stored = account.images.get(text(request, "ImageId", ""));
        if (stored != null) {
            JsonObject image = stored.value.deepCopy();
            image.addProperty("Id", text(request, "ImageId", ""));
            image.addProperty("Date", Long.toString(stored.timestamp));
            images.add(image);
        }
        JsonObject answer = new JsonObject();
        answer.add("Images", images);
        return answer;
    }

    /** The account's cards are deleted: each goes down to the installs as a deleted card. */
    private JsonObject deleteCards(Account account, JsonObject request) {
        String install = text(request, "ApplicationId", "");
        for (Stored stored : account.cards.values()) {
            JsonObject card = stored.value.deepCopy();
            card.addProperty("IsDelete", true);
            stamp(account, stored, card, install);
        }
        account.images.clear();
        return new JsonObject();
    }

    private static void send(HttpExchange exchange, int code, JsonObject answer) throws IOException {
        byte[] out = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
