/*
 * Lists the user's IM conversations in MyConversationLayout, with the layout's own title bar
 * hidden. Tapping a row opens ChatActivity with a ChatInfo built from that conversation.
 * Long-pressing a row shows a popup menu built from mConversationPopActions (pin or unpin, and
 * delete); it is placed at the row and closes itself after ten seconds. Each time the menu opens,
 * the pin action's label is rewritten to match the row's current pin state. When
 * setUserVisibleHint reports the fragment visible and the layout exists, the list data is
 * refreshed.
 */
package com.bralavan.warehouse.ui.im;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseApplication;
import com.bralavan.warehouse.utils.DkLogUtils;

import java.util.ArrayList;
import java.util.List;

public class ConversationFragment extends BaseFragment {
    private View mBaseView;
    private MyConversationLayout mConversationLayout;
    private ListView mConversationPopList;
    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    /**
     * This list is shared across menu openings and changed in place; the pin action's name is
     * rewritten on each opening, so its label doubles as the toggle state.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<PopMenuAction>();

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBaseView = inflater.inflate(R.layout.conversation_fragment, container, false);
        // The views are built during creation; until then mConversationLayout is null and
        // setUserVisibleHint skips the refresh.
        initView();
        return mBaseView;
    }

    private void initView() {
        // 从布局文件中获取会话列表面板
        mConversationLayout = (MyConversationLayout) mBaseView.findViewById(R.id.conversation_layout);
        // 初始化面板
        mConversationLayout.initDefault();
        mConversationLayout.getConversationList()
                .setOnItemClickListener((view, position, conversationInfo) -> startChatActivity(conversationInfo));
        mConversationLayout.getConversationList()
                .setOnItemLongClickListener((view, position, conversationInfo) -> {
                    startPopShow(view, position, conversationInfo);
                    return;
                });
        // ConversionActivity supplies its own toolbar, so the layout's built-in title bar is
        // hidden.
        mConversationLayout.getTitleBar().setVisibility(View.GONE);
        initTitleAction();
        initPopMenuAction();
    }

    private void initTitleAction() {
        mConversationLayout.getTitleBar().setOnRightClickListener(v -> {
        });
    }

    // 会话列表pop菜单的action初始化
    private void initPopMenuAction() {
        // The order matters: the menu row index maps straight into this list, with pin at 0 and
        // delete at 1.
        List<PopMenuAction> actions = new ArrayList<>();
        PopMenuAction pinAction = new PopMenuAction();
        pinAction.setActionName(getResources().getString(R.string.chat_top));
        pinAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // position and data are the long-pressed row and its ConversationInfo, passed
                // through from showItemPopMenu.
                mConversationLayout.setConversationTop(position, (ConversationInfo) data);
            }
        });
        actions.add(pinAction);

        PopMenuAction quitAction = new PopMenuAction();
        quitAction.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                mConversationLayout.deleteConversation(position, (ConversationInfo) data);
            }
        });
        quitAction.setActionName(getResources().getString(R.string.chat_delete));
        actions.add(quitAction);
        // Clearing before addAll keeps exactly these two actions, even if initView runs again.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(actions);
    }

    private void showItemPopMenu(final int position, final ConversationInfo conversation, float x, float y) {
        // This guard returns without showing anything when there are no actions.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }

        View pop_view = LayoutInflater.from(getActivity()).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = (ListView) pop_view.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The row index i points straight into mConversationPopActions, because the
                // adapter is given that same list.
                PopMenuAction action = mConversationPopActions.get(i);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, conversation);
                }
                // The menu closes after any row tap, even when the action has no listener.
                mConversationPopWindow.dismiss();
            }
        });

        // The label is matched and swapped: a pinned row turns "chat_top" into "quit_chat_top",
        // and an unpinned row turns it back. The same listener calls setConversationTop in both
        // cases.
        for (int p = 0; p < mConversationPopActions.size(); p++) {
            PopMenuAction action = mConversationPopActions.get(p);
            // 设置默认的选中值，用于置顶
            if (conversation.isTop()) {
                if (action.getActionName().equals(getResources().getString(R.string.chat_top))) {
                    action.setActionName(getResources().getString(R.string.quit_chat_top));
                }
            } else {
                if (action.getActionName().equals(getResources().getString(R.string.quit_chat_top))) {
                    action.setActionName(getResources().getString(R.string.chat_top));
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);

        // The float coordinates are cut to whole pixels and used as the popup's position relative
        // to mBaseView.
        mConversationPopWindow = PopWindowUtil.popupWindow(pop_view, mBaseView, (int) x, (int) y);
        final PopupWindow shownWindow = mConversationPopWindow;
        // Auto-closes after 10000 ms (10 s). The window is captured here, so the task closes only
        // the menu opened by this call.
        mBaseView.postDelayed(new Runnable() {
            @Override
            public void run() {
                shownWindow.dismiss();
            }
        }, 10000);
    }

    private void startPopShow(View view, final int position, final ConversationInfo conversation) {
        // The menu opens at the row's left edge and vertical middle; for example, a row with
        // getY() 300 and height 120 gives y = 300 + 60 = 360.
        showItemPopMenu(position, conversation, view.getX(), view.getY() + view.getHeight() / 2);
    }

    private void startChatActivity(ConversationInfo conversationInfo) {
        ChatInfo info = new ChatInfo();
        // A group conversation becomes a Group chat; anything else is opened as one-to-one (C2C).
        info.setType(conversationInfo.isGroup() ? TIMConversationType.Group : TIMConversationType.C2C);
        info.setId(conversationInfo.getId());
        info.setChatName(conversationInfo.getTitle());
        // Starting an activity from the application context rather than an Activity requires
        // FLAG_ACTIVITY_NEW_TASK, which is added below.
        Intent intent = new Intent(BaseApplication.context, ChatActivity.class);
        // "chatInfo" is the extra key that ChatActivity reads to build its ChatFragment.
        intent.putExtra("chatInfo", info);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.context.startActivity(intent);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        DkLogUtils.e("isVisibleToUser::", isVisibleToUser);
        DkLogUtils.e("mConversationLayout != null::", mConversationLayout != null);
        // The list refreshes only when the fragment becomes visible, and only once initView has
        // set up the layout.
        if (isVisibleToUser) {
            if (mConversationLayout != null)
                mConversationLayout.updateData();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
