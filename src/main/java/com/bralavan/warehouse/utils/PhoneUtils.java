/*
 * Phone and location helpers. One checks the format of a mobile number, one reports whether any
 * location provider is on, and one asks for confirmation before it opens the dialer with a fixed
 * support number.
 */
package com.bralavan.warehouse.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;

import com.fenvera.dialoglib.CommonConfirmDialog;

import java.util.regex.Pattern;

public class PhoneUtils {
    /**
     * 验证手机格式
     */
    public static boolean isPhone(String mobiles) {
        // The number must be eleven digits in all: a leading 1, then a second digit from 3 to 9,
        // then nine more digits.
        String telRegex = "^1[3456789][0-9]\\d{8}$";

        return Pattern.compile(telRegex).matcher(mobiles).matches();
    }

    public static boolean isGpsOPen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        // True when at least one of the GPS and network providers is enabled.
        if (gps || network) {
            return true;
        } else {
            return false;
        }
    }
    public static void contactUs(Activity context){
        String mPhone = "13000000000";
        // In this confirmation dialog the left button does nothing and the right button opens the
        // dialer. It is shown through the activity's platform fragment manager.
        new CommonConfirmDialog("提示", String.format("确认拨打客服联系电话【%s】吗？", mPhone), "取消", "确认", new CommonConfirmDialog.DialogClick() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightCLick() {
                String phoneStr = "tel:" + mPhone;
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // places the call.
                Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse(phoneStr));
                context.startActivity(intent);
            }
        }).show(context.getFragmentManager(), "common_confirm_dialog");
    }

}
