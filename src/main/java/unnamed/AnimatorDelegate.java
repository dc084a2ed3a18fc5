/*
 * Declares how a caller attaches a listener adapter to an Android Animator, starts it and cancels
 * it, so the calls can go through any implementation.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public interface AnimatorDelegate {
	void addListener(Animator animator, AnimatorListenerAdapter listener);

	void start(Animator animator);

	void cancel(Animator animator);
}
