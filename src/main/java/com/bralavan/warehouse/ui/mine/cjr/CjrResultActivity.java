/*
 * Builds the result screen of a certification submission from the CalimResultType passed in the
 * Intent. init picks the icon, message and toolbar title by type. AuditReject shows a visible
 * button that opens DisabledPeopleActivity for editing. WaitAudit and FORM_OK hide the button. A
 * null or any other type leaves the layout as inflated, with no toolbar title bound.
 */
package com.bralavan.warehouse.ui.mine.cjr;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.CalimResultType;
import com.bralavan.warehouse.utils.ActivityCollector;
import com.bralavan.warehouse.view.toobar.ToolbarBuilder;

/**
 * 残疾人认证审核结果
 */
public class CjrResultActivity extends BaseActivity {
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_show_edit)
    TextView tvShowEdit;
    @BindView(R.id.tv_des)
    TextView tvDes;
    /**
     * Set once in init from the Intent and read only there.
     */
    CalimResultType claimResutType;
    public static void startThis(Context mContext, CalimResultType claimResutType) {
        Intent intent = new Intent(mContext, CjrResultActivity.class);
        // Stored as a Serializable extra and read back with getSerializableExtra in init.
        intent.putExtra("claimResutType",claimResutType);
        mContext.startActivity(intent);
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_claime_result_redbar;
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

        setTitleBlue2();
        // Null when the extra is missing, in which case none of the branches below apply.
        claimResutType = (CalimResultType) getIntent().getSerializableExtra("claimResutType");
        // The checks are separate ifs, but they compare against distinct constants, so at most one
        // branch runs.
        if (claimResutType==CalimResultType.AuditReject) {
            ToolbarBuilder.with(this).setTitle("残疾人认证").bind();
            iv.setImageResource(R.mipmap.omyo_status_close);
            tvDes.setText("您的残疾人认证信息审核失败，请查看修改～");
            tvShowEdit.setText("查看修改");
            tvShowEdit.setTextColor(mContext.getResources().getColor(R.color.color_FA6400));
            tvShowEdit.setBackground(mContext.getDrawable(R.drawable.rectangle_fa6400_line_13dr));
            tvShowEdit.setOnClickListener((v)->{
                //跳转到修改页面
                DisabledPeopleActivity.startThis(mContext);
            });
        }
        if (claimResutType==CalimResultType.WaitAudit) {
            ToolbarBuilder.with(this).setTitle("残疾人认证").bind();
            iv.setImageResource(R.mipmap.omyo_status_wait);
            tvDes.setText("您的残疾人认证信息已提交审核，请耐心等待～");
            // INVISIBLE keeps the button's space in the layout, and an invisible view receives no
            // taps, so its listener does not fire while hidden.
            tvShowEdit.setVisibility(View.INVISIBLE);
            tvShowEdit.setText("返回首页");
            tvShowEdit.setTextColor(mContext.getResources().getColor(R.color.tv_black_999999));
            tvShowEdit.setBackground(mContext.getDrawable(R.drawable.rectangle_grey_line_13dr));
            tvShowEdit.setOnClickListener((v)->{
                // Closes the tracked OmyoDirectorIntoActivity before this screen, so going back
                // does not land on it.
                ActivityCollector.finishActivity(OmyoDirectorIntoActivity.class);
                finish();
            });
        }

        if (claimResutType==CalimResultType.FORM_OK) {
            ToolbarBuilder.with(this).setTitle("提交成功").bind();
            iv.setImageResource(R.mipmap.omyo_status_ok);
            tvDes.setText("资料提交成功我们将尽快审核后反馈给您");
            tvShowEdit.setVisibility(View.INVISIBLE);
            tvShowEdit.setText("返回首页");
            tvShowEdit.setTextColor(mContext.getResources().getColor(R.color.tv_black_999999));
            tvShowEdit.setBackground(mContext.getDrawable(R.drawable.rectangle_grey_line_13dr));
            // Closes only this screen, unlike the WaitAudit handler, which also closes
            // OmyoDirectorIntoActivity.
            tvShowEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

    }

}
