/*
 * Stand-in for the cloud account service (the sign-in service is not rebuilt here): a small HTTP
 * server on this machine, at the address that the setting account_server_url names, which tests
 * and the start command start. It keeps the accounts in memory while it runs and does the work
 * that the app asks of it:
 * - account/register, account/signin (e-mail and password; SyncAccountServer): a new account is
 *   stored; the right password gives a one-time sign-in code, a wrong one or an unknown e-mail 401;
 *   account/password sets a new password for the holder of one of the account's access tokens;
 * - OAuth2/token (FrolAccountApi): a code or a refresh token is exchanged for new tokens; each code
 *   and refresh token works once, an access token expires after its lifetime;
 * - api/user, api/user/balance, api/user/licenses (FrolUserApi): the profile of the access token's
 *   account; nothing paid: no packages, no pages, no trial, no licence;
 * - accountOfToken: the account of a bearer token, for the sync server's stand-in (SyncServer).
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public final class AccountServer {
    static final long TOKEN_LIFETIME_SECONDS = 3600;

    private static HttpServer server;
    private static AccountServer running;

    private static final class Account {
        final String id;
        final String email;
        String password;
        final Instant created = Instant.now();

        Account(String id, String email, String password) {
            this.id = id;
            this.email = email;
            this.password = password;
        }
    }

    private static final class AccessToken {
        final Account account;
        final Instant expires;

        AccessToken(Account account, Instant expires) {
            this.account = account;
            this.expires = expires;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Account> codes = new HashMap<>();
    private final Map<String, Account> refreshTokens = new HashMap<>();
    private final Map<String, AccessToken> accessTokens = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    /** Starts the server on the host and port of url (the setting account_server_url). */
    public static synchronized void start(String url) throws IOException {
        stop();
        URI uri = URI.create(url);
        AccountServer accounts = new AccountServer();
        // Another run on this machine may hold the address for a while: wait for it (30 s).
        for (int attempt = 0; server == null; attempt++) {
            try {
                server = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
            } catch (BindException e) {
                if (attempt == 300) {
                    throw e;
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException interrupted) {
                    throw e;
                }
            }
        }
        server.createContext(uri.getPath(), exchange -> accounts.handle(exchange, uri.getPath()));
        server.start();
        running = accounts;
    }

    /**
     * The e-mail of the account whose access token this is, while it is valid, else null: what a
     * server of the same service (the sync server) knows of a bearer token.
     */
    public static synchronized String accountOfToken(String accessToken) {
        if (running == null) {
            return null;
        }
        synchronized (running) {
            Account account = running.accountOf(accessToken);
            return account == null ? null : account.email;
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            running = null;
        }
    }

    private synchronized void handle(HttpExchange exchange, String root) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(root.length());
        Map<String, String> form = "POST".equals(exchange.getRequestMethod())
                ? parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))
                : new HashMap<>();
        JsonObject answer = new JsonObject();
        int status;
        switch (path) {
            case "account/register":
                status = register(form, answer);
                break;
            case "account/signin":
                status = signIn(form, answer);
                break;
            case "account/password":
                status = changePassword(form, answer);
                break;
            case "OAuth2/token":
                status = token(form, answer);
                break;
            case "api/user":
            case "api/user/balance":
            case "api/user/licenses":
                status = user(path, exchange.getRequestHeaders().getFirst("Authorization"), answer);
                break;
            default:
                status = 404;
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private int register(Map<String, String> form, JsonObject answer) {
        String email = form.get("email");
        String password = form.get("password");
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return 400;
        }
        if (accounts.containsKey(email.toLowerCase())) {
            return 409;
        }
        Account account = new Account(newSecret(), email, password);
        accounts.put(email.toLowerCase(), account);
        answer.addProperty("code", newCode(account));
        return 200;
    }

    private int signIn(Map<String, String> form, JsonObject answer) {
        Account account = form.get("email") == null ? null : accounts.get(form.get("email").toLowerCase());
        if (account == null || !account.password.equals(form.get("password"))) {
            return 401;
        }
        answer.addProperty("code", newCode(account));
        return 200;
    }

    private int changePassword(Map<String, String> form, JsonObject answer) {
        Account account = accountOf(form.get("token"));
        String password = form.get("password");
        if (account == null || !account.email.equalsIgnoreCase(form.get("email"))) {
            return 401;
        }
        if (password == null || password.isEmpty()) {
            return 400;
        }
        account.password = password;
        return 200;
    }

    private int token(Map<String, String> form, JsonObject answer) {
        Account account;
        if ("authorization_code".equals(form.get("grant_type"))) {
            account = codes.remove(String.valueOf(form.get("code")));
        } else if ("refresh_token".equals(form.get("grant_type"))) {
            account = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
        } else {
            answer.addProperty("error", "unsupported_grant_type");
            return 400;
        }
        if (account == null) {
            answer.addProperty("error", "invalid_grant");
            return 400;
        }
        String accessToken = newSecret();
        String refreshToken = newSecret();
        accessTokens.put(accessToken, new AccessToken(account, Instant.now().plusSeconds(TOKEN_LIFETIME_SECONDS)));
        refreshTokens.put(refreshToken, account);
        answer.addProperty("access_token", accessToken);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", TOKEN_LIFETIME_SECONDS);
        answer.addProperty("refresh_token", refreshToken);
        answer.addProperty("scope", "offline_access");
        return 200;
    }

    private int user(String path, String authorization, JsonObject answer) {
        Account account = authorization != null && authorization.startsWith("Bearer ")
                ? accountOf(authorization.substring("Bearer ".length())) : null;
        if (account == null) {
            return 401;
        }
        if (path.equals("api/user")) {
            answer.addProperty("Id", account.id);
            answer.addProperty("Name", account.email);
            answer.addProperty("Email", account.email);
            answer.addProperty("IsEmailVerified", false);
            answer.addProperty("IsPromotionalEmailsAllowed", false);
            answer.addProperty("CreatedDate", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'")
                    .withZone(ZoneOffset.UTC).format(account.created));
            answer.addProperty("IsPasswordExists", true);
            answer.addProperty("SocialProfileExists", false);
            answer.addProperty("Status", "Registered");
        } else if (path.equals("api/user/balance")) {
            answer.add("activePackages", new JsonArray());
            answer.addProperty("isTrialPackageAllowed", false);
            answer.addProperty("totalAvailablePagesCount", 0);
            answer.addProperty("totalEverPurchasedPagesCount", 0);
        } else {
            answer.add("Licenses", new JsonArray());
        }
        return 200;
    }

    /** The account of an access token that has not expired, else null. */
    private Account accountOf(String accessToken) {
        AccessToken token = accessToken == null ? null : accessTokens.get(accessToken);
        return token == null || Instant.now().isAfter(token.expires) ? null : token.account;
    }

    private String newCode(Account account) {
        String code = newSecret();
        codes.put(code, account);
        return code;
    }

    private String newSecret() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                form.put(URLDecoder.decode(pair.substring(0, split), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(split + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
