/*
 * Binds one goods entry of an order detail per row: picture, title, count, spec, a nested
 * three-column picture grid, a comment box and five score stars. Everything the user changes is
 * stored back on the entry (imagUploadListShow, goodsComment, goodsScore). The list can therefore
 * rebuild a recycled row from its entry. Adding a picture opens PictureSelector from the host
 * comment activity with PictureConfig.CHOOSE_REQUEST. It leaves the row's position in
 * currentInnerAdapterPos. The current and max fields are shared by every row's text watcher, not
 * kept per row.
 */
package com.bralavan.warehouse.ui.order;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.bean.OrderDetailOuterBean;
import com.bralavan.warehouse.ui.order.adapter.CommandOrderInnerPicAdapter;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.SwitchView;
import com.bralavan.warehouse.view.helper.GlideEngine;

import java.util.ArrayList;
import java.util.List;

/**
 * CommandOrderListAdapter's comment row for the goods of one order detail (CommentOrderActivity):
 * picture grid, comment box capped at 100 characters and a 1 to 5 star score, all written back
 * into the item.
 */
public class CommandOrderAdapter extends BaseQuickAdapter<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity, BaseViewHolder> {
    /**
     * Length of the text last seen by any row's watcher; overwritten on each keystroke in any row.
     */
    Integer current = 0;
    /**
     * Comment length limit; longer text is cut back to this many characters.
     */
    int max = 100;
    /**
     * Holder position of the row whose add button was tapped last; nothing in this class reads it.
     */
    public int currentInnerAdapterPos = 0;

