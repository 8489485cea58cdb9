/*
 * OkHttp interceptor that adds accessToken and userId headers from a GetTokenInterface when a
 * token is available, and otherwise passes the request on unchanged.
 */
package com.bralavan.warehouse.third.retrofitlibrary;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {
    private String Tag = "RequestInterceptor";
    private GetTokenInterface mHeaderInfo;

    public RequestInterceptor(GetTokenInterface info) {
        mHeaderInfo = info;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // 添加新的请求头信息
        if (mHeaderInfo != null && mHeaderInfo.getToken() != null) {
            // header() replaces any existing value of the same name rather than adding a second
            // one.
            Request.Builder builder = request.newBuilder().header("accessToken", mHeaderInfo.getToken()).header("userId", mHeaderInfo.getUserId());
            Request newRequest = builder.build();
            return chain.proceed(newRequest);
        } else {
            return chain.proceed(request);
        }
    }

    /**
     * Queried on every request, so a changed token applies from the next call.
     */
    public interface GetTokenInterface {
        String getToken();

        String getUserId();
    }
}
