/*
 * Binds a list of image path strings into the chosen-image item layout, loading each into the add
 * slot through GlideEngine, while delete and add taps reach the host screen through the base
 * adapter's child-click listener.
 */
package com.bralavan.warehouse.ui.dataflow.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.List;

public class ApplacationEPSImgAdpter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ApplacationEPSImgAdpter(List<String> data) {
        super(R.layout.item_espspport_chooseimg, data);


    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The host tells a delete tap from an add tap by the view id it receives.
        helper.addOnClickListener(R.id.iv_delete);
        helper.addOnClickListener(R.id.iv_add);

        ImageView view = helper.getView(R.id.iv_add);
        GlideEngine.createGlideEngine().loadImage(mContext, item, view);

    }
}
