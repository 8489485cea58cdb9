/*
 * Chains two area requests and two dialogs through small callbacks: load fetches the children of
 * an area id, choose shows them and passes on the tapped item, and report fills the TextView and
 * calls the listener. A province with no cities ends the chain at once, with the province standing
 * in as the city. A failed request stops the chain after showing an error dialog.
 */
package com.bralavan.warehouse.view.adapay;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.AddressInfoBean;
import com.bralavan.warehouse.bean.BaseResponseBean;
import com.bralavan.warehouse.net.RetrofitHelper;

import java.util.ArrayList;

import rx.Subscriber;

/**
 * Province, then city, picked from the app's area API (area/list) in two list dialogs. The names go
 * into the target view; the listener gets the province name, the province code and the city code
 * (areaCode of the area, or its areaId when the server sends no code).
 */
public class CitySelectPicker {
    private OnPickerListener listener;

    public void setListener(OnPickerListener listener) {
        this.listener = listener;
    }

    /**
     * Area id 0 asks for the top level; the tapped province's areaId then asks for its cities.
     */
    public void getInstance(Activity activity, TextView textView) {
        load(activity, 0, provinces -> choose(activity, "选择省份", provinces, prov ->
                load(activity, prov.areaId, cities -> {
                    if (cities.isEmpty()) {
                        // Passing prov twice makes report show only the province name and send the
                        // province code as both codes.
                        report(textView, prov, prov);
                    } else {
                        choose(activity, "选择城市", cities, city -> report(textView, prov, city));
                    }
                })));
    }

    private void report(TextView textView, AddressInfoBean.AddressInfoItem prov, AddressInfoBean.AddressInfoItem city) {
        // Reference equality is true only in the no-city case above.
        textView.setText(prov == city ? prov.areaName : prov.areaName + " " + city.areaName);
        if (listener != null) {
            listener.onSelect(prov.areaName, codeOf(prov), codeOf(city));
        }
    }

    private static String codeOf(AddressInfoBean.AddressInfoItem item) {
        // Example: an area whose areaCode is null or "" and whose areaId is 32 reports "32".
        return TextUtils.isEmpty(item.areaCode) ? String.valueOf(item.areaId) : item.areaCode;
    }

    private void choose(Activity activity, String title, ArrayList<AddressInfoBean.AddressInfoItem> items, Callback<AddressInfoBean.AddressInfoItem> onPick) {
        // A finishing activity or an empty list shows no dialog and ends the chain silently, so an
        // empty province list shows nothing at all.
        if (activity.isFinishing() || items.isEmpty()) {
            return;
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i).areaName;
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names, (dialog, which) -> onPick.call(items.get(which)))
                .show();
    }

    private void load(Activity activity, int areaId, Callback<ArrayList<AddressInfoBean.AddressInfoItem>> onLoaded) {
        RetrofitHelper.getInstance().getApiService().getAddressInfo(areaId)
                .compose(BasePresenter.getTransformer())
                .subscribe(new Subscriber<BaseResponseBean<AddressInfoBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No callback follows an error, so nothing more is chosen; the message
                        // dialog appears only while the activity is still alive.
                        e.printStackTrace();
                        if (activity != null && !activity.isFinishing()) {
                            new AlertDialog.Builder(activity)
                                    .setMessage("地区加载失败，请稍后重试")
                                    .setPositiveButton(android.R.string.ok, null)
                                    .show();
                        }
                    }

                    @Override
                    public void onNext(BaseResponseBean<AddressInfoBean> response) {
                        // A missing datas or areaList is read as an empty list, which for cities
                        // leads to the no-city report.
                        ArrayList<AddressInfoBean.AddressInfoItem> list = response.datas == null || response.datas.areaList == null
                                ? new ArrayList<>() : response.datas.areaList;
                        onLoaded.call(list);
                    }
                });
    }

    /**
     * Internal one-argument callback that links the load and choose steps.
     */
    private interface Callback<T> {
        void call(T value);
    }

    public interface OnPickerListener {
        void onSelect(String provName, String provCode, String areaCode);
    }
}
