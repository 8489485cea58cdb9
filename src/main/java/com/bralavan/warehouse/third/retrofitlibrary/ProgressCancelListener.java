/*
 * Callback for cancelling a pending request; it is distinct from the same-named subscriber
 * interface.
 */
package com.bralavan.warehouse.third.retrofitlibrary;

public interface ProgressCancelListener {
    /**
     * 取消请求
     */
    void onCancelProgress();
}
