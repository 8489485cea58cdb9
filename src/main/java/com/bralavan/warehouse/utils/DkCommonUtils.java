package com.bralavan.warehouse.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bralavan.warehouse.bean.SendCodeBody;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Phone-number input, keyboard, the SMS-code countdown and small payment helpers.
 */
public class DkCommonUtils {
    private static final int COUNT_DOWN_SECONDS = 60;

    /** The typed number without spaces. */
    public static String getPhoneNumber(EditText et) {
        return et.getText().toString().replace(" ", "").trim();
    }

    public static void hideKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    public static void openKeyboard(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Disables the code button and counts 60 s down on it ("59秒" ...), then shows "获取验证码" and
     * enables it again. Unsubscribing stops the count where it is.
     */
    public static Subscription countDown(final TextView tv, Context context) {
        tv.setEnabled(false);
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(COUNT_DOWN_SECONDS + 1)
                .map(i -> COUNT_DOWN_SECONDS - i)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(left -> {
                    if (left > 0) {
                        tv.setText(String.format("%s秒", left));
                    } else {
                        tv.setText("获取验证码");
                        tv.setEnabled(true);
                    }
                }, Throwable::printStackTrace);
    }

    /** Body of the send-code request: the number, the verify type as template, the saved user id. */
    public static SendCodeBody getSendCodeBody(String phone, int verifyType) {
        SendCodeBody body = new SendCodeBody();
        body.Mobile = phone;
        body.TemplateId = verifyType;
        body.UserId = DkSPUtils.getString("user_id", "");
        return body;
    }

    /** 13812345678 gives 138****5678; other lengths come back unchanged. */
    public static String hidePhone(String phone) {
        if (phone == null || phone.length() != 11) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    public static boolean isPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("^1[3-9]\\d{9}$");
    }

    public static boolean isAliPayInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.eg.android.AlipayGphone", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** "a=1&b=2" gives {"a":"1","b":"2"}; values are kept as sent, a key without "=" gets "". */
    public static String queryToGson(String query) {
        Map<String, String> map = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(query)) {
            for (String pair : query.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                if (eq < 0) map.put(pair, "");
                else map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return new GsonBuilder().disableHtmlEscaping().create().toJson(map);
    }
}
