// Stand-in for the SandPay cashier's PayUtil: the cashier is not available here, so it opens nothing, says so in a Toast and delivers no payment result.
package com.pay.paytypelibrary;

import android.app.Activity;
import android.widget.Toast;

public class PayUtil {
    public static void CashierPay(Activity activity, String orderJson) {
        Toast.makeText(activity, "SandPay cashier is not available here", Toast.LENGTH_LONG).show();
    }
}
