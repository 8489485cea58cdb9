/*
 * Shows a fixed amount to transfer out, lets the user pick a bank card from a list fetched from
 * the server, asks for a payment password and then posts the withdrawal request. The caller starts
 * this screen through startThis with request code 17 and passes a service id, the amount text and
 * a type that picks the labels. The card list is reloaded on every onResume, and the picker
 * callback stores the chosen card. A card must be chosen before the password dialog opens. A
 * successful request shows a notice whose button sets result code 18 and closes the screen.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SpanUtils;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.BankCard;
import com.bralavan.warehouse.bean.BySupportAmtWithdrawBody;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.net.NetConstant;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.tongbao.bind.BindCardActivity;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bralavan.warehouse.view.dialog.DataFlowHintDialog;
import com.bralavan.warehouse.view.dialog.OMYOInputPassWordDialog;
import com.bralavan.warehouse.view.dialog.SelectBankCardDialog;

import java.util.ArrayList;

public class DataFlowTakeOutActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left) ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left) LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left) TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center) TextView tvToolbarCenter;
    @BindView(R.id.iv_toolbar_right) ImageView ivToolbarRight;
    @BindView(R.id.tv_toolbar_right) TextView tvToolbarRight;
    @BindView(R.id.ll_toolbar_right) LinearLayout llToolbarRight;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.tvTakeOutNumHint) TextView tvTakeOutNumHint;
    @BindView(R.id.tvTakeOutNum) TextView tvTakeOutNum;
    @BindView(R.id.tvBankType) TextView tvBankType;
    @BindView(R.id.ivAdd) ImageView ivAdd;
    @BindView(R.id.tvBankBranch) TextView tvBankBranch;
    @BindView(R.id.tvBankCardNo) TextView tvBankCardNo;
    @BindView(R.id.cardInfo) CardView cardInfo;
    @BindView(R.id.llRoot) LinearLayout llRoot;

    /**
     * Password dialog, built on first use and reused on later taps, so its callback is set only
     * once.
     */
    private OMYOInputPassWordDialog dialog;
    /**
     * Card picked in the selection dialog; it stays null until then, which blocks the transfer in
     * initTakeOutData.
     */
    private BankCard card;
    /**
     * Replaced by the intent extra in initData; the same string is shown on screen and handed to
     * the password dialog.
     */
    private String amt = "0.00";
    private int serviceId = 0;
    private int type = 0;

    /**
     * Replaced as a whole by each successful list request. It is empty until the first response
     * arrives, so a tap on the card area before then shows the hint dialog.
     */
    private ArrayList<BankCard> bankCardList = new ArrayList<>();
    /**
     * Index of the last picked entry, -1 before any pick; it is passed back to the picker each
     * time the picker opens.
     */
    private int selectBankCardDialogPosition = -1;

    /**
     * 弹出选择银行卡对话框
     */
    private SelectBankCardDialog selectBankCardDialog;
    /**
     * 弹出选择银行卡对话框-回调
     */
    private final SelectBankCardDialog.DialogClick mDialogClick = new SelectBankCardDialog.DialogClick() {
        @Override
        public void onItemClick(int position,BankCard entity) {
            // Records the pick and fills the card area: the add icon is hidden, the card number is
            // shown, and a default bank icon is drawn left of the bank name with 4dp padding.
            selectBankCardDialogPosition = position;
            card = entity;
            tvBankBranch.setText(card.bank);
            tvBankType.setText("储蓄卡");
            tvBankCardNo.setText(card.bankAccount);
            ivAdd.setVisibility(View.GONE);
            tvBankCardNo.setVisibility(View.VISIBLE);
            tvBankBranch.setCompoundDrawablePadding(DkUIUtils.dip2px(4));
            tvBankBranch.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(DataFlowTakeOutActivity.this,R.mipmap.ic_bank_default),null,null,null);
        }

        @Override
        public void onAddCard() {
            // After adding a card the user comes back here, and onResume reloads the list so the
            // new card appears.
            BindCardActivity.Companion.startThis(DataFlowTakeOutActivity.this);
        }
    };

    /**
     * Closing the success notice reports result 18 to the caller that used request code 17.
     */
    private DataFlowHintDialog.DialogClick finishDialogClick = () -> {
        setResult(18);
        finish();
    };

    public static void startThis(Activity fragment,int id,String amt,int type){
        Intent intent = new Intent(fragment,DataFlowTakeOutActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("amt",amt);
        intent.putExtra("type",type);
        // Takes an Activity so that the result set in finishDialogClick comes back through that
        // activity's onActivityResult with request code 17.
        fragment.startActivityForResult(intent,17);
    }


    @Override
    protected int setLayout() {
        return R.layout.activity_eps_take_out;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        tvToolbarCenter.setText("转出");
        toolbar.setBackgroundColor(ContextCompat.getColor(this,R.color.white));
        tvToolbarCenter.setTextColor(ContextCompat.getColor(this,R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        initData();
    }

    private void initData() {
        // Missing extras fall back to id 0 and type 1; the type drives both label switches below.
        serviceId = getIntent().getIntExtra("id",0);
        type = getIntent().getIntExtra("type",1);
        amt = getIntent().getStringExtra("amt");

        // create() writes the built text into the TextView: the type-specific label followed by a
        // red suffix, both at size 13.
        SpanUtils.with(tvTakeOutNumHint)
                .append(getTakeoutTitle())
                    .setFontSize(13,true)
                    .append("（不可填写）")
                    .setFontSize(13,true)
                    .setForegroundColor(Color.parseColor("#F14647"))
                .create();


        // Shows a small currency sign followed by the amt text at size 25; the text appears
        // exactly as received, with no reformatting.
        SpanUtils.with(tvTakeOutNum)
                .append("￥")
                    .setFontSize(13,true)
                .append(amt)
                    .setFontSize(25,true)
                .create();
    }

    private String getTakeoutTitle(){
        // Any type other than the two named constants falls through to the default label.
        switch (type){
            case NetConstant.dataFlowTakeOutType.support:
                return "可申请实发商群创业扶持金额";
            case NetConstant.dataFlowTakeOutType.deposit:
                return "转出预定数据流量定金";
            default:
                return "货款转出";
        }
    }

    @OnClick({R.id.ll_toolbar_left,R.id.cardInfo,R.id.tvTakeOut})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.cardInfo:
                // The list loads asynchronously, so an empty list can mean either no cards or a
                // request not yet answered. In both cases the hint dialog appears, and its button
                // opens BindCardActivity.
                if(bankCardList.isEmpty()){
                    openHintDialog(2
                            ,"您还未添加对公银行账号,请添加对公银行账号后执行转出操作"
                            ,"去添加"
                            , new DataFlowHintDialog.DialogClick() {
                                @Override
                                public void onCommit() {
                                    BindCardActivity.Companion.startThis(DataFlowTakeOutActivity.this);
                                }
                            });
                }else{
                    openBankCardDialog();
                }
                break;
            case R.id.tvTakeOut:
                initTakeOutData();
                break;
        }
    }

    public void initTakeOutData() {
        // Without a picked card no password is asked for and no request is sent.
        if(card == null){
            DkToastUtils.showToast("请选择到款的对公银行卡");
            return;
        }
        openPasswordDialog();
    }

    /**
     * 打开-选择银行卡对话框
     */
    public void openBankCardDialog() {
        // A new picker is built on every open with the current list and the last position, so
        // refreshed cards show up.
        new SelectBankCardDialog(this,mDialogClick,bankCardList,selectBankCardDialogPosition)
                .show(getFragmentManager(), "SelectBankCardDialog");
    }

    /**
     * 打开-输入支付密码对话框
     */
    public void openPasswordDialog() {
        if(dialog == null) {
            // The amount is fixed into the dialog when it is created, which holds because amt is
            // set only once, in initData.
            dialog = new OMYOInputPassWordDialog(amt, false,llRoot,this);
            dialog.getCallback(s -> {
                // An empty entry keeps the dialog open with a prompt. Otherwise the request is
                // sent and the dialog closes without waiting for the reply.
                if(TextUtils.isEmpty(s)){
                    DkToastUtils.showToast("请输入支付密码");
                }else{
                    takeout(s);
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else{
            dialog.show();
        }
    }

    private void openHintDialog(int type,String content, String commit, DataFlowHintDialog.DialogClick click){
        DataFlowHintDialog dialog = new DataFlowHintDialog(this,type,content,commit,click);
        // Taps outside the dialog are ignored, so the notice is not closed by accident.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
    }

    public void getBankCardList(){
        RetrofitHelper.getInstance().getApiService().getPaymentOfGoodBankList()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseUpdateDataBean<ArrayList<BankCard>>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<ArrayList<BankCard>> entity) {
                        if (entity.getSuccess()){
                            // Clearing before adding keeps repeated onResume loads from
                            // duplicating entries.
                            bankCardList.clear();
                            bankCardList.addAll(entity.getData());
                        } else {
                            DkToastUtils.showToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DkToastUtils.showToast(e.getMessage());
                    }
                }));
    }

    public void takeout(String password){
        BySupportAmtWithdrawBody body = new BySupportAmtWithdrawBody();
        // In this class takeout is reached only from the password dialog, which initTakeOutData
        // opens only after a card is picked, so card is set here.
        body.merDrawId = card.id;
        body.serviceId = serviceId;
        body.pwd =password;

        RetrofitHelper.getInstance().getApiService().postPaymentOfGoodTakeout(body)
                .compose(BasePresenter.getTransformer())
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<>(this, false, new MyNewListener<BaseUpdateDataBean<String>>() {
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> entity) {
                        // On success the notice text starts with the type-specific label from
                        // getDialogTitle, and its button runs finishDialogClick.
                        if (entity.Success){
                            openHintDialog(1
                                    ,String.format("%s,正在转出中，请耐心等待",getDialogTitle())
                                    ,"我知道了"
                                    ,finishDialogClick);
                        } else {
                            DkToastUtils.showToast(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DkToastUtils.showToast(e.getMessage());
                    }
                }));
    }

    private String getDialogTitle(){
        // Same type mapping as getTakeoutTitle, with the shorter labels used in the success
        // notice.
        switch (type){
            case NetConstant.dataFlowTakeOutType.support:
                return "商群创业扶持金额";
            case NetConstant.dataFlowTakeOutType.deposit:
                return "预定数据流量定金";
            default:
                return "货款转出";
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs when the screen first shows and on every return, including from BindCardActivity,
        // so the card list stays current.
        getBankCardList();
    }
}
