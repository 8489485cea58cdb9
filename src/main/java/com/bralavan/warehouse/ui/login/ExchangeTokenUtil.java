/*
 * Swaps the app's login for the "BralaVan" service token and keeps that token in local storage.
 * One shared instance, reached through getInstance, makes the request via RetrofitHelper. On a
 * non-empty reply it saves the token through DkSPUtils under "token_bralavan" and logs a short
 * note. No token value goes into the log.
 */
package com.bralavan.warehouse.ui.login;

import android.content.Context;

import com.bralavan.warehouse.base.BasePresenter;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;

/**
 * 第三方Token 交换
 */
public class ExchangeTokenUtil {


    /**
     * The nested holder class is initialised only on first access, so the instance is created
     * lazily and once, with thread safety coming from JVM class initialisation.
     */
    public static ExchangeTokenUtil getInstance() {
        return SingleInstance.exchangeTokenUtil;
    }

    /**
     * 获取无界的token
     */
    public void getBralaVanToken(Context mContext) {

        RetrofitHelper.getInstance()
                      .getApiService()
                      .getBralaVanToken()
                      .compose(BasePresenter.getTransformer())
                      .subscribe(new MyNewSubscriber<BaseUpdateDataBean<String>>(mContext, false, new MyNewListener<BaseUpdateDataBean<String>>() {
                          @Override
                          public void onComplete(BaseUpdateDataBean<String> bean) {
                              // Empty data returns early, so any previously saved "token_bralavan"
                              // stays as it was.
                              if (bean.getData().isEmpty()) {
                                  return;
                              }
                              DkSPUtils.saveString("token_bralavan", bean.getData());

                              // Logs just the word "saved", never the token itself.
                              DkLogUtils.d("无界Token", "saved");

                          }
                      }));

    }

    public void getOMYOToken(Context context, String memberId, String token) {

    }


    private static class SingleInstance {
        private static ExchangeTokenUtil exchangeTokenUtil = new ExchangeTokenUtil();
    }
}
