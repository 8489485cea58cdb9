/*
 * Declares Retrofit endpoints, each returning an RxJava Observable that emits the decoded response
 * wrapper once subscribed.
 */
package com.bralavan.warehouse.net;

import com.bralavan.warehouse.bean.AddAgainPageBean;
import com.bralavan.warehouse.bean.BaseResponseBean;
import com.bralavan.warehouse.bean.updatebean.BaseUpdateDataBean;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

import rx.Observable;

public interface ApiJavaService {

    /**
     * Adds a header_extend header to the request. The leading slash makes the path absolute from
     * the base URL's host, which drops any base path.
     */
    @Headers({"header_extend:uniapi"})
    @GET("/v1/myEnsure/ensure/count")
    Observable<BaseUpdateDataBean<List<Integer>>> getEnsureNoticeNum();


    /**
     * The request is sent as multipart form data, and each map entry becomes one named part.
     */
    @Multipart
    @POST("member/evaluate/info")
    Observable<BaseResponseBean<AddAgainPageBean>> evaluateAddAgainPage(@PartMap Map<String, RequestBody> map);

}
