/*
 * Wraps the app's user-side HTTP endpoints (login, orders, door control, payments, invoices,
 * deposits, uploads) behind one lazily created instance that holds a UserService built from the
 * base class's Retrofit. Most methods fill a request bean, serialize it with a fresh Gson into a
 * JSON string and pass that string to the matching service method. Multipart uploads instead build
 * a map of text and image bodies, and a few calls pass plain arguments. Every returned Observable
 * is composed with the base class's applySchedulers transformer. The three WeChat-style payment
 * calls first map the raw response body into an HttpResult by hand with org.json, and the token
 * comes either from the caller or from AccountInfo at the moment each method runs.
 */
package com.rennedex.jingkaicar.api;

import android.util.Log;

import com.google.gson.Gson;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.ActiveScheduleListResponse;
import com.rennedex.jingkaicar.bean.AdAliveInfo;
import com.rennedex.jingkaicar.bean.AppAccountDetailsResponse;
import com.rennedex.jingkaicar.bean.AppAccountTradeRecordResponse;
import com.rennedex.jingkaicar.bean.ApplyForDepositRecordResponse;
import com.rennedex.jingkaicar.bean.BluetoothResponse;
import com.rennedex.jingkaicar.bean.CancelResponse;
import com.rennedex.jingkaicar.bean.CarMealListResponse;
import com.rennedex.jingkaicar.bean.CarModelInfo;
import com.rennedex.jingkaicar.bean.CarRevertDetailResponse;
import com.rennedex.jingkaicar.bean.ConfirmCommitOrderResponse;
import com.rennedex.jingkaicar.bean.Coupon;
import com.rennedex.jingkaicar.bean.DotInfoBean;
import com.rennedex.jingkaicar.bean.GetAccountDetailsResponse;
import com.rennedex.jingkaicar.bean.GetCarPointResponse;
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.bean.GetStrategyResponse;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.InvoiceHistoryInfo;
import com.rennedex.jingkaicar.bean.LoginResponse;
import com.rennedex.jingkaicar.bean.LongRentDotInfo;
import com.rennedex.jingkaicar.bean.LongRentOrderInfo;
import com.rennedex.jingkaicar.bean.LongRentOrderStatusReponse;
import com.rennedex.jingkaicar.bean.MessageUnreadResponse;
import com.rennedex.jingkaicar.bean.NewPayfeeResponse;
import com.rennedex.jingkaicar.bean.PrepayOrderStatus;
import com.rennedex.jingkaicar.bean.RechargeNewResponse;
import com.rennedex.jingkaicar.bean.ReturnAreaMapBean;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.bean.ReturnCashPledgeResponse;
import com.rennedex.jingkaicar.bean.UserInfoRespone;
import com.rennedex.jingkaicar.bean.VersionResponse;
import com.rennedex.jingkaicar.bean.request.AccountpayRequest;
import com.rennedex.jingkaicar.bean.request.AdvertRequest;
import com.rennedex.jingkaicar.bean.request.AppAccountDetailsRequest;
import com.rennedex.jingkaicar.bean.request.AppAccountTradeRecordRequest;
import com.rennedex.jingkaicar.bean.request.CancelCurrentOrderRequest;
import com.rennedex.jingkaicar.bean.request.CarMealLisRequest;
import com.rennedex.jingkaicar.bean.request.CarRevertDetailRequest;
import com.rennedex.jingkaicar.bean.request.ChangePhoneNoRequest;
import com.rennedex.jingkaicar.bean.request.CheckHasCurrentOrdersRequest;
import com.rennedex.jingkaicar.bean.request.CheckReturnBackCarRequest;
import com.rennedex.jingkaicar.bean.request.CommonRequest;
import com.rennedex.jingkaicar.bean.request.ConfirmCommitOrdersRequest;
import com.rennedex.jingkaicar.bean.request.ConfirmOpenBillRequest;
import com.rennedex.jingkaicar.bean.request.CurrentOrderCloseDoorRequest;
import com.rennedex.jingkaicar.bean.request.CurrentOrderOpenDoorRequest;
import com.rennedex.jingkaicar.bean.request.GetAccountDetailsRequest;
import com.rennedex.jingkaicar.bean.request.GetApplyInvoiceRequest;
import com.rennedex.jingkaicar.bean.request.GetBluetooth;
import com.rennedex.jingkaicar.bean.request.GetCarModelsRequest;
import com.rennedex.jingkaicar.bean.request.GetCarPointRequest;
import com.rennedex.jingkaicar.bean.request.GetCarRemainTimeRequest;
import com.rennedex.jingkaicar.bean.request.GetCurrentOrdersRequest;
import com.rennedex.jingkaicar.bean.request.GetOrdersDetailRequest;
import com.rennedex.jingkaicar.bean.request.GetOrdersListByStateRequest;
import com.rennedex.jingkaicar.bean.request.LoginRequest;
import com.rennedex.jingkaicar.bean.request.ManualCheckRequest;
import com.rennedex.jingkaicar.bean.request.NewPayfeeReqeust;
import com.rennedex.jingkaicar.bean.request.NewPhoneVerifyCodeRequest;
import com.rennedex.jingkaicar.bean.request.OldPhoneVerifyCodeRequest;
import com.rennedex.jingkaicar.bean.request.OrderLongCarRequest;
import com.rennedex.jingkaicar.bean.request.RechargeRequest;
import com.rennedex.jingkaicar.bean.request.ReturnCarPlaceRequest;
import com.rennedex.jingkaicar.bean.request.SearchCouponsForOrderRequest;
import com.rennedex.jingkaicar.bean.request.SearchCouponsReqeust;
import com.rennedex.jingkaicar.bean.request.StartUseCarRequest;
import com.rennedex.jingkaicar.bean.request.UpdateContactRequest;
import com.rennedex.jingkaicar.bean.request.UpdateDotRequest;
import com.rennedex.jingkaicar.bean.request.UserInfoRequest;
import com.rennedex.jingkaicar.bean.request.VerifyCodeRequest;
import com.rennedex.jingkaicar.bean.response.ALiPayResponse;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.bean.response.CheckReturnBackCarResponse;
import com.rennedex.jingkaicar.bean.response.GetOrdersDetailResponse;
import com.rennedex.jingkaicar.bean.response.GetOrdersListByStateResponse;
import com.rennedex.jingkaicar.bean.response.GetSubsCurrentLongRentsResponse;
import com.rennedex.jingkaicar.bean.response.InvoiceBean;
import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;
import com.rennedex.jingkaicar.bean.response.MessageResponse;
import com.rennedex.jingkaicar.bean.response.RechargeResponse;
import com.rennedex.jingkaicar.ui.address.ShowAddressPopBean;
import com.rennedex.jingkaicar.ui.address.SubmitAddressRequest;
import com.rennedex.jingkaicar.ui.recruitowner.list.RecruitOwnerRecordBean;
import com.rennedex.jingkaicar.ui.recruitowner.list.RecruitOwnerRecordReqeust;
import com.rennedex.jingkaicar.ui.recruitowner.submit.RecruitOwnerSubmitRequest;
import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarBean;
import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarListReqeust;
import com.rennedex.jingkaicar.ui.wholecar.order.ConfirmCommitWholeCarOrdersRequest;
import com.rennedex.jingkaicar.ui.wholecar.order.WholeCarOrderBean;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 用户相关api接口类
 */
public class UserApi extends BaseApi {

    /**
     * Tag used by most Log calls here; a few methods log under their own literal tags instead, so
     * filtering on this tag alone misses their output.
     */
    private static final String TAG = UserApi.class.getSimpleName();

    /**
     * The one shared instance, created on the first getInstanse call and kept from then on;
     * nothing in this class clears or replaces it.
     */
    private static UserApi api;

    /**
     * Retrofit proxy for the user endpoints, assigned once in the constructor, so every method of
     * the instance goes through the same proxy and the Retrofit object the base class returned at
     * construction time.
     */
    private UserService service;

    /**
     * Private so that instances are obtained only through getInstanse; building the service proxy
     * here means it is not recreated on each request.
     */
    private UserApi() {
        service = getRetrofit().create(UserService.class);
    }

    /**
     * Creates the instance only while the static field is still null and returns the stored object
     * on every later call, so callers share one service proxy.
     */
    public static UserApi getInstanse() {
        if (api == null) {
            api = new UserApi();
        }
        return api;
    }


