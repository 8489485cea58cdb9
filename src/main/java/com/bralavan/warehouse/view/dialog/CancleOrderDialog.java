/*
 * Bottom sheet for cancelling an order. It fetches cancel reasons from the server into a
 * single-choice list and lets the user pick one, with the last reason taking typed text. On commit
 * it sends the order id and the chosen reason to the cancel endpoint. The list field is shared by
 * the adapter, the click handlers and both requests, and its isCheck flags carry the selection. On
 * success it notifies the optional listener, posts refresh events for the order list and order
 * detail, and closes; on failure it notifies the listener and stays open.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CancelOrderReasonListBean;
import com.bralavan.warehouse.bean.ChooseBean;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderDetailBus;
import com.bralavan.warehouse.bean.ebbean.RefreashOrderListBus;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.ui.order.adapter.ChooseAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class CancleOrderDialog extends DialogFragment {


    /**
     * Backing list for mChooseAdapter. httpGetReasonList refills it in place, so the adapter must
     * keep this same instance.
     */
    ArrayList<ChooseBean> list = new ArrayList<>();
    ChooseAdapter mChooseAdapter;

    int current = 0;
    Activity activity;
    CancleOrderDialogLis cancleOrderDialogLis;

    public void setCancleOrderDialogLis(CancleOrderDialogLis cancleOrderDialogLis) {
        this.cancleOrderDialogLis = cancleOrderDialogLis;
    }

    /**
     * Sent as ordersId in the cancel request, and only the one-argument constructor sets it.
     */
    public String orderId;

    /**
     * Must be called before the view is created, because onCreateView reads title once to fill
     * both the heading and the prompt.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    String title;

    public CancleOrderDialog() {
    }

    public CancleOrderDialog(String id) {
        this.orderId = id;
    }

    /**
     * Pins the window to the bottom edge at full screen width with a transparent background, and
     * the height stays as the window attributes hold it.
     */
    @Override
    public void onStart() {
        super.onStart();
        activity = getActivity();
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        getDialog().getWindow().setLayout(metrics.widthPixels, window.getAttributes().height);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.layout_refund_reason, null);

        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);


        // With no title, the layout's own heading and prompt text stay.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            tvContent.setText(String.format("请选择%s原因", title));
        }


        EditText editText = view.findViewById(R.id.et_text);

        RecyclerView recyclerView = view.findViewById(R.id.layoutList);


        // The adapter starts on the list, which stays empty until the reason request returns.
        mChooseAdapter = new ChooseAdapter(R.layout.item_choose, list);
        mChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag and then sets only the tapped row, so at most one row is
                // checked. notifyDataSetChanged redraws every row.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isCheck = false;
                }
                list.get(position).isCheck = true;
                mChooseAdapter.notifyDataSetChanged();
                // the last reason takes free text from the input field
                if (position == list.size() - 1) {
                    editText.setVisibility(View.VISIBLE);
                    editText.requestFocus();
                } else {
                    // INVISIBLE rather than GONE keeps the input's space in the layout.
                    editText.setVisibility(View.INVISIBLE);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(mChooseAdapter);

        view.findViewById(R.id.tv_commit).setOnClickListener(v -> {

            // Finds the checked row, and because the click handler keeps at most one, saveIndex is
            // that row. For reasons [A, B, Other] with Other checked, saveIndex is 2.
            boolean hasCheck = false;
            int saveIndex = 0;


            for (int i = 0; i < list.size(); i++) {
                ChooseBean bean = list.get(i);
                if (bean.isCheck) {
                    hasCheck = true;
                    saveIndex = i;
                }
            }

            if (!hasCheck) {
                DkToastUtils.showToast("请选择退款原因");
            } else {
                // For the last row, the trimmed typed text replaces the row's value and becomes
                // the reason sent. An empty input sends an empty string.
                if (saveIndex == list.size() - 1) {
                    list.get(saveIndex).value = editText.getText().toString().trim();
                }
                httpCancleOrder(list.get(saveIndex).value);
            }


        });

        // Requested each time the view is created, and the list fills asynchronously.
        httpGetReasonList();


        return view;

    }

    /**
     * The reason sent is the value of the last checked row in list, and for the last row the
     * commit handler has already stored the typed text there. With no row checked, the reason is
     * an empty string.
     */
    public void httpCancleOrder(String value) {
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            ChooseBean bean = list.get(i);
            if (bean.isCheck) {
                str = bean.value;
            }
        }


        HashMap<String, String> params = new HashMap<>();
        params.put("ordersId", orderId);
        params.put("cancelReasonStr", str);
        RetrofitHelper.getInstance().getApiService().ordersancel(params)
                .compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber(getActivity(), this.getClass(), new DkListener<Object>() {
            @Override
            public void onSuccess(Object o) {
                if (cancleOrderDialogLis != null)
                    cancleOrderDialogLis.success();
                DkToastUtils.showToast("取消订单成功");
                EventBus.getDefault().post(new RefreashOrderListBus());
                EventBus.getDefault().post(new RefreashOrderDetailBus());
                dismiss();

            }

            @Override
            public void onFailure(Object o) {
                // Failure leaves the dialog open with the selection still set.
                if (cancleOrderDialogLis != null)
                    cancleOrderDialogLis.faiture();
                DkToastUtils.showToast("取消订单失败");
            }
        }));

    }

    /**
     * Rebuilds list from CancelReasonList with one unchecked row per reason, so any earlier
     * selection is dropped. "" + reasonInfo turns a null reason into the text "null". A failed
     * request leaves the list as it was.
     */
    public void httpGetReasonList() {
        RetrofitHelper.getInstance().getApiService().cancelReasonList()
                .compose(BasePresenter.getTransformer()).subscribe(new DkSubscriber(getActivity(), this.getClass(), new DkListener<CancelOrderReasonListBean>() {
            @Override
            public void onSuccess(CancelOrderReasonListBean o) {

                list.clear();
                for (int i = 0; i < o.CancelReasonList.size(); i++) {
                    ChooseBean bean = new ChooseBean();
                    bean.isCheck = false;
                    bean.value = "" + o.CancelReasonList.get(i).reasonInfo;
                    list.add(bean);
                }
                mChooseAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(CancelOrderReasonListBean o) {


            }
        }));
    }


    public interface CancleOrderDialogLis {
        void success();

        void faiture();
    }

}
