/*
 * Collects the bank type, card number and account holder name that finish a personal or company
 * registration, then submits the whole registration body. A caller hands in a member or company
 * body through one of the startThis overloads. init reads the mode flag and that body, then starts
 * a silent load of the bank list. Picking a bank stores its code in bankCode. toCommit validates
 * the three inputs, copies them onto whichever body this mode holds, and posts it. A successful
 * post shows a result dialog whose callback closes the screen.
 */
package com.bralavan.warehouse.ui.mine.register_hf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.HFRegisterCompanyBody;
import com.bralavan.warehouse.bean.HFRegisterMemberBody;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.view.adapay.AdaPayBank;
import com.bralavan.warehouse.view.adapay.BankSelectPicker;
import com.bralavan.warehouse.view.dialog.CommitResultDialog;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;

public class RegisterHfBindBankCardActivity extends BaseActivity {
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvBankType)
    TextView tvBankType;
    @BindView(R.id.rgBankAccountType)
    RadioGroup rgBankAccountType;
    @BindView(R.id.etBankCardNo)
    EditText etBankCardNo;
    @BindView(R.id.etBankCardAccount)
    EditText etBankCardAccount;
    @BindView(R.id.llBankCardAccountType)
    LinearLayout llBankCardAccountType;
    @BindView(R.id.LineBankCardAccountType)
    View LineBankCardAccountType;
    @BindView(R.id.tvCompanyHint)
    TextView tvCompanyHint;
    //0-会员  1-企业
    private int type = -1;
    /**
     * Only one of memberBody and companyBody is set, chosen by type in init; the other stays null.
     */
    private HFRegisterMemberBody memberBody;
    private HFRegisterCompanyBody companyBody;
    private ToolbarBuilder toolbarBuilder;
    private BankSelectPicker bankSelectPicker;
    /**
     * Cache of banks filled by doNetGetBankCode; whether it is empty decides if showBankDialog
     * opens the picker or fetches first.
     */
    private ArrayList<AdaPayBank> adaPayBanks = new ArrayList<>();

    /**
     * Mode values carried in the "type" extra: startThis writes them and init compares type
     * against them.
     */
    public static int memberFlag  = 0;
    public static int companyFlag = 1;
    /**
     * The caller is finished before this screen starts, so going back from here does not return to
     * the form that built the body.
     */
    public static void startThis(Activity activity ,HFRegisterMemberBody memberBody){
        Intent intent = new Intent(activity,RegisterHfBindBankCardActivity.class);
        intent.putExtra("type",memberFlag);
        intent.putExtra("memberBody",memberBody);
        activity.finish();
        activity.startActivity(intent);
    }

    public static void startThis(Activity activity ,HFRegisterCompanyBody companyBody){
        Intent intent = new Intent(activity,RegisterHfBindBankCardActivity.class);
        intent.putExtra("type",companyFlag);
        intent.putExtra("companyBody",companyBody);
        activity.finish();
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_register_hf_bank_bind;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        // A missing extra reads as 0, which equals memberFlag, so the screen then runs as a member
        // registration.
        type = getIntent().getIntExtra("type",0);
        if(type == memberFlag){
            toolbarBuilder = ToolbarBuilder.with(this).setTitle("汇付个人注册").bind();
            memberBody = (HFRegisterMemberBody) getIntent().getSerializableExtra("memberBody");
        }else{
            toolbarBuilder = ToolbarBuilder.with(this).setTitle("汇付企业注册").bind();
            companyBody = (HFRegisterCompanyBody) getIntent().getSerializableExtra("companyBody");
        }
        // The company hint is shown only when type is exactly companyFlag.
        if(type == companyFlag) {
            tvCompanyHint.setVisibility(View.VISIBLE);
        }else {
            tvCompanyHint.setVisibility(View.GONE);
        }
        // Preloads the banks with isShow false, so the list is usually ready by the first tap and
        // the picker is not popped open on its own.
        doNetGetBankCode(false);
    }

    private String bankCode = "";//银行编号
    private String bankCardAccount = "";//银行账户名

    @OnClick({R.id.tvBankType, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBankType:
                showBankDialog();
                break;
            case R.id.tvCommit:
                toCommit();
                break;
            default:
                break;
        }
    }

    private void showBankDialog() {
        if (bankSelectPicker == null) {
            bankSelectPicker = new BankSelectPicker();
        }
        // The listener is set again on every open. Its bankCode parameter shadows the field, so
        // this.bankCode is what toCommit later checks.
        bankSelectPicker.setListener((bankName, bankCode) -> this.bankCode = bankCode);

        // With no banks cached, a fetch runs with isShow true, and this method is called again
        // from its callback once the list is non-empty.
        if (adaPayBanks.isEmpty()) {
            doNetGetBankCode(true);
        } else {
            bankSelectPicker.getInstance(this, tvBankType, adaPayBanks);
        }
    }

    /**
     * Checks run in the order bank, card number, account name, and the first empty one shows its
     * toast and stops. For example, an empty bank selection is reported even when both text fields
     * are also empty.
     */
    private void toCommit() {
        String cardNo = etBankCardNo.getText().toString().trim();
        // Kept in the field as well as written onto the body below.
        bankCardAccount = etBankCardAccount.getText().toString().trim();

        if (bankCode.isEmpty()) {
            DkToastUtils.showToast("请选择银行类型");
            return;
        }
        if (cardNo.isEmpty()) {
            DkToastUtils.showToast("请输入银行卡号");
            return;
        }
        if (bankCardAccount.isEmpty()) {
            DkToastUtils.showToast("请输入银行卡账户名");
            return;
        }
        // The member body takes the card number in cartId, while the company body takes it in
        // cardNo.
        if(type == memberFlag){
            memberBody.bankCode = bankCode;
            memberBody.cartId = cardNo;
            memberBody.cardName = bankCardAccount;
            doNetCommitMember();
        }else{
            companyBody.bankCode = bankCode;
            companyBody.cardNo = cardNo;
            companyBody.cardName = bankCardAccount;
            doNetCommitCompany();
        }
    }

    /**
     * Posts the member body. On a success flag the result dialog opens; otherwise the server
     * message is toasted and the form stays open for another try.
     */
    private void doNetCommitMember(){
        getApiService().postCreateMember(memberBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseUpdateDataBean<String>>(this,true,new MyNewListener<BaseUpdateDataBean<String>>(){
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> result) {
                        if (result.getSuccess()) {
                            showCommitResultDialog();
                        } else {
                            DkToastUtils.showToast(result.getMessage());
                        }
                    }
                }));
    }

    /**
     * Same flow as doNetCommitMember but posts the company body.
     */
    private void doNetCommitCompany(){
        getApiService().postCreateCompany(companyBody)
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseUpdateDataBean<String>>(this,true,new MyNewListener<BaseUpdateDataBean<String>>(){
                    @Override
                    public void onComplete(BaseUpdateDataBean<String> result) {
                        if (result.getSuccess()) {
                            showCommitResultDialog();
                        } else {
                            DkToastUtils.showToast(result.getMessage());
                        }
                    }
                }));
    }

    private void showCommitResultDialog() {
        // The dialog's callback finishes this activity, which ends the registration flow here.
        new CommitResultDialog(this, "请耐心等待审核结果", () -> finish()).show(getFragmentManager(), "commitResultDialog");
    }

    private void doNetGetBankCode(boolean isShow){
        getApiService().getHFBankCode()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<BaseUpdateDataBean<ArrayList<AdaPayBank>>>(this,false,new MyNewListener<BaseUpdateDataBean<ArrayList<AdaPayBank>>>(){
                    @Override
                    public void onComplete(BaseUpdateDataBean<ArrayList<AdaPayBank>> result) {
                        if (result.Success) {
                            // Clearing before adding replaces the list, so a second load does not
                            // duplicate banks. An unsuccessful response leaves the old list
                            // untouched.
                            adaPayBanks.clear();
                            adaPayBanks.addAll(result.Data);
                        }
                        // only reopen the picker once banks are loaded, otherwise it would refetch endlessly
                        if(isShow && !adaPayBanks.isEmpty()){
                            showBankDialog();
                        }
                    }
                }));
    }
}
