/*
 * Shows the store's after-sale management screen: two count badges, for refund orders and return
 * orders, plus entries that open the after-sale order list in one of two modes or the complaint
 * list. The counts come from one network request, made in init and again in every onResume, so the
 * badges refresh when the user comes back from a list screen. The @BindView fields are filled by
 * the matching ViewBinding class, and all click handling goes through the single onClick(View).
 */
package com.bralavan.warehouse.ui.mine.store.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.StatStoreOrdersNumBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;

/**
 * 售后管理
 */
public class UNI02AfterSaleManagerActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_tuikuan)
    LinearLayout llTuikuan;
    @BindView(R.id.ll_tuihuo)
    LinearLayout llTuihuo;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.tv_refound_num)
    TextView tvRefoundNum;
    @BindView(R.id.tv_return_num)
    TextView tvReturnNum;

    /**
     * Convenience entry point that starts this screen from any activity, with no extras.
     */
    public static void startThis(Activity activity) {
        activity.startActivity(new Intent(activity, UNI02AfterSaleManagerActivity.class));
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_aftersalemanager;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("售后管理");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_jiantou);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // 获取售后订单数量统计
        getOrdersNum();
    }

    /**
     * ll_tousu appears only in this list and has no field; it is wired purely for clicks.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.ll_tuikuan, R.id.ll_tuihuo, R.id.ll_tousu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.ll_tuikuan:
                // Passes refoudType as the String "1", while the return entry below passes "2".
                // The key and both values have to match what UNI02AfterSaleOrderActivity reads.
                startActivity(new Intent(this, UNI02AfterSaleOrderActivity.class).putExtra("refoudType","1"));
                break;
            case R.id.ll_tuihuo:
                // 退货退款
                startActivity(new Intent(this, UNI02AfterSaleOrderActivity.class).putExtra("refoudType","2"));
                break;
            case R.id.ll_tousu:
                // 进入投诉列表界面
                startActivity(new Intent(this,UNI02ComplaintActivity.class));
                break;
        }
    }
    /** 获取售后订单数量统计 **/
    public void getOrdersNum() {
        RetrofitHelper.getInstance().getApiService().getStoreOrderNum()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, false, new MyNewListener<StatStoreOrdersNumBean>() {
                    @Override
                    public void onComplete(StatStoreOrdersNumBean bean) {
                        // Only a response code of 200 fills the badges; any other code hides both
                        // of them.
                        if (bean.code == 200) {
                            // Counts arrive as strings, and only the exact text "0" hides a badge.
                            // For example, refundNum "3" makes the badge visible showing "3",
                            // while "0" sets INVISIBLE, which keeps the badge's layout space. A
                            // null count is not equal to "0", so it shows the badge with empty
                            // text.
                            if (TextUtils.equals(bean.body.refundNum,"0")) {
                                tvRefoundNum.setVisibility(View.INVISIBLE);
                            } else {
                                tvRefoundNum.setVisibility(View.VISIBLE);
                                tvRefoundNum.setText(bean.body.refundNum);
                            }
                            if (TextUtils.equals(bean.body.returnNum,"0")) {
                                tvReturnNum.setVisibility(View.INVISIBLE);
                            } else {
                                tvReturnNum.setVisibility(View.VISIBLE);
                                tvReturnNum.setText(bean.body.returnNum);
                            }
                        } else {
                            tvRefoundNum.setVisibility(View.INVISIBLE);
                            tvReturnNum.setVisibility(View.INVISIBLE);
                        }
                    }
                }));
    }

    @Override
    protected void onResume() {
        // Requests the counts again each time the screen comes back to the foreground, so numbers
        // changed on the list screens are picked up.
        super.onResume();
        // 获取售后订单数量统计
        getOrdersNum();
    }
}
