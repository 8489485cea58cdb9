// Stand-in for TUIKit's ConversationListAdapter: plain rows showing each conversation's title; taps go to the list's listeners.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.interfaces.IConversationAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConversationListAdapter extends IConversationAdapter {
    private final List<ConversationInfo> mData = new ArrayList<>();
    private ConversationListLayout mList;

    @Override
    public void setDataProvider(ConversationProvider provider) {
        mData.clear();
        mData.addAll(provider.getDataSource());
        notifyDataSetChanged();
    }

    public void addItem(int position, ConversationInfo info) {
        mData.add(position, info);
        notifyItemInserted(position);
    }

    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        mList = (ConversationListLayout) recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, parent.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(tv) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversationInfo info = mData.get(position);
        TextView tv = (TextView) holder.itemView;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mList.mTopTextSize);
        // Only the title is bound here, while TUIKit's own rows also show the avatar, the last
        // message, its time and the unread count.
        tv.setText(info.getTitle());
        tv.setOnClickListener(v -> {
            if (mList.mOnItemClickListener != null) {
                mList.mOnItemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
            }
        });
        tv.setOnLongClickListener(v -> {
            if (mList.mOnItemLongClickListener != null) {
                mList.mOnItemLongClickListener.onItemLongClick(v, holder.getAdapterPosition(), info);
            }
            return true;
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
