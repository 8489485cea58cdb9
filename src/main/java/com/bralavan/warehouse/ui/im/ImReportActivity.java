/*
 * A complaint screen for a chat partner. startThis passes the ChatInfo under contentKey, and init
 * shows "@" plus the chat name and mirrors the blacklist checkbox into isAddBlackList. Submitting
 * needs a non-empty reason. If the box is checked, the partner's id is added to the IM blacklist
 * and the screen closes only when that call succeeds. Otherwise it shows a success toast and
 * closes at once.
 */
package com.bralavan.warehouse.ui.im;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.friendship.TIMFriendResult;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ImReportActivity extends BaseActivity {
    public static void startThis(Activity activity, ChatInfo chatInfo) {
        Intent intent = new Intent(activity, ImReportActivity.class);
        Bundle bundle = new Bundle();
        // contentKey is the same key that init reads, so this screen must be started through
        // startThis.
        bundle.putSerializable(contentKey, chatInfo);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tvContentName)
    TextView tvContentName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.etInput)
    EditText etInput;
    @BindView(R.id.cbAddBlackList)
    CheckBox cbAddBlackList;
    private ChatInfo mChatInfo;
    public static final String contentKey = "ImReport";

    @Override
    protected void init(Bundle savedInstanceState) {
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.main_color2));
        tvToolbarCenter.setText("聊天投诉");
        tvContentName.setText("投诉账号");
        // getExtras() and the ChatInfo are assumed present; starting this screen without startThis
        // fails here.
        mChatInfo = (ChatInfo) getIntent().getExtras().getSerializable(contentKey);
        // For example, a chat name of "shop01" is shown as "@shop01".
        tvContent.setText(String.format("@%s", mChatInfo.getChatName()));
        // The checkbox state is copied into isAddBlackList on each change rather than read when
        // the user submits.
        cbAddBlackList.setOnCheckedChangeListener((view, isChecked) -> isAddBlackList = isChecked);
    }

    @OnClick({R.id.ll_toolbar_left, R.id.button5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_toolbar_left:
                finish();
                break;
            case R.id.button5:
                // Only an empty reason is rejected; the text is not trimmed, so a reason of only
                // spaces passes.
                if (etInput.getText().toString().isEmpty()) {
                    DkToastUtils.showToast("请输入投诉理由说明");
                    return;
                }
                if (isAddBlackList) {
                    addBlackList();
                } else {
                    Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                    finish();
                }
                break;
        }
    }

    /**
     * This stays false until the checkbox is ticked.
     */
    boolean isAddBlackList = false;

    @Override
    protected int setLayout() {
        return R.layout.activity_report_im;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    //加入黑名单
    private void addBlackList() {
        List<String> userList = new ArrayList<>();
        // The blacklist request holds just the one chat id taken from the ChatInfo.
        userList.add(mChatInfo.getId());
        DkLogUtils.e("userList", userList.toString());
        TIMFriendshipManager.getInstance().addBlackList(userList, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {
                DkLogUtils.e("addBlackList", i + " " + s);
                // On error the screen stays open, so the user can submit again.
                Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(List<TIMFriendResult> result) {
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                // The screen closes only after the blacklist call succeeds.
                finish();
            }
        });
    }
}
