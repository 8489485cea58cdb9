package com.bralavan.warehouse.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the one Retrofit client of the app. Requests go to {@link #BASE_URL}, from whose host
 * HttpHeaderInterceptor swaps to the other backends by header; the system property
 * {@code warehouse.baseUrl} replaces it, so that a run can point the app at another server.
 */
public class RetrofitHelper {
    public static final String BASE_URL = "http://base.example/";
    private static volatile RetrofitHelper instance;
    private final ApiService apiService;
    private final ApiJavaService apiJavaService;

    private RetrofitHelper() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new MyLogger());
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HttpHeaderInterceptor())
                .addInterceptor(logging)
                .connectTimeout(NetConstant.CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(NetConstant.READ_TIMEOUT, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("warehouse.baseUrl", BASE_URL))
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
        apiJavaService = retrofit.create(ApiJavaService.class);
    }

    public static RetrofitHelper getInstance() {
        if (instance == null) {
            synchronized (RetrofitHelper.class) {
                if (instance == null) {
                    instance = new RetrofitHelper();
                }
            }
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiJavaService getApiJavaService() {
        return apiJavaService;
    }
}
