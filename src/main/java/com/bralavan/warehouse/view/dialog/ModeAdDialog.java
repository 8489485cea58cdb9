/*
 * Shows an advertisement image in a centered dialog sized to four fifths of the screen width and
 * reports which button the user tapped. The constructor binds the inherited view's two images,
 * starts loading data.imageUrl into ivImage and builds alertDialog once; show and dismiss then
 * only act on that single instance. A tap on the image passes the ad item to the callback, a tap
 * on the close icon calls cancel, and either tap closes the dialog afterwards.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.SpecialResponse;
import com.bralavan.warehouse.utils.glide.GlideUtils;

public class ModeAdDialog extends BaseDialog implements View.OnClickListener{

    private Activity activity;
    private ImageView ivImage;
    private ImageView ivClose;
    public AlertDialog alertDialog;
    private ModeAdDialogCallback dialogCallback;
    /**
     * Ad item whose imageUrl is loaded on construction and which is handed back unchanged on an
     * image tap.
     */
    private SpecialResponse.ItemTypeAd data;

    public ModeAdDialog(Activity context, SpecialResponse.ItemTypeAd data){
        super(context, R.style.TransparentDialog);
        this.activity = context;
        this.data = data;
        // initView reads activity and data, so both fields are assigned first; setLayout must
        // follow because it is what creates alertDialog, which show dereferences without a null
        // check.
        initView();
        setLayout();
    }

    private void initView(){
        ivImage = view.findViewById(R.id.ivImage);
        ivClose = view.findViewById(R.id.ivClose);
        ivImage.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        GlideUtils.setImageWithRadius(activity,data.imageUrl,ivImage,5);
    }

    private void setLayout(){
        alertDialog = create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            // 去除Dialog会给最外层留出的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            Display display = activity.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams params = alertDialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            // Multiplies before dividing so integer division keeps the fraction: a 1080 px wide
            // display gives 1080 * 4 / 5 = 864 px.
            params.width = display.getWidth() * 4 / 5;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(params);
        }
    }

    public void setCallBack(ModeAdDialogCallback dialogCallback){
        this.dialogCallback = dialogCallback;
    }

    @Override
    public void onClick(View v) {
        // The callback, when set, runs before the dialog is dismissed, so it is called while the
        // dialog is still open.
        switch (v.getId()){
            case R.id.ivImage:
                if(dialogCallback != null){
                    dialogCallback.onClick(data);
                }
                if(alertDialog != null){
                    alertDialog.dismiss();
                }
                break;
            case R.id.ivClose:
                if(dialogCallback != null){
                    dialogCallback.cancel();
                }
                if(alertDialog != null){
                    alertDialog.dismiss();
                }
                break;
        }
    }

    @Override
    public AlertDialog show(){

        // Guards against showing an already visible dialog a second time; repeated calls just
        // return the same instance.
        if(!alertDialog.isShowing()) {
            alertDialog.show();
        }
        return alertDialog;
    }

    public void dismiss(){
        if(null != alertDialog && alertDialog.isShowing()){
            alertDialog.dismiss();
        }
    }

    @Override
    public int getLayoutId(){
        return R.layout.dialog_mode_ad_pop;
    }

    public interface ModeAdDialogCallback {
        void onClick(SpecialResponse.ItemTypeAd data);
        void cancel();
    }
}
