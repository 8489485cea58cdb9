/*
 * A rotating ticker of article titles. setResources supplies the list, and setTextStillTime shows
 * the title at index and starts a Handler loop that moves to the next title every `time` ms,
 * wrapping back to the first. The change uses the in/out animations. A click passes the current
 * item's articleId to the registered interface, and clean stops the loop. setResources must be
 * called with a non-empty list before setTextStillTime or any click, since both read
 * resources.get(index).
 */
package com.bralavan.warehouse.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.ViewSwitcher;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.bean.ArticlesListBean;
import com.bralavan.warehouse.utils.DkUIUtils;

import java.util.List;

public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory {
    private List<ArticlesListBean.BodyBean.PageBean.ArticlesBean> resources;
    /**
     * Position in resources of the title now shown; the click handler and updateText both read it.
     */
    private int index = 0;
    private long time = 3000;

    private Context context;

    private TitleOnclickInterface onclickInterface;

    public TextSwitchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    private void init() {
        // setFactory must come first, because TextSwitcher builds its two child views through
        // makeView.
        this.setFactory(this);
        Animation in = AnimationUtils.loadAnimation(context, R.anim.in_animation);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.out_animation);
        this.setInAnimation(in);
        this.setOutAnimation(out);
        this.setOnClickListener(v -> {
            if (onclickInterface != null)
                onclickInterface.onClick(resources.get(index).articleId);
        });
    }

    /**
     * 设置要显示的数据资源列表
     */
    public void setResources(List<ArticlesListBean.BodyBean.PageBean.ArticlesBean> res) {
        resources = res;
    }

    /**
     * 获取到显示的数据资源列表
     *
     * @return 数据资源列表
     */
    public List<ArticlesListBean.BodyBean.PageBean.ArticlesBean> getResourcesData() {
        return resources;
    }

    /**
     * 设置每个文字停留的时间(毫秒)
     *
     * @param time 每个资源停留时间(以毫秒为单位)
     */
    public void setTextStillTime(long time) {
        this.time = time;
        updateText();
        // Shows the current title at once and schedules the first advance after `time` ms.
        mHandler.postDelayed(showNextRunnable, time);
    }

    /**
     * 设置TextSwitchView的文字点击方法
     *
     * @param onclickInterface 实现该接口后的回调对象
     */
    public void setOnclickInterface(TitleOnclickInterface onclickInterface) {
        this.onclickInterface = onclickInterface;
    }

    //将要显示的下一个View的index
    private int next() {
        int a = index + 1;
        // Wraps to the start. For example, with 3 items and index 2, a = 3 > 2, so the next index
        // is 3 - 3 = 0.
        return a > (resources.size() - 1) ? a - resources.size() : a;
    }

    /**
     * 更新显示
     */
    private void updateText() {
        setText(resources.get(index).title);
    }

    /**
     * This Handler does nothing with messages; it is only used to run showNextRunnable with
     * postDelayed on the thread that created the view.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };
    private final Runnable showNextRunnable = new Runnable() {
        @Override
        public void run() {
            index = next();
            updateText();
            // The runnable reposts itself, so the rotation continues until clean removes it.
            mHandler.postDelayed(this, time);
        }
    };

    @Override
    public View makeView() {
        // TextSwitcher needs each view it gets here to be a TextView, so tvNotice in
        // item_home_notice must be one.
        View view = DkUIUtils.inflate(R.layout.item_home_notice);
        return view.findViewById(R.id.tvNotice);
    }

    /**
     * 清理
     */
    public void clean() {
        // A null token removes every pending callback and message, which stops the rotation;
        // setTextStillTime starts it again.
        this.mHandler.removeCallbacksAndMessages(null);
    }

    public interface TitleOnclickInterface {
        void onClick(Integer articleId);
    }
}
