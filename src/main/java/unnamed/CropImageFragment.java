/*
 * Runs the manual crop step for one picture given by URI. onViewCreated decodes the picture, waits
 * for the first non-empty layout of the widget's frame to show a preview no larger than the frame,
 * and starts the corner detection task. The detected corners, or the whole picture when none are
 * found, arrive through onEdgesRecognized and become quad and imageSize, which the Done button
 * passes to the hosting activity. While loading, the progress view shows and Done is disabled.
 */
package unnamed;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitavik.mobile.bcr.lite.R;
import com.mitavik.mobile.bcr.manual_crop.ui.widget.crop.CropImageView;
import com.mitavik.mobile.rtr.Engine;

/**
 * The manual crop step: shows the picture with the card's corners, found by the engine's boundary
 * detection (DetectCornersTask) or, when it finds none, at the picture's corners, and lets the
 * user drag them. "Done" hands the chosen corners to the hosting activity.
 */
public final class CropImageFragment extends Fragment {

    /** The host of the crop step; it gets whether to crop and the corners to crop along. */
    public interface Listener {
        void onCropResult(boolean needCrop, CropFsQuad edges);
    }

    /** Set by EngineMembersInjector. */
    public Engine ocrEngine;
    public Bitmap bitmap;
    public CropImageView cropImageView;
    public View progress;
    public View doneButton;
    public DetectCornersTask cornersTask;
    public PointQuad quad;
    public FsSize imageSize;

    /**
     * The URI travels in the arguments under "image_uri", which onViewCreated reads back, so a
     * recreated fragment finds it again.
     */
    public static CropImageFragment newInstance(Uri image) {
        CropImageFragment fragment = new CropImageFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("image_uri", image);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static Bitmap getBitmapOf(CropImageFragment fragment) {
        return fragment.bitmap;
    }

    /**
     * The progress view and the Done button exist only after onViewCreated, so this must not run
     * earlier.
     */
    public static void setLoadingOf(CropImageFragment fragment, boolean loading) {
        fragment.progress.setVisibility(loading ? View.VISIBLE : View.GONE);
        fragment.doneButton.setEnabled(!loading);
    }

    public static void onEdgesRecognizedOf(CropImageFragment fragment, PointQuad quad, FsSize size) {
        fragment.onEdgesRecognized(quad, size);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScopeManager.inject(this, ScopeManager.openScope("ROOT_SCOPE"));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri image = getArguments().getParcelable("image_uri");
        cropImageView = (CropImageView) view.findViewById(R.id.crop_image);
        progress = view.findViewById(R.id.crop_progress);
        doneButton = view.findViewById(R.id.crop_done);
        // The camera and the gallery write each new picture at the same address, under which the
        // loader may still keep the last one: the crop step drops that and decodes the picture anew.
        // The loader keeps it, so the recognition screen reuses it afterwards.
        BitmapLoader.getInstance(getActivity()).recycleBitmap();
        bitmap = BitmapLoader.getImage2(getActivity(), image);
        // The widget takes a touch move in view pixels over its scale factor as the move in image
        // pixels, so it shows the picture at most at its frame's size, unscaled, and the scale
        // factor maps the picture's pixels (where the corners are) onto that preview.
        ((View) cropImageView.getParent()).addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View frame, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The preview is set only once: after that the widget has a drawable, so later
                // layout passes skip it. Frames of zero width or height and an undecoded picture
                // are skipped too.
                if (bitmap != null && cropImageView.getDrawable() == null && right > left && bottom > top) {
                    showPreview(right - left, bottom - top);
                }
            }
        });
        // Until onEdgesRecognized sets quad, Done sends needCrop false with null corners; after
        // that it sends the quad with its image size. The activity must implement Listener, or the
        // cast fails.
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Listener) getActivity()).onCropResult(quad != null, quad != null ? new CropFsQuad(quad, imageSize) : null);
            }
        });
        // A picture that could not be decoded leaves the step without a preview and without
        // corners, so Done reports no crop.
        if (bitmap != null) {
            cornersTask = new DetectCornersTask(this);
            cornersTask.execute();
        }
    }

    public void showPreview(int frameWidth, int frameHeight) {
        // The scale never exceeds 1 and fits both sides. E.g. a 4000x3000 picture in a 1000x1200
        // frame gives min(0.25, 0.4) = 0.25, a 1000x750 preview and factors 0.25 and 0.25. An
        // 800x600 picture keeps scale 1 and is shown as it is.
        float scale = Math.min(1f, Math.min((float) frameWidth / bitmap.getWidth(), (float) frameHeight / bitmap.getHeight()));
        // Rounding can make the two sides' factors differ slightly, so each axis gets its own
        // factor, taken from the rounded size. The minimum of 1 keeps createScaledBitmap from
        // getting a zero size.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        cropImageView.setScaleFactor(new ScaleFactors.Factor((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        cropImageView.setImageBitmap(scale < 1f ? Bitmap.createScaledBitmap(bitmap, width, height, true) : bitmap);
    }

    /** Without detected corners the crop starts from the whole picture. */
    public void onEdgesRecognized(PointQuad detected, FsSize size) {
        // The fallback corners run clockwise from the top left: (0, 0), (w, 0), (w, h), (0, h) in
        // the given size.
        quad = detected != null ? detected : new PointQuad(new Point2(0, 0), new Point2(size.getWidth(), 0),
                new Point2(size.getWidth(), size.getHeight()), new Point2(0, size.getHeight()));
        imageSize = size;
        cropImageView.setImageCropEdges(new Size2(size.getWidth(), size.getHeight()), quad);
    }

    @Override
    public void onDestroyView() {
        if (cornersTask != null) {
            // Cancels the detection, with interruption allowed, once the view it would write to is
            // gone.
            cornersTask.cancel(true);
        }
        super.onDestroyView();
    }
}
