/*
 * Retrofit interface whose methods each POST a form-encoded body containing one field, "data",
 * holding a JSON string built by BranchApi. Each response is parsed into an HttpResult wrapper and
 * delivered as an RxJava Observable.
 */
package com.rennedex.jingkaicar.api;

import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.GetHasCarLongRentDotResponse;
import com.rennedex.jingkaicar.bean.GetReturnDotInfosResponse;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.ShareInvite;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this service.
 */
public interface BranchService {
    /**
     * Returns the store list; the JSON body carries the token and setpar flag.
     */
    @FormUrlEncoded
    @POST("app/bookcar/queryBranchDots.action")
    Observable<HttpResult<List<BranchDotInfo>>> getBranchList(@Field("data") String data);

    /*获取有剩余车辆的长租类型门店*/
    @FormUrlEncoded
    @POST("app/orders/getHasCarLongRentDot.action")
    Observable<HttpResult<List<GetHasCarLongRentDotResponse>>> getHasCarLongRentDot(@Field("data") String data);

    /**
     * 获取分享邀请数据
     *
     * @param data 请求数据
     */
    @FormUrlEncoded
    @POST("app/share/queryShareInviteData.action")
    Observable<HttpResult<List<ShareInvite>>> getShareInviteData(@Field("data") String data);

    /**
     * Returns the vehicles of one store; the body carries the store id, token and setpar flag.
     */
    @FormUrlEncoded
    @POST("app/bookcar/queryDotCarInfos.action")
    Observable<HttpResult<List<QueryDotCarInfosResponse>>> queryDotCarInfos(@Field("data") String data);

    /**
     * 提交用户意见
     *
     * @param data 请求数据
     */
    @FormUrlEncoded
    @Headers({"Content-Type: application/x-www-form-urlencoded; charset=UTF-8"})
    @POST("app/subscriber/v1/subCommitAdvice.action")
    Observable<HttpResult<String>> appCommitAdvice(@Field("data") String data);

    /*还车门店信息*/
    @FormUrlEncoded
    @POST("app/bookcar/getReturnDotInfos.action")
    Observable<HttpResult<List<GetReturnDotInfosResponse>>> getReturnDotInfos(@Field("data") String data);
}
