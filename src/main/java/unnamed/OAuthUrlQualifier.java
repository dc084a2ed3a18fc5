package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Names the HttpUrl binding of the account server's OAuth base URL (ApiServiceModule).
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface OAuthUrlQualifier {
}
