/*
 * Writes an OAuth-style token set to SharedPreferences and signals the outcome through a
 * CompletableEmitter. Both tokens are encrypted as UTF-8 bytes and stored as Base64. The expiry is
 * saved as an absolute formatted time. The token type and scope are saved as given. The write is
 * committed synchronously, and its result decides completion or error.
 */
package unnamed

import android.content.SharedPreferences

class SecureTokenStore(
    private val preferences: SharedPreferences,
    private val tokenEncryptor: TokenStorage,
    private val tokenSource: TokenData
) : ThrowingConsumer {
    /**
     * Every failure, whether from encryption, formatting or the commit, becomes onError. No signal
     * is sent once the emitter has been disposed.
     */
    override fun accept(emitter: CompletableEmitter) {
        try {
            preferences.edit()
                .putString(
                    "TOKEN",
                    tokenEncryptor.toBase64(
                        tokenEncryptor.balanceStore.encrypt(
                            tokenSource.accessToken.toByteArray(charset("UTF-8")),
                            byteArrayOf()
                        )
                    )
                )
                .putString(
                    "REFRESH_TOKEN",
                    tokenEncryptor.toBase64(
                        tokenEncryptor.balanceStore.encrypt(
                            tokenSource.refreshToken.toByteArray(charset("UTF-8")),
                            byteArrayOf()
                        )
                    )
                )
                .putString(
                    "EXPIRES_IN",
                    // The expiry moment: now plus the token's lifetime in seconds.
                    tokenEncryptor.dateFormat.format(
                        LocalDateTime2(java.time.LocalDateTime.now())
                            .plus(tokenSource.expiresIn, ChronoUnit.SECONDS)
                    )
                )
                .putString("TOKEN_TYPE", tokenSource.tokenType)
                .putString("SCOPE", tokenSource.scope)
                .commit()
                .let { commited ->
                    if (!emitter.isDisposed) if (commited) emitter.onComplete()
                    else emitter.onError(IllegalStateException("Failed to commit changes"))
                }
        } catch (throwable: Throwable) {
            if (!emitter.isDisposed) emitter.onError(throwable)
        }
    }
}