    /**
     * 获取验证码
     *
     * @param phone 手机号码
     * @return
     */
    public Observable<HttpResult<String>> getVerifyCode(String phone) {
        // Only the phone number is placed in the request; unlike most calls here no token is set,
        // because this code is requested by phone number alone.
        VerifyCodeRequest request = new VerifyCodeRequest();
        request.setPhone_no(phone);
        // A new Gson turns the bean's fields into the JSON string the service sends. The same
        // build, serialize, send pattern repeats in most methods below, and the JSON is fixed when
        // the method runs, not when the Observable is subscribed.
        String data = new Gson().toJson(request);
        // The explicit type witness on applySchedulers keeps the composed Observable typed as
        // HttpResult<String>; without it the generic transformer could not be matched to the
        // service's return type.
        return service.getVerifyCode(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 输入新手机号码获取验证码
     *
     * @param newPhone 新手机号码
     * @return
     */
    public Observable<HttpResult<String>> getNewPhoneVerifyCode(String newPhone, String token) {
        // The new number and the current token travel together in one request; changePhoneNum
        // later needs the code from this call together with the one from getOldPhoneVerifyCode.
        NewPhoneVerifyCodeRequest request = new NewPhoneVerifyCodeRequest();
        request.setNewPhone(newPhone);
        request.setToken(token);
        String data = new Gson().toJson(request);
        // This log writes only the size of the serialized request.
        Log.d(TAG, "data length=" + data.length());
        return service.getNewPhoneVerifyCode(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 获取旧手机验证码
     *
     * @return
     */
    public Observable<HttpResult<String>> getOldPhoneVerifyCode(String token) {
        // Only the token is set; no phone number is sent, unlike getVerifyCode, so the request
        // carries nothing but the token to identify the account.
        OldPhoneVerifyCodeRequest request = new OldPhoneVerifyCodeRequest();
        request.setToken(token);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.getOldPhoneVerifyCode(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 更换手机号码
     *
     * @param token       token
     * @param newPhone    新手机号码
     * @param oldPhoneCode 旧手机号码验证码
     * @param newPhoneCode 新手机号码验证码
     * @return
     */
    public Observable<HttpResult<String>> changePhoneNum(String token, String newPhone, String oldPhoneCode, String newPhoneCode) {
        // Both codes and the new number must go in one request; the JSON field order follows the
        // bean's field declarations, not the order of these setter calls.
        ChangePhoneNoRequest request = new ChangePhoneNoRequest();
        request.setToken(token);
        request.setNewPhone(newPhone);
        request.setNewPhoneCode(newPhoneCode);
        request.setOldPhoneCode(oldPhoneCode);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.changePhoneNo(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 登录(注册)
     *
     * @param phone_no    手机号码
     * @param verify_code 验证码
     * @return
     */
    public Observable<HttpResult<List<LoginResponse>>> login(String phone_no, String verify_code) {
        // Phone number and code are sent together; the decoded result is a list of LoginResponse
        // inside HttpResult, so callers pick the entry they need from that list.
        LoginRequest request = new LoginRequest();
        request.setPhone_no(phone_no);
        request.setVerify_code(verify_code);
        String data = new Gson().toJson(request);
        return service.login(data).compose(this.<HttpResult<List<LoginResponse>>>applySchedulers());
    }

    /**
     * 获取用户信息
     */
    public Observable<HttpResult<List<UserInfoRespone>>> getUserInfo(String token) {
        // Same request shape as getUserInfoDetail; only the service endpoint differs, and both
        // decode into a list of UserInfoRespone.
        UserInfoRequest request = new UserInfoRequest();
        request.setToken(token);
        String data = new Gson().toJson(request);
        return service.getUserInfo(data).compose(this.<HttpResult<List<UserInfoRespone>>>applySchedulers());
    }

    /**
     * 获取用户详细信息
     *
     * @param token 用户token
     * @return
     */
    public Observable<HttpResult<List<UserInfoRespone>>> getUserInfoDetail(String token) {
        // Reuses UserInfoRequest with just the token, but calls the detail endpoint, so the two
        // methods can return different content in the same response type.
        UserInfoRequest request = new UserInfoRequest();
        request.setToken(token);
        String data = new Gson().toJson(request);
        return service.getUserInfoDetail(data).compose(this.<HttpResult<List<UserInfoRespone>>>applySchedulers());
    }

    /**
     * 注销账户
     */
    public Observable<HttpResult<String>> cancelAccount() {
        // Takes the token from AccountInfo when this method runs, so the account must be loaded
        // there first; with Gson's default settings a null token is left out of the JSON.
        UserInfoRequest request = new UserInfoRequest();
        request.setToken(AccountInfo.getInstance().token);
        String data = new Gson().toJson(request);
        return service.cancelAccount(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 更新紧急联系人信息
     *
     * @param token        token
     * @param contactname  紧急联系人姓名
     * @param contactphone 紧急联系人手机号码
     * @return
     */
    public Observable<HttpResult<String>> updateContact(String token, String contactname, String contactphone) {
        // Name and phone of the emergency contact are sent with the caller's token; nothing here
        // checks their format or emptiness before sending.
        UpdateContactRequest request = new UpdateContactRequest();
        request.setToken(token);
        request.setContactname(contactname);
        request.setContactphone(contactphone);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());

        return service.updateContact(data).compose(this.<HttpResult<String>>applySchedulers());
    }


    /**
     * 获取账户余额
     *
     * @param token token
     * @return
     */
    public Observable<HttpResult<List<GetAccountDetailsResponse>>> getAccountBalance(String token) {
        // Despite the balance name, this calls the account-details endpoint and decodes a list of
        // GetAccountDetailsResponse.
        GetAccountDetailsRequest request = new GetAccountDetailsRequest();
        request.setToken(token);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.getAccountDetails(data).compose(this.<HttpResult<List<GetAccountDetailsResponse>>>applySchedulers());
    }

    /**
     * 检查是否有当前订单
     *
     * @param token
     * @return
     */
    public Observable<ResponseBody> checkHasCurrentOrders(String token) {
        // Returns the raw ResponseBody rather than an HttpResult, so the caller reads and parses
        // the body itself; an OkHttp body can be read only once.
        CheckHasCurrentOrdersRequest request = new CheckHasCurrentOrdersRequest();
        request.setToken(token);
        String data = new Gson().toJson(request);
        return service.checkHasCurrentOrders(data).compose(this.<ResponseBody>applySchedulers());
    }

    /**
     * 提取订单剩余时间
     *
     * @param ordersId 订单ID
     * @return
     */
    public Observable<HttpResult<List<CancelCurrentOrderResponse>>> getGetCarRemainTime(String ordersId) {
        // Only the order id is sent, with no token; the remaining time comes back decoded as a
        // list of CancelCurrentOrderResponse.
        GetCarRemainTimeRequest request = new GetCarRemainTimeRequest();
        request.setOrdersId(ordersId);
        String data = new Gson().toJson(request);
        // Writes the whole serialized request at error level, not just its length as most other
        // calls here do.
        Log.e(TAG, "data=" + data);

        return service.getGetCarRemainTime(data).compose(this.<HttpResult<List<CancelCurrentOrderResponse>>>applySchedulers());
    }

    /**
     * 取消当前订单
     *
     * @param ordersId 订单ID
     * @param dotId    用车网点ID
     * @return
     */
    public Observable<HttpResult<String>> cancelCurrentOrder(String ordersId, String dotId) {
        // Sends order id and pick-up dot id without a token; cancelCurrentOrderSubmit uses the
        // same bean but another endpoint and an extra flag.
        CancelCurrentOrderRequest request = new CancelCurrentOrderRequest();
        request.setOrdersId(ordersId);
        request.setDotId(dotId);
        String data = new Gson().toJson(request);

        return service.cancelCurrentOrder(data).compose(this.<HttpResult<String>>applySchedulers());
    }
    /**
     * Same request as cancelCurrentOrder plus isAutoStart, passed through as a string, sent to the
     * submit endpoint instead of the plain cancel endpoint.
     */
    public Observable<HttpResult<String>> cancelCurrentOrderSubmit(String ordersId, String dotId,String isAutoStart) {
        CancelCurrentOrderRequest request = new CancelCurrentOrderRequest();
        request.setOrdersId(ordersId);
        request.setDotId(dotId);
        request.setIsAutoStart(isAutoStart);
        String data = new Gson().toJson(request);

        return service.cancelCurrentOrderSubmit(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 获取当前订单
     *
     * @param token token
     * @return
     */
    public Observable<HttpResult<List<GetCurrentOrdersResponse>>> getCurrentOrders(String token) {
        // Caller-supplied token only; the current orders come back as a list of
        // GetCurrentOrdersResponse.
        GetCurrentOrdersRequest request = new GetCurrentOrdersRequest();
        request.setToken(token);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.getCurrentOrders(data).compose(this.<HttpResult<List<GetCurrentOrdersResponse>>>applySchedulers());
    }

    /**
     * 当前订单开门
     *
     * @param token    token
     * @param ordersId 订单ID
     * @param distance 距离网点的距离
     * @return
     */
    public Observable<HttpResult<String>> currentOrderOpenDoor(String token, String ordersId, int distance) {
        // Shares CurrentOrderOpenDoorRequest with openDoor; this variant fills the integer
        // distance and leaves latitude and longitude unset.
        CurrentOrderOpenDoorRequest request = new CurrentOrderOpenDoorRequest();
        request.setToken(token);
        request.setOrdersId(ordersId);
        request.setDistance(distance);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());

        return service.currentOrderOpenDoor(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 开门
     *
     * @param token    token
     * @param ordersId 订单ID
     * @param lat      纬度
     * @param lng      经度
     * @return
     */
    public Observable<HttpResult<String>> openDoor(String token, String ordersId, double lat, double lng) {
        // Sends the user's coordinates instead of a distance, to a different endpoint from
        // currentOrderOpenDoor; the distance field of the bean is left unset.
        CurrentOrderOpenDoorRequest request = new CurrentOrderOpenDoorRequest();
        request.setToken(token);
        request.setOrdersId(ordersId);
        request.setLat(lat);
        request.setLng(lng);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());

        return service.openDoor(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 当前订单关门
     *
     * @param token    token
     * @param ordersId 订单ID
     * @param distance 距离网点的距离
     * @return
     */
    public Observable<HttpResult<String>> currentOrderCloseDoor(String token, String ordersId, int distance) {
        // Distance-based close; the two-argument overload below uses the same endpoint without
        // setting distance.
        CurrentOrderCloseDoorRequest request = new CurrentOrderCloseDoorRequest();
        request.setToken(token);
        request.setOrdersId(ordersId);
        request.setDistance(distance);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());

        return service.currentOrderCloseDoor(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 当前订单关门新版
     *
     * @param token
     * @param ordersId
     * @param lat
     * @param lng
     * @return
     */
    public Observable<HttpResult<String>> currentOrderCloseDoorNew(String token, String ordersId, double lat, double lng) {
        // Coordinate-based close sent to its own endpoint; distance is not set, mirroring
        // openDoor.
        CurrentOrderCloseDoorRequest request = new CurrentOrderCloseDoorRequest();
        request.setToken(token);
        request.setOrdersId(ordersId);
        request.setLat(lat);
        request.setLng(lng);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());

        return service.currentOrderCloseDoorNew(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 当前订单关门
     *
     * @param token
     * @param ordersId
     * @return
     */
    public Observable<HttpResult<String>> currentOrderCloseDoor(String token, String ordersId) {
        // Same endpoint as the three-argument overload but distance is never set, so the bean's
        // default distance value is what gets serialized.
        CurrentOrderCloseDoorRequest request = new CurrentOrderCloseDoorRequest();
        request.setToken(token);
        request.setOrdersId(ordersId);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());

        return service.currentOrderCloseDoor(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 获取汽车地理位置
     *
     * @param token
     * @param ordersId
     * @return
     */
    public Observable<HttpResult<List<GetCarPointResponse>>> getCarPoint(String token, String ordersId) {
        // Token and order id only; the car's position comes back as a list of GetCarPointResponse.
        GetCarPointRequest request = new GetCarPointRequest();
        request.setToken(token);
        request.setOrdersId(ordersId);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.getCarPoint(data).compose(this.<HttpResult<List<GetCarPointResponse>>>applySchedulers());
    }

    /***
     * 确定取车
     * @param token
     * @param ordersId
     * @param dotId
     * @return
     */
    public Observable<HttpResult<String>> confirmedCar(String token, String ordersId, String dotId) {
        // Reuses GetCarPointRequest and adds the dot id, posting it to the confirm endpoint; the
        // result is a plain string result.
        GetCarPointRequest request = new GetCarPointRequest();
        request.setToken(token);
        request.setOrdersId(ordersId);
        request.setDotId(dotId);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.confirmedCar(data).compose(this.<HttpResult<String>>applySchedulers());
    }


    /**
     * 提交用户认证
     *
     * @param token      token
     * @param name       姓名
     * @param idNo       身份证号
     * @param idImg      身份证正面图片
     * @param idBackImg  身份证背面图片
     * @param idInHandImg 手持身份证图片
     * @param driverImg  驾驶证
     * @param driverCopyImg 驾驶证副本
     * @param recordNo   驾驶证档案编号
     * @return
     */
    public Observable<HttpResult<String>> authUserIdentify(String token, String name, String idNo, File idImg, File idBackImg, File idInHandImg, File driverImg, File driverCopyImg,String recordNo) {
        // Part names are the keys of this map; a HashMap keeps no insertion order, so the order of
        // keys in the map is not the order these puts were made.
        Map<String, RequestBody> partMap = new HashMap<>();
        // The four text fields are always sent as text/plain parts, whether or not any image is
        // given.
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody nameBody = RequestBody.create(MediaType.parse("text/plain"), name);
        RequestBody idNoBody = RequestBody.create(MediaType.parse("text/plain"), idNo);
        RequestBody recordNoBody = RequestBody.create(MediaType.parse("text/plain"), recordNo);
        // Each image is optional: a null file adds no part at all, so a call with only idImg
        // uploads one image part plus the four text parts.
        if (idImg != null) {
            RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), idImg); // 创建请求实体
            // The key closes the name value early and appends a filename attribute; for a file
            // a.jpg it is idImg"; filename="a.jpg", giving name="idImg"; filename="a.jpg" once
            // wrapped in a form-data name.
            partMap.put("idImg\"; filename=\"" + idImg.getName() + "\"", imgBody);
        }

        if (idBackImg != null) {
            RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), idBackImg); // 创建请求实体
            partMap.put("idBackImg\"; filename=\"" + idBackImg.getName() + "\"", imgBody);
        }
        if (idInHandImg != null) {
            RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), idInHandImg); // 创建请求实体
            partMap.put("idInHandImg\"; filename=\"" + idInHandImg.getName() + "\"", imgBody);
        }

        if (driverImg != null) {
            RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), driverImg); // 创建请求实体
            partMap.put("driverImg\"; filename=\"" + driverImg.getName() + "\"", imgBody);
        }

        if (driverCopyImg != null) {
            RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), driverCopyImg); // 创建请求实体
            partMap.put("driverCopyImg\"; filename=\"" + driverCopyImg.getName() + "\"", imgBody);
        }

        // Text parts are added after the images; their keys differ from every image key, so no
        // entry overwrites another.
        partMap.put("token", tokenBody);
        partMap.put("name", nameBody);
        partMap.put("idNo", idNoBody);
        partMap.put("recordNo", recordNoBody);
        return service.authUserIdentify(partMap).compose(this.<HttpResult<String>>applySchedulers());
    }


    /**
     * 修改用户头像
     *
     * @param token
     * @param file
     * @return
     */
    public Observable<HttpResult<String>> changeAvatar(String token, File file) {
        // The file is not checked for null here, unlike the optional images in authUserIdentify,
        // so callers must always pass a real file.
        Map<String, RequestBody> partMap = new HashMap<>();
        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), file); // 创建请求实体
        // Uses the same name-plus-filename key shape as authUserIdentify, producing an avatarImg
        // part that carries the file's own name.
        partMap.put("avatarImg\"; filename=\"" + file.getName() + "\"", imgBody);
        partMap.put("token", tokenBody);

        return service.changeUserAvatar(partMap).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 查询用户账户信息
     *
     * @return
     */
    public Observable<HttpResult<List<AppAccountDetailsResponse>>> appAccountDetails() {
        // Token taken from AccountInfo at call time; the account details come back as a list of
        // AppAccountDetailsResponse.
        AppAccountDetailsRequest request = new AppAccountDetailsRequest();
        request.setToken(AccountInfo.getInstance().token);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.appAccountDetails(data).compose(this.<HttpResult<List<AppAccountDetailsResponse>>>applySchedulers());
    }

    /**
     * 查询订单记录
     *
     * @param token
     * @param currentPage 当前页，1开始
     * @param type        1.收入 2.支出
     * @return
     */
    public Observable<HttpResult<List<AppAccountTradeRecordResponse>>> appAccountTradeRecord(String token, int currentPage, String type) {
        // Page number and record type are sent as given; nothing here rejects a page below one or
        // an unknown type string.
        AppAccountTradeRecordRequest request = new AppAccountTradeRecordRequest();
        request.setToken(token);
        request.setCurrentPage(currentPage);
        request.setType(type);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        // Logs the requested page at error level alongside the length line above, which makes
        // paging visible in the log.
        Log.e(TAG, "currentPage=" + currentPage);
        return service.appAccountTradeRecord(data).compose(this.<HttpResult<List<AppAccountTradeRecordResponse>>>applySchedulers());
    }

    /**
     * 确认租车(确认订单)
     *
     * @param strategyBaseId
     * @param carId
     * @param dotId         网点ID
     * @param distance      距离约车网点的距离
     * @param token
     * @param mealId
     * @param inDot
     * @param additionalCostsIds
     * @return
     */
    public Observable<HttpResult<List<ConfirmCommitOrderResponse>>> confirmCommitOrder(String strategyBaseId, String carId, String dotId, String distance, String token, String mealId, boolean inDot, String additionalCostsIds) {
        // Distance is a string here while the door methods take an int; inDot and the
        // additional-cost ids are passed straight into the bean.
        ConfirmCommitOrdersRequest request = new ConfirmCommitOrdersRequest();
        request.setCarId(carId);
        request.setDotId(dotId);
        request.setToken(token);
        request.setStrategyBaseId(strategyBaseId);
        request.setDistance(distance);
        request.setMealId(mealId);
        request.setInDot(inDot);
        request.setAdditionalCostsIds(additionalCostsIds);
        // vcode is always the fixed string 340 on every order from this method; callers cannot
        // change it.
        request.setVcode("340");
        String data = new Gson().toJson(request);
        // Logs under the literal tag ==》 rather than TAG.
        Log.d("==》", "data length=" + data.length());
        return service.confirmCommitOrder(data).compose(this.<HttpResult<List<ConfirmCommitOrderResponse>>>applySchedulers());
    }

    /**
     * 还车（验车）提交
     *
     * @param message
     * @param inStation     是否入场
     * @param outSideImages 车外照片
     * @param insideImages  车内照片
     * @param token
     * @return
     */
    public Observable<HttpResult<String>> carConditionSubmit(String message, boolean inStation, List<File> outSideImages, List<File> insideImages, String token) {
        // Outside images are numbered from 1, so two files become outSideImg1 and outSideImg2; an
        // empty list adds no image parts, while a null list throws when size is read.
        Map<String, RequestBody> partMap = new HashMap<>();
        for (int i = 0; i < outSideImages.size(); i++) {
            RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), outSideImages.get(i)); // 创建请求实体
            partMap.put("outSideImg" + (i + 1) + "\"; filename=\"" + outSideImages.get(i).getName() + "\"", imgBody);
        }

        // Inside images use their own prefix and counter, so inSideImg1 never collides with
        // outSideImg1 in the map.
        for (int i = 0; i < insideImages.size(); i++) {
            RequestBody imgBody = RequestBody.create(MediaType.parse("image/*"), insideImages.get(i)); // 创建请求实体
            partMap.put("inSideImg" + (i + 1) + "\"; filename=\"" + insideImages.get(i).getName() + "\"", imgBody);
        }

        RequestBody tokenBody = RequestBody.create(MediaType.parse("text/plain"), token);
        RequestBody messageBody = RequestBody.create(MediaType.parse("text/plain"), message);

        partMap.put("token", tokenBody);
        partMap.put("message", messageBody);

        // inStation is passed as a separate argument to the service method, not as a part in the
        // map.
        return service.carConditionSubmit(partMap, inStation).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 新的订单结算
     * @param ordersId 当前订单的id
     * @param couponsId 优惠券实例id
     * @return
     */
    public Observable<HttpResult<List<NewPayfeeResponse>>> newPayfee(String ordersId, String couponsId) {
        // Order id, coupon id and the stored token go to the settlement endpoint; newPayFeePre and
        // newPayFeePrePaid send the identical request to other endpoints.
        NewPayfeeReqeust reqeust = new NewPayfeeReqeust();
        reqeust.setOrdersId(ordersId);
        reqeust.setCouponsId(couponsId);
        reqeust.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(reqeust);
        return service.newPayfee(json).compose(this.<HttpResult<List<NewPayfeeResponse>>>applySchedulers());
    }
    /**
     * Same request as newPayfee, sent to the prepay endpoint.
     */
    public Observable<HttpResult<List<NewPayfeeResponse>>> newPayFeePre(String ordersId, String couponsId) {
        NewPayfeeReqeust reqeust = new NewPayfeeReqeust();
        reqeust.setOrdersId(ordersId);
        reqeust.setCouponsId(couponsId);
        reqeust.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(reqeust);
        return service.newPayFeePre(json).compose(this.<HttpResult<List<NewPayfeeResponse>>>applySchedulers());
    }
    /**
     * Same request again, sent to the prepaid endpoint; only the service method differs among the
     * three.
     */
    public Observable<HttpResult<List<NewPayfeeResponse>>> newPayFeePrePaid(String ordersId, String couponsId) {
        NewPayfeeReqeust reqeust = new NewPayfeeReqeust();
        reqeust.setOrdersId(ordersId);
        reqeust.setCouponsId(couponsId);
        reqeust.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(reqeust);
        return service.newPayFeePrePaid(json).compose(this.<HttpResult<List<NewPayfeeResponse>>>applySchedulers());
    }

    /**
     * 获取预支付订单的状态
     * @param ordersId 当前订单的id
     * @return
     */
    public Observable<HttpResult<List<PrepayOrderStatus>>> getPrepayOrderStatus(String ordersId) {
        // No token is set on this request; only the order id and setpar false are sent, with
        // setpar stated explicitly.
        NewPayfeeReqeust reqeust = new NewPayfeeReqeust();
        reqeust.setOrdersId(ordersId);
        reqeust.setSetpar(false);
        String json = new Gson().toJson(reqeust);
        return service.prepayOrderStatus(json).compose(this.<HttpResult<List<PrepayOrderStatus>>>applySchedulers());
    }

    /***
     * 判断是否需要还车
     * @param dotId 网点Id
     * @param ordersId 订单Id
     * @return
     */
    public Observable<HttpResult<List<CheckReturnBackCarResponse>>> checkReturnBackCar(String dotId, String ordersId) {
        // Dot id, order id and the stored token are sent; the answer comes back as a list of
        // CheckReturnBackCarResponse.
        CheckReturnBackCarRequest request = new CheckReturnBackCarRequest();
        request.setDotId(dotId);
        request.setOrdersId(ordersId);
        request.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(request);
        return service.checkReturnBackCar(json).compose(this.<HttpResult<List<CheckReturnBackCarResponse>>>applySchedulers());
    }

    /**
     * 获取优惠券
     *
     * @return
     */
    public Observable<HttpResult<List<Coupon>>> searchCoupons() {
        // Only the stored token is sent; searchCouponsForOrder asks a different endpoint and
        // declares an ArrayList result instead of a List.
        SearchCouponsReqeust reqeust = new SearchCouponsReqeust();
        reqeust.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(reqeust);
        return service.searchCoupons(json).compose(this.<HttpResult<List<Coupon>>>applySchedulers());
    }

    /**
     * 根据状态获取订单列表
     *
     * @param state 1.当前订单 2.历史订单
     * @return
     */
    public Observable<HttpResult<List<GetOrdersListByStateResponse>>> getOrdersListByState(String state) {
        // state is passed through as a string; getSubsCurrentLongRents reuses this bean without
        // setting it.
        GetOrdersListByStateRequest request = new GetOrdersListByStateRequest();
        request.setToken(AccountInfo.getInstance().token);
        request.setState(state);
        String json = new Gson().toJson(request);
        return service.getOrdersListByState(json).compose(this.<HttpResult<List<GetOrdersListByStateResponse>>>applySchedulers());
    }

    /**
     * 月租车订单列表
     *
     * @return
     */
    public Observable<HttpResult<List<GetSubsCurrentLongRentsResponse>>> getSubsCurrentLongRents() {
        // Same bean as getOrdersListByState with only the token, so state stays unset for the
        // monthly rental list.
        GetOrdersListByStateRequest request = new GetOrdersListByStateRequest();
        request.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(request);
        return service.getSubsCurrentLongRents(json).compose(this.<HttpResult<List<GetSubsCurrentLongRentsResponse>>>applySchedulers());
    }

    /**
     * 开始用车
     *
     * @param token    token
     * @param ordersId 订单ID
     * @param dotId    网点ID
     * @param distance 距离
     * @return
     */
    public Observable<HttpResult<String>> startUserCar(String token, String ordersId, String dotId, int distance, String isAutoStart) {
        // Combines the caller's token, the integer distance, order id, dot id and the isAutoStart
        // flag in one request to the start endpoint.
        StartUseCarRequest request = new StartUseCarRequest();
        request.setToken(token);
        request.setDistance(distance);
        request.setOrdersId(ordersId);
        request.setDotId(dotId);
        request.setIsAutoStart(isAutoStart);
        String json = new Gson().toJson(request);
        return service.startUserCar(json).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 优惠券抵用
     *
     * @param couponsInstanceId
     * @return
     */
    public Observable<HttpResult<String>> accountpay(String couponsInstanceId) {
        // Sends only the coupon instance id and stored token; preAccountPay adds the isPrepay flag
        // and calls another endpoint.
        AccountpayRequest request = new AccountpayRequest();
        request.setToken(AccountInfo.getInstance().token);
        request.setCouponsInstanceId(couponsInstanceId);
        String json = new Gson().toJson(request);
        return service.accountpay(json).compose(this.<HttpResult<String>>applySchedulers());
    }
    /**
     * 预支付---优惠券抵用
     * @param couponsInstanceId 优惠券id
     * @param isPrepay 是否是预支付 1是预支付 0 否是二次支付
     * @return
     */
    public Observable<HttpResult<String>> preAccountPay(String couponsInstanceId,int isPrepay) {
        // Same bean as accountpay with the extra isPrepay integer, sent to the prepay endpoint.
        AccountpayRequest request = new AccountpayRequest();
        request.setToken(AccountInfo.getInstance().token);
        request.setCouponsInstanceId(couponsInstanceId);
        request.setIsPrepay(isPrepay);
        String json = new Gson().toJson(request);
        return service.preAccountPay(json).compose(this.<HttpResult<String>>applySchedulers());
    }



    /**
     * 查询可用优惠卷
     *
     * @return
     */

    public Observable<HttpResult<ArrayList<Coupon>>> searchCouponsForOrder() {
        // Only the stored token is sent; results are declared as an ArrayList of Coupon.
        SearchCouponsForOrderRequest request = new SearchCouponsForOrderRequest();
        request.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(request);
        return service.searchCouponsForOrder(json).compose(this.<HttpResult<ArrayList<Coupon>>>applySchedulers());
    }

    /**
     * 查看还车详情
     *
     * @return
     */
    public Observable<HttpResult<List<CarRevertDetailResponse>>> getRevertDetail(String token) {
        // Caller token only; CarRevertDetailRequest is reused by several later methods that also
        // need just a token.
        CarRevertDetailRequest request = new CarRevertDetailRequest();
        request.setToken(token);
        String json = new Gson().toJson(request);
        return service.getRevertCarInfo(json).compose(this.<HttpResult<List<CarRevertDetailResponse>>>applySchedulers());
    }

    /**
     * 获取地址信息
     *
     * @return
     */
    public Observable<HttpResult<List<LongRentDotInfo>>> getLongDots(String token) {
        // Reuses the token-only CarRevertDetailRequest for the long-rental dot list.
        CarRevertDetailRequest request = new CarRevertDetailRequest();
        request.setToken(token);
        String json = new Gson().toJson(request);
        return service.getLongDotInfos(json).compose(this.<HttpResult<List<LongRentDotInfo>>>applySchedulers());
    }

    /**
     * 获取车型信息
     *
     * @return
     */
    public Observable<HttpResult<List<CarModelInfo>>> getCarModels(String token, String dotId) {
        // Token plus dot id, so the car models returned are for that dot.
        GetCarModelsRequest request = new GetCarModelsRequest();
        request.setToken(token);
        request.setDotId(dotId);
        String json = new Gson().toJson(request);
        return service.getCarModes(json).compose(this.<HttpResult<List<CarModelInfo>>>applySchedulers());
    }

    /**
     * 预定车辆
     *
     * @param token
     * @param startTime  开始时间
     * @param endTime    结束时间
     * @param carModelId 车型id
     * @param dotId      用车网店id
     * @param dayCount   用车天数
     * @return
     */
    public Observable<HttpResult<String>> orderLongRentCar(String token, String startTime, String endTime, String carModelId, String dotId, int dayCount) {
        // dayCount is sent as given; nothing here checks it against startTime and endTime, and the
        // JSON is built inline without a local variable.
        OrderLongCarRequest request = new OrderLongCarRequest();
        request.setDotId(dotId);
        request.setToken(token);
        request.setCarModelId(carModelId);
        request.setEndTime(endTime);
        request.setStartTime(startTime);
        request.setDayCount(dayCount);
        return service.orderLongRentCar(new Gson().toJson(request)).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 获取月租车状态
     *
     * @param token
     * @return
     */
    public Observable<HttpResult<List<LongRentOrderStatusReponse>>> getLongRentOrderStatus(String token) {
        // Token-only request reused from the revert-detail call, sent to the long-rental status
        // endpoint.
        CarRevertDetailRequest request = new CarRevertDetailRequest();
        request.setToken(token);
        return service.getLongRentOrderStatus(new Gson().toJson(request)).compose(this.<HttpResult<List<LongRentOrderStatusReponse>>>applySchedulers());
    }

    /***
     * 轮播页广告位
     * @param adAlive
     * @return
     */
    public Observable<HttpResult<List<AdAliveInfo>>> getAdAliveInfo(String adAlive) {
        // No token is sent; only the adAlive value selects which advert entries are returned.
        AdvertRequest request = new AdvertRequest();
        request.setAdAlive(adAlive);
        return service.getAdAliveInfo(new Gson().toJson(request)).compose(this.<HttpResult<List<AdAliveInfo>>>applySchedulers());
    }

    /***
     * 修改取还车信息
     * @param carId
     * @param dotId
     * @param preDotId
     * @param orderId
     * @return
     */
    public Observable<HttpResult<String>> updateReturnDotCarInfos(String carId, String dotId, String preDotId, String orderId) {
        // Car id, new and previous dot ids and the order id are sent with no token.
        UpdateDotRequest request = new UpdateDotRequest();
        request.setCarId(carId);
        request.setDotId(dotId);
        request.setPreDotId(preDotId);
        request.setOrderId(orderId);
        return service.updateReturnDotCarInfos(new Gson().toJson(request)).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 获取订单详情
     */
    public Observable<HttpResult<List<GetOrdersDetailResponse>>> getOrdersDetail(String ordersNo) {
        // Order number, not order id, plus the stored token; the detail comes back as a list of
        // GetOrdersDetailResponse.
        GetOrdersDetailRequest request = new GetOrdersDetailRequest();
        request.setOrdersNo(ordersNo);
        request.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(request);
        return service.getOrdersDetail(json).compose(this.<HttpResult<List<GetOrdersDetailResponse>>>applySchedulers());
    }

    /***
     * 获得发票可开再值
     * @return
     */
    public Observable<HttpResult<List<Float>>> getOpenBillFee(String token) {
        // Token-only request; the result is decoded as a list of Float values.
        CarRevertDetailRequest request = new CarRevertDetailRequest();
        request.setToken(token);
        return service.getOpenBillFee(new Gson().toJson(request)).compose(this.<HttpResult<List<Float>>>applySchedulers());
    }

    /***
     * 提交开发票
     * @return
     */
    public Observable<HttpResult<String>> confirmOpenBill(int type, String idnoOfTaxpayer, String phoneNumber, String token, String billTitel, String postAddress, String openBillFee, String receivePerson) {
        // Every field of the invoice form goes into ConfirmOpenBillRequest; type is an int here,
        // whereas confirmOpenBillNew takes it as a string.
        ConfirmOpenBillRequest request = new ConfirmOpenBillRequest();
        request.setType(type);
        request.setIdnoOfTaxpayer(idnoOfTaxpayer);
        request.setToken(token);
        request.setBillTitel(billTitel);
        request.setPhoneNumber(phoneNumber);
        request.setPostAddress(postAddress);
        request.setReceivePerson(receivePerson);
        request.setOpenBillFee(openBillFee);
        return service.confirmOpenBill(new Gson().toJson(request)).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * Fills GetApplyInvoiceRequest like getApplyInvoice does, but never sets the order id list,
     * and posts to a different endpoint.
     */
    public Observable<HttpResult<String>> confirmOpenBillNew(String invoiceType, String type, String idnoOfTaxpayer, String telphone, String token, String title, String address, String totalFee, String recipients, String email) {
        GetApplyInvoiceRequest request = new GetApplyInvoiceRequest();

        request.setToken(token);
        request.setInvoiceType(invoiceType);
        request.setType(type);
        request.setTotalFee(totalFee);
        request.setTitle(title);
        request.setEmail(email);
        request.setRecipients(recipients);
        request.setAddress(address);
        request.setTelphone(telphone);
        request.setIdnoOfTaxpayer(idnoOfTaxpayer);
        return service.confirmOpenBillNew(new Gson().toJson(request)).compose(this.<HttpResult<String>>applySchedulers());
    }

    /***
     * 充值接口
     * @return
     */
    public Observable<HttpResult<RechargeResponse>> recharge(double amount, String subject, String out_trade_no, String spbill_create_ip, String betype) {
        RechargeRequest request = new RechargeRequest();
        request.setToken(AccountInfo.getInstance().token);
        request.setAppid("YOUR_WECHAT_APP_ID");
        request.setPayid("wxpay");
        new Gson().toJson(request);
        // The service receives pay channel wxpay, the current token, an app id, amount and the
        // caller's trade fields as separate arguments; the raw body is then mapped by hand because
        // its shape varies between channels.
        return service.recharge("wxpay", AccountInfo.getInstance().token, "YOUR_WECHAT_APP_ID", amount, subject, out_trade_no, spbill_create_ip, betype).map(new Func1<ResponseBody, HttpResult<RechargeResponse>>() {
            @Override
            public HttpResult<RechargeResponse> call(ResponseBody responseBody) {
                HttpResult<RechargeResponse> result = null;
                String jsonStr = "";
                try {
                    // string() reads the body once; on IOException jsonStr stays empty, the
                    // JSONObject constructor below throws JSONException, and the map emits null.
                    jsonStr = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject object = new JSONObject(jsonStr);
                    // Keys are checked in order: prepayid, then orderInfo, then resultCode. A body
                    // carrying prepayid is treated as success with code 0 even if it also has
                    // resultCode; a body with none of the three leaves result null.
                    if (object.has("prepayid")) {
                        result = new HttpResult<>();
                        RechargeResponse response = new RechargeResponse();
                        response.setAppid(object.optString("appid"));
                        response.setPrepayid(object.optString("prepayid"));
                        response.setNoncestr(object.optString("noncestr"));
                        // The JSON key is package, a Java keyword, so the bean stores it through
                        // setPkg.
                        response.setPkg(object.optString("package"));
                        response.setPartnerid(object.optString("partnerid"));
                        response.setSign(object.optString("sign"));
                        // optLong yields 0 when timestamp is absent or not numeric, so the bean
                        // never holds a parse error here.
                        response.setTimestamp(object.optLong("timestamp"));
                        result.setResultCode(0);
                        result.setResultValue(response);
                    } else if (object.has("orderInfo")) {
                        result = new HttpResult<>();
                        RechargeResponse response = new RechargeResponse();
                        response.setOrderInfo(object.optString("orderInfo"));
                        result.setResultCode(0);
                        result.setResultValue(response);
                    } else if (object.has("resultCode")) {
                        result = new HttpResult<>();
                        result.setResultCode(object.optInt("resultCode"));
                        result.setResultMsg(object.optString("resultMsg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // May be null when the body could not be read, was not a JSON object, or carried
                // none of the three keys checked above.
                return result;
            }
        }).compose(this.<HttpResult<RechargeResponse>>applySchedulers());
    }

    /***
     * 充值接口
     * @return
     */
    public Observable<HttpResult<RechargeResponse>> wxpay(String orderNo) {
        // Only token and order number are sent; unlike recharge, the payment fields arrive nested
        // as a JSON string inside the result list.
        return service.wxpay(AccountInfo.getInstance().token, orderNo).map(new Func1<ResponseBody, HttpResult<RechargeResponse>>() {
            @Override
            public HttpResult<RechargeResponse> call(ResponseBody responseBody) {
                HttpResult<RechargeResponse> result = null;
                String jsonStr = "";
                try {
                    jsonStr = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject object = new JSONObject(jsonStr);
                    // Expected shape is resultCode plus a resultValue array whose first element
                    // holds orderInfo as a JSON string; without resultCode the map returns null.
                    if (object.has("resultCode")) {
                        result = new HttpResult<>();
                        if (object.optInt("resultCode") == 0) {
                            RechargeResponse response = new RechargeResponse();
                            JSONArray array = object.optJSONArray("resultValue");
                            // An empty array makes getJSONObject(0) throw JSONException, and a
                            // missing orderInfo gives an empty string that the next constructor
                            // rejects; both are caught below, returning the already created result
                            // without a code or value set here.
                            JSONObject jsonObject = array.getJSONObject(0);
                            String value = jsonObject.optString("orderInfo");
                            JSONObject object1 = new JSONObject(value);
                            response.setAppid(object1.optString("appid"));
                            response.setPrepayid(object1.optString("prepayid"));
                            response.setNoncestr(object1.optString("noncestr"));
                            response.setPkg(object1.optString("package"));
                            response.setPartnerid(object1.optString("partnerid"));
                            response.setSign(object1.optString("sign"));
                            response.setTimestamp(object1.optLong("timestamp"));
                            result.setResultCode(0);
                            result.setResultValue(response);
                        } else {
                            // For a non-zero code only the code and message are copied; the value
                            // stays unset.
                            result.setResultCode(object.optInt("resultCode"));
                            result.setResultMsg(object.optString("resultMsg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return result;
            }
        }).compose(this.<HttpResult<RechargeResponse>>applySchedulers());
    }

    //预支付
    public Observable<HttpResult<RechargeResponse>> wxPayPre(String orderNo, int isPrepay) {
        // Parses the response exactly like wxpay; the only difference is the isPrepay integer
        // passed to the service.
        return service.wxPayPre(AccountInfo.getInstance().token, orderNo, isPrepay).map(new Func1<ResponseBody, HttpResult<RechargeResponse>>() {
            @Override
            public HttpResult<RechargeResponse> call(ResponseBody responseBody) {
                HttpResult<RechargeResponse> result = null;
                String jsonStr = "";
                try {
                    jsonStr = responseBody.string();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject object = new JSONObject(jsonStr);
                    if (object.has("resultCode")) {
                        result = new HttpResult<>();
                        if (object.optInt("resultCode") == 0) {
                            RechargeResponse response = new RechargeResponse();
                            JSONArray array = object.optJSONArray("resultValue");
                            JSONObject jsonObject = array.getJSONObject(0);
                            String value = jsonObject.optString("orderInfo");
                            JSONObject object1 = new JSONObject(value);
                            response.setAppid(object1.optString("appid"));
                            response.setPrepayid(object1.optString("prepayid"));
                            response.setNoncestr(object1.optString("noncestr"));
                            response.setPkg(object1.optString("package"));
                            response.setPartnerid(object1.optString("partnerid"));
                            response.setSign(object1.optString("sign"));
                            response.setTimestamp(object1.optLong("timestamp"));
                            result.setResultCode(0);
                            result.setResultValue(response);
                        } else {
                            result.setResultCode(object.optInt("resultCode"));
                            result.setResultMsg(object.optString("resultMsg"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return result;
            }
        }).compose(this.<HttpResult<RechargeResponse>>applySchedulers());
    }

    /**
     * 检查版本号
     *
     * @param version
     * @param imei
     * @param name
     * @param appId
     * @return
     */
    public Observable<HttpResult<List<VersionResponse>>> checkAppUpdate(String version, String imei, String name, String appId) {
        // No token is sent; app id, IMEI, version and name identify the installation for the
        // update check.
        ManualCheckRequest request = new ManualCheckRequest();
        request.setAppid(appId);
        request.setImei(imei);
        request.setVersion(version);
        request.setName(name);
        return service.checkUpdate(new Gson().toJson(request)).compose(this.<HttpResult<List<VersionResponse>>>applySchedulers());

    }

    /**
     * 获取月租车信息
     *
     * @param token
     * @return
     */
    public Observable<HttpResult<List<LongRentOrderInfo>>> getLongRentOrderInfo(String token) {
        // Token-only request reused from the revert-detail call, decoded as a list of
        // LongRentOrderInfo.
        CarRevertDetailRequest request = new CarRevertDetailRequest();
        request.setToken(token);
        return service.getLongRentOrder(new Gson().toJson(request)).compose(this.<HttpResult<List<LongRentOrderInfo>>>applySchedulers());
    }

    /**
     * 取消月租车订单
     *
     * @param ordersId
     * @return
     */
    public Observable<HttpResult<String>> cancelLoneRentOrder(String ordersId) {
        // setpar is set to true here, the opposite of getPrepayOrderStatus; order id and stored
        // token complete the request.
        CancelCurrentOrderRequest request = new CancelCurrentOrderRequest();
        request.setSetpar(true);
        request.setOrdersId(ordersId);
        request.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(request);
        return service.cancelLongRentOrder(json).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 获取发票历史信息
     *
     * @return
     */
    public Observable<HttpResult<List<InvoiceHistoryInfo>>> getInvoiceHistory() {
        // CommonRequest with setpar true and the stored token, the same combination cancelToast
        // and getMessageList use.
        CommonRequest request = new CommonRequest();
        request.setSetpar(true);
        request.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(request);
        return service.getInvoiceHistory(json).compose(this.<HttpResult<List<InvoiceHistoryInfo>>>applySchedulers());
    }

    /***
     * 还车查询
     * @param dotId
     * @return
     */
    public Observable<HttpResult<List<ReturnCarPlaceListResponse>>> queryReturnDotCarInfos(String dotId) {
        // Only the dot id is sent, with no token.
        ReturnCarPlaceRequest request = new ReturnCarPlaceRequest();
        request.setDotId(dotId);
        String json = new Gson().toJson(request);
        return service.queryReturnDotCarInfos(json).compose(this.<HttpResult<List<ReturnCarPlaceListResponse>>>applySchedulers());
    }

    /**
     * 车型列表
     *
     * @return
     */
    public Observable<HttpResult<List<CarMealListResponse>>> getCarMealListInfos(String catID) {
        // The parameter is written into the bean's carId field; getAdditionalCosts sends the
        // identical request to another endpoint.
        CarMealLisRequest request = new CarMealLisRequest();
        request.setCarId(catID);
        String json = new Gson().toJson(request);
        return service.getCarMealList(json).compose(this.<HttpResult<List<CarMealListResponse>>>applySchedulers());
    }
    /**
     * 券包列表查询
     *
     * @return
     */
    public Observable<HttpResult<List<CarMealListResponse>>> getAdditionalCosts(String catID) {
        // Same request and same response type as getCarMealListInfos; only the service endpoint
        // differs.
        CarMealLisRequest request = new CarMealLisRequest();
        request.setCarId(catID);
        String json = new Gson().toJson(request);
        return service.getAdditionalCosts(json).compose(this.<HttpResult<List<CarMealListResponse>>>applySchedulers());
    }

    /**
     * 获取小程序拓展配置
     *
     * @param catID
     * @return
     */
    public Observable<HttpResult<GetStrategyResponse>> getStrategy(String catID) {
        // Same request again, but the result is a single GetStrategyResponse rather than a list.
        CarMealLisRequest request = new CarMealLisRequest();
        request.setCarId(catID);
        String json = new Gson().toJson(request);
        return service.getStrategy(json).compose(this.<HttpResult<GetStrategyResponse>>applySchedulers());
    }

    /**
     * 活动日程表
     */
    public Observable<HttpResult<List<ActiveScheduleListResponse>>> queryActiveScheduleInfos(String dotId) {
        // Reuses ReturnCarPlaceRequest with only the dot id for the schedule list.
        ReturnCarPlaceRequest request = new ReturnCarPlaceRequest();
        request.setDotId(dotId);
        String json = new Gson().toJson(request);
        return service.getActiveScheduleList(json).compose(this.<HttpResult<List<ActiveScheduleListResponse>>>applySchedulers());
    }

    /**
     * 当前订单寻车
     *
     * @param token
     * @param ordersId
     * @param distance
     * @param lat
     * @param lng
     * @return
     */
    public Observable<HttpResult<String>> currentOrderFindCar(String token, String ordersId, int distance, double lat, double lng) {
        // The only method here that sets both the integer distance and the coordinates on
        // CurrentOrderCloseDoorRequest before sending.
        CurrentOrderCloseDoorRequest request = new CurrentOrderCloseDoorRequest();
        request.setToken(token);
        request.setOrdersId(ordersId);
        request.setDistance(distance);
        request.setLat(lat);
        request.setLng(lng);
        String json = new Gson().toJson(request);
        return service.findCurrentOrderCar(json).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 还车验车服务区地址查询
     * @param token
     * @param dotId
     * @return
     */
    public Observable<HttpResult<List<ReturnAreaMapBean>>> returnAreaMap(String token, String dotId, String carId) {
        // Reuses GetCurrentOrdersRequest and adds dot id and car id, so one bean type serves both
        // current orders and this area lookup.
        GetCurrentOrdersRequest request = new GetCurrentOrdersRequest();
        request.setToken(token);
        request.setDotId(dotId);
        request.setCarId(carId);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.getReturnAreaMap(data).compose(this.<HttpResult<List<ReturnAreaMapBean>>>applySchedulers());
    }
    /**
     *获取未完成的发票
     * @param token
     * @return
     */
    public Observable<HttpResult<List<InvoiceBean>>> getUnFinishInvoice(String token) {
        // GetCarPointRequest with only the token is reused for unfinished invoices; the next three
        // methods use the same bean.
        GetCarPointRequest request = new GetCarPointRequest();
        request.setToken(token);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.getUnFinishInvoice(data).compose(this.<HttpResult<List<InvoiceBean>>>applySchedulers());
    }
    /**
     *获取历史的发票
     * @param token
     * @return
     */
    public Observable<HttpResult<List<InvoiceHistoryBean>>> getInvoiceHistoryRecord(String token) {
        // Token-only, like getUnFinishInvoice, but sent to the invoice history endpoint.
        GetCarPointRequest request = new GetCarPointRequest();
        request.setToken(token);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.getInvoiceHistoryRecord(data).compose(this.<HttpResult<List<InvoiceHistoryBean>>>applySchedulers());
    }

    /**
     * 查询历史发票的详情
     * @param token
     * @param billId 发票编号
     * @return
     */
    public Observable<HttpResult<List<InvoiceHistoryBean>>> getInvoiceHistoryRecordDetail(String token, String billId) {
        // Adds billId to the token so that a single history entry is requested.
        GetCarPointRequest request = new GetCarPointRequest();
        request.setToken(token);
        request.setBillId(billId);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.getInvoiceHistoryRecordDetail(data).compose(this.<HttpResult<List<InvoiceHistoryBean>>>applySchedulers());
    }
    /**
     * 查询用户发票内容
     * @param token
     * @return
     */
    public Observable<HttpResult<List<InvoiceHistoryBean>>> getUserInvoiceContent(String token) {
        // Token-only request decoded into the same InvoiceHistoryBean list type as the history
        // calls.
        GetCarPointRequest request = new GetCarPointRequest();
        request.setToken(token);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.getUserInvoiceContent(data).compose(this.<HttpResult<List<InvoiceHistoryBean>>>applySchedulers());
    }
    /**
     * 用户申请开发票
     * @param token
     * @param invoiceType 发票类型
     * @param type 抬头类型 1或者2
     * @param totalFee
     * @param address
     * @param telphone
     * @param idnoOfTaxpayer
     * @param OrdersId 订单编号
     * @return
     */
    public Observable<HttpResult<String>> getApplyInvoice(String token, String invoiceType, String type, String totalFee, String title, String email, String recipients, String address, String telphone, String idnoOfTaxpayer, List<String> OrdersId) {
        // Unlike confirmOpenBillNew, this also sets the list of order ids the invoice covers; the
        // list is serialized as a JSON array.
        GetApplyInvoiceRequest request = new GetApplyInvoiceRequest();
        request.setToken(token);
        request.setInvoiceType(invoiceType);
        request.setType(type);
        request.setTotalFee(totalFee);
        request.setTitle(title);
        request.setEmail(email);
        request.setRecipients(recipients);
        request.setAddress(address);
        request.setTelphone(telphone);
        request.setIdnoOfTaxpayer(idnoOfTaxpayer);
        request.setOrderIdArr(OrdersId);
        String data = new Gson().toJson(request);
        Log.d(TAG, "data length=" + data.length());
        return service.getApplyInvoice(data).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * Sends only the car id, with no token, and decodes the answer as a list of BluetoothResponse.
     */
    public Observable<HttpResult<List<BluetoothResponse>>> getBluetooth(String carId) {
        GetBluetooth bluetooth = new GetBluetooth();
        bluetooth.setCarId(carId);
        String data = new Gson().toJson(bluetooth);
        // Logs the whole serialized request at error level.
        Log.e(TAG, "data=" + data);
        return service.getBluetoothPassword(data).compose(this.<HttpResult<List<BluetoothResponse>>>applySchedulers());
    }

    /**
     * 查询取消的tost
     *
     * @return
     */
    public Observable<HttpResult<List<CancelResponse>>> cancelToast() {
        // CommonRequest with setpar true and the stored token, sent to the cancel-toast endpoint.
        CommonRequest request = new CommonRequest();
        request.setSetpar(true);
        request.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(request);
        return service.cancelToast(json).compose(this.<HttpResult<List<CancelResponse>>>applySchedulers());
    }

    /**
     * 查询网点信息
     * @param dotId
     * @return
     */
    public Observable<HttpResult<List<DotInfoBean>>> getDotInfo(String dotId){
        // The dot id is passed straight to the service without building or serializing a request
        // bean.
        return service.getDotInfo(dotId).compose(this.<HttpResult<List<DotInfoBean>>>applySchedulers());
    }

    /**
     * 分页获取消息
     * @param currentPage
     * @return
     */
    public Observable<HttpResult<MessageResponse>> getMessageList(int currentPage) {
        // Adds the page number to the common token request; nothing here checks the page's range.
        CommonRequest request = new CommonRequest();
        request.setSetpar(true);
        request.setToken(AccountInfo.getInstance().token);
        request.setCurrentPage(currentPage);
        String json = new Gson().toJson(request);
        return service.messageList(json).compose(this.<HttpResult<MessageResponse>>applySchedulers());
    }
    /**
     * 支付宝充值
     * @param betype 备注
     * @return
     */
    public Observable<HttpResult<List<ALiPayResponse>>> aLiPay(String betype) {
        // betype and the stored token are passed as plain arguments, in that order, instead of
        // JSON.
        return service.aLiPay(betype, AccountInfo.getInstance().token).compose(this.<HttpResult<List<ALiPayResponse>>>applySchedulers());
    }

    /**
     * 获取个人消息未读消息数
     * @return
     */
    public Observable<HttpResult<List<MessageUnreadResponse>>> getMessageUnread() {
        // Token-only UserInfoRequest reused for the unread-message count.
        UserInfoRequest request = new UserInfoRequest();
        request.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(request);
        return service.messageUnread(json).compose(this.<HttpResult<List<MessageUnreadResponse>>>applySchedulers());
    }
    /**
     * 支付宝充值获取orderInfo
     * @return
     */
    public Observable<HttpResult<List<ALiPayResponse>>> preAliPay() {
        // Same token-only request as getMessageUnread, sent to the Alipay order-info endpoint.
        UserInfoRequest request = new UserInfoRequest();
        request.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(request);
        return service.preAliPay(json).compose(this.<HttpResult<List<ALiPayResponse>>>applySchedulers());
    }

    /**
     * 新充值接口
     * @return
     */
    public Observable<HttpResult<List<RechargeNewResponse>>> rechargeNew() {
        // Token-only AppAccountDetailsRequest reused for the newer recharge endpoint.
        AppAccountDetailsRequest request = new AppAccountDetailsRequest();
        request.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(request);
        return service.rechargeNew(json).compose(this.<HttpResult<List<RechargeNewResponse>>>applySchedulers());
    }

    /**
     * 查询申请退押金原因信息
     * @return
     */
    public Observable<HttpResult<List<ReturnCashPledgeResponse>>> returnCashPledge() {
        // The second argument is the fixed key applyRefundReason, sent with the stored token to
        // fetch the list of refund reasons.
        return service.returnCashPledge(AccountInfo.getInstance().token,"applyRefundReason").compose(this.<HttpResult<List<ReturnCashPledgeResponse>>>applySchedulers());
    }

    /**
     * 提交申请退押金
     * @param bank_Card_Num
     * @param account_Name
     * @param apply_Refund_Reason
     * @return
     */
    public Observable<HttpResult<String>> applyReturnCash(String bank_Card_Num, String account_Name, String apply_Refund_Reason) {
        // Bank card number, account name and reason go as plain arguments next to the stored
        // token; none is checked here.
        return service.applyReturnCash(AccountInfo.getInstance().token, bank_Card_Num, account_Name, apply_Refund_Reason).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 申请退押金记录
     * @return
     */
    public Observable<HttpResult<List<ApplyForDepositRecordResponse>>> applyForDepositRecord() {
        // Only the stored token is passed, as a plain argument.
        return service.applyForDepositRecord(AccountInfo.getInstance().token).compose(this.<HttpResult<List<ApplyForDepositRecordResponse>>>applySchedulers());
    }

    /**
     * 申请退押金状态检查
     * @return
     */
    public Observable<HttpResult<String>> applyForDepositCheck() {
        // Same plain-token call shape as applyForDepositRecord, decoded as a string result.
        return service.applyForDepositCheck(AccountInfo.getInstance().token).compose(this.<HttpResult<String>>applySchedulers());
    }

    /**
     * 查询整车租列表信息
     * @return
     */
    public Observable<HttpResult<List<WholeCarBean>>> searchWholeCarList() {
        // Only the stored token is placed in WholeCarListReqeust.
        WholeCarListReqeust reqeust = new WholeCarListReqeust();
        reqeust.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(reqeust);
        return service.getWholeCarList(json).compose(this.<HttpResult<List<WholeCarBean>>>applySchedulers());
    }

    //整车租提交订单
    public Observable<HttpResult<List<WholeCarOrderBean>>> confirmCommitWholeCarOrder(String siteCarModelId, String siteMemberId, String payDeposit, String siteBeginTimeStr, String token) {
        // Uses the caller's token rather than AccountInfo; all five fields are sent as strings,
        // including the deposit and start time.
        ConfirmCommitWholeCarOrdersRequest request = new ConfirmCommitWholeCarOrdersRequest();
        request.setToken(token);
        request.setPayDeposit(payDeposit);
        request.setSiteBeginTimeStr(siteBeginTimeStr);
        request.setSiteCarModelId(siteCarModelId);
        request.setSiteMemberId(siteMemberId);
        String data = new Gson().toJson(request);
        Log.d("==》", "data length=" + data.length());
        return service.confirmCommitWholeCarOrder(data).compose(this.<HttpResult<List<WholeCarOrderBean>>>applySchedulers());
    }
    /**
     * 检查是否有整车租赁订单
     *
     * @param token
     * @return
     */
    public Observable<ResponseBody> checkHasWholeCarOrders(String token) {
        // Same request bean as checkHasCurrentOrders but sent to the long-rental endpoint, and
        // also returns the raw body for the caller to parse.
        CheckHasCurrentOrdersRequest request = new CheckHasCurrentOrdersRequest();
        request.setToken(token);
        String data = new Gson().toJson(request);
        return service.checkHasCurrentLongRentOrders(data).compose(this.<ResponseBody>applySchedulers());
    }

    /**
     * 代管车意向
     * @param vehiclePlate
     * @param model
     * @param drivingLicenseRegtime
     * @param userName
     * @param userPhone
     * @param holder
     * @param token
     * @return
     */
    public Observable<ResponseBody> saveOrUpdateEscrowIntention(String vehiclePlate, String model, String drivingLicenseRegtime, String userName, String userPhone, int holder, String token) {
        // holder is the only integer field; the caller's token is used and the raw body is
        // returned unparsed.
        RecruitOwnerSubmitRequest request=new RecruitOwnerSubmitRequest();
        request.setToken(token);
        request.setVehiclePlate(vehiclePlate);
        request.setModel(model);
        request.setDrivingLicenseRegtime(drivingLicenseRegtime);
        request.setUserName(userName);
        request.setUserPhone(userPhone);
        request.setHolder(holder);
        String data = new Gson().toJson(request);
        Log.d("==》", "data length=" + data.length());
        return service.saveOrUpdateEscrowIntention(data).compose(this.<ResponseBody>applySchedulers());
    }

    /**
     * 招募车主 共享记录
     * @param currentPage
     * @return
     */
    public Observable<HttpResult<List<RecruitOwnerRecordBean>>> escrowIntentionList(int currentPage) {
        // Stored token plus page number; logs under its own literal tag.
        RecruitOwnerRecordReqeust reqeust=new RecruitOwnerRecordReqeust();
        reqeust.setToken(AccountInfo.getInstance().token);
        reqeust.setCurrentPage(currentPage);
        String data = new Gson().toJson(reqeust);
        Log.d("=11=》", "data length=" + data.length());
        return service.escrowIntentionList(data).compose(this.<HttpResult<List<RecruitOwnerRecordBean>>>applySchedulers());
    }

    /**
     * 获取显示详细地址的弹框信息
     * @return
     */
    public Observable<HttpResult<List<ShowAddressPopBean>>> getShowAddressPop() {
        // Reuses RecruitOwnerRecordReqeust with only the token, leaving the page unset.
        RecruitOwnerRecordReqeust reqeust = new RecruitOwnerRecordReqeust();
        reqeust.setToken(AccountInfo.getInstance().token);
        String json = new Gson().toJson(reqeust);
        return service.showAddressPop(json).compose(this.<HttpResult<List<ShowAddressPopBean>>>applySchedulers());
    }

    /**
     * 提交现在住地地址
     * @param province
     * @param city
     * @param county
     * @param address
     * @return
     */
    public Observable<HttpResult<String>> onSubmitAddress(String  province,String city,String county,String address){
        SubmitAddressRequest request  = new SubmitAddressRequest();
        request.setToken(AccountInfo.getInstance().token);
        // Each address part is URL-encoded before Gson serializes it, so a space becomes + and
        // non-ASCII text becomes percent escapes; the one-argument encode uses the platform
        // default charset, UTF-8 on Android.
        request.setProvince(URLEncoder.encode(province));
        request.setCity(URLEncoder.encode(city));
        request.setCounty(URLEncoder.encode(county));
        request.setAddress(URLEncoder.encode(address));
        String data = new Gson().toJson(request);
        Log.d("现居住地址===》", "data length=" + data.length());
        return service.submitAddress(data).compose(this.<HttpResult<String>>applySchedulers());
    }
}