    /**
     * Every row inflates layout_item_order_comment, and data becomes the adapter's list.
     */
    public CommandOrderAdapter(int layoutResId, List<OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity> data) {
        super(R.layout.layout_item_order_comment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item) {
        // Any exception while binding is printed and the rest of this row's binding is skipped.
        try {
            RecyclerView rv_inner = helper.getView(R.id.rv_up_image);
            GlideUtils.setImageWithUrl(mContext,item.imageSrc,(ImageView) helper.getView(R.id.imageView1));
            // An entry bound for the first time gets a list holding only the add placeholder, so
            // the grid always shows at least the add button.
            if (item.imagUploadListShow == null) {
                // "0" is the placeholder entry for the add button
                ArrayList<String> tem = new ArrayList<>();
                tem.add("0");
                item.imagUploadListShow = tem;
            }
            rv_inner.setNestedScrollingEnabled(false);
            rv_inner.setLayoutManager(new GridLayoutManager(mContext, 3));
            // A new inner adapter is built on every bind, over the entry's own picture list.
            CommandOrderInnerPicAdapter adapter = new CommandOrderInnerPicAdapter(R.layout.order_item_pic_inner, item.imagUploadListShow);
            adapter.setOnItemChildClickListener((adapter1, view, position) -> {
                int id = view.getId();
                if (id == R.id.iv_add) {
                    currentInnerAdapterPos = helper.getPosition();
                    ArrayList<String> imagUploadListShow = item.imagUploadListShow;
                    // The count includes the placeholder entry. With 10 entries the toast shows
                    // and nothing opens; with 9 the gallery may open.
                    if (imagUploadListShow.size() > 9) {
                        DkToastUtils.showToast("照片最多不能超过九张");
                    } else {
                        // Only a tap on the placeholder opens the gallery; an add tap on any other
                        // entry does nothing.
                        if (imagUploadListShow.get(position).equals("0")) {
                            // The picker needs an activity, and only these two hosts are accepted;
                            // in any other context the tap is ignored.
                            BaseActivity baseActivity = null;
                            if (mContext instanceof CommentOrderListActivity) {
                                baseActivity = (CommentOrderListActivity) mContext;
                            } else if (mContext instanceof CommentOrderActivity) {
                                baseActivity = (CommentOrderActivity) mContext;
                            }
                            if (baseActivity != null) {
                                // The request code must match the case in the host's
                                // onActivityResult. Cropping is enabled because that handler reads
                                // getCutPath() of the first selected item.
                                PictureSelector.create(baseActivity)
                                        .openGallery(PictureMimeType.ofImage())
                                        .loadImageEngine(GlideEngine.createGlideEngine())
                                        .theme(R.style.picture_default_style)
                                        .imageSpanCount(3)
                                        .selectionMode(PictureConfig.SINGLE)
                                        .previewImage(true)
                                        .isCamera(true)
                                        .enableCrop(true)
                                        .compress(true)
                                        .glideOverride(160, 160)
                                        .freeStyleCropEnabled(false)
                                        .circleDimmedLayer(false)
                                        .showCropFrame(true)
                                        .showCropGrid(true)
                                        .openClickSound(false)
                                        .freeStyleCropEnabled(true)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            }

                        }
                    }
                } else if (id == R.id.iv_delete) {
                    ArrayList<String> imagUploadListShow = item.imagUploadListShow;
                    // The placeholder is never removed, so the add button stays in the grid.
                    if (!imagUploadListShow.get(position).equals("0")) {

                        imagUploadListShow.remove(position);
                    }
                    // The grid is refreshed even when nothing was removed.
                    adapter.notifyDataSetChanged();
                }
            });
            rv_inner.setAdapter(adapter);
            // Registers iv_add as a child click for this outer adapter as well, so the host's
            // child-click listener also sees it.
            helper.addOnClickListener(R.id.iv_add);
            helper.setText(R.id.tv_title, item.goodsName);
            helper.setText(R.id.tv_num_size, String.format("x%s", item.buyNum));
            helper.setText(R.id.tv_vnum, String.format("%sV", item.vnum));
            helper.setText(R.id.tv_spec, item.goodsFullSpecs);
            SwitchView sv = helper.getView(R.id.sv);
            // The switch is reset to off on every bind; its state is not written to the entry.
            sv.initState(false);
            EditText editTextView = helper.getView(R.id.et_content);
            TextView tvNum = helper.getView(R.id.tv_num);
            // A recycled EditText still carries the previous entry's watcher. If it stayed
            // attached, the setText below would write this entry's text into that old entry.
            Object oldWatcher = editTextView.getTag(R.id.et_content);
            if (oldWatcher instanceof TextWatcher) {
                editTextView.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            editTextView.setText(item.goodsComment);
            // A null comment shows as empty text, so the counter reads 0.
            tvNum.setText(String.format("%s", editTextView.getText().length()));
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s != null) {
                            if (!TextUtils.isEmpty(s.toString())) {
                                String temp = s.toString();
                                // The count is of chars, and it is stored in the shared field.
                                current = temp.length();
                                // Pasting 120 characters leaves the first 100 and puts the cursor
                                // at the end. That setText runs this watcher again, which now sees
                                // 100 and stops.
                                if (current > max) {
                                    editTextView.setText(temp.toCharArray(), 0, max);
                                    editTextView.setSelection(max);
                                    DkToastUtils.showToast("字数不能超过100字");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the box rather than s, so the truncated text is what gets saved.
                    String tempResult01 = editTextView.getText().toString();
                    int totalNum = tempResult01.length();
                    if (totalNum <= 200) {
                        tvNum.setText(String.format("%s", totalNum));
                    }
                    // Saving on each change keeps the comment on the entry when the row is
                    // recycled or rebound.
                    item.goodsComment = tempResult01;
                }
            };
            editTextView.addTextChangedListener(watcher);
            // The tag lets the next bind of this EditText find and remove this watcher.
            editTextView.setTag(R.id.et_content, watcher);
            ImageView iv_fl1 = helper.getView(R.id.iv_fl1);
            ImageView iv_fl2 = helper.getView(R.id.iv_fl2);
            ImageView iv_fl3 = helper.getView(R.id.iv_fl3);
            ImageView iv_fl4 = helper.getView(R.id.iv_fl4);
            ImageView iv_fl5 = helper.getView(R.id.iv_fl5);
            TextView tv_hint = helper.getView(R.id.tv_hit);
            // The five stars share one listener built with this row's entry, stars and hint view.
            CommandOrderAdapterClickListener starListener =
                    new CommandOrderAdapterClickListener(item, iv_fl1, iv_fl2, iv_fl3, iv_fl4, iv_fl5, tv_hint);
            iv_fl1.setOnClickListener(starListener);
            iv_fl2.setOnClickListener(starListener);
            iv_fl3.setOnClickListener(starListener);
            iv_fl4.setOnClickListener(starListener);
            iv_fl5.setOnClickListener(starListener);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Indexed by score minus one: score 1 gives HINTS[0], score 5 gives HINTS[4].
     */
    private static final String[] HINTS = {"很差", "差", "不错", "好", "很好"};

    /**
     * Star click: the tapped star (clicked) gives the score 1..5, that many stars are filled and
     * the matching word is shown. A view that is none of the stars changes nothing.
     */
    static void onConvertClick(OrderDetailOuterBean.OrderDetailBean.OrdersGoodsVoListEntity item,
                               ImageView iv_fl1, ImageView iv_fl2, ImageView iv_fl3, ImageView iv_fl4,
                               ImageView iv_fl5, TextView tv_hint, View clicked) {
        ImageView[] stars = {iv_fl1, iv_fl2, iv_fl3, iv_fl4, iv_fl5};
        int score = 0;
        // Matches by identity, so a tap on iv_fl3 gives score 3.
        for (int i = 0; i < stars.length; i++) {
            if (stars[i] == clicked) {
                score = i + 1;
            }
        }
        if (score == 0) {
            return;
        }
        item.goodsScore = score;
        for (int i = 0; i < stars.length; i++) {
            // With score 3, stars 1 to 3 are filled and stars 4 and 5 are emptied. Every tap
            // redraws all five.
            stars[i].setImageResource(i < score ? R.mipmap.ic_star : R.mipmap.ic_star_empty);
        }
        tv_hint.setText(HINTS[score - 1]);
    }
}
