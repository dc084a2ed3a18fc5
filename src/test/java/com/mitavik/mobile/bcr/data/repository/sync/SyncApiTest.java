/*
 * Starts an HTTP server on a free loopback port, points a Retrofit client with Gson and RxJava2
 * adapters at it, and calls two SyncApi operations through their defaults helpers. The server
 * records each request as "METHOD path content-type body" in arrival order. It answers every call
 * with a changeset whose LastTimestamp is the sent one plus one and whose DeviceId echoes the
 * request. The test then checks the parsed response and both recorded requests.
 */
package com.mitavik.mobile.bcr.data.repository.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.CardsChangesetModel;
import unnamed.GetChangesetModel;
import unnamed.GsonConverterFactory;
import unnamed.Response;
import unnamed.Retrofit;
import unnamed.RxJava2CallAdapterFactory;

/**
 * The sync calls reach the server as the sync service expects them (method, path, JSON
 * content type and body), and the changeset that comes back is read into the model.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncApiTest {
    private HttpServer server;
    /**
     * Filled by the server's handler in arrival order; the test reads it only after the blocking
     * calls have returned.
     */
    private final List<String> requests = new ArrayList<>();
    private SyncApi api;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // Reads the whole request body first, so it can be both recorded and parsed as
                // JSON.
                in.transferTo(bytes);
                body = bytes.toString("UTF-8");
            }
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                    + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
            // Answers a changeset that starts where the request's timestamp left off.
            JsonObject sent = new Gson().fromJson(body, JsonObject.class);
            JsonObject answer = new JsonObject();
            // The request sends LastTimestamp as a string; with "41" sent, the answer carries 42.
            answer.addProperty("LastTimestamp", Long.parseLong(sent.get("LastTimestamp").getAsString()) + 1);
            answer.addProperty("CardsCount", 0);
            answer.add("DeviceId", sent.get("DeviceId"));
            byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The exact byte count is declared as the response length before the body is written.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // The base URL ends with a slash, which Retrofit requires for the service's relative
        // paths.
        api = new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(SyncApi.class);
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once, so the next test starts a fresh server on its own
        // port.
        server.stop(0);
    }

    @Test
    public void changesetCallsPostAndDeleteWithJsonBodies() {
        // The third argument, "41", becomes the LastTimestamp that the server increments.
        GetChangesetModel changeset = new GetChangesetModel("device", "app", "41", "phone", "15");
        @SuppressWarnings("unchecked")
        Response<CardsChangesetModel> response = (Response<CardsChangesetModel>)
                SyncApi.SyncApiDefaultsKt.downloadCardChangesetDefaults(api, null, changeset, 1, null).blockingGet();
        assertTrue(response.isSuccessful());
        // 41 sent plus one added by the handler.
        assertEquals(42L, response.body().getLastTimestamp());
        assertEquals("device", response.body().getDeviceId());

        // blockingAwait waits until the delete call completes, so both requests are recorded
        // before the count check.
        SyncApi.SyncApiDefaultsKt.deleteUserCardsDefaults(api, null, changeset, 1, null).blockingAwait();

        assertEquals(2, requests.size());
        // The expected body is the changeset as Gson serializes it, so both calls must carry
        // exactly this JSON, the DELETE included.
        String json = new Gson().toJson(changeset);
        assertEquals("POST /api/Bcr/DownloadCardChangeset application/json " + json, requests.get(0));
        assertEquals("DELETE /api/Bcr/DeleteUserCards application/json " + json, requests.get(1));
    }
}
