/*
 * Static accessors that take an untyped object, cast it to the framework PlaybackState or its
 * CustomAction, and return one field. Each method throws ClassCastException when given any other
 * type, and NullPointerException for null.
 */
package unnamed;

import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public class PlaybackStateAccessor {

    public static long getActiveQueueItemId2(Object o) {
        return ((PlaybackState) o).getActiveQueueItemId();
    }

    public static long getBufferedPosition2(Object o) {
        return ((PlaybackState) o).getBufferedPosition();
    }

    public static int getState4(Object o) {
        return ((PlaybackState) o).getState();
    }

    public static long getLastPositionUpdateTime2(Object o) {
        return ((PlaybackState) o).getLastPositionUpdateTime();
    }

    public static long getActions2(Object o) {
        return ((PlaybackState) o).getActions();
    }

    public static float getPlaybackSpeed2(Object o) {
        return ((PlaybackState) o).getPlaybackSpeed();
    }

    public static List<Object> getCustomActions2(Object o) {
        // The double cast reinterprets the same list as List<Object> without copying; its elements
        // stay CustomAction instances, which the nested accessors accept.
        return (List<Object>) (List) ((PlaybackState) o).getCustomActions();
    }

    public static long getPosition2(Object o) {
        return ((PlaybackState) o).getPosition();
    }

    public static CharSequence getErrorMessage2(Object o) {
        return ((PlaybackState) o).getErrorMessage();
    }

    /**
     * Accessors for CustomAction objects, such as the elements returned by getCustomActions2.
     */
    public static final class Api22Api25Impl {
        public static String getAction2(Object o) {
            return ((PlaybackState.CustomAction) o).getAction();
        }

        public static Bundle getExtras2(Object o) {
            return ((PlaybackState.CustomAction) o).getExtras();
        }

        public static int getIcon2(Object o) {
            return ((PlaybackState.CustomAction) o).getIcon();
        }

        public static CharSequence getName2(Object o) {
            return ((PlaybackState.CustomAction) o).getName();
        }
    }

}
