/*
 * Gives the spinner adapter one bucket item and checks that the view for position 0, built without
 * a recycled view, shows the bucket's name in its title.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** The album picker of the gallery: the closed spinner names the chosen album. */
@RunWith(RobolectricTestRunner.class)
public class BucketSpinnerTest {

    @Test
    public void closedSpinnerShowsTheBucketName() {
        BucketSpinnerAdapter adapter = new BucketSpinnerAdapter();
        Bucket bucket = new Bucket(7L, "Camera", 3, 0L, Uri.EMPTY);
        adapter.setItems(Collections.singletonList(new BucketImagesViewState.SpinnerItem.BucketItem(bucket)));

        // A null convertView makes the adapter create the view, with the FrameLayout as its
        // parent.
        View view = adapter.getView(0, null, new FrameLayout(RuntimeEnvironment.getApplication()));

        assertEquals("Camera", ((TextView) view.findViewById(ViewIds3.titleView)).getText().toString());
    }
}
