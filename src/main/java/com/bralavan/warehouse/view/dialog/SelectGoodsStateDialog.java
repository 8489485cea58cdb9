/*
 * Shows a bottom sheet, as wide as the screen, that asks the user to choose one of two fixed goods
 * states (not received / received). The choices live in `list`, which is shared by the adapter,
 * the row-click handler and the OK button. Tapping a row clears every `isCheck` flag and sets the
 * tapped one. OK then looks for a checked entry: with none it shows a toast, otherwise it passes
 * that entry's `value` string to `DialogClickLister.okClick` and closes. The listener is read when
 * OK is clicked, so it can be set any time before that.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.Activity;
import android.app.DialogFragment;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ChooseBean;
import com.bralavan.warehouse.ui.order.adapter.ChooseAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;

import java.util.ArrayList;

public class SelectGoodsStateDialog extends DialogFragment{
  public    String orderId;
    Activity activity;
    CancleOrderDialogLis cancleOrderDialogLis;
    public interface DialogClickLister{
        void okClick(String reason);
    }
    DialogClickLister mDialogClickLister;

    ChooseAdapter mChooseAdapter;
    public interface CancleOrderDialogLis{
        /**
         * 取消成功
         */
        void success();

        /**
         * 取消失败
         */
        void faiture();
    }
    public void setCancleOrderDialogLis(CancleOrderDialogLis cancleOrderDialogLis){
        this.cancleOrderDialogLis=cancleOrderDialogLis;
    }
    public  void setDialogClickLister(DialogClickLister cancleOrderDialogLis){
        this.mDialogClickLister=cancleOrderDialogLis;
    }

    String title;
    public void setTitle(String title){
        this.title=title;
    }
    @Override
    public void onStart() {
        super.onStart();
        // The activity is captured here, after the dialog is attached, and then used for the
        // window background.
        activity = getActivity();
        Window window = this.getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(activity.getResources().getDrawable(R.color.transparent));
        this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Full screen width. The height keeps the window's current value.
        getDialog().getWindow().setLayout(metrics.widthPixels, window.getAttributes().height);
    }

    /**
     * Kept as a field, so it outlives each `onCreateView` call. That is why it is cleared before
     * being filled below.
     */
    ArrayList<ChooseBean> list=new ArrayList<>();
    int current=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout ll_dialog = (LinearLayout) View.inflate(getActivity(),
                R.layout.layout_refund_reason, null);
        ll_dialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView tv_content=ll_dialog.findViewById(R.id.tv_content);
        TextView tv_title=ll_dialog.findViewById(R.id.tv_title);
        // The title and prompt are fixed here and replace whatever the shared layout holds.
        tv_title.setText("货物状态");
        tv_content.setText("请选择当前货物状态");
        // The shared layout's top hint is not used by this dialog.
        ll_dialog.findViewById(R.id.tv_tophint).setVisibility(View.GONE);
        EditText et_text=ll_dialog.findViewById(R.id.et_text);
        RecyclerView rv_recycy=ll_dialog.findViewById(R.id.recyclerView);
        mChooseAdapter=new ChooseAdapter(R.layout.item_choose,list);
        mChooseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every entry before checking the tapped one, so at most one entry is ever
                // checked.
                for (int i=0;i<list.size();i++){
                    list.get(i).isCheck=false;
                }
                list.get(position).isCheck=true;
                mChooseAdapter.notifyDataSetChanged();
            }
        });
        rv_recycy.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_recycy.setAdapter(mChooseAdapter);

        ll_dialog.findViewById(R.id.tv_ok).setOnClickListener( v -> {
            boolean isCheck=false;
            // Ends with the index of the last checked entry. Because of the single-choice rule
            // above, that is the only checked entry.
            int select=0;
            for (int i=0;i<list.size();i++){
               if (list.get(i).isCheck){
                   isCheck=true;
                   select=i;
               }
            }
            // With nothing chosen, the dialog shows the prompt as a toast and stays open.
            if (!isCheck){
                DkToastUtils.showToast("请选择当前货物状态");
            }else {
                // With no listener set, OK does nothing and the dialog stays open.
                if (mDialogClickLister!=null){
                    mDialogClickLister.okClick(list.get(select).value);
                    dismiss();
                }
            }
        });
        // Runs after the adapter has been attached but before the view is returned, so the first
        // layout already shows both entries. Clearing first keeps a rebuilt view from showing four
        // rows.
        list.clear();
        ChooseBean bbb1=new ChooseBean();
        bbb1.isCheck=false;
        bbb1.value="未收到货";
        list.add(bbb1);
        ChooseBean bbb2=new ChooseBean();
        bbb2.isCheck=false;
        bbb2.value="已收到货";
        list.add(bbb2);

        return ll_dialog;
    }






}
