/*
 * Shows a titled list of product rows as a DialogFragment, each row with its name, sale price, PV
 * and buy count. The constructor stores the title and rows in fields and in the arguments, and
 * onCreate reads them back from the arguments. onCreateView then builds the title row and a
 * RecyclerView from them. onStart and configuration changes size the window, and both buttons only
 * dismiss the dialog.
 */
package com.bralavan.warehouse.view.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.AgentShoppingCartBean;

import java.io.Serializable;
import java.util.List;

//代理匹配信息
public class AgentDataDialog extends DialogFragment{

    /**
     * Title, context and rows are stored here, title and rows also in the arguments. The views are
     * built later in onCreateView.
     */
    private String mTitle;
    private List<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO> mHintData;
    private Context mContext;


    public AgentDataDialog() {
    }

    /**
     * Packs the title and rows into the arguments under "title" and "hintData". The cast to
     * Serializable throws ClassCastException unless the list type implements Serializable, as
     * ArrayList does.
     */
    public AgentDataDialog(String mTitle, Context context, List<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO> mHintData) {
        this.mTitle=mTitle;
        this.mContext=context;
        this.mHintData=mHintData;
        Bundle args = new Bundle();
        args.putString("title", mTitle);
        args.putSerializable("hintData", (Serializable) mHintData);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system re-creates keeps its title and rows only in the arguments.
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            mHintData = (List<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO>) getArguments().getSerializable("hintData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with no parent, so container plays no part in the root's layout params.
        LinearLayout view = (LinearLayout) View.inflate(getActivity(), R.layout.dialog_common_view, null);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        RecyclerView mRecycler = view.findViewById(R.id.layoutList);
        initRecycler(mRecycler);
        // A null or empty title hides the heading instead of leaving a blank gap.
        if (TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.GONE);
        }else {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
        }


        // The left and right buttons both only close the dialog and pass nothing back.
        view.findViewById(R.id.tv_left).setOnClickListener(view1 -> {
            dismiss();

        });


        view.findViewById(R.id.tv_right).setOnClickListener(view1 -> {
            dismiss();

        });


        return view;
    }



    /**
     * Shows the rows in a vertical list, and with no rows the adapter shows layout_empty_normal in
     * their place. Nested scrolling is off, so the list does not hand scroll gestures to a
     * scrolling parent.
     */
    private void initRecycler(RecyclerView mRecycler) {
        AgentDialogAdapter mAdapter = new AgentDialogAdapter(mHintData);
        mRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        mRecycler.setNestedScrollingEnabled(false);
        mAdapter.setEmptyView(R.layout.layout_empty_normal,mRecycler);
        mRecycler.setAdapter(mAdapter);
    }


    /**
     * Sizing runs here because the dialog window exists only once the dialog is shown. It is
     * redone on a configuration change because the screen width may differ then.
     */
    @Override
    public void onStart() {
        super.onStart();
        setDialogLayout();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setDialogLayout();
    }

    //设置对话框属性
    private void setDialogLayout() {

        // Width is the screen width less 150 pixels, so 1080 px gives 930 px, and the height keeps
        // what the window attributes already hold.
        Window window = getDialog().getWindow();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        window.setLayout(metrics.widthPixels - 150, getDialog().getWindow().getAttributes().height);

        // A transparent window background lets the layout's own shape show without the default
        // frame.
        window.setBackgroundDrawable(getContext().getResources().getDrawable(R.color.transparent));

    }


    class AgentDialogAdapter extends BaseQuickAdapter<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO, BaseViewHolder> {

        public AgentDialogAdapter(List<AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO> data) {
            super(R.layout.item_agent_dialog, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentShoppingCartBean.MdlProductMixDTO.ProductMixDetailModelsDTO item) {
            // Fills one row with the name and the sale price prefixed by the yuan sign. The
            // right-hand column has two lines: the PV figure with "V" drawn in main_color2, and
            // below it the buy count in gray.
            helper.setText(R.id.tvOrderName,   String.format("%s",item.getProductName()));
            helper.setText(R.id.tvOrderContent,  String.format("￥%s",item.getSalePrice()));
            SpanUtils.with(helper.getView(R.id.tvOrderRight))
                    .append(String.format("%sV",item.getSalePV())).setForegroundColor(getResources().getColor(R.color.main_color2))
                    .append(String.format("\n数量:%s",item.getBuyNum())).setForegroundColor(getResources().getColor(R.color.text_color_gray))
                    .create();

        }
    }
    public interface DialogClick {
        void leftClick();
        void rightCLick(String name);
    }



}
