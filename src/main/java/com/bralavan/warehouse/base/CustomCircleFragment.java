/*
 * Previews one image and, on a long press, offers a bottom dialog to save it or read a QR code
 * from it. Either choice downloads the image URL to a cache file and decodes it into a Bitmap on
 * the UI thread. The bitmap is then either saved through PhotoUtil or handed to CodeUtils. A
 * decoded QR string needs a non-empty data query parameter before the whole string is sent to the
 * server, whose returned body drives navigation through IntentActivityUtils. handlerQr routes a
 * parsed URI by its host.
 */
package com.bralavan.warehouse.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.previewlibrary.view.BasePhotoFragment;
import com.bralavan.warehouse.bean.DecodeECBForNetBean;
import com.bralavan.warehouse.bean.ScanResultBean;
import com.bralavan.warehouse.bean.ebbean.InviteRegisterBus;
import com.bralavan.warehouse.net.RetrofitHelper;
import com.bralavan.warehouse.subscriber.MyNewListener;
import com.bralavan.warehouse.subscriber.MyNewSubscriber;
import com.bralavan.warehouse.ui.register.RegisterActivity;
import com.bralavan.warehouse.ui.web.WebActivity;
import com.bralavan.warehouse.utils.DataUtils;
import com.bralavan.warehouse.utils.DkLogUtils;
import com.bralavan.warehouse.utils.DkSPUtils;
import com.bralavan.warehouse.utils.DkToastUtils;
import com.bralavan.warehouse.utils.DownloadPDFUtil;
import com.bralavan.warehouse.utils.IntentActivityUtils;
import com.bralavan.warehouse.utils.PhotoUtil;
import com.bralavan.warehouse.view.dialog.BottomListDialog;
import com.bralavan.warehouse.view.lib_zxing.activity.CodeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 预览
 */
