/*
 * Picks one AnimatorDelegate when the class loads, based on the device's SDK level, and keeps it
 * in IMPL. Every static method forwards its animator, plus any listener, to that shared delegate.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Build;

public class AnimatorCompat {
  
  public static AnimatorDelegate IMPL;
  
  public static void pause(final Animator object) {
        IMPL.start(object);
    }
  
  public static void addPauseListener(final Animator animator, final AnimatorListenerAdapter adapter) {
        IMPL.addListener( animator,  adapter);
    }
  
  public static void resume(final Animator object) {
        IMPL.cancel(object);
    }

  
 static {
    // At level 19 and above AnimatorApi19 is used, and below it AnimatorLegacy; the choice is made
    // once per process.
    if (Build.VERSION.SDK_INT >= 19){
    IMPL = new AnimatorApi19();
    } else {
        IMPL = new AnimatorLegacy();
    }
  }
}
