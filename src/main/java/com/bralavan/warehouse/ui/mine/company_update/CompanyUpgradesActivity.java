/*
 * Shows a company-upgrade form and its review result in one container, with only one of the two
 * fragments visible at a time. The launch extra "type" picks the first view: the default -100
 * opens the form, and any other value opens the result. The result fragment calls back through
 * onData, which stores the review text, and through onChange, which switches views. When the form
 * returns and review text is present, that text pops up in a dialog and stays reachable from a
 * toolbar action.
 */
package com.bralavan.warehouse.ui.mine.company_update;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.utils.DKAlertHelper;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import java.util.ArrayList;

public class CompanyUpgradesActivity extends BaseActivity implements CompanyUpgradesResultFragment.Companion.OnFragmentChangeListener {

    public String auditContent = "";

    /**
     * Static, so it is shared by every instance and holds whatever value the most recent init read
     * from its intent.
     */
    public static int type = -100;
    public static String typeKey = "type";
    private ArrayList<BaseFragment> fragments;
    private ToolbarBuilder toolbarBuilder;

    Dialog hintDialog;

    public static void startThis(Context mContext, int type) {
        Intent intent = new Intent(mContext, CompanyUpgradesActivity.class);
        intent.putExtra(typeKey, type);
        mContext.startActivity(intent);
    }

    @Override
    public void onData(String auditContent) {
        this.auditContent = auditContent;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        toolbarBuilder = ToolbarBuilder.with(this).setTitle("企业升级").bind();
        // A missing extra yields -100, which later selects the form view.
        type = getIntent().getIntExtra(typeKey, -100);
        initFragment();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        // After re-creation the fragment manager still holds both fragments under these tags.
        // Reusing them keeps a second pair from being added to the same container. This only
        // happens when both are found, and it returns without switching views.
        BaseFragment restoredForm = (BaseFragment) getSupportFragmentManager().findFragmentByTag("企业升级");
        BaseFragment restoredResult = (BaseFragment) getSupportFragmentManager().findFragmentByTag("审核结果");
        if (restoredForm != null && restoredResult != null) {
            fragments.add(restoredForm);
            fragments.add(restoredResult);
            return;
        }
        fragments.add(CompanyUpgradesFragment.Companion.newInstance(type));
        fragments.add(CompanyUpgradesResultFragment.Companion.newInstance(type));
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flContent, fragments.get(0), "企业升级")
                .add(R.id.flContent, fragments.get(1), "审核结果").commit();
        // For example, startThis(ctx, 2) opens on the result pane, while an intent without the
        // extra gets -100 and opens on the form.
        if (type == -100) {
            switchContent(0);
        } else {
            switchContent(1);
        }
    }

    /**
     * Hides both fragments and then shows the one at position, so exactly one stays visible.
     * Position must be 0 or 1.
     */
    private void switchContent(int position) {
        getSupportFragmentManager().beginTransaction()
                .hide(fragments.get(0)).hide(fragments.get(1))
                .show(fragments.get(position)).commit();
    }

    /**
     * Dismissing any earlier dialog first keeps repeated taps on the toolbar action from stacking
     * dialogs. Both buttons only close it.
     */
    private void showHintDialog() {
        if(hintDialog != null){
            hintDialog.dismiss();
        }
        hintDialog = new DKAlertHelper.DKBuilderHelper(this, false)
                .setTitle("修改意见")
                .setMessage(auditContent)
                .setSureText("确定")
                .setCancelText("取消")
                .setOnPositiveClickListener(view ->
                        hintDialog.dismiss())
                .setOnNagetiveClickListener(view ->
                        hintDialog.dismiss())
                .show(300);
    }


    @Override
    public void onChange(int position) {
        // Position 0 shows the form and, when review text exists, both pops it up and adds a
        // toolbar action to reopen it. Position 1 removes that action, resets the result fragment
        // with 0 and shows it. Any other position is ignored.
        switch (position) {
            case 0:
                switchContent(0);
                if (!auditContent.isEmpty()) {
                    showHintDialog();
                    if (toolbarBuilder != null) {
                        toolbarBuilder.setRightText("修改意见", this::showHintDialog);
                    }
                }
                break;
            case 1: {
                if (toolbarBuilder != null) {
                    toolbarBuilder.hideRight();
                }
                ((CompanyUpgradesResultFragment) fragments.get(1)).setTypeResult(0);
                switchContent(1);
            }
            break;
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_user_company_upgrades;
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity's window.
        if (hintDialog != null) {
            hintDialog.dismiss();
        }
        super.onDestroy();
    }

}
