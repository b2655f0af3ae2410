/*
 * Builds the JSON request bodies for store, vehicle, share-invite, feedback and return-store calls
 * and sends each through BranchService as one "data" form field. Each method fills a request bean,
 * serialises it with Gson, and returns the Retrofit Observable composed with the applySchedulers
 * transformer inherited from BaseApi. Two methods take the token and login flag from the
 * AccountInfo singleton; the others take them as arguments.
 */
package com.rennedex.jingkaicar.api;

import android.util.Log;

import com.google.gson.Gson;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.GetHasCarLongRentDotResponse;
import com.rennedex.jingkaicar.bean.GetReturnDotInfosResponse;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.ShareInvite;
import com.rennedex.jingkaicar.bean.request.AppCommitAdviceRequest;
import com.rennedex.jingkaicar.bean.request.BranchDotRequest;
import com.rennedex.jingkaicar.bean.request.GetHasCarLongRentDotRequest;
import com.rennedex.jingkaicar.bean.request.GetReturnDotInfosRequest;
import com.rennedex.jingkaicar.bean.request.QueryDotCarInfosReqeust;
import com.rennedex.jingkaicar.bean.request.ShareInviteRequest;

import java.util.List;

import rx.Observable;

public class BranchApi extends BaseApi {
    private static BranchApi api;
    /**
     * Created once when the singleton is constructed, from the Retrofit instance supplied by
     * BaseApi.
     */
    private BranchService service = getRetrofit().create(BranchService.class);
    private static final String TAG = BranchApi.class.getSimpleName();

    private BranchApi() {
    }

    /**
     * Lazy singleton without locking; the first call creates the instance and later calls reuse
     * it.
     */
    public static BranchApi getInstanse() {
        if (api == null) {
            api = new BranchApi();
        }
        return api;
    }

    public Observable<HttpResult<List<BranchDotInfo>>> getBranchList() {
        BranchDotRequest request = new BranchDotRequest();
        // setpar mirrors the login flag, so a logged-out user still sends a request, with setpar
        // false.
        if (AccountInfo.getInstance().isLogined) {
            request.setSetpar(true);
        } else {
            request.setSetpar(false);
        }
        // Token comes from the AccountInfo singleton: empty after loginOut, and null until
        // initAccount or login code assigns it.
        request.setToken(AccountInfo.getInstance().token);
        Gson gson = new Gson();
        String data = gson.toJson(request);
        // the request body carries the token, so it is not logged
        Log.d(TAG, "data=branch");
        return service.getBranchList(data).compose(BranchApi.this.<HttpResult<List<BranchDotInfo>>>applySchedulers());
    }

    /**
     * 获取有剩余车辆的长租类型门店
     * @param token token
     */
    public Observable<HttpResult<List<GetHasCarLongRentDotResponse>>> getHasCarLongRentDot(String token) {
        // Token is passed in by the caller rather than read from AccountInfo.
        GetHasCarLongRentDotRequest request = new GetHasCarLongRentDotRequest();
        request.setToken(token);
        Gson gson = new Gson();
        String data = gson.toJson(request);
        Log.d(TAG, "data=");
        return service.getHasCarLongRentDot(data).compose(BranchApi.this.<HttpResult<List<GetHasCarLongRentDotResponse>>>applySchedulers());
    }

    /**
     * 获取分享邀请数据
     *
     * @param token token
     */
    public Observable<HttpResult<List<ShareInvite>>> getShareInviteData(String token) {
        // Same pattern as the previous method: one token field, serialised and sent as the "data"
        // form field.
        ShareInviteRequest request = new ShareInviteRequest();
        request.setToken(token);
        Gson gson = new Gson();
        String data = gson.toJson(request);
        Log.d(TAG, "data=");
        return service.getShareInviteData(data).compose(BranchApi.this.<HttpResult<List<ShareInvite>>>applySchedulers());

    }

    /**
     * Combines the caller's store id with the login flag and token from AccountInfo, as
     * getBranchList does.
     */
    public Observable<HttpResult<List<QueryDotCarInfosResponse>>> queryDotCarInfos(String dotId) {
        QueryDotCarInfosReqeust reqeust = new QueryDotCarInfosReqeust();
        reqeust.setDotId(dotId);
        if (AccountInfo.getInstance().isLogined) {
            reqeust.setSetpar(true);
        } else {
            reqeust.setSetpar(false);
        }
        reqeust.setToken(AccountInfo.getInstance().token);
        Gson gson = new Gson();
        String data = gson.toJson(reqeust);
        Log.d(TAG, "data======query");
        return service.queryDotCarInfos(data).compose(BranchApi.this.<HttpResult<List<QueryDotCarInfosResponse>>>applySchedulers());
    }

    /**
     * 提交用户意见
     * @param token token
     * @param advice  advice
     * @param phoneNo phoneNo
     */
    public Observable<HttpResult<String>> appCommitAdvice(String token,String advice,String phoneNo) {
        // The advice text and phone number are serialised together with the token into a single
        // JSON string.
        AppCommitAdviceRequest request = new AppCommitAdviceRequest();
        request.setToken(token);
        request.setAdvice(advice);
        request.setPhoneNo(phoneNo);
        Gson gson = new Gson();
        String data = gson.toJson(request);
        Log.d(TAG, "data=");
        return service.appCommitAdvice(data)
                .compose(BranchApi.this.<HttpResult<String>>applySchedulers());

    }

    /*还车门店信息*/
    public Observable<HttpResult<List<GetReturnDotInfosResponse>>> getReturnDotInfos(String dotId, String ordersId, String returnDotId,String version, String os  ) {
        // No token is set on this request, and the full JSON is written to the debug log.
        GetReturnDotInfosRequest request = new GetReturnDotInfosRequest();
        request.setOrdersId(ordersId);/*订单id*/
        request.setDotId(dotId);/* 用车门店id */
        request.setReturnDotId(returnDotId);/*还车门店id*/
        request.setVersion(version);
        request.setOs(os);
        Gson gson = new Gson();
        String data = gson.toJson(request);
        Log.d(TAG, "data=" + data);
        return service.getReturnDotInfos(data)
                .compose(BranchApi.this.<HttpResult<List<GetReturnDotInfosResponse>>>applySchedulers());

    }
}
