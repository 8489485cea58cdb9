/*
 * Binds the views of a ShopDetailCommitFragment layout onto that fragment's fields and later
 * releases them. The constructor finds each view by its resource id inside the given root view and
 * assigns it, cast to the field's widget type, directly onto the target's fields. unbind sets the
 * same fields back to null. The constructor must run with the inflated root before the fragment
 * reads any bound field, and unbind can run only once, since a second call throws. The only state
 * kept here is the reference to the target, which unbind clears.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bralavan.warehouse.R;

/**
 * Implements ButterKnife's Unbinder so the holder can release every binding through that interface
 * alone, without knowing the fragment's fields.
 */
public class ShopDetailCommitFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as the sign that the bindings
     * were already cleared.
     */
    private ShopDetailCommitFragment target;

    /**
     * Every lookup is required: findRequiredViewAsType throws IllegalStateException when the id is
     * absent from source or the view is not of the requested class, and the quoted field name is
     * what appears in that message. One missing id therefore aborts binding part-way, leaving the
     * fields assigned before it set.
     */
    public ShopDetailCommitFragment_ViewBinding(ShopDetailCommitFragment target, View source) {
        this.target = target;

        target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
        target.etProfit = Utils.findRequiredViewAsType(source, R.id.et_profit, "field 'etProfit'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // The field is an EditText found under the tv_address_detail id, so the layout must
        // declare that id on an EditText or binding fails.
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'etAddressDetail'", EditText.class);
        // Three image groups each bind a list, an image and a container under matching id
        // suffixes, so all nine ids must stay in the layout together.
        target.rvUpimageMendian = Utils.findRequiredViewAsType(source, R.id.rv_upimage_mendian, "field 'rvUpimageMendian'", RecyclerView.class);
        target.rvUpimageLogo = Utils.findRequiredViewAsType(source, R.id.rv_upimage_logo, "field 'rvUpimageLogo'", RecyclerView.class);
        target.rvUpimageHuanjin = Utils.findRequiredViewAsType(source, R.id.rv_upimage_huanjin, "field 'rvUpimageHuanjin'", RecyclerView.class);
        target.ivUpimageMendian = Utils.findRequiredViewAsType(source, R.id.iv_upimage_mendian, "field 'ivUpimageMendian'", ImageView.class);
        target.ivUpimageLogo = Utils.findRequiredViewAsType(source, R.id.iv_upimage_logo, "field 'ivUpimageLogo'", ImageView.class);
        target.ivUpimageHuanjin = Utils.findRequiredViewAsType(source, R.id.iv_upimage_huanjin, "field 'ivUpimageHuanjin'", ImageView.class);
        target.llUpimageMendian = Utils.findRequiredViewAsType(source, R.id.ll_upimage_mendian, "field 'llUpimageMendian'", LinearLayout.class);
        target.llUpimageLogo = Utils.findRequiredViewAsType(source, R.id.ll_upimage_logo, "field 'llUpimageLogo'", LinearLayout.class);
        target.llUpimageHuanjin = Utils.findRequiredViewAsType(source, R.id.ll_upimage_huanjin, "field 'llUpimageHuanjin'", LinearLayout.class);
        // The nine tvRed views are bound by numbered ids tv_red1 to tv_red9; renaming or removing
        // any one of them breaks the whole binding.
        target.tvRed1 = Utils.findRequiredViewAsType(source, R.id.tv_red1, "field 'tvRed1'", TextView.class);
        target.tvRed2 = Utils.findRequiredViewAsType(source, R.id.tv_red2, "field 'tvRed2'", TextView.class);
        target.tvRed3 = Utils.findRequiredViewAsType(source, R.id.tv_red3, "field 'tvRed3'", TextView.class);
        target.tvRed4 = Utils.findRequiredViewAsType(source, R.id.tv_red4, "field 'tvRed4'", TextView.class);
        target.tvRed5 = Utils.findRequiredViewAsType(source, R.id.tv_red5, "field 'tvRed5'", TextView.class);
        target.tvRed6 = Utils.findRequiredViewAsType(source, R.id.tv_red6, "field 'tvRed6'", TextView.class);
        target.tvRed7 = Utils.findRequiredViewAsType(source, R.id.tv_red7, "field 'tvRed7'", TextView.class);
        target.tvRed8 = Utils.findRequiredViewAsType(source, R.id.tv_red8, "field 'tvRed8'", TextView.class);
        target.tvRed9 = Utils.findRequiredViewAsType(source, R.id.tv_red9, "field 'tvRed9'", TextView.class);
        target.ll_choose_address = Utils.findRequiredViewAsType(source, R.id.ll_choose_address, "field 'll_choose_address'", LinearLayout.class);
        target.ll_choose_sort = Utils.findRequiredViewAsType(source, R.id.ll_choose_sort, "field 'll_choose_sort'", LinearLayout.class);
        target.tv_map = Utils.findRequiredViewAsType(source, R.id.tv_map, "field 'tv_map'", TextView.class);
        target.ll_map = Utils.findRequiredViewAsType(source, R.id.ll_map, "field 'll_map'", LinearLayout.class);
        target.tv_profit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tv_profit'", TextView.class);
        target.tv_mini_profit = Utils.findRequiredViewAsType(source, R.id.tv_mini_profit, "field 'tv_mini_profit'", TextView.class);
        target.ll_category = Utils.findRequiredViewAsType(source, R.id.ll_category, "field 'll_category'", LinearLayout.class);
        target.recycler1 = Utils.findRequiredViewAsType(source, R.id.recycler1, "field 'recycler1'", RecyclerView.class);
        target.recycler2 = Utils.findRequiredViewAsType(source, R.id.recycler2, "field 'recycler2'", RecyclerView.class);
        // Field and id names differ here, so search by the tv_unit_percent id rather than the
        // field name when editing the layout.
        target.mTvUnitPercent = Utils.findRequiredViewAsType(source, R.id.tv_unit_percent, "field 'mTvUnitPercent'", TextView.class);
        target.iv_arrow1 = Utils.findRequiredViewAsType(source, R.id.iv_arrow1, "field 'iv_arrow1'", ImageView.class);
        target.iv_arrow2 = Utils.findRequiredViewAsType(source, R.id.iv_arrow2, "field 'iv_arrow2'", ImageView.class);
        target.iv_arrow3 = Utils.findRequiredViewAsType(source, R.id.iv_arrow3, "field 'iv_arrow3'", ImageView.class);
        // As above, the mLlStatus and mTvStatus fields map to the ll_status and tv_status ids.
        target.mLlStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'mLlStatus'", LinearLayout.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    }

    @Override
    public void unbind() {
        // Read into a local before clearing the field so the rest of the method can still reach
        // the fragment after this binding drops its own reference.
        ShopDetailCommitFragment target = this.target;
        // Guards against a second unbind; that call fails with this message instead of silently
        // nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field releases the fragment's references to the old view tree, and
        // any later access fails with a NullPointerException instead of touching stale views. A
        // field added to the constructor must also be cleared here.
        target.next = null;
        target.etName = null;
        target.tvSort = null;
        target.etProfit = null;
        target.etPhone = null;
        target.tvAddress = null;
        target.etAddressDetail = null;
        target.rvUpimageMendian = null;
        target.rvUpimageLogo = null;
        target.rvUpimageHuanjin = null;
        target.ivUpimageMendian = null;
        target.ivUpimageLogo = null;
        target.ivUpimageHuanjin = null;
        target.llUpimageMendian = null;
        target.llUpimageLogo = null;
        target.llUpimageHuanjin = null;
        target.tvRed1 = null;
        target.tvRed2 = null;
        target.tvRed3 = null;
        target.tvRed4 = null;
        target.tvRed5 = null;
        target.tvRed6 = null;
        target.tvRed7 = null;
        target.tvRed8 = null;
        target.tvRed9 = null;
        target.ll_choose_address = null;
        target.ll_choose_sort = null;
        target.tv_map = null;
        target.ll_map = null;
        target.tv_profit = null;
        target.tv_mini_profit = null;
        target.ll_category = null;
        target.recycler1 = null;
        target.recycler2 = null;
        target.mTvUnitPercent = null;
        target.iv_arrow1 = null;
        target.iv_arrow2 = null;
        target.iv_arrow3 = null;
        target.mLlStatus = null;
        target.mTvStatus = null;
    }
}
