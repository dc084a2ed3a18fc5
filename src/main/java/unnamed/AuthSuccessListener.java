/*
 * The dialog passes itself, so one host can tell which dialog succeeded.
 */
package unnamed;

import android.app.DialogFragment;

/**
 * Told by a sign-in dialog (sign in, registration, password reset) that the user is signed in.
 */
public interface AuthSuccessListener {
    void onAuthSucceeded(DialogFragment fragment);
}
