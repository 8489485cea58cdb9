/*
 * Callback that the dialog handler calls when the user cancels the loading dialog.
 */
package com.bralavan.warehouse.subscriber;

public interface ProgressCancelListener {

    /**
     * 取消对话框回调
     */
    void onCancelProgress();
}
