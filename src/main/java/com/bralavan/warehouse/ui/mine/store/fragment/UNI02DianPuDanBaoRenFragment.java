/*
 * Shows the store's guarantor details and lets the user submit a new guarantor name. Each time the
 * fragment becomes visible it fetches the guarantor record and fills three text views. The edit
 * link opens a name dialog, and the dialog's callback sends the change request. A successful
 * change closes both the store management screen and the store screen through ActivityCollector.
 */
package com.bralavan.warehouse.ui.mine.store.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.ChangeGrateenBean;
import com.bralavan.warehouse.bean.UNI02GuaranteerInfoBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.store.UNI02StoreActivity;
import com.bralavan.warehouse.ui.mine.store.activity.UNI02StoreManageActivity;
import com.bralavan.warehouse.utils.ActivityCollector;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.dialog.OMYOEditGrateenNameDialog;

import java.util.ArrayList;
import java.util.List;

public class UNI02DianPuDanBaoRenFragment extends BaseFragment {
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_userphone)
    TextView tvUserphone;
    @BindView(R.id.tv_xiugailianjieren)
    TextView tvXiugailianjieren;

    /**
     * Reloads every time the fragment becomes visible, so the texts match the server after the
     * user comes back from elsewhere; hiding the fragment does nothing.
     */
    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            getGuaranteeUserInfo();
        }
    }

    /**
     * Only a response with code 200 touches the views; any other code leaves the previous texts
     * and the link visibility as they were.
     */
    public void getGuaranteeUserInfo() {
        RetrofitHelper.getInstance().getApiService().getUNI02GuaranteerInfo()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), true, new MyNewListener<UNI02GuaranteerInfoBean>() {
                    @Override
                    public void onComplete(UNI02GuaranteerInfoBean uni02GuaranteerInfoBean) {
                        if (uni02GuaranteerInfoBean.code == 200){
                            // The edit link is shown only when inviteId equals 146 and is hidden
                            // for every other value, so with inviteId 147 the rename dialog cannot
                            // be opened.
                            if (uni02GuaranteerInfoBean.body.inviteId == 146){
                                tvXiugailianjieren.setVisibility(View.VISIBLE);
                            }else {
                                tvXiugailianjieren.setVisibility(View.GONE);
                            }
                            tvUserid.setText(String.valueOf(uni02GuaranteerInfoBean.body.inviteId));
                            tvUsername.setText(uni02GuaranteerInfoBean.body.vName);
                            tvUserphone.setText(uni02GuaranteerInfoBean.body.vMobile);
                        }
                    }
                }));
    }

    /**
     * Left empty because loading is driven by onFragmentVisibleChange rather than by creation.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }


    @OnClick(R.id.tv_xiugailianjieren)
    public void onClick() {
        oppenEditDialog();
    }

    /**
     * Tapping outside the dialog does not close it. The entered name reaches changeInvitedName
     * through the callback that is registered after show.
     */
    public void oppenEditDialog() {
        OMYOEditGrateenNameDialog omyoEditGrateenNameDialog = new OMYOEditGrateenNameDialog(mContext);
        omyoEditGrateenNameDialog.setCanceledOnTouchOutside(false);
        omyoEditGrateenNameDialog.getWindow().setGravity(Gravity.CENTER);
        omyoEditGrateenNameDialog.show();
        omyoEditGrateenNameDialog.getTypeName(this::changeInvitedName);
    }

    public void changeInvitedName(String name) {
        RetrofitHelper.getInstance().getApiService().changeUNI02GrateenName(name)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), false,new MyNewListener<ChangeGrateenBean>() {
                    @Override
                    public void onComplete(ChangeGrateenBean requestResutleBaseBean) {
                        // On success both store screens are finished together, so the user leaves
                        // the store flow; on failure the server message is shown and the screen
                        // stays open.
                        if(requestResutleBaseBean.code == 200){
                            DkToastUtils.showToast("修改成功,等待担保人审核");
                            List<Class> classList = new ArrayList<>();
                            classList.add(UNI02StoreManageActivity.class);
                            classList.add(UNI02StoreActivity.class);
                            ActivityCollector.finishActivitys(classList);
                        }else {
                            DkToastUtils.showToast(requestResutleBaseBean.msg);
                        }
                    }
                }));
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_uni02_dianpudanbaoren;
    }


}
