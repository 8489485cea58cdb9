/*
 * Loads one summary record for the traffic booking screen and draws it as two donut charts. One
 * splits booked volume into retailed and not retailed; the other splits support into repaid and
 * unpaid. init sets up the toolbar and starts the request. Only a response with code 200 stores
 * the body in mBodyBean and then draws both charts, which read their numbers from that field; any
 * other code leaves both charts undrawn.
 */
package com.bralavan.warehouse.ui.dataflow.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseActivity;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.DataFlowMainBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator.AAChartView;
import com.bralavan.warehouse.view.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.bralavan.warehouse.view.AAChartCoreLib.AAChartEnum.AAChartVerticalAlignType;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AAChart;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AADataLabels;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AALegend;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AASubtitle;
import com.bralavan.warehouse.view.AAChartCoreLib.AAOptionsModel.AATitle;

/*
 * 流量预定
 */
public class FlowScheduledActivity extends BaseActivity implements AAChartVerticalAlignType {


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
    @BindView(R.id.aac_zong)
    AAChartView aacZong;
    @BindView(R.id.aac_fuchi)
    AAChartView aacFuchi;

    /**
     * Set only by a code-200 response; both chart methods read it, so they must not run before it
     * is set.
     */
    private DataFlowMainBean.BodyBean mBodyBean;

    @Override
    protected int setLayout() {
        return R.layout.activity_flow_scheduled;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitleWhite();

        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        tvToolbarCenter.setText("流量预定");
        tvToolbarCenter.setTextColor(getResources().getColor(R.color.black));
        ivToolbarLeft.setImageResource(R.mipmap.ic_back_black);
        getDataFlowMain();
    }

    /**
     * The toolbar back area is the only bound click, and it closes the screen.
     */
    @OnClick({R.id.ll_toolbar_left})
    public void onClick() {

        finish();

    }

    //获取流量预定首页
    public void getDataFlowMain() {
        RetrofitHelper.getInstance().getApiService()
                .getDataFlowMain()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(this, true, new MyNewListener<DataFlowMainBean>() {
                    @Override
                    public void onComplete(DataFlowMainBean responeBean) {
                        if (responeBean.code == 200) {
                            mBodyBean = responeBean.body;
                            initFlowAAChartView();  //初始流量预定图表
                            initSupportAAChartView(); //初始化扶持图表
                        }
                    }
                }));
    }

    /**
     * Draws the booked volume chart into aacZong: two slices from Returnamt and Notreturnamt, with
     * Productamt plus the unit "V" as the title in the hole.
     */
    public void initFlowAAChartView() {
        AASeriesElement series = new AASeriesElement()
                .dataLabels(new AADataLabels()
                        .distance(0f)
                        .format("<b>{point.name}</b>:<br>{point.y}")
                )
                .size("70%")
                .innerSize("80%")
                .showInLegend(true)
                .allowPointSelect(false)
                .data(new Object[][]{
                        {"已零售批发V", mBodyBean.Returnamt},
                        {"未零售批发V", mBodyBean.Notreturnamt},
                });


        AAOptions aaOptions = new AAOptions();

        // Set basic information
        aaOptions.chart(new AAChart());
        aaOptions.chart.type = "pie";
        aaOptions.series = new AASeriesElement[]{series};
        aaOptions.title(new AATitle());
        // The title is not computed from the slices; it shows Productamt as sent, whether or not
        // it equals the two slice values added.
        aaOptions.title.text = mBodyBean.Productamt + "V";
        aaOptions.title.verticalAlign = "middle";
        // Title and subtitle are both centred vertically; moving the title up 10 pixels stacks it
        // above the subtitle rather than over it.
        aaOptions.title.y = -10f;
        aaOptions.title.style(new AAStyle().color("#FF2C2C"));

        aaOptions.subtitle(new AASubtitle());
        aaOptions.subtitle.text = "总预定流量（V）";
        aaOptions.subtitle.verticalAlign = "middle";
        aaOptions.subtitle.style(new AAStyle().color("#999999"));


        // Colours are used in slice order: the first for the first data row, the second for the
        // second.
        aaOptions.colors = new Object[]{
                "#D8CBFa",
                "#6DC5FE",
        };
        aaOptions.legend(new AALegend());
        aaOptions.legend.enabled = true;

        // Draw the chart
        aacZong.aa_drawChartWithChartOptions(aaOptions);

    }

    /**
     * Same layout as the volume chart, drawn into aacFuchi from Returnloandamt and
     * Notreturnloandamt, with the total Loandamt and the unit 元 as the title.
     */
    public void initSupportAAChartView() {
        AASeriesElement series = new AASeriesElement()
                .dataLabels(new AADataLabels()
                        .distance(0f)
                        .format("<b>{point.name}</b>:<br>{point.y}")
                )
                .size("70%")
                .innerSize("80%")
                .showInLegend(true)
                .allowPointSelect(false)
                .data(new Object[][]{
                        {"已还扶持（元）", mBodyBean.Returnloandamt},
                        {"未还扶持（元）", mBodyBean.Notreturnloandamt},
                });


        AAOptions aaOptions = new AAOptions();

        // Set basic information
        aaOptions.chart(new AAChart());
        aaOptions.chart.type = "pie";
        aaOptions.series = new AASeriesElement[]{series};
        aaOptions.title(new AATitle());
        // As in the other chart, the title is Loandamt as sent, not the sum of the two slices.
        aaOptions.title.text = mBodyBean.Loandamt + "元";
        aaOptions.title.verticalAlign = "middle";
        aaOptions.title.y = -10f;
        aaOptions.title.style(new AAStyle().color("#FF2C2C"));

        aaOptions.subtitle(new AASubtitle());
        aaOptions.subtitle.text = "总扶持（元）";
        aaOptions.subtitle.verticalAlign = "middle";
        aaOptions.subtitle.style(new AAStyle().color("#999999"));

        aaOptions.colors = new Object[]{
                "#ff9977",
                "#C9E967",
        };
        aaOptions.legend(new AALegend());
        aaOptions.legend.enabled = true;

        // Draw the chart
        aacFuchi.aa_drawChartWithChartOptions(aaOptions);
    }

}
