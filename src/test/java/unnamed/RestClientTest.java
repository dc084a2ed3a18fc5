package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The REST layer over the HTTP client, against a server on 127.0.0.1. */
public class RestClientTest {
    interface Api {
        /**
         * The {id} in the template is filled from the NamedParameter argument. The ParameterName
         * argument is sent as the Authorization header, and the ParameterMarker map becomes the
         * JSON body of a POST, as the recorded requests show.
         */
        @MethodDescription("items/{id}")
        HttpCall<Map<String, Object>> save(@ParameterName("Authorization") String token,
                @NamedParameter("id") String id, @ParameterMarker Map<String, Object> item);
    }

    HttpServer server;
    final List<String> seen = new ArrayList<>();

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port. The real port is read back with getAddress when
        // the URLs are built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String auth = exchange.getRequestHeaders().getFirst("Authorization");
            byte[] body = read(exchange.getRequestBody());
            // Entries look like POST /api/items/a%20b Bearer stale {"name":"Ann"}. A missing
            // header shows as null, and an empty body leaves a trailing space.
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + auth + " "
                    + new String(body, StandardCharsets.UTF_8));
            // The server takes only the refreshed token; the stale one gets 401.
            byte[] answer = !"Bearer fresh".equals(auth) ? "{\"error\":\"token\"}".getBytes(StandardCharsets.UTF_8)
                    : body.length > 0 ? body : "{}".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=UTF-8");
            // Large answers go out chunked (length 0), small ones with a Content-Length.
            exchange.sendResponseHeaders("Bearer fresh".equals(auth) ? 200 : 401, answer.length > 20000 ? 0 : answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Counts passes through the interceptor installed by api(). It is a field so the lambda can
     * change it.
     */
    int intercepted;

    Api api(ExchangeFunction authenticator) {
        // The authenticator goes to do__2 and the counting interceptor to do__3. Each api() call
        // builds its own client.
        OkHttpClient client = new OkHttpClient.Builder().do__2(authenticator).do__3(chain -> {
            intercepted++;
            return chain.proceed(chain.request());
        }).build();
        return new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/")
                .do__2(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(Api.class);
    }

    @Test
    public void postsJsonAndRetriesWithTheAuthenticatorsRequestOn401() throws Exception {
        Map<String, Object> item = new java.util.LinkedHashMap<>();
        item.put("name", "Ann");
        // On the 401, this returns the failed request with the Authorization header replaced, and
        // that request is sent again.
        ExchangeFunction refresh = (route, response) ->
                response.request().newBuilder().header("Authorization", "Bearer fresh").build();
        // The id a b must reach the server percent-encoded as a%20b in the path.
        Response<Map<String, Object>> response = api(refresh).save("Bearer stale", "a b", item).execute();

        assertEquals(200, response.code());
        assertEquals("Ann", response.body().get("name"));
        // Exactly two requests arrive: the stale attempt and the retry with the fresh token.
        assertEquals(2, seen.size());
        // The follow-up goes out without passing the interceptors a second time.
        assertEquals(1, intercepted);
        assertEquals("POST /api/items/a%20b Bearer stale {\"name\":\"Ann\"}", seen.get(0));
        assertEquals("POST /api/items/a%20b Bearer fresh {\"name\":\"Ann\"}", seen.get(1));
    }

    @Test
    public void largeBodySpanningSegmentsComesBackChunkedIntact() throws Exception {
        StringBuilder text = new StringBuilder();
        // Appends numbered words until the text reaches 50,000 characters. The escaped characters
        // take more than one byte each in UTF-8, and the body goes far past the server's
        // 20,000-byte limit for chunked answers.
        for (int i = 0; text.length() < 50_000; i++) text.append("\u00e9l\u00e8ve ").append(i).append(' ');
        Map<String, Object> item = new java.util.HashMap<>();
        item.put("notes", text.toString());
        // The fresh token is never refused, so the authenticator passed here is not what the test
        // checks.
        ExchangeFunction none = ExchangeFunction.FACTORY;
        Response<Map<String, Object>> response = api(none).save("Bearer fresh", "big", item).execute();

        assertEquals(200, response.code());
        assertEquals("chunked", response.headers().get("Transfer-Encoding"));
        // The echoed text must survive chunked transfer and JSON decoding unchanged.
        assertEquals(text.toString(), response.body().get("notes"));
    }

    @Test
    public void enqueueHandsTheConvertedResponseToTheCallback() throws Exception {
        // The callback runs on another thread, so the test waits up to 10 seconds on the latch.
        java.util.concurrent.CountDownLatch done = new java.util.concurrent.CountDownLatch(1);
        // Holds either the name or the Throwable, so a failure shows up in the assertEquals
        // message.
        Object[] outcome = new Object[1];
        api(ExchangeFunction.FACTORY).save("Bearer fresh", "1", java.util.Collections.singletonMap("name", "Bo"))
                .enqueue(new ResultHandler2<Map<String, Object>>() {
                    public void onResponse(HttpCall<Map<String, Object>> call, Response<Map<String, Object>> response) {
                        outcome[0] = response.body().get("name");
                        done.countDown();
                    }

                    public void onFailure(HttpCall<Map<String, Object>> call, Throwable t) {
                        outcome[0] = t;
                        done.countDown();
                    }
                });
        assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS));
        assertEquals("Bo", outcome[0]);
    }

    @Test
    public void unsuccessfulResponseKeepsTheErrorBody() throws Exception {
        // The stale token gets the 401, which comes back as a Response rather than being thrown.
        Response<Map<String, Object>> response =
                api(ExchangeFunction.FACTORY).save("Bearer stale", "1", new java.util.HashMap<>()).execute();

        assertEquals(401, response.code());
        assertFalse(response.isSuccessful());
        // body() is null for a failed response; the server's answer is kept in errorBody.
        assertNull(response.body());
        // The log shows the exchange and leaves the error body to be read after it.
        String log = HttpLogger.INSTANCE.formatResponse(response);
        assertTrue(log, log.startsWith("--> POST http://127.0.0.1:"));
        // The empty map goes out as {} (2 bytes). The error body {"error":"token"} is 17 bytes.
        assertTrue(log, log.contains("\n{}\n--> END POST (2-byte body)\n<-- 401 Unauthorized "));
        assertTrue(log, log.endsWith("\n{\"error\":\"token\"}\n<-- END HTTP (17-byte body)\n"));
        // The error body can still be read after formatResponse has logged it.
        assertEquals("{\"error\":\"token\"}", response.errorBody().getSource().readString(StandardCharsets.UTF_8));
    }

    @Test(timeout = 20000)
    public void aWriteThatTheServerStopsReadingFailsAfterTheWriteTimeout() throws Exception {
        // The server takes the connection and never reads the body, which fills the socket buffers.
        try (java.net.ServerSocket deaf = new java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            // The 500 ms passed to int_ is the only bound set here. The call must fail with an
            // IOException well before the 20-second test timeout.
            OkHttpClient client = new OkHttpClient.Builder().int_(500, java.util.concurrent.TimeUnit.MILLISECONDS).build();
            Request request = new Request.Builder().url("http://127.0.0.1:" + deaf.getLocalPort() + "/api/items")
                    .method("POST", HttpPayload.createFromBytes(null, new byte[64 << 20])).build();
            try {
                client.newCall(request).execute();
                // Reaching this line means the request returned, which fails the test.
                fail();
            } catch (java.io.IOException expected) {
            }
        }
    }

    interface RxApi {
        /**
         * Sent as a GET with the name as a query parameter. remove below is sent as DELETE with
         * the id in the path, as the recorded requests show.
         */
        @GET("items")
        Single<Map<String, Object>> find(@ParameterName("Authorization") String token, @Query("name") String name);

        @ActionTag("items/{id}")
        Completable remove(@ParameterName("Authorization") String token, @NamedParameter("id") String id);
    }

    RxApi rxApi() {
        return new Retrofit.Builder()
                .baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RxApi.class);
    }

    @Test
    public void singleEmitsTheBodyAndCompletableFailsWithTheHttpCode() {
        // With no request body, the server echoes {}, so the Single emits an empty map.
        assertTrue(rxApi().find("Bearer fresh", "Ann Lee").blockingGet().isEmpty());
        // The space in Ann Lee is encoded as + in the query, unlike the %20 used in a path. The
        // trailing space stands for the empty body.
        assertEquals("GET /api/items?name=Ann+Lee Bearer fresh ", seen.get(0));
        try {
            rxApi().remove("Bearer stale", "7").blockingAwait();
            fail();
        } catch (HttpException e) {
            assertEquals(401, e.getCode());
        }
        assertEquals("DELETE /api/items/7 Bearer stale ", seen.get(1));
    }

    /**
     * Reads the stream to its end in 1 KB pieces. An empty stream gives an empty array.
     */
    static byte[] read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
