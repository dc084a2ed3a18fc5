/*
 * Supplier that builds a new OkHttpClient on every get call, with three builder timeouts set
 * before build.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class OkHttpClientProvider implements Supplier<OkHttpClient> {
    @Override
    public OkHttpClient get() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // three client timeouts, each 30 seconds
        builder.if__2(30L, TimeUnit.SECONDS);
        builder.for_(30L, TimeUnit.SECONDS);
        builder.int_(30L, TimeUnit.SECONDS);
        OkHttpClient build = builder.build();
        // The message names the builder chain and is used only if build returns null, which raises
        // an exception.
        Intrinsics.checkExpressionValueIsNotNull(build, "OkHttpClient.Builder()\n \u2026\n                .build()");
        return build;
    }
}
