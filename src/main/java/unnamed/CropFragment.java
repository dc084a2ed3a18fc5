package unnamed;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mitavik.mobile.bcr.lite.R;

/**
 * The manual crop step: shows the picture and hands the crop choice to the hosting activity.
 * "Done" takes the picture as it is (no crop corners).
 */
public final class CropFragment extends Fragment {

    /** The host of the crop step; it gets whether to crop and the corners to crop along. */
    public interface Listener {
        void onCropResult(boolean needCrop, CropFsQuad edges);
    }

    public static CropFragment newInstance(Uri image) {
        CropFragment fragment = new CropFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("image_uri", image);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_crop, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Uri image = getArguments().getParcelable("image_uri");
        // The loader keeps the decoded picture, so the recognition screen reuses it afterwards.
        Bitmap bitmap = BitmapLoader.getImage2(getActivity(), image);
        ((ImageView) view.findViewById(R.id.crop_image)).setImageBitmap(bitmap);
        view.findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Listener) getActivity()).onCropResult(false, null);
            }
        });
    }
}
