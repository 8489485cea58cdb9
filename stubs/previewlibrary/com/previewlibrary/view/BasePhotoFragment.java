// Stand-in for ZoomPreviewPicture's BasePhotoFragment: one preview page showing an image full screen.
package com.previewlibrary.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

public class BasePhotoFragment extends Fragment {
    private static final String KEY_ITEM = "key_item", KEY_SINGLE_FLING = "isSingleFling";

    protected ImageView imageView;

    /** Makes a page of the given fragment class for one image. */
    public static BasePhotoFragment getInstance(Class<? extends BasePhotoFragment> fragmentClass,
                                                IThumbViewInfo item, boolean singleFling) {
        BasePhotoFragment fragment;
        try {
            fragment = fragmentClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        fragment.setArguments(args);
        return fragment;
    }

    public IThumbViewInfo getBeanViewInfo() {
        return requireArguments().getParcelable(KEY_ITEM);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // This stub uses a plain ImageView without pinch-zoom or drag-to-close, whereas
        // ZoomPreviewPicture shows a zoomable PhotoView.
        imageView = new ImageView(inflater.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        IThumbViewInfo info = getBeanViewInfo();
        // This stub loads the image through Glide directly, while the library loads it through the
        // image loader set with ZoomMediaLoader.
        if (info != null) Glide.with(this).load(info.getUrl()).into(imageView);
        if (requireArguments().getBoolean(KEY_SINGLE_FLING)) {
            view.setOnClickListener(v -> requireActivity().finish());
            imageView.setOnClickListener(v -> requireActivity().finish());
        }
    }
}
