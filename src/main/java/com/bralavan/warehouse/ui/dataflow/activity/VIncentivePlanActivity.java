/*
 * Shows a share-incentive summary built from two independent network requests. One request fills
 * the share figures and a ring chart. The other decides which action button is shown and what it
 * opens. Both run from init and again on every onResume, so the screen refreshes when the user
 * comes back from the screens it launches. Only a response with code 200 is cached, in mBodyBean
 * or mVPlanBtnBean. Any other code leaves the earlier data and views as they were.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.VIncentivePlantBean;
import com.bralavan.warehouse.bean.VPlanBtnBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AAChart;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AALegend;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AATitle;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AATooltip;

public class VIncentivePlanActivity extends BaseActivity {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivToolbarLeft;
    @BindView(R.id.ll_toolbar_left)
    LinearLayout llToolbarLeft;
    @BindView(R.id.tv_toolbar_left)
    TextView tvToolbarLeft;
    @BindView(R.id.tv_toolbar_center)
    TextView tvToolbarCenter;
    @BindView(R.id.tv_toolbar_right)
    TextView tvToolbarRight;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.ll_toolbar_right)
    LinearLayout llToolbarRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.aar_jilijihua)
    AAChartView aarJilijihua;
    @BindView(R.id.zongfene)
    TextView zongfene;
    @BindView(R.id.tv_yugujiage)
    TextView tvYugujiage;
    @BindView(R.id.tv_yihuoqu)
    TextView tvYihuoqu;
    @BindView(R.id.imageView35)
    ImageView imageView35;
    @BindView(R.id.textView155)
    TextView textView155;
    @BindView(R.id.tv_kexingquan)
    TextView tvKexingquan;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.textView156)
    TextView textView156;
    @BindView(R.id.tv_chav)
    TextView tvChav;
    @BindView(R.id.textView157)
    TextView textView157;
    @BindView(R.id.tv_huode)
    TextView tvHuode;
    @BindView(R.id.tv_yifafang)
    TextView tvYifafang;
    @BindView(R.id.imageView)
    ImageView imageView;
    @BindView(R.id.tv_qianyue)
    TextView tvQianyue;
    @BindView(R.id.iv_yiqianyue)
    ImageView ivYiqianyue;
    @BindView(R.id.tv_chakanhetong)
    TextView tvChakanhetong;
    @BindView(R.id.con_btn)
    ConstraintLayout conBtn;
    /**
     * Set only by a 200 response to getVIncentivewPlant and null until then.
     * initVIncentivePlantData and initAAChartView both read it, so they are called only from
     * inside that response.
     */
    private VIncentivePlantBean.BodyBean mBodyBean = null;//v+计划
    /**
     * Body of the last 200 response to checkBtn. Its btn text decides both the button's visibility
     * and what a click on tvChakanhetong opens.
     */
    private VPlanBtnBean.BodyBean mVPlanBtnBean;

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("V+激励计划");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        tvToolbarRight.setText("我的记录");
        tvToolbarRight.setPadding(0, 0, 30, 0);

        tvToolbarRight.setTextColor(getResources().getColor(R.color.tv_black_999999));

        llToolbarRight.setVisibility(View.GONE);

        // The two requests may finish in either order, because each one updates only its own
        // views.
        getVIncentivewPlant();
        checkBtn();//检查共享计划按钮状态
    }

    @Override
    protected int setLayout() {
        return R.layout.activity_vincentive_plan;
    }

    /**
     * One handler serves three views and tells them apart by id.
     * VIncentivePlanActivity_ViewBinding routes each of their clicks here.
     */
    @OnClick({R.id.ll_toolbar_left, R.id.tv_toolbar_right, R.id.tv_chakanhetong})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_toolbar_left: //退出当前页面
                finish();
                break;
            case R.id.tv_toolbar_right: //我的记录
                startActivity(new Intent(this, MyRecordActivity.class));
                break;
            case R.id.tv_chakanhetong: //可以签约

                // Uses the same "apply" test as checkBtn. The submit state opens the web screen
                // with initType 0. Any other state opens it with initType 1 and the pdfUrl from
                // the same response. Example: btn "showPdf" gives initType 1 plus pdfUrl.
                if (mVPlanBtnBean.btn.contains("apply")) {
                    startActivity(new Intent(this, VPlanWebActivity.class).putExtra("initType", 0));
                } else {
                    startActivity(new Intent(this, VPlanWebActivity.class).putExtra("initType", 1).putExtra("pdfUrl", mVPlanBtnBean.pdfUrl));
                }

                break;
            default:
                break;
        }
    }

    /**
     * 获取V+ 计划
     */
    public void getVIncentivewPlant() {
        // The request goes through BasePresenter's shared transformer before subscribing.
        // onComplete below receives the parsed bean, so each call replaces the figures that are
        // shown.
        RetrofitHelper.getInstance().getApiService()
                .getVIncentivewPlant()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<VIncentivePlantBean>(VIncentivePlanActivity.this, true,
                        new MyNewListener<VIncentivePlantBean>() {
                            @Override
                            public void onComplete(VIncentivePlantBean vIncentivePlantBean) {
                                // Any other code is ignored: mBodyBean keeps its earlier value and
                                // nothing is redrawn.
                                if (vIncentivePlantBean.code == 200) {
                                    mBodyBean = vIncentivePlantBean.body;

                                    initVIncentivePlantData(); //v+计划 初始化
                                }
                            }
                        }));
    }

    /**
     * v+计划 数据初始化
     */
    public void initVIncentivePlantData() {
        // Each value goes through "%s" so setText always receives a String, whatever the field's
        // type. A null value would show as the text "null".
        zongfene.setText(String.format("%s", mBodyBean.data.ShareNumAll)); //总份额
        tvYifafang.setText(String.format("%s", mBodyBean.data.ShareNumSum)); //已发放份额
        tvYugujiage.setText(String.format("￥%s", mBodyBean.data.ShareNumPrice)); //预估价格
        tvYihuoqu.setText(String.format("%s", mBodyBean.data.ShareUserNumSum)); //已获取
        tvKexingquan.setText(String.format("%s", mBodyBean.data.ShareXQNumSum)); //可行权
        tvChav.setText(String.format("%s", mBodyBean.data.CheckV)); //差v
        tvHuode.setText(String.format("%s份额", mBodyBean.data.ShareNextYearNum));//可获得

        // The chart is drawn from the same mBodyBean just assigned, so after each response the
        // figures and the chart agree.
        initAAChartView(); //饼形图数据初始化
    }

    /**
     * 查询 共享计划 按钮状态
     */
    public void checkBtn() {
        RetrofitHelper.getInstance().getApiService()
                .vPlanCheckShare()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber<VPlanBtnBean>(VIncentivePlanActivity.this, false,
                        new MyNewListener<VPlanBtnBean>() {
                            @Override
                            public void onComplete(VPlanBtnBean vPlanBtnBean) {
                                if (vPlanBtnBean.code == 200) {
                                    mVPlanBtnBean = vPlanBtnBean.body;
                                    //参与按钮
                                    if (vPlanBtnBean.body.btn.contains("apply")) {
                                        //申请状态
                                        conBtn.setVisibility(View.VISIBLE);
                                        // INVISIBLE rather than GONE keeps the layout space of
                                        // these two views, so the button text doesn't shift
                                        // between the two states.
                                        tvQianyue.setVisibility(View.INVISIBLE);
                                        ivYiqianyue.setVisibility(View.INVISIBLE);
                                        tvChakanhetong.setText("递交协议");

                                    } else if (vPlanBtnBean.body.btn.contains("showPdf")) {
                                        //已申请
                                        conBtn.setVisibility(View.VISIBLE);
                                        tvQianyue.setVisibility(View.VISIBLE);
                                        ivYiqianyue.setVisibility(View.VISIBLE);
                                        tvChakanhetong.setText("查看合同");
                                    } else {
                                        //是否申请 文案
                                        conBtn.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }));
    }

    /**
     * Runs each time the screen returns to the foreground, for example back from MyRecordActivity
     * or VPlanWebActivity. The figures and the button state then reflect any change made there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getVIncentivewPlant();
        checkBtn();
    }

    /**
     * AAChartView 加载数据
     */
    public void initAAChartView() {
        // The two slices are the remainder of the total and the issued shares, so together they
        // add up to ShareNumAll. Example: ShareNumAll 200 and ShareNumSum 50 give slices of 150
        // and 50, so the issued share fills a quarter of the ring.
        AASeriesElement seriesFather = new AASeriesElement()
                .dataLabels(new AADataLabels()
                        .distance(0f)
                        .format("<b>{point.name}</b>:<br>{point.y}")
                        .enabled(false))
                .size("100%")
                .innerSize("80%")   // 内部圆的半径大小占比
                .showInLegend(false)
                .allowPointSelect(false)
                .data(new Object[][]{
                        {
                                "总份额",
                                mBodyBean.data.ShareNumAll - mBodyBean.data.ShareNumSum //份额
                        },
                        {
                                "已发放份额",
                                mBodyBean.data.ShareNumSum //份额
                        },

                });

        // Colours go to the slices in data order: purple for the unissued rest of the total, blue
        // for the issued shares.
        AAOptions aaOptions = new AAOptions()
                .chart(new AAChart()
                        .type("pie")
                )
                .series(new AASeriesElement[]{
                        seriesFather,
                })
                .tooltip(new AATooltip().enabled(false))
                .title(new AATitle())
                .colors(new Object[]{
                        "#D8CBFa", //紫色
                        "#6DC5FE",//蓝色
                });

        // Casting the total to float keeps the fraction instead of doing integer division. The
        // ratio is scaled to a percentage and printed with two decimals. Example: 50 of 200 gives
        // 0.25 × 100, shown as "25.00%".
        aaOptions.title.text = String.format("%.2f", mBodyBean.data.ShareNumSum / (float) mBodyBean.data.ShareNumAll * 100f) + "%";
        aaOptions.title.verticalAlign = "middle"; //让title在最中心
        aaOptions.title.style(new AAStyle().color("#FF2C2C"));
        aaOptions.legend(new AALegend());
        aaOptions.legend.enabled = false; //取消 图标
        // Drawing comes last because the title text, alignment, style and legend are all set on
        // aaOptions after it is built.
        aarJilijihua.aa_drawChartWithChartOptions(aaOptions);
    }
}
