/*
 * Shows the outcome of a shop claim or store-entry application, chosen by the CalimResultType
 * passed in through the Intent. startThis puts the type under the "claimResutType" extra, and init
 * reads it back under that same key. init then fills the title, status icon, description and a
 * single action button for that type. A rejected application's button fetches the rejection
 * details and moves on to the edit step. The button for each other outcome asks ActivityCollector
 * to close OmyoDirectorIntoActivity and then closes this screen.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CalimResultType;
import com.bralavan.warehouse.bean.ClaimType;
import com.bralavan.warehouse.bean.MerchantAuditRejectBean;
import com.bralavan.warehouse.subscriber.DkListenerV1;
import com.bralavan.warehouse.subscriber.DkSubscriberV1;
import com.bralavan.warehouse.utils.ActivityCollector;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

public class ClaimResultActivity extends BaseActivity {
    @Override
    protected int setLayout() {
        return R.layout.activity_claime_result;
    }

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_show_edit)
    TextView tvShowEdit;
    /**
     * Outcome read from the Intent in init. It holds a single value, so at most one of the
     * branches there applies. If the extra is absent it is null, no branch matches, and the
     * layout's default texts and image stay.
     */
    CalimResultType claimResutType;

    /**
     * Entry point for callers. The extra key must match the one read in init, or the screen runs
     * none of its branches.
     */
    public static void startThis(Context context, CalimResultType claimResutType) {
        Intent intent=new Intent(context,ClaimResultActivity.class);
        intent.putExtra("claimResutType",claimResutType);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
  setTitleBlue2();
        claimResutType= (CalimResultType) getIntent().getSerializableExtra("claimResutType");
        // Rejected: the orange button reopens the form with the rejection details instead of going
        // home.
        if (claimResutType==CalimResultType.AuditReject){
            ToolbarBuilder.with(this).setTitle("审核失败").bind();
            iv.setImageResource(R.mipmap.omyo_status_close);
            tvDes.setText("您的店铺入驻申请审核失败，请修改后重新提交！");
            tvShowEdit.setText("查看修改");
            tvShowEdit.setTextColor(mContext.getResources().getColor(R.color.color_FA6400));
            tvShowEdit.setBackground(mContext.getDrawable(R.drawable.rectangle_fa6400_line_13dr));
            tvShowEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    claimRecordBeanRecord();
                }
            });
        }
        // New and Normal share the closed-application texts and the go-home button.
        if (claimResutType==CalimResultType.New||claimResutType==CalimResultType.Normal){
            ToolbarBuilder.with(this).setTitle("申请关闭").bind();
            iv.setImageResource(R.mipmap.omyo_status_close);
            tvDes.setText("您的店铺入驻申请被关闭，可尝试认领其他店铺！");
            tvShowEdit.setText("返回首页");
            tvShowEdit.setTextColor(mContext.getResources().getColor(R.color.tv_black_999999));
            tvShowEdit.setBackground(mContext.getDrawable(R.drawable.rectangle_grey_line_13dr));
            tvShowEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes OmyoDirectorIntoActivity through ActivityCollector before closing
                    // this screen, so going home leaves neither of them behind.
                    ActivityCollector.finishActivity(OmyoDirectorIntoActivity.class);
                    finish();
                }
            });

        }

        // Waiting for review: same go-home button as the closed case, but with the waiting icon.
        if (claimResutType==CalimResultType.WaitAudit){
            ToolbarBuilder.with(this).setTitle("等待审核").bind();
            iv.setImageResource(R.mipmap.omyo_status_wait);
            tvDes.setText("您的店铺入驻已提交，请耐心等待审核结果！");
            tvShowEdit.setText("返回首页");
            tvShowEdit.setTextColor(mContext.getResources().getColor(R.color.tv_black_999999));
            tvShowEdit.setBackground(mContext.getDrawable(R.drawable.rectangle_grey_line_13dr));
            tvShowEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCollector.finishActivity(OmyoDirectorIntoActivity.class);
                    finish();
                }
            });

        }
        if (claimResutType==CalimResultType.FORM_OK){
            ToolbarBuilder.with(this).setTitle("提交成功").bind();
            iv.setImageResource(R.mipmap.omyo_status_ok);
            tvDes.setText("资料提交成功我们将尽快审核后反馈给您");
            // INVISIBLE hides the button but keeps its space in the layout, so the icon and text
            // sit where the other outcomes put them.
            tvShowEdit.setVisibility(View.INVISIBLE);
            tvShowEdit.setText("返回首页");
            tvShowEdit.setTextColor(mContext.getResources().getColor(R.color.tv_black_999999));
            tvShowEdit.setBackground(mContext.getDrawable(R.drawable.rectangle_grey_line_13dr));
            tvShowEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ActivityCollector.finishActivity(OmyoDirectorIntoActivity.class);
                    finish();
                }
            });

        }

    }

    /**
     * Fetches the rejection details and opens the edit step in ShopClaim mode with them. This
     * screen closes only on success. Failure shows the message, so the user stays here and can tap
     * again.
     */
    public void claimRecordBeanRecord(){
        getApiService().merchantAuditReject()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriberV1(mContext, getClass(), new DkListenerV1<MerchantAuditRejectBean>() {
                    @Override
                    public void onSuccess(MerchantAuditRejectBean t, String code, String message) {
                        // No shopId is passed on this path, so ClaimShopStep2EditShopInfoActivity
                        // finds an empty shopId and builds its form from this rejection bean.
                        ClaimShopStep2EditShopInfoActivity.startThis(mContext,ClaimType.ShopClaim,t);
                        finish();
                    }
                    @Override
                    public void onFailure(MerchantAuditRejectBean t, String code, String message) {
                        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    /**
     * Bound by ClaimResultActivity_ViewBinding together with iv and tvShowEdit; init writes each
     * outcome's description here.
     */
    @BindView(R.id.tv_des)
    TextView tvDes;
}
