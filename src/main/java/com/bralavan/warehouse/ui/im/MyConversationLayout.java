/*
 * Hosts the chat conversation list as a RelativeLayout whose title bar and list come from an
 * inflated layout, with list data loaded asynchronously through the ConversationManagerKit
 * singleton. initDefault hides the title bar, installs a new adapter and fills it when loading
 * succeeds; updateData later reloads into that same adapter, so initDefault must run first. After
 * a successful initial load, the ids of the loaded conversations are sent to TIMFriendshipManager
 * for a profile lookup whose results are only logged. Pinning and deleting go to the manager
 * singleton, while adding and removing single rows go to the list's own adapter.
 */
package com.bralavan.warehouse.ui.im;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.base.ITitleBarLayout;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationLayout;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.utils.DkLogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MyConversationLayout extends RelativeLayout  implements IConversationLayout {

    private TitleBarLayout mTitleBarLayout;
    private ConversationListLayout mConversationList;
    /**
     * Each instance keeps the adapter made by its own initDefault; updateData refreshes that one.
     */
    private IConversationAdapter adapter;

    public MyConversationLayout(Context context) {
        super(context);
        init();
    }

    public MyConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this. The inflated layout must contain the two ids looked up here,
     * or the fields stay null and initDefault fails on its first line.
     */
    private void init() {
        inflate(getContext(), R.layout.conversation_layout, this);
        mTitleBarLayout = findViewById(R.id.conversation_title);
        mConversationList = findViewById(R.id.conversation_list);
    }


    public void initDefault() {
        // The title, right icon and hidden left group are set even though the bar is hidden, so
        // they are already in place if the bar is shown later.
        mTitleBarLayout.setVisibility(GONE);
        mTitleBarLayout.setTitle(getResources().getString(R.string.conversation_title), ITitleBarLayout.POSITION.MIDDLE);

        mTitleBarLayout.getLeftGroup().setVisibility(GONE);
        mTitleBarLayout.setRightIcon(R.drawable.conversation_more);


        // Each call creates a new adapter and replaces the earlier one, so an earlier load that
        // finishes later fills an adapter that is no longer on the list.
        adapter = new ConversationListAdapter();
        mConversationList.setAdapter(adapter);
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // Casts the result to ConversationProvider, so any other result type would throw
                // here. The profile request is started before the provider is handed to the
                // adapter.
                ConversationProvider provider = (ConversationProvider) data;
                updateLocationData(provider);
                adapter.setDataProvider(provider);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // On failure the adapter keeps no provider and the list stays empty. Only a long
                // toast is shown.
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });
    }

    /**
     * Reloads conversations into this layout's adapter without the profile lookup; needs initDefault
     * to have set the adapter first.
     */
    public void updateData(){
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                ConversationProvider provider = (ConversationProvider) data;
                adapter.setDataProvider(provider);
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastLongMessage("加载消息失败");
            }
        });
    }



    /**
     * The parent passed in is ignored.
     */
    @Override
    public void setParentLayout(Object parent) {

    }

    @Override
    public TitleBarLayout getTitleBar() {
        return mTitleBarLayout;
    }

    @Override
    public ConversationListLayout getConversationList() {
        return mConversationList;
    }


    public void addConversationInfo(int index,ConversationInfo item){
        // Reads the adapter back from the list, not from the field. requireNonNull throws
        // NullPointerException when the list has no adapter yet.
        ConversationListAdapter adapter = mConversationList.getAdapter();
        Objects.requireNonNull(adapter).addItem(index,item);
    }

    public void removeConversationInfo(int index){
        ConversationListAdapter adapter = mConversationList.getAdapter();
        Objects.requireNonNull(adapter).removeItem(index);
    }

    @Override
    public void setConversationTop(int position, ConversationInfo conversation) {
        // Pinning is done by the manager singleton for the given position. This layout does not
        // touch its own list here.
        ConversationManagerKit.getInstance().setConversationTop(position, conversation);
    }

    @Override
    public void deleteConversation(int position, ConversationInfo conversation) {
        ConversationManagerKit.getInstance().deleteConversation(position, conversation);
    }

    /**
     * Gathers conversation ids in list order, so three loaded conversations give three ids. It
     * then makes one batch profile request for them; results are not stored or shown.
     */
    public void updateLocationData(ConversationProvider data){
        List<ConversationInfo> dataSource = data.getDataSource();
        List<String> stringList = new ArrayList<>();
        for (int i = 0;i<dataSource.size();i++){
            stringList.add(dataSource.get(i).getId());
        }
        // When there are no conversations, no network call is made.
        if (stringList.isEmpty()) return;
        TIMFriendshipManager.getInstance().getUsersProfile(stringList, true, new TIMValueCallBack<List<TIMUserProfile>>() {
            @Override
            public void onError(int code, String desc) {
                // A failed lookup is only logged and leaves the conversation list unchanged.
                DkLogUtils.e("网络好友信息", "getUsersProfile failed: " + code + " desc: " + desc );
            }

            @Override
            public void onSuccess(List<TIMUserProfile> timUserProfiles) {

                DkLogUtils.e("网络好友信息", "getUsersProfile succ" );

                // Each returned profile is logged by its toString. Nothing is written back to the
                // conversations.
                for (TIMUserProfile ent:timUserProfiles){
                    DkLogUtils.e("网络好友信息", ent.toString() );
                }
            }
        });
    }
}
