/*
 * Shows and dismisses one CustomProgressDialog in answer to SHOW_PROGRESS_DIALOG and
 * DISMISS_PROGRESS_DIALOG messages, so posters on any thread get the dialog work done on the
 * looper thread this handler was created on. Both actions need a non-null context, and that
 * context must be an AppCompatActivity because it is cast to check isFinishing. When cancelable, a
 * dialog cancel is passed to the ProgressCancelListener.
 */
package com.bralavan.warehouse.subscriber;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private CustomProgressDialog pd;
    private Context context;
    private ProgressCancelListener mProgressCancelListener;
    private boolean cancelable;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    /**
     * This constructor leaves context null, so handleMessage ignores every message.
     */
    public ProgressDialogHandler(ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    /**
     * 初始化加载框
     */
    private void initProgressDialog() {
        // A show message while a dialog already exists does nothing, so repeated shows never stack
        // dialogs.
        if (pd == null) {

            pd = new CustomProgressDialog(context);

            pd.setCancelable(cancelable);
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        if (mProgressCancelListener != null)
                            mProgressCancelListener.onCancelProgress();
                    }
                });
            }

            // No dialog is shown for a finishing activity; an exception from show is caught and
            // only printed.
            if (!pd.isShowing() && !((AppCompatActivity) context).isFinishing()) {
                try {
                    pd.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 销毁加载框
     */
    private void dismissProgressDialog() {
        if (pd != null) {
            // Dismissing is skipped for a finishing activity, but pd is still cleared so the next
            // show builds a new dialog.
            if (!((AppCompatActivity) context).isFinishing()) {
                pd.dismiss();
            }
            pd = null;
        }

    }

    /**
     * 加载框 信息处理
     *
     * @param msg
     */
    @Override
    public void handleMessage(Message msg) {
        // Any other message code is ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                if (context != null) initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                if (context != null) dismissProgressDialog();
                break;

        }
    }
}
