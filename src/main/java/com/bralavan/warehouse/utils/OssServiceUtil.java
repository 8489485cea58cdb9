package com.bralavan.warehouse.utils;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bralavan.warehouse.base.BaseApplication;

import java.util.Map;

/**
 * Uploads images to Aliyun OSS (credentials from STSGetter). One shared instance: the result goes
 * to the callback set last when the upload ends, on the main thread; a failure is only logged.
 * The system property {@code warehouse.ossUrl} replaces the endpoint by a server that keeps the
 * objects and serves them under oss/KEY; {@link #url} then answers there.
 */
public class OssServiceUtil {
    /** Endpoint and bucket of the app's OSS store; fill in for a release build like PrivateConstants. */
    private static final String ENDPOINT = "https://oss.example";
    private static final String BUCKET = "your-oss-bucket";

    private static OssServiceUtil instance;
    private OSS oss;
    private String ossEndpoint;
    private final Handler main = new Handler(Looper.getMainLooper());
    private picResultCallback callback;

    public interface picResultCallback {
        /** objectKey is the key the image was stored under. */
        void getPicData(PutObjectResult result, String objectKey);
    }

    private OssServiceUtil() {
    }

    public static synchronized OssServiceUtil getInstance() {
        if (instance == null) instance = new OssServiceUtil();
        return instance;
    }

    /** The address of an uploaded object: {@code host} (the domain that the caller names for the bucket) and the key, else the setting's. */
    public static String url(String host, String objectKey) {
        String setting = System.getProperty("warehouse.ossUrl");
        return (setting == null ? host : setting.replaceFirst("/?$", "/oss/")) + objectKey;
    }

    /** The client for the endpoint that the setting names now. */
    private synchronized OSS client() {
        String endpoint = System.getProperty("warehouse.ossUrl", ENDPOINT);
        if (oss == null || !endpoint.equals(ossEndpoint)) {
            ClientConfiguration conf = new ClientConfiguration();
            // The Host header that the SDK sends when the endpoint is an IP address.
            conf.setIpWithHeader(Uri.parse(endpoint).getAuthority());
            oss = new OSSClient(BaseApplication.context, endpoint, new STSGetter(), conf);
            ossEndpoint = endpoint;
        }
        return oss;
    }

    public void setResultCallBack(picResultCallback callback) {
        this.callback = callback;
    }

    /** Uploads localFile as objectKey to bucket (BUCKET when empty), with optional OSS callback params. */
    public void asyncPutImage(final String objectKey, String localFile, Map<String, String> callbackParam,
                              Map<String, String> callbackVars, String bucket) {
        if (TextUtils.isEmpty(objectKey) || TextUtils.isEmpty(localFile)) return;
        PutObjectRequest put = new PutObjectRequest(TextUtils.isEmpty(bucket) ? BUCKET : bucket, objectKey, localFile);
        if (callbackParam != null) put.setCallbackParam(callbackParam);
        if (callbackVars != null) put.setCallbackVars(callbackVars);
        client().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, final PutObjectResult result) {
                final picResultCallback target = callback;
                if (target != null) main.post(() -> target.getPicData(result, objectKey));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException ce, ServiceException se) {
                DkLogUtils.e("OssServiceUtil", objectKey + " upload failed: " + (ce != null ? ce : se));
            }
        });
    }
}
