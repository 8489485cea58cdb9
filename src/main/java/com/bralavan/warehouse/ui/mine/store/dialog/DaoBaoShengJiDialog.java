/*
 * Offers an upgrade action in a dialog. A tap on tv_dabaoshengji sends the uni02DanBaoShengji
 * request, unless it follows another tap within 500 ms. On reply, the returned user name, id and
 * phone are copied into a new UNI02UpLoadResultBean, which is passed to UNI02_6_Activity with the
 * title UNI02, and the dialog closes. The Context given to the single-argument constructor serves
 * both the request subscriber and the activity start.
 */
package com.bralavan.warehouse.ui.mine.store.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bralavan.warehouse.R;
import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.UNI02DanBaoShengJiBean;
import com.bralavan.warehouse.bean.UNI02UpLoadResultBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.mine.settlein.uni02.activity.UNI02_6_Activity;
import com.bralavan.warehouse.utils.ClickUtil;

public class DaoBaoShengJiDialog extends Dialog {
    @BindView(R.id.tv_dabaoshengji)
    TextView tvDabaoshengji;
    private Context mContext;

    public DaoBaoShengJiDialog(Context context) {
        super(context, R.style.DialogTheme);
        mContext = context;
    }

    public DaoBaoShengJiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected DaoBaoShengJiDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_danbaoshengji_dialog);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_dabaoshengji)
    public void onClick() {
        // Taps that isFastClick(500) flags as too close to the previous one are logged and
        // dropped, so a double tap does not send two requests.
        if (ClickUtil.isFastClick(500)) {
            Log.d("TAG", "onClick: 拦截连点");
            return;
        }
        danBaoShengJi();
    }

    public void danBaoShengJi() {
        RetrofitHelper.getInstance().getApiService().uni02DanBaoShengji()
                .compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(mContext, true, new MyNewListener<UNI02DanBaoShengJiBean>() {
                    @Override
                    public void onComplete(UNI02DanBaoShengJiBean uni02DanBaoShengJiBean) {
                        // The response is carried over into the type passed under danbaoInfo. This
                        // builds its body and data objects here and copies only the three user
                        // fields; to be put into the Intent, the bean must be Serializable or
                        // Parcelable.
                        UNI02UpLoadResultBean bean = new UNI02UpLoadResultBean();
                        bean.body = new UNI02UpLoadResultBean.BodyBean();
                        bean.body.data = new UNI02UpLoadResultBean.BodyBean.DataBean();
                        // The response's body and data are dereferenced without checks, so the
                        // reply must contain both.
                        bean.body.data.Username = uni02DanBaoShengJiBean.body.data.Username;
                        bean.body.data.UserId = uni02DanBaoShengJiBean.body.data.UserId;
                        bean.body.data.Phone = uni02DanBaoShengJiBean.body.data.Phone;
                        mContext.startActivity(new Intent(mContext, UNI02_6_Activity.class)
                                .putExtra("title", "UNI02")
                                .putExtra("danbaoInfo", bean));
                        // Dismissed after the activity is started, so the dialog is not left open
                        // behind the new screen.
                        DaoBaoShengJiDialog.this.dismiss();
                    }
                }));
    }
}