public class CustomCircleFragment extends BasePhotoFragment {


    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imageView.setOnLongClickListener(v -> {

            showListDialog();
            // Returning false leaves the long press unconsumed, so the view's other touch handling
            // still sees it.
            return false;
        });

    }

    /**
     * isScan picks the step after download: true reads a QR code, false saves the picture. A
     * failed download shows the unreadable-code toast only when scanning; otherwise it is just
     * logged.
     */
    public void getBitmap(boolean isScan) {
        // Each download gets its own file in the app cache directory, named temp plus the current
        // milliseconds with a .png suffix.
        String name = String.format("/temp%s.png", System.currentTimeMillis() + "");
        DownloadPDFUtil.download(getBeanViewInfo().getUrl(), requireActivity().getCacheDir() + name, new DownloadPDFUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(final String path) {
                Log.d("MainActivity", "onDownloadSuccess: " + path);

                onSuccess(path, isScan);


            }

            @Override
            public void onDownloading(int progress) {
                Log.d("MainActivity", "onDownloading: " + progress);
            }

            @Override
            public void onDownloadFailed(String msg) {
                if (isScan) {
                    DkToastUtils.showToast("无法识别二维码");
                }
                Log.d("MainActivity", "onDownloadFailed: " + msg);
            }
        });
    }

    private void onSuccess( String path, boolean isScan) {
        Activity activity = getActivity();
        // The bitmap is only decoded and used while the host activity is alive and this fragment
        // is visible. Otherwise a save is dropped silently and a scan shows the unreadable-code
        // toast.
        if (activity != null && !activity.isFinishing() && !isHidden()) {
            activity.runOnUiThread(() -> {
                Bitmap bitmap = BitmapFactory.decodeFile(new File(path).getPath());
                if(isScan){
                    scanCode(bitmap);

                }else{
                    PhotoUtil.saveViewPic(activity,bitmap,true);

                }

            });

        }else{
            if(isScan){
                DkToastUtils.showToast("无法识别二维码");
                DkLogUtils.e("无法识别二维码","无法识别二维码11");

            }
        }
    }
    private void showListDialog() {
        // The order of these entries fixes the positions handled in mDialogClick: 0 saves the
        // image and 1 scans it.
        List<String> dialogData = new ArrayList<>();
        dialogData.add("保存图片");
        dialogData.add("识别图中二维码");

        new BottomListDialog(getActivity(), mDialogClick, dialogData).show(requireActivity().getFragmentManager(), "common_confirm_dialog");
    }

    private void scanCode(Bitmap mBitmap) {

        // On success the decoded text goes to initQRCode; on failure the user sees the
        // unreadable-code toast.
        CodeUtils.analyzePhoto(mBitmap, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {

                initQRCode(result);
            }

            @Override
            public void onAnalyzeFailed() {
                    DkToastUtils.showToast("无法识别二维码");
                DkLogUtils.e("无法识别二维码","无法识别二维码22");
            }
        });

    }

    private final BottomListDialog.DialogClick mDialogClick = position -> {
        // Positions other than 0 and 1 fall through the switch and do nothing.
        switch (position) {
            case 0:
               getBitmap(false);
                break;
            case 1:
                getBitmap(true);
                break;

        }
    };



    public void initQRCode(String uri) {
        // Only strings with a non-empty data query parameter are sent for decoding, and the whole
        // URI is posted, not just that parameter. A string whose data value is empty gets the
        // invalid-content toast. An opaque URI, for which getQueryParameter throws, lands in the
        // catch and gets the no-valid-code toast.
        if (!TextUtils.isEmpty(uri)) {
            try {
                String data = Uri.parse(uri).getQueryParameter("data");
                DkLogUtils.e(data);
                if (!TextUtils.isEmpty(data)) {
                    doNetEes3DecodeECB(uri);
                } else {
                    DkToastUtils.showToast("二维码内容无效");
                }

            } catch (Exception e) {
                DkToastUtils.showToast("未检测到有效的二维码");

            }

        } else {
            DkToastUtils.showToast("未检测到有效的二维码");
        }
    }

    private void doNetEes3DecodeECB( String url) {
        // The server decodes the scanned URL, and its body is the URI handed to
        // ScanCodeIntentManage. An error runs the subscriber's default handling before the
        // invalid-content toast is shown.
        RetrofitHelper.getInstance().getApiService().
                ees3DecodeECBForNet(url).compose(BasePresenter.getTransformer())
                .subscribe(new MyNewSubscriber(getActivity(), false, new MyNewListener<DecodeECBForNetBean>() {
                    @Override
                    public void onComplete(DecodeECBForNetBean result) {
                        String qrUri = result.getBody();
                        IntentActivityUtils.ScanCodeIntentManage(getActivity(), qrUri);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        DkToastUtils.showToast("二维码内容无效");

                    }
                }));
    }




    private void handlerQr( Uri parse,  String host) {
        // A vStore host always finishes the activity, showing a toast first when vstoreId is
        // missing. For every other host, a logged-out user is handled only when both inviteName
        // and inviteId are present. Logged-in users are handled according to the remaining hosts.
        if ("vStore".equals(host)) {
            String vstoreId = parse.getQueryParameter("vstoreId");
            if (TextUtils.isEmpty(vstoreId)) {
                DkToastUtils.showToast("对方暂未开通数字店");
            }
            requireActivity().finish();
        } else {
            if (!DataUtils.checkLogin(getActivity(), false)) {
                //未登录时 扫码注册
                String inviteName = parse.getQueryParameter("inviteName");
                String inviteId = parse.getQueryParameter("inviteId");

                if (!TextUtils.isEmpty(inviteName) && !TextUtils.isEmpty(inviteId)) {
                    ScanResultBean resultBean = new ScanResultBean();
                    resultBean.id = "" + inviteId;
                    resultBean.name = "" + inviteName;

                    InviteRegisterBus eventBusBean = new InviteRegisterBus();
                    eventBusBean.scanResultBean = resultBean;
                    // Posted sticky, so a subscriber that registers after this call still receives
                    // the event.
                    EventBus.getDefault().postSticky(eventBusBean);
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                    requireActivity().finish();
                }
            } else if ("register".equals(host)) {
                String vstoreId = parse.getQueryParameter("vstoreId");
                if (TextUtils.isEmpty(vstoreId)) {
                    DkToastUtils.showToast("对方暂未开通数字店");
                    requireActivity().finish();

                }
            } else if ("omyopay".equals(host)) {
                String name = parse.getQueryParameter("name");
                String id = parse.getQueryParameter("id");
            } else if ("goods-detail".equals(host)) {

                // commId is assigned only after both parses succeed, so one bad value leaves both
                // at 0. For example, commonId=12 with inviteId=7 opens 12 and 7, while commonId=12
                // with inviteId=x opens 0 and 0.
                int commId = 0, inviteId = 0;
                try {
                    int parsedCommId = Integer.parseInt(parse.getQueryParameter("commonId"));
                    inviteId = Integer.parseInt(parse.getQueryParameter("inviteId"));
                    commId = parsedCommId;
                } catch (Exception ignored) {

                }

                WebActivity.startCommonIdThis(getActivity(), commId,inviteId);

            } else if ("store-detail".equals(host)) {

                String storeId = parse.getQueryParameter("storeId");
                String shareFor = parse.getQueryParameter("shareFor");

                boolean isSpec = shareFor.contains("1");
            } else if ("omyo-table".equals(host)) {
                String tableId = parse.getQueryParameter("tableId");
                // Saves the table id under the key TableID.
                DkSPUtils.saveString("TableID", tableId);
            } else if ("omyo-merchant".equals(host)) {
                boolean isOldOmyo = parse.getQueryParameter("refer").contains("oldOmyo");
            } else if ("omyoFoodsGoods-detail".equals(host)) {

            } else if ("share-article".equals(host)) {

            } else if ("chain-merchant".equals(host)) {

            }
        }

    }

}
