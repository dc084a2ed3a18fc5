/*
 * Zero-argument function returning the sign-in SharedPreferences file for the given context,
 * opened with mode 0 (MODE_PRIVATE).
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class SignInPreferences extends Lambda<SharedPreferences> implements NoArgFunction<SharedPreferences> {
  public final Context context;

  @Override
  public final SharedPreferences invoke() {
    return context.getSharedPreferences("KloudlessSignInData", 0);
  }

  public SignInPreferences(Context context) {
    super(0);
    this.context = context;
  }
}
