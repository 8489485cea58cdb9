/*
 * This is the last step of a multi-page store-entry form. It takes the request body handed over by
 * the earlier pages and collects a store name, a rate fixed at 20 and a list of business
 * categories. Category picks come from a bottom dialog and are merged into the shared list field,
 * which the table adapter shows and whose rows can be deleted. On commit, checkUserSeller asks the
 * server whether entry is allowed. If it is, upLoadUNI02 sends the body; if not, a hint dialog
 * leads to a password dialog and requestStoreInto, whose success also ends in upLoadUNI02.
 */
package com.bralavan.warehouse.ui.mine.settlein.uni02.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.StoreIntoRequest;
import com.bralavan.warehouse.bean.UNI02RequestBodyBean;
import com.bralavan.warehouse.bean.UNI02TypeCallBackBean;
import com.bralavan.warehouse.bean.UNI02UpLoadResultBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.settlein.uni02.adapter.UNI02TableAdapter;
import com.bralavan.warehouse.ui.mine.settlein.uni02.util.JingYingLeiMuDialog;
import com.bralavan.warehouse.ui.mine.settlein.uni02.util.UNI02ShuRuMiMaDialog;
import com.bralavan.warehouse.utils.ActivityCollector;
import com.bralavan.warehouse.utils.ClickUtil;
import com.bralavan.warehouse.utils.DKAlertHelper;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UNI02_5_Activity extends BaseActivity {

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
    @BindView(R.id.et_businessname)
    EditText etBusinessname;
    @BindView(R.id.et_proportion)
    EditText etProportion;
    @BindView(R.id.ll_jingyingleimu)
    LinearLayout llJingyingleimu;
    @BindView(R.id.rv_jingyingleimu)
    RecyclerView rvJingyingleimu;
    @BindView(R.id.cd_previous)
    CardView cdPrevious;
    @BindView(R.id.cd_commit)
    CardView cdCommit;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;

    /**
     * Chosen categories. This same instance is given to the adapter, so edits here followed by
     * notifyDataSetChanged redraw the table. At commit it is assigned to bindCategory by
     * reference.
     */
    private List<UNI02TypeCallBackBean> list = new ArrayList<>();
    /**
     * The body is filled in by the earlier pages and arrives through the "RequestBody" extra.
     * Commit adds the store block, the member name and the categories before upload.
     */
    private UNI02RequestBodyBean mUni02RequestBodyBean;
    private UNI02TableAdapter mUni02TableAdapter;


    @Override
    protected int setLayout() {
        return R.layout.activity_uni02_5;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue();
        tvToolbarCenter.setText("入驻UNI02");
        toolbar.setBackgroundColor(getResources().getColor(R.color.main_color2));

        // The cast relies on the earlier page putting a Serializable UNI02RequestBodyBean under
        // this key.
        mUni02RequestBodyBean = (UNI02RequestBodyBean) getIntent().getSerializableExtra("RequestBody");

        // The rate is preset to 20 and the field is disabled, so the default passes the commit
        // check that rejects values above 20.
        etProportion.setText(String.valueOf(20));
        etProportion.setEnabled(false);

        // Runs after the list field is created, because the adapter is bound to that instance.
        initJingYingLeiMuRecycle();
    }

    @OnClick({R.id.cd_commit, R.id.cd_previous, R.id.ll_jingyingleimu, R.id.ll_toolbar_left})
    public void onClick(View view) {
        // Taps that come within 500 ms of the previous one are dropped. This check sits on top of
        // the binding's own debouncing listener.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        switch (view.getId()) {
            // Commit needs a non-empty name, a non-empty rate and at least one category. An empty
            // category list gets the same required-fields toast.
            case R.id.cd_commit:
                //提交
                if (TextUtils.isEmpty(etBusinessname.getText().toString())
                        || TextUtils.isEmpty(etProportion.getText().toString())
                        || list.size() < 1) {
                    DkToastUtils.showToast("请填写所有必填项");
                    return;
                }

                // Integer.valueOf throws on text such as "12.5", and the catch then clears the
                // field and shows the range toast. A value such as 25 parses and reaches the same
                // toast through the comparison.
                try {
                    if (Integer.valueOf(etProportion.getText().toString()) > 20) {
                        etProportion.setText("");
                        DkToastUtils.showToast("只能输入0--20之间的数字");
                        return;
                    }
                } catch (Exception e) {
                    etProportion.setText("");
                    DkToastUtils.showToast("只能输入0--20之间的数字");
                    return;
                }

                // A new StoreJoininBean replaces any earlier one, so a second commit overwrites
                // the store block instead of merging into it.
                mUni02RequestBodyBean.storeJoinin = new UNI02RequestBodyBean.StoreJoininBean();
                mUni02RequestBodyBean.storeJoinin.storeName = etBusinessname.getText().toString();
                // The rate was checked as an integer but is stored as a double, so "20" becomes
                // 20.0.
                mUni02RequestBodyBean.storeJoinin.vNumRate = Double.parseDouble(etProportion.getText().toString());
                // Member name is read from shared preferences, with a null default when it was
                // never stored.
                mUni02RequestBodyBean.memberName = DkSPUtils.getString("member_name", null);

                mUni02RequestBodyBean.bindCategory = list;

                // Nothing is uploaded here. The server check decides between a direct upload and
                // the password route.
                checkUserSeller();

                break;
            // finish() returns to whichever page started this one and leaves the list and the form
            // unsent.
            case R.id.cd_previous:
                //上一步
                finish();
                break;
            case R.id.ll_jingyingleimu:
                //打开三级联动dialog
                openJingYingLeiMuDialog();
                break;
            case R.id.ll_toolbar_left:
                finish();
                break;
        }
    }

    /**
     * 打开三级联动的dialog
     */
    private void openJingYingLeiMuDialog() {
        // The dialog sits at the bottom with the menu animation and reports results through two
        // callbacks: one for a single category and one for a batch.
        JingYingLeiMuDialog jingYingLeiMuDialog = new JingYingLeiMuDialog(mContext);
        jingYingLeiMuDialog.setCanceledOnTouchOutside(true);
        jingYingLeiMuDialog.getWindow().setGravity(Gravity.BOTTOM);
        jingYingLeiMuDialog.getWindow().setWindowAnimations(R.style.main_menu_animStyle);
        jingYingLeiMuDialog.show();
        jingYingLeiMuDialog.getTypeDataString(bean -> {

            // An existing entry with the same three category ids is removed before the new bean is
            // appended, so a repeated pick ends up last instead of duplicated.
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).categoryId1 == bean.categoryId1 && list.get(i).categoryId2 == bean.categoryId2 && list.get(i).categoryId3 == bean.categoryId3) {
                        list.remove(i);
                    }
                }
            }
            list.add(bean);

            mUni02TableAdapter.notifyDataSetChanged();
        });
        // In the batch case the lambda parameter shadows the field, hence this.list for the stored
        // entries. Stored entries matching any incoming item on all three ids are removed, then
        // the whole batch is appended.
        jingYingLeiMuDialog.getTypeDataList(list -> {

            for (int i = 0; i < list.size(); i++) {
                if (this.list.size() > 0) {
                    for (int j = 0; j < this.list.size(); j++) {
                        if (list.get(i).categoryId1 == this.list.get(j).categoryId1 && list.get(i).categoryId2 == this.list.get(j).categoryId2 && list.get(i).categoryId3 == this.list.get(j).categoryId3) {
                            this.list.remove(j);
                        }
                    }
                }
            }
            this.list.addAll(list);
            mUni02TableAdapter.notifyDataSetChanged();
        });
    }

    /**
     * 展示经营类目列表
     */
    public void initJingYingLeiMuRecycle() {
        // The adapter holds the same list object that the dialogs and the delete handler change.
        mUni02TableAdapter = new UNI02TableAdapter(list, this);
        rvJingyingleimu.setLayoutManager(new LinearLayoutManager(this));
        rvJingyingleimu.setAdapter(mUni02TableAdapter);

        // A tap on a row's tv_shanchu removes that position. A full notifyDataSetChanged redraws
        // every row, so the rows after it move up one.
        mUni02TableAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_shanchu:
                    //删除第几条
                    list.remove(position);
                    mUni02TableAdapter.notifyDataSetChanged();
                    break;
            }
        });
    }

    /**
     * 判断可不可以入驻
     */
    public void checkUserSeller() {
        getApiService()
                .storeIntoCheck()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<>(mContext, getClass(), new DkListenerV1<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isSuccess, String code, String message) {
                        // True means entry is allowed and the form goes straight to upload. False
                        // leads through the hint and password dialogs first.
                        if (isSuccess) {
                            //可以 提交资料
                            upLoadUNI02();
                        } else {
                            showHintDialog();
                        }
                    }

                    @Override
                    public void onFailure(Boolean o, String code, String message) {
                        // A failure whose message contains the success word is silent, and any
                        // other failure message is toasted.
                        if (!message.contains("成功")) {
                            DkToastUtils.showToast(message);
                        }
                    }
                }));
    }

    /**
     * Kept as a field so the button lambdas, created before show returns the dialog, can dismiss
     * it later when clicked.
     */
    Dialog dialog = null;

    /**
     * 不能直接入驻时弹出提示
     */
    private void showHintDialog() {

        // The confirm button opens the password dialog and then closes this hint, and the cancel
        // button only closes it. The message is empty, so only the title and buttons show.
        dialog = new DKAlertHelper.DKBuilderHelper(mContext,
                false)
                .setTitle("提示")
                .setMessage("")
                .setSureText("去入驻")
                .setSureTextColor(Color.parseColor("#FFA0CE3B"))
                .setCancelText("取消")
                .setOnPositiveClickListener(view -> {
                    //处理确定事件
                    UNI02ShuRuMiMaDialog passwordDialog = new UNI02ShuRuMiMaDialog(mContext);
                    // The password typed in the dialog goes to requestStoreInto.
                    passwordDialog.clickSure(this::requestStoreInto);
                    passwordDialog.show();
                    dialog.dismiss();
                })
                .setOnNagetiveClickListener(view -> {
                    //处理否定事件
                    dialog.dismiss();
                })
                .show(300);

    }

    /**
     * 请求入驻，成功后提交资料
     */
    public void requestStoreInto(String passWord) {
        // Only the password is sent. On success the server message is toasted and upload follows,
        // and every failure is shown as a wrong-password toast whatever its code.
        StoreIntoRequest request = new StoreIntoRequest();
        request.password = passWord;
        RetrofitHelper.getInstance().getApiService()
                .storeIntoRequest(request)
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1<Object>(mContext, getClass(),
                        new DkListenerV1<Object>() {

                            @Override
                            public void onSuccess(Object o, String code, String message) {
                                DkToastUtils.showToast(message);
                                //提交资料
                                upLoadUNI02();
                            }

                            @Override
                            public void onFailure(Object o, String code, String message) {
                                DkToastUtils.showToast("密码错误");
                            }
                        }));
    }

    /**
     * 提交资料
     */
    public void upLoadUNI02() {
        RetrofitHelper.getInstance().getApiService()
                .upLoadUNI02(mUni02RequestBodyBean)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this,
                        true, new MyNewListener<UNI02UpLoadResultBean>() {
                    @Override
                    public void onComplete(UNI02UpLoadResultBean uni02UpLoadResultBean) {
                        // On success the result bean is passed as "danbaoInfo" and the title as
                        // "UNI02", which UNI02_6_Activity reads to fill and style its page.
                        if (uni02UpLoadResultBean.success) {
                            startActivity(new Intent(UNI02_5_Activity.this, UNI02_6_Activity.class)
                                    .putExtra("title", "UNI02")
                                    .putExtra("danbaoInfo", uni02UpLoadResultBean));

                            // Pages 1 to 4 of the form are closed through ActivityCollector, then
                            // this one, so Back from the result page does not return into the
                            // form.
                            List<Class> list = new ArrayList<>();
                            list.add(UNI02_1_Activity.class);
                            list.add(UNI02_2_Activity.class);
                            list.add(UNI02_3_Activity.class);
                            list.add(UNI02_4_Activity.class);
                            ActivityCollector.finishActivitys(list);
                            finish();
                        } else {
                            // On a failed upload the server's msg is toasted and the user stays on
                            // this page with the form intact.
                            DkToastUtils.showToast(uni02UpLoadResultBean.msg);
                        }

                    }
                }));

    }

}
