package com.bralavan.warehouse.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

/**
 * Shares a PDF (agreement) by its link through the system share sheet.
 */
public class ShareFile {
    private static final ShareFile INSTANCE = new ShareFile();

    public static ShareFile getInstance() {
        return INSTANCE;
    }

    public void checkPromess(Activity activity, String pdfUrl) {
        if (TextUtils.isEmpty(pdfUrl)) {
            DkToastUtils.showToast("文件地址为空");
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, pdfUrl);
        activity.startActivity(Intent.createChooser(send, "分享文件"));
    }
}
