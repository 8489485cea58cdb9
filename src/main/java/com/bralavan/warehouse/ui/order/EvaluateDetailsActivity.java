/*
 * Shows one evaluation taken from the launching intent under "content_data": avatar, name,
 * content, goods name with specs, formatted time, five flower icons for the rating, and a
 * three-column grid of its images. When the extra is missing, the text and icons keep their layout
 * defaults and the grid adapter is given a null list.
 */
package com.bralavan.warehouse.ui.order;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.AddAgainPageBean;
import com.bralavan.warehouse.ui.order.adapter.EvaluateDetailsAdapter;
import com.bralavan.warehouse.utils.DateTimeUtil;
import com.bralavan.warehouse.utils.glide.GlideUtils;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

import de.hdodenhof.circleimageview.CircleImageView;

public class EvaluateDetailsActivity extends BaseActivity {
    @BindView(R.id.img_user_portrait)
    CircleImageView mImgUserPortrait;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_goods_name)
    TextView mTvGoodsName;
    /**
     * First of five flower icons; the rating turns the first few red and leaves the rest grey.
     */
    @BindView(R.id.iv_fl_b1)
    ImageView mIvFlB1;
    @BindView(R.id.iv_fl_b2)
    ImageView mIvFlB2;
    @BindView(R.id.iv_fl_b3)
    ImageView mIvFlB3;
    @BindView(R.id.iv_fl_b4)
    ImageView mIvFlB4;
    @BindView(R.id.iv_fl_b5)
    ImageView mIvFlB5;
    @BindView(R.id.tv_buy_date)
    TextView mTvBuyDate;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_valuate_content)
    TextView mTvValuateContent;
    @BindView(R.id.rv_evaluate_list)
    RecyclerView mRvEvaluateList;

    private EvaluateDetailsAdapter mDetailsAdapter;
    /**
     * The evaluation read from the intent; it is null when the extra is absent.
     */
    private AddAgainPageBean.EvaluateGoodsOrderVoListBean mData;

    @Override
    protected int setLayout() {
        return R.layout.activity_evaluate_details;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleBlue2();
        ToolbarBuilder.with(this).setTitle("评价详情").bind();
        // getSerializableExtra returns null when the key is missing. The cast requires the extra
        // to be exactly this bean type.
        mData = (AddAgainPageBean.EvaluateGoodsOrderVoListBean) getIntent().getSerializableExtra("content_data");
         if(null!=mData){
            GlideUtils.setImageRadius(this,mData.memberAvatar,mImgUserPortrait);
            mTvUserName.setText(mData.memberName);
            mTvValuateContent.setText(mData.content);
            // Joins the name and specs with a space; String.format prints a null field as "null".
            mTvGoodsName.setText(String.format("%s %s", mData.goodsName,mData.goodsFullSpecs));
            mTvDate.setText(DateTimeUtil.setTimeThree(mData.evaluateTime));

            //设置小红花数量

            if (mData.evaluateNum > 0 && mData.evaluateNum <= 1) {
                // Each branch covers a range (n-1, n] and turns the first n flowers red and the
                // rest grey. For example, a rating of 3 falls in (2, 3] and lights three. A value
                // of 0 or less, or above 5, matches no branch and leaves the icons as laid out.
                mIvFlB1.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB2.setBackgroundResource(R.mipmap.ic_fllower_grey);
                mIvFlB3.setBackgroundResource(R.mipmap.ic_fllower_grey);
                mIvFlB4.setBackgroundResource(R.mipmap.ic_fllower_grey);
                mIvFlB5.setBackgroundResource(R.mipmap.ic_fllower_grey);
            } else if (mData.evaluateNum > 1 && mData.evaluateNum <= 2) {
                mIvFlB1.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB2.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB3.setBackgroundResource(R.mipmap.ic_fllower_grey);
                mIvFlB4.setBackgroundResource(R.mipmap.ic_fllower_grey);
                mIvFlB5.setBackgroundResource(R.mipmap.ic_fllower_grey);
            } else if (mData.evaluateNum > 2 && mData.evaluateNum <= 3) {
                mIvFlB1.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB2.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB3.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB4.setBackgroundResource(R.mipmap.ic_fllower_grey);
                mIvFlB5.setBackgroundResource(R.mipmap.ic_fllower_grey);
            } else if (mData.evaluateNum > 3 && mData.evaluateNum <= 4) {
                mIvFlB1.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB2.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB3.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB4.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB5.setBackgroundResource(R.mipmap.ic_fllower_grey);
            } else if (mData.evaluateNum > 4 && mData.evaluateNum <= 5) {
                mIvFlB1.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB2.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB3.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB4.setBackgroundResource(R.mipmap.ic_fllower_red);
                mIvFlB5.setBackgroundResource(R.mipmap.ic_fllower_red);
            }
         }
        // Three columns, matching the span count given to the spacing decoration below.
        mRvEvaluateList.setLayoutManager(new GridLayoutManager(this, 3));
        mDetailsAdapter = new EvaluateDetailsAdapter(null != mData ? mData.imagesUrlList : null);
        // Arguments are span count 3, spacing 10, and false so that no spacing is added at the
        // outer edges.
        mRvEvaluateList.addItemDecoration(new GridSpacingItemDecoration(3, 10, false));
        mRvEvaluateList.setAdapter(mDetailsAdapter);
        // The adapter already holds its list from construction, so this call only asks for a
        // redraw.
        mDetailsAdapter.notifyDataSetChanged();
    }
}
