/*
 * Stand-in for the cloud account server's e-mail sign-in, registration and password change that
 * the sign-in dialogs (AuthDialog, RegistrationDialog, ChangePasswordDialog) call; the sign-in
 * service is not rebuilt here. Each call is a form POST to the account server that the setting
 * account_server_url names (AccountServer on this machine); an answer other than 200 is an error.
 */
package unnamed;

import com.google.gson.JsonParser;
import com.mitavik.mobile.bcr.lite.R;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class SyncAccountServer {

    /** The one-time code of the signed-in account, for the account's token (OAuth2/token). */
    public static Single<String> signIn(String email, String password) {
        return post("account/signin", "email", email, "password", password);
    }

    /** Makes the account and signs it in: the code as signIn gives it. */
    public static Single<String> register(String email, String password) {
        return post("account/register", "email", email, "password", password);
    }

    public static Single<String> changePassword(String token, String email, String newPassword) {
        return post("account/password", "token", token, "email", email, "password", newPassword);
    }

    private static Single<String> post(final String path, final String... fields) {
        return Single.fromCallable(() -> {
            StringBuilder form = new StringBuilder();
            for (int i = 0; i < fields.length; i += 2) {
                form.append(i == 0 ? "" : "&").append(fields[i]).append('=')
                        .append(URLEncoder.encode(fields[i + 1] == null ? "" : fields[i + 1], StandardCharsets.UTF_8));
            }
            String url = AppComponent.appContext.getString(R.string.account_server_url) + path;
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("The account server answered " + status + " to " + path);
            }
            String body = new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            return JsonParser.parseString(body).getAsJsonObject().has("code")
                    ? JsonParser.parseString(body).getAsJsonObject().get("code").getAsString() : "";
        });
    }
}
