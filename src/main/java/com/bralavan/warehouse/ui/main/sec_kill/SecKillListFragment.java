/*
 * Shows a horizontal gallery of flash-sale schedules loaded from the server, with one goods-list
 * child fragment per schedule stacked in ll_content and a countdown for the selected schedule.
 * httpSecKill fills mSecKillList and fragmentList in the same order, so a gallery position indexes
 * both lists, and it selects the schedule whose state is "抢购中". Selecting a gallery item marks it,
 * sets the labels, recomputes the remaining time with compareTime, restarts the timer with
 * startRun and shows the matching child. The Timer thread only posts message 1; timeHandler then
 * counts down and writes the three time views.
 */
package com.bralavan.warehouse.ui.main.sec_kill;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BaseFragment;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.SeckillBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.DkListener;
import com.bralavan.warehouse.subscriber.DkSubscriber;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkUIUtils;
import com.bralavan.warehouse.utils.EmptyViewUtils;
import com.bralavan.warehouse.view.CustomScrollViewPager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class SecKillListFragment extends BaseFragment {

    @BindView(R.id.gallery)
    Gallery mGallery;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_label1)
    TextView mTvLabel1;
    @BindView(R.id.tv_label2)
    TextView mTvLabel2;
    @BindView(R.id.tv_time1)
    TextView mTvTime1;
    @BindView(R.id.tv_time2)
    TextView mTvTime2;
    @BindView(R.id.tv_time3)
    TextView mTvTime3;
    @BindView(R.id.ll_state)
    LinearLayout mLlState;
    int currentPosition = 0;
    /**
     * Shares mSecKillList by reference, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    MyGalleryAdapter mGalAdapter;
    /**
     * Replaced by startRun on every restart and cancelled when the countdown reaches zero and in
     * onDestroyView.
     */
    private Timer mTimer;
    /**
     * mDay starts at 0, and computeTime resets it to 0 as soon as it drops below zero, so between
     * ticks it is always 0 and hours carry the whole remaining time.
     */
    private long mDay = 0;
    private long mHour = 0;
    private long mMin = 0;
    private long mSecond = 0;//天，小时，分钟，秒
    private CustomScrollViewPager viewPager;
    /**
     * Index i here matches index i in fragmentList, because both are filled from the same server
     * list in one pass.
     */
    private ArrayList<SeckillBean.SeckillScheduleListBean> mSecKillList = new ArrayList<>();
    private ArrayList<SecKillGoodsListFragment> fragmentList = new ArrayList<>();


    @Override
    protected int setLayout() {
        return R.layout.fragment_seckill_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mGalAdapter = new MyGalleryAdapter(mContext, mSecKillList);
        mGallery.setAdapter(mGalAdapter);
        mGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Leaves exactly one entry flagged, which getView draws in red.
                for (int i = 0; i < mSecKillList.size(); i++) {
                    mSecKillList.get(i).selected = i == position;
                }
                mGalAdapter.notifyDataSetChanged();


                SeckillBean.SeckillScheduleListBean bean = mSecKillList.get(position);
                // A state text outside these three keeps the previous labels and countdown, but
                // the child still switches below.
                if ("已开抢".equals(bean.scheduleStateText)) {
                    mTvLabel1.setText("已开抢 先下单先得哦");
                    mTvLabel2.setText("距离结束");
                    compareTime(bean.endTime);
                    startRun();
                } else if ("抢购中".equals(bean.scheduleStateText)) {
                    mTvLabel1.setText("抢购中 先下单先得哦");
                    mTvLabel2.setText("距离结束");
                    compareTime(bean.endTime);
                    startRun();
                } else if ("即将开场".equals(bean.scheduleStateText)) {
                    mTvLabel1.setText("即将开场 先下单先得哦");
                    mTvLabel2.setText("距离开场");
                    // An upcoming schedule counts down to its start, while the other two states
                    // count down to their end.
                    compareTime(bean.startTime);
                    startRun();
                }
                showChildForPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        httpSecKill();
        mTimer = new Timer();
    }

    /**
     * Expects "yyyy-MM-dd HH:mm:ss" in the device time zone. For example, 93,784,000 ms splits
     * into 1 day, 2 h, 3 min and 4 s. The days are stored as hours (26 h here), since only hours,
     * minutes and seconds are shown; mDay keeps its previous value. On a parse failure all fields
     * stay unchanged.
     */
    private void compareTime(String getTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        try {
            Date begin = dateFormat.parse(getTime);
            //用时间挫除以天数、小时数、分钟
            long between = (begin.getTime() - date.getTime());// 得到两者的毫秒数

            long day = between / (24 * 60 * 60 * 1000);
            long hour = (between / (60 * 60 * 1000) - day * 24);
            long min = ((between / (60 * 1000)) - 24 * 60 * day - 60 * hour );
            long s = (between / 1000 - 24 * 60 * 60 * day - 60 * 60 * hour - 60 * min );

            mHour = day * 24 + hour;
            mMin = min;
            mSecond = s;
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads to two digits: 7 gives "07" and 26 gives "26"; values of 100 or more keep all their
     * digits.
     */
    private String getTv(long t) {

        if (t >= 10) {
            return t + "";
        } else {
            return "0" + t;
        }
    }

    /**
     * Each call starts a new countdown; a cancelled Timer cannot schedule again, so a fresh one
     * replaces it.
     */
    private void startRun()
    {
        TimerTask task = new TimerTask() {
            public void run() {
                // Runs on the Timer's background thread, so it only posts a message and leaves
                // view updates to the handler.
                Message message = Message.obtain();
                message.what = 1;
                timeHandler.sendMessage(message);
            }
        };
        if (mTimer != null) {
            mTimer.cancel();
            //将原任务从队列中移除
            mTimer = new Timer();
        }
        mTimer.schedule(task, 0, 1000); //每隔1s执行一次
    }

    /**
     * Subtracts one second and borrows from minutes, then hours. Example: 1 h 0 min 0 s makes the
     * seconds -1, so minutes become 59 and hours 0, and the first tick shows 00:59:59.
     */
    private void computeTime() {
        mSecond--;
        if (mSecond < 0) {
            mMin--;
            mSecond = 59;
            if (mMin < 0) {
                mMin = 59;
                mHour--;
                if (mHour < 0) {
                    mHour = 23;
                    mDay--;
                    // With mDay at 0, this is reached once hours would fall below zero, and the
                    // display is clamped to 00:00:00.
                    if (mDay < 0) {
                        // 倒计时结束
                        mDay = 0;
                        mHour = 0;
                        mMin = 0;
                        mSecond = 0;
                    }
                }
            }
        }
    }

    /**
     * 定义一个Handler，用来处理TimerTask传过来的消息
     */
    private Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                computeTime();
                mTvTime1.setText(getTv(mHour));
                mTvTime2.setText(getTv(mMin));
                mTvTime3.setText(getTv(mSecond));
                // The timer stops at zero and the last 00:00:00 stays on screen until another
                // schedule is selected.
                if ((mSecond == 0) && (mDay == 0) && (mHour == 0) && (mMin == 0)) {
                    mTimer.cancel();
                }
            }
        }
    };
    public View getEmptyView(){
        return EmptyViewUtils.getListEmptyViewWrap(mContext,"暂无秒杀商品",R.mipmap.empty_seckill);
    }
    /**
     * Draws one 100 by 70 dp tile per schedule, showing start date, start time and state text.
     */
    public class MyGalleryAdapter extends BaseAdapter {
        Context context;
        ArrayList<SeckillBean.SeckillScheduleListBean> mList;

        public MyGalleryAdapter(Context c, ArrayList<SeckillBean.SeckillScheduleListBean> listData) {
            context = c;
            this.mList = listData;
        }

        public int getCount() {
            return mList.size();
        }

        public Object getItem(int position) {
            return mList.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View view, ViewGroup parent) {
            // A new view is inflated on every call; the recycled view passed in is not reused.
            view = getLayoutInflater().inflate(R.layout.layout_item_seckill_gallery, null);
            view.setLayoutParams(new Gallery.LayoutParams(DkUIUtils.dip2px(100), DkUIUtils.dip2px(70)));
            SeckillBean.SeckillScheduleListBean bean = mList.get(position);
            TextView tvDate = view.findViewById(R.id.tv_date);
            TextView tvTime = view.findViewById(R.id.tv_time);
            TextView tvState = view.findViewById(R.id.tv_state);
            String date1 = bean.startTime;
            if (!TextUtils.isEmpty(date1)) {
                String[] strDate = date1.split(" ");
                // For a startTime such as month "05", day "09" and time "14:30:00", parseInt drops
                // the leading zeros, giving "5月9日", and substring keeps "14:30". Other shapes
                // leave the template text.
                if (strDate.length == 2) {
                    String[] strDate2 = strDate[0].split("-");
                    tvDate.setText(String.format("%s月%s日", Integer.parseInt(strDate2[1]), Integer.parseInt(strDate2[2])));
                    tvTime.setText(String.format("%s", strDate[1].substring(0, 5)));
                }

            }
         tvState.setText(String.format("%s", bean.scheduleStateText));
         if ("已开抢".equals(bean.scheduleStateText)) {
                tvDate.setTextColor(getResources().getColor(R.color.tv_black_999999));
                tvTime.setTextColor(getResources().getColor(R.color.tv_black_999999));
                tvState.setTextColor(getResources().getColor(R.color.tv_black_999999));
            } else if ("抢购中".equals(bean.scheduleStateText)) {
                tvDate.setTextColor(getResources().getColor(R.color.black));
                 tvTime.setTextColor(getResources().getColor(R.color.black));
                 tvState.setTextColor(getResources().getColor(R.color.black));
            } else if ("即将开场".equals(bean.scheduleStateText)) {
                tvDate.setTextColor(getResources().getColor(R.color.black));
                tvTime.setTextColor(getResources().getColor(R.color.black));
                tvState.setTextColor(getResources().getColor(R.color.black));
            }
            // Applied after the state colours, so the selected tile is red whatever its state.
            if (bean.selected) {
                tvDate.setTextColor(getResources().getColor(R.color.color_FF1100));
                tvTime.setTextColor(getResources().getColor(R.color.color_FF1100));
                tvState.setTextColor(getResources().getColor(R.color.color_FF1100));
            }
            return view;
        }

    }


    public void httpSecKill() {
        RetrofitHelper.getInstance().getApiService().seckill()
                .compose(BasePresenter.getTransformer())
                .subscribe(new DkSubscriber<SeckillBean>(mContext, this.getClass(), true, new DkListener<SeckillBean>() {
                    @Override
                    public void onSuccess(SeckillBean bean) {
                        // A null schedule list leaves the gallery and children unchanged, and a
                        // failure does nothing.
                        if (bean.seckillScheduleList != null) {
                            mSecKillList.clear();
                            mSecKillList.addAll(bean.seckillScheduleList);
                            mGalAdapter.notifyDataSetChanged();
                            for (int i = 0; i < bean.seckillScheduleList.size(); i++) {
                                SeckillBean.SeckillScheduleListBean bean2 = bean.seckillScheduleList.get(i);
                                fragmentList.add(SecKillGoodsListFragment.getInstance(bean2.scheduleId));
                                // If several schedules have this state, the last one wins both the
                                // gallery selection and the countdown.
                                if ("抢购中".equals(bean2.scheduleStateText)) {
                                    mGallery.setSelection(i);
                                    compareTime(bean2.endTime);
                                    startRun();
                                }
                            }
                            // Children are added only after the loop, so the selection set above
                            // decides which child is shown first.
                            initFragment();
                        }
                    }

                    @Override
                    public void onFailure(SeckillBean bean) {
                    }
                }));
    }

    private void initFragment() {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            // Each child is tagged "secKill" plus its index in the list.
            transaction.add(R.id.ll_content, fragmentList.get(i), "secKill" + i);
        }

        int selected = mGallery.getSelectedItemPosition();
        // 列表为空时没有可显示的子页面
        if (selected >= 0 && selected < fragmentList.size()) {
            transaction.show(fragmentList.get(selected));
        }
        transaction.commit();
    }

    /**
     * Hides every child, then shows one, and sets the state bar from the goods it has loaded. The
     * position must be below fragmentList.size().
     */
    private void showChildForPosition(int position) {
        DkLogUtils.e("position", position);
        DkLogUtils.e("fragmentList.size", fragmentList.size());
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            transaction.hide(fragmentList.get(i));
        }
        transaction.show(fragmentList.get(position)).commit();
        // The state bar is shown only while the selected child's adapter already holds goods.
        setStateVisibility(!fragmentList.get(position).adapter.getData().isEmpty());
    }

    @Override
    public void onDestroyView() {
        // The countdown stops with its views; init starts a new Timer if they are created again.
        mTimer.cancel();
        // Drops ticks that were posted but not yet handled, so none can write to the views after
        // they are unbound.
        timeHandler.removeMessages(1);
        super.onDestroyView();
    }


    public void setStateVisibility(boolean show) {
        if (show){
            mLlState.setVisibility(View.VISIBLE);
        }else {
            mLlState.setVisibility(View.GONE);
        }
    }
}
