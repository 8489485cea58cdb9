/*
 * Shows a centered list of bank cards that is 85% of the screen width and reports which card the
 * user picks. The constructor stores the context, callback, list and starting selection. When the
 * view is built, `onCreateView` calls `initView`, which calls `initRecycler`, and that passes the
 * list and selection into `BankCardListAdapter`. Tapping a row calls the callback, moves the
 * adapter's highlight to that row and closes the dialog. The add button closes the dialog and then
 * calls `onAddCard`. The window size is set in `onStart` and set again on every configuration
 * change.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.BankCard;
import com.bralavan.warehouse.view.SwitchView;

import java.util.List;

public class SelectBankCardDialog extends DialogFragment {
    private DialogClick dialogClick;
    private List<BankCard> strList;
    private Context context;
    /**
     * -1 matches no adapter position, because positions start at 0, so no card starts highlighted.
     */
    private int selectPosition = -1;
    private BankCardListAdapter mAdapter;

    public interface DialogClick {
        void onItemClick(int position, BankCard info);

        void onAddCard();
    }

    /**
     * Leaves the context and card list null and the selection at -1. Only the callback is filled
     * in.
     */
    public SelectBankCardDialog() {
        // Without the caller's callback the add button only closes the dialog.
        this(null, new DialogClick() {
            @Override
            public void onItemClick(int position, BankCard info) {
            }

            @Override
            public void onAddCard() {
            }
        }, null, -1);
    }

    /**
     * Only stores the values. The list and selection are read later, when the view is created, so
     * they must be set before the dialog is shown.
     */
    public SelectBankCardDialog(Context mContext, DialogClick mDialogClick, List<BankCard> mStrList, int mSelectPosition) {
        dialogClick = mDialogClick;
        context = mContext;
        strList = mStrList;
        selectPosition = mSelectPosition;

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout view = (ConstraintLayout) View.inflate(getActivity(), R.layout.dialog_select_bank_card, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        view.findViewById(R.id.ivClose).setOnClickListener(v -> dismiss());
        RecyclerView mRecycler = (RecyclerView) view.findViewById(R.id.recyclerView);
        view.findViewById(R.id.tvAddCard).setOnClickListener(v -> {
            dismiss();
            dialogClick.onAddCard();
        });
        initRecycler(mRecycler);
    }


    private void initRecycler(RecyclerView mRecycler) {
        mAdapter = new BankCardListAdapter(strList, selectPosition);
        // Uses the context handed to the constructor, not the hosting activity.
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setOnItemClickListener(mOnItemClickListener);
        mRecycler.setAdapter(mAdapter);
    }

    /**
     * Calls the caller first, then moves the highlight, then closes. The caller receives the
     * tapped row's index and the card at that index.
     */
    BaseQuickAdapter.OnItemClickListener mOnItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            BankCard item = (BankCard) adapter.getItem(position);
            dialogClick.onItemClick(position, item);
            mAdapter.setCurrentPosition(position);
            dismiss();
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        setDialogLayout();
    }

    /**
     * The screen width can change, for example on rotation, so the 85% width is computed again.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.setDialogLayout();
    }

    private void setDialogLayout() {
        Window window = this.getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(this.getContext().getResources().getDrawable(R.color.transparent));
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The cast truncates. A 1080 px wide screen gives (int)(1080 * 0.85) = 918 px. The height
        // keeps whatever the window already had.
        window.setLayout((int) (metrics.widthPixels * 0.85),
                window.getAttributes().height);
    }


    /**
     * Holds the selected row as an adapter position. Each bound row compares itself against that
     * position.
     */
    public class BankCardListAdapter extends BaseQuickAdapter<BankCard, BaseViewHolder> {
        private int currentPosition = -1;

        public BankCardListAdapter(List<BankCard> data, int selectPosition) {
            super(R.layout.item_dialog_bank_card_list, data);
            currentPosition = selectPosition;
        }

        @Override
        protected void convert(BaseViewHolder helper, BankCard item) {
            // Shows the bank name followed by the last four characters of the account, so "…5678"
            // is displayed as "Bank(5678)". The account must have at least four characters,
            // otherwise `substring` throws.
            helper.setText(R.id.tvContent, String.format("%s(%s)", item.bank, item.bankAccount.substring(item.bankAccount.length() - 4, item.bankAccount.length())));
            SwitchView mSwitchView = (SwitchView) helper.getView(R.id.ivIsSelect);
            // Only the row whose adapter position equals `currentPosition` is switched on. With
            // -1, every row is off.
            mSwitchView.initState(currentPosition == helper.getAdapterPosition());
        }

        public void setCurrentPosition(int currentPosition) {
            this.currentPosition = currentPosition;
            // Rebinds every row, so the previously highlighted row is redrawn as off.
            notifyDataSetChanged();
        }
    }

}
