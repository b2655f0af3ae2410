/*
 * Gives subclasses a Retrofit that is built anew on each getRetrofit call. It uses a copy of the
 * app's shared OkHttp client with a connectivity-check interceptor added, Gson for bodies and an
 * RxJava call adapter. applySchedulers then moves a resulting Observable's subscription work to
 * the io scheduler and its delivery to the main thread.
 */
package com.rennedex.jingkaicar.api;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.exception.NoNetworkException;
import com.rennedex.jingkaicar.utils.NetworkUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shared Retrofit set-up of the API classes. The server address is the system property
 * "api.base.url" when set, else the string resource api_base_url.
 */
public class BaseApi {

    protected Retrofit getRetrofit() {
        MyApp app = MyApp.getInstance();
        return new Retrofit.Builder()
                .baseUrl(baseUrl())
                .client(MyApp.getOkHttpClient().newBuilder()
                        .addInterceptor(new Interceptor() {
                            @Override
                            public Response intercept(Chain chain) throws IOException {
                                // The check runs before chain.proceed, so without a network the
                                // call fails with NoNetworkException and no connection is tried.
                                if (!NetworkUtils.isNetworkAvailable(app)) {
                                    throw new NoNetworkException();
                                }
                                return chain.proceed(chain.request());
                            }
                        })
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    private static String baseUrl() {
        String baseUrl = System.getProperty("api.base.url");
        // An unset or empty property falls back to the resource. Retrofit rejects a base url whose
        // path lacks a trailing slash, so either source must end with one.
        return baseUrl == null || baseUrl.isEmpty() ? MyApp.getInstance().getString(R.string.api_base_url) : baseUrl;
    }

    /**
     * Runs the request on the io scheduler and delivers its result on the main thread.
     */
    protected <T> Observable.Transformer<T, T> applySchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
