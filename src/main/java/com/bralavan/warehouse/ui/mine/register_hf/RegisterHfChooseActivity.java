/*
 * Lets the user pick personal or company registration and then opens the matching form. A tap on
 * either option view sets mode and restyles both options so only the tapped one looks selected.
 * The commit tap reads mode to choose the next screen, and this screen stays open underneath it.
 */
package com.bralavan.warehouse.ui.mine.register_hf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

public class RegisterHfChooseActivity extends BaseActivity {
    @BindView(R.id.tvPerson)
    TextView tvPerson;
    @BindView(R.id.tvCompany)
    TextView tvCompany;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    private ToolbarBuilder toolbarBuilder;

    /**
     * Neither overload passes extras or finishes the caller.
     */
    public static void startThis(Context mContext) {
        Intent intent = new Intent(mContext, RegisterHfChooseActivity.class);
        mContext.startActivity(intent);
    }

    public static void startThis(Activity activity) {
        Intent intent = new Intent(activity, RegisterHfChooseActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_register_hf_choose;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        toolbarBuilder = ToolbarBuilder.with(this).setTitle("汇付注册").bind();
    }

    //1-个人  2-企业
    private int mode = -1;

    /**
     * mode starts at -1 and only a value of 1 leads to the person form, so committing with nothing
     * selected, or with company selected, opens the company form.
     */
    @OnClick({R.id.tvPerson, R.id.tvCompany, R.id.tvCommit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvPerson:
                mode = 1;
                // The cast holds because both option views are bound as TextView.
                doCheck((TextView) view);
                break;
            case R.id.tvCompany:
                mode = 2;
                doCheck((TextView) view);
                break;
            case R.id.tvCommit:
                if (mode == 1) {
                    RegisterHfPersonActivity.startThis(this);
                } else {
                    RegisterHfCompanyActivity.startThis(this);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选择按钮状态变更
     */
    private void doCheck(TextView textView) {
        // Both options are reset to the unchecked look first and then the tapped one is restyled,
        // so exactly one appears selected after any tap.
        tvPerson.setTextColor(getResources().getColor(R.color.text_blue1));
        tvPerson.setBackground(getResources().getDrawable(R.drawable.shape_register_uncheck));
        tvCompany.setTextColor(getResources().getColor(R.color.text_blue1));
        tvCompany.setBackground(getResources().getDrawable(R.drawable.shape_register_uncheck));

        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setBackground(getResources().getDrawable(R.drawable.shape_register_check));
    }
}
