package unnamed;

/**
 * The values captured for one view by a transition: the support library's holder.
 */
public class TransitionValues extends android.support.transition.TransitionValues {
}
