/*
 * Hosts the two-step company registration as two fragments in one container and shows one at a
 * time. initFragment either reuses fragments the manager already holds under their tags or creates
 * and adds both. switchContent hides both before showing the requested one. The change listener
 * implemented here moves between the steps and hands the body passed with a move to step two over
 * to the step-two fragment.
 */
package com.bralavan.warehouse.ui.mine.register_hf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.bean.HFRegisterCompanyBody;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;

/**
 * 汇付企业开户
 */

public class RegisterHfCompanyActivity extends BaseActivity implements
        CompanyRegisterStep1Fragment.Companion.OnFragmentChangeListener {
    private ArrayList<BaseFragment> fragments;
    Dialog hintDialog;
    public HFRegisterCompanyBody companyBody = new HFRegisterCompanyBody();

    private ToolbarBuilder toolbarBuilder;

    private CompanyRegisterStep1Fragment step1Fragment;
    private CompanyRegisterStep2Fragment step2Fragment;

    /**
     * Opens the flow with no extras; RegisterHfChooseActivity calls it with itself as the context.
     */
    public static void startThis(Context mContext) {
        Intent intent = new Intent(mContext, RegisterHfCompanyActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_company_upgrades;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        toolbarBuilder = ToolbarBuilder.with(this).setTitle("汇付企业注册").bind();
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // After the activity is recreated, the manager may still hold the fragments under these
        // tags, so they are looked up before any new ones are created.
        step1Fragment = (CompanyRegisterStep1Fragment) getSupportFragmentManager().findFragmentByTag("步骤一");
        step2Fragment = (CompanyRegisterStep2Fragment) getSupportFragmentManager().findFragmentByTag("步骤二");
        // Both must be found to be reused. Reuse returns early without calling switchContent, so
        // the step that was visible is not reset to step one.
        if (step1Fragment != null && step2Fragment != null) {
            fragments.add(step1Fragment);
            fragments.add(step2Fragment);
            return;
        }
        step1Fragment = CompanyRegisterStep1Fragment.Companion.newInstance();
        step2Fragment = CompanyRegisterStep2Fragment.Companion.newInstance();
        fragments.add(step1Fragment);
        fragments.add(step2Fragment);
        // Both fragments go into the same container and steps are switched by hide and show rather
        // than replace, so step one's fragment keeps its views while step two is shown.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContent, fragments.get(0), "步骤一")
                .add(R.id.flContent, fragments.get(1), "步骤二")
                .commit();
        switchContent(0);
    }

    /**
     * position indexes the two-element list, so only 0 and 1 are valid. For example, 1 hides step
     * one and step two and then shows step two.
     */
    private void switchContent(int position) {
        getSupportFragmentManager().beginTransaction()
                .hide(fragments.get(0))
                .hide(fragments.get(1))
                .show(fragments.get(position))
                .commit();
    }

    @Override
    public void onChange(int position, HFRegisterCompanyBody companyBody) {
        switch (position){
            case 0://跳转到第一步
                switchContent(0);
                break;
            case 1://跳转到第二步
                if(step2Fragment != null){
                    step2Fragment.body = companyBody;
                }
                switchContent(1);
                break;
        }
    }
}
