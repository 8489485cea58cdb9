/*
 * Shows a bottom sheet that lists one store's claimable coupons and lets the user claim one.
 * newInstance stores the store id in the arguments; onCreateDialog inflates the sheet, binds the
 * views and sets up the list, and it fetches coupons into CouponsAdapter only when a store id is
 * present. Tapping a row's claim button sends that coupon's template id to the server, and a
 * successful claim closes the sheet and toasts the server message. The sheet is sized to 60% of
 * the screen height, and the dialog's default sheet background is made transparent.
 */
package com.bralavan.warehouse.ui.coupons;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CouponListBean;
import com.bralavan.warehouse.bean.RequestCouponBody;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;

public class SelectCouponsFragment extends BottomSheetDialogFragment implements BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Argument key for the store id; newInstance writes it and initData reads it back.
     */
    public static final String KEY_STORE_ID = "key_storeId";

    @BindView(R.id.constraintLayout5)
    View cons5;

    @BindDimen(R.dimen.dp_15)
    int dp15;
    @BindDimen(R.dimen.dp_10)
    int dp10;
    private CouponsAdapter mAdapter;
    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;
    @BindView(R.id.textView9)
    TextView tag;
    Unbinder unbinder;
    /**
     * -1 marks "no store id", and while it holds, initData sends no coupon request.
     */
    private int mStoreId = -1;


    public static SelectCouponsFragment newInstance(int storeId) {
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_STORE_ID, storeId);
        SelectCouponsFragment selectCouponsDialog = new SelectCouponsFragment();
        selectCouponsDialog.setArguments(bundle);
        return selectCouponsDialog;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.bottom_sheet_coupons, null);
        // Binding has to come before initView, because initView uses the bound views and the
        // dp15/dp10 pixel values; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        initData();
        dialog.setContentView(view);

        Window window = dialog.getWindow();
        if (window != null) {
            // design_bottom_sheet is the BottomSheetDialog's own wrapper, so clearing its
            // background leaves only the inflated layout drawn.
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
        // The params exist here because setContentView has already attached the view to a parent;
        // on a 2000-pixel-tall screen the sheet becomes 1200 pixels tall.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = (int) (getResources().getDisplayMetrics().heightPixels * 0.6);
        view.setLayoutParams(layoutParams);

        return dialog;
    }


    /**
     * Replaces the adapter's whole list with the fetched coupons rather than appending to it.
     */
    private void onGetCouponListSuccess(ArrayList<CouponListBean> couponListBeanArrayList) {
        mAdapter.setNewData(couponListBeanArrayList);
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        dismiss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void initView(View view) {
        tag.setText("领取优惠券");
        cons5.setVisibility(View.GONE);
        mAdapter = new CouponsAdapter();
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                // Every row gets dp15 side insets; the first row has no top gap, every later row
                // has dp10 above it, and only the last row has dp15 below it. With three coupons,
                // row 0 gets top 0, row 1 gets top dp10, and row 2 gets top dp10 and bottom dp15.
                outRect.set(dp15, childAdapterPosition == 0 ? 0 : dp10, dp15, childAdapterPosition == mAdapter.getItemCount() - 1 ? dp15 : 0);
            }
        });
    }

    @OnClick(R.id.view_clicked)
    public void onViewClicked() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and detaches the click listeners; a second call would
        // throw.
        unbinder.unbind();
    }

    private void initData() {
        Bundle arguments = getArguments();
        // Without arguments the id stays -1 and no request is sent.
        if (arguments != null) {
            mStoreId = arguments.getInt(KEY_STORE_ID, -1);
        }
        if (mStoreId != -1) {
            getCouponList();
        }
    }

    private void getCouponList() {
        // On failure only the server message is toasted, and the list keeps whatever it already
        // shows.
        RetrofitHelper.getInstance().getApiService().getCouponList(mStoreId).compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(getContext(), getClass(), true, new DkListenerV1<ArrayList<CouponListBean>>() {
                    @Override
                    public void onSuccess(ArrayList<CouponListBean> couponListBeanArrayList, String code, String message) {
                        onGetCouponListSuccess(couponListBeanArrayList);
                    }

                    @Override
                    public void onFailure(ArrayList<CouponListBean> couponListBeanArrayList, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // CouponsAdapter registers only the claim button as a child view, so any other id is
        // ignored.
        if (view.getId() == R.id.tv_receive) {
            CouponListBean item = mAdapter.getItem(position);
            // A position outside the current data gives null here, so no request is built.
            if (item != null) {
                RequestCouponBody requestCouponBody = new RequestCouponBody();
                requestCouponBody.templateId = item.templateId;
                receiveCoupon(requestCouponBody);
            }
        }
    }

    private void receiveCoupon(RequestCouponBody requestCouponBody) {
        // The response body is ignored. Success dismisses with state loss allowed because the
        // reply can arrive after the fragment's state is saved, and both outcomes toast the server
        // message.
        RetrofitHelper.getInstance().getApiService().getCoupon(requestCouponBody).compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(getContext(), getClass(), true, new DkListenerV1<Object>() {
                    @Override
                    public void onSuccess(Object o, String code, String message) {
                        SelectCouponsFragment.this.dismissAllowingStateLoss();
                        DkToastUtils.showToast(message);
                    }

                    @Override
                    public void onFailure(Object o, String code, String message) {
                        DkToastUtils.showToast(message);
                    }
                }));
    }
}
