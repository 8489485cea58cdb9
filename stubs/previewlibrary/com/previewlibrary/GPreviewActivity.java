// Stand-in for ZoomPreviewPicture's preview activity: the images full screen in a ViewPager of BasePhotoFragments.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;

public class GPreviewActivity extends FragmentActivity {
    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        // Pages are rebuilt from the intent, so no fragment state is restored.
        super.onCreate(null);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        final ArrayList<IThumbViewInfo> data = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_DATA);
        if (data == null || data.isEmpty()) {
            finish();
            return;
        }
        Class<? extends BasePhotoFragment> cls = (Class<? extends BasePhotoFragment>)
                getIntent().getSerializableExtra(GPreviewBuilder.KEY_FRAGMENT);
        final Class<? extends BasePhotoFragment> fragmentClass = cls == null ? BasePhotoFragment.class : cls;
        final boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // This stub plays no enter or exit animation from the thumbnails' on-screen bounds, unlike
        // ZoomPreviewPicture.
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        final TextView indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (30 * getResources().getDisplayMetrics().density);
        indicator.setVisibility(data.size() > 1 ? View.VISIBLE : View.GONE);
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return BasePhotoFragment.getInstance(fragmentClass, data.get(position), singleFling);
            }

            @Override
            public int getCount() {
                return data.size();
            }
        });
        // This stub always draws a row of filled and hollow dots because KEY_TYPE is never read
        // here, while the library can also show a number indicator.
        ViewPager.SimpleOnPageChangeListener listener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                StringBuilder dots = new StringBuilder();
                for (int i = 0; i < data.size(); i++) dots.append(i == position ? "\u25CF" : "\u25CB");
                indicator.setText(dots);
            }
        };
        pager.addOnPageChangeListener(listener);
        int index = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        index = Math.max(0, Math.min(index, data.size() - 1));
        pager.setCurrentItem(index, false);
        listener.onPageSelected(index);
    }
}
