/*
 * Callback contract for forwarded activity results: request code, result code and data Intent.
 */
package unnamed;

import android.content.Intent;

/**
 * Receives Activity.onActivityResult() callback.
 */
public interface ActivityResultListener {

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
