/*
 * Shows one picture loaded from a URL in a floating dialog with a cancel control. The URL is kept
 * both in a field and in the fragment arguments, so onCreate can read it back after the system
 * re-creates the fragment through the empty constructor. Tapping the picture dismisses the dialog
 * and then calls DialogClick.adClick. Tapping the cancel area only dismisses. Window size is
 * applied each time the dialog starts and again on a configuration change.
 */
package com.fenvera.dialoglib;

import android.app.DialogFragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AdShowDialog extends DialogFragment {
    private String mAdUrl;
    private DialogClick mDialogClick;

    public AdShowDialog() {
    }

    /**
     * Stores the URL under the key "adUrl", which must match the key read back in onCreate.
     */
    public AdShowDialog(String adUrl, DialogClick dialogClick) {
        mAdUrl = adUrl;
        mDialogClick = dialogClick;
        Bundle args = new Bundle();
        args.putString("adUrl", adUrl);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The picture is restored after re-creation; the callback is not kept, so a tap on it then
        // only dismisses.
        if (getArguments() != null) {
            mAdUrl = getArguments().getString("adUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_ad_show, null);
        RequestOptions options = new RequestOptions();
        // With DiskCacheStrategy.ALL, Glide keeps both the original download and the resized
        // result on disk, so reopening the same URL can skip the network.
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide.with(getActivity()).load(mAdUrl).apply(options).into((ImageView) view.findViewById(R.id.iv_ad));
        view.findViewById(R.id.iv_ad).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is notified, so adClick runs after
                // the dialog has started closing.
                dismiss();
                if (mDialogClick != null) {
                    mDialogClick.adClick();
                }
            }
        });
        view.findViewById(R.id.rl_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        setDialogLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setDialogLayout();
    }

    private void setDialogLayout() {
        Window window = getDialog().getWindow();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The width is the screen width minus 250 pixels, so 1080 gives 830. The height passed is
        // the window's current height, so only the width changes.
        window.setLayout(displayMetrics.widthPixels - 250, this.getDialog().getWindow().getAttributes().height);
        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.transparent));
    }

    /**
     * Callback for a tap on the picture. It is held only in memory.
     */
    public interface DialogClick {
        void adClick();
    }
}
