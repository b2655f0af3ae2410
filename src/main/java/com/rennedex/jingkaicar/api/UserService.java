/*
 * Declares the HTTP contract the app uses to reach its car-rental backend: each method maps to one
 * POST endpoint path relative to the Retrofit base URL, and Retrofit generates the implementation
 * at runtime. Most methods send a single form field named "data" holding a string built by the
 * caller. They return an RxJava 1 Observable of an HttpResult that wraps the parsed payload, often
 * a List. A few send separately named fields or multipart parts, or return the raw ResponseBody
 * for the caller to parse. No state lives here; each subscription issues its own request, so the
 * order of calls between endpoints is left entirely to callers.
 */
package com.rennedex.jingkaicar.api;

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
import com.rennedex.jingkaicar.bean.response.ALiPayResponse;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.bean.response.CheckReturnBackCarResponse;
import com.rennedex.jingkaicar.bean.response.GetOrdersDetailResponse;
import com.rennedex.jingkaicar.bean.response.GetOrdersListByStateResponse;
import com.rennedex.jingkaicar.bean.response.GetSubsCurrentLongRentsResponse;
import com.rennedex.jingkaicar.bean.response.InvoiceBean;
import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;
import com.rennedex.jingkaicar.bean.response.MessageResponse;
import com.rennedex.jingkaicar.ui.address.ShowAddressPopBean;
import com.rennedex.jingkaicar.ui.recruitowner.list.RecruitOwnerRecordBean;
import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarBean;
import com.rennedex.jingkaicar.ui.wholecar.order.WholeCarOrderBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import rx.Observable;

/**
 * Methods are only declared here. Retrofit's RxJava adapter returns a cold Observable, so nothing
 * is sent until subscription, and subscribing twice sends the request twice. Because a body type
 * is declared rather than Response<T>, a non-2xx HTTP status or a converter failure arrives
 * through onError instead of onNext.
 */
public interface UserService {

    /**
     * Login posts the whole credential payload as the one "data" field. The reply is declared as a
     * list, so callers read the LoginResponse from that list rather than getting a single object.
     * If data is null, Retrofit skips the field and the form body is sent without "data".
     */
    @FormUrlEncoded
    @POST("app/sys/v1/appLogin.action")
    Observable<HttpResult<List<LoginResponse>>> login(@Field("data") String data);

    /**
     * The verification-code request returns a plain String payload inside HttpResult, so unlike
     * login there is no list to unwrap.
     */
    @FormUrlEncoded
    @POST("app/sys/v1/appLoginMessage.action")
    Observable<HttpResult<String>> getVerifyCode(@Field("data") String data);

    /**
     * Reads the subscriber detail from the unversioned path. getUserInfo further down posts to the
     * v1 path and declares the same UserInfoRespone list type, so the two differ only by endpoint.
     */
    @FormUrlEncoded
    @POST("app/subscriber/appSubsDetail.action")
    Observable<HttpResult<List<UserInfoRespone>>> getUserInfoDetail(@Field("data") String data);

    /**
     * Account cancellation is one POST with a String result. Resubscribing after an error sends
     * the cancellation request to the server again.
     */
    @FormUrlEncoded
    @POST("app/subscriber/v1/cancelAccount.action")
    Observable<HttpResult<String>> cancelAccount(@Field("data") String data);

    /**
     * The activity listing and the single-activity query that follows share the advertising path
     * prefix but deserialize into different element types: ActiveScheduleListResponse versus
     * AdAliveInfo.
     */
    @FormUrlEncoded
    @POST("app/appAdvertising/appSearchActicityListing.action")
    Observable<HttpResult<List<ActiveScheduleListResponse>>> getActiveScheduleList(@Field("data") String data);

    /**
     * Uses the same "data" convention as the listing above. The result is still declared as a List
     * although the endpoint name is singular, so a reply with no entries yields an empty list
     * rather than null.
     */
    @FormUrlEncoded
    @POST("app/appAdvertising/appSearchActicity.action")
    Observable<HttpResult<List<AdAliveInfo>>> getAdAliveInfo(@Field("data") String data);

    /**
     * Car models are looked up per dot through the orders path. Since no other field is declared,
     * the dot selector has to be encoded inside the "data" string.
     */
    @FormUrlEncoded
    @POST("app/orders/getCarModelByDot.action")
    Observable<HttpResult<List<CarModelInfo>>> getCarModes(@Field("data") String data);

    /**
     * Unlike most reads here, the strategy payload is declared as a single GetStrategyResponse,
     * not a List. If the server sent an array, the converter would fail and the error would reach
     * onError.
     */
    @FormUrlEncoded
    @POST("app/bookcar/getStrategy.action")
    Observable<HttpResult<GetStrategyResponse>> getStrategy(@Field("data") String data);

    /**
     * Order confirmation returns a list of ConfirmCommitOrderResponse. The next method posts to a
     * different path and parses WholeCarOrderBean instead, so the two flows are not
     * interchangeable.
     */
    @FormUrlEncoded
    @POST("app/orders/confirmCommitOrders.action")
    Observable<HttpResult<List<ConfirmCommitOrderResponse>>> confirmCommitOrder(@Field("data") String data);

    /**
     * The method name says confirm commit, but the request goes to the car reservation endpoint
     * under app/orders. Callers get WholeCarOrderBean entries back.
     */
    @FormUrlEncoded
    @POST("app/orders/carReservationForApp.action")
    Observable<HttpResult<List<WholeCarOrderBean>>> confirmCommitWholeCarOrder(@Field("data") String data);

    /**
     * @param data token
     * @return wxpay info response
     */
    @FormUrlEncoded
    @POST("app/orders/wxpay.action")
    Observable<ResponseBody> wxpay(@Field("token") String data, @Field("couponsInstanceId") String couponsInstanceId);


    /**
     * 预授权新结算单WxPay接口
     *
     * @param token
     * @param couponsInstanceId
     * @param isPrepay          新增isPrepay字段， 0 正常结算，1 预授权
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/wxpayNew4PrepayMealing.action")
    Observable<ResponseBody> wxPayPre(@Field("token") String data, @Field("couponsInstanceId") String couponsInstanceId, @Field("isPrepay") int isPrepay);

    /**
     * @param data token
     * @return ALiPayResponse
     */
    @FormUrlEncoded
    @POST("app/orders/alipayInfo.action")
    Observable<HttpResult<List<ALiPayResponse>>> aLiPay(@Field("couponsInstanceId") String couponsInstanceId, @Field("token") String data);


    /**
     * 预授权新结算单 服务端签名
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/alipayInfo4PrepayMealing.action")
    Observable<HttpResult<List<ALiPayResponse>>> preAliPay(@Field("data") String data);


    /**
     * @param data token
     * @return InvoiceBean
     */
    @FormUrlEncoded
    @POST("app/orders/getCanOpenInvoiceOrderList.action")
    Observable<HttpResult<List<InvoiceBean>>> getUnFinishInvoice(@Field("data") String data);


    /**
     * @param data 所有数据
     * @return String
     */
    @FormUrlEncoded
    @POST("app/orders/confirmOpenBill.action")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<String>> confirmOpenBill(@Field("data") String data);


    /**
     * @param data 所有数据
     * @return String
     */
    @FormUrlEncoded
    @POST("app/orders/applyHistoryInvoice.action")
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    Observable<HttpResult<String>> confirmOpenBillNew(@Field("data") String data);



    /**
     * @param data token
     * @return LongRentOrderInfo
     */
    @FormUrlEncoded
    @POST("app/orders/getCurrentLongRentOrderInfo.action")
    Observable<HttpResult<List<LongRentOrderInfo>>> getLongRentOrder(@Field("data") String data);


    /**
     * @param data token
     * @return LongRentOrderStatusReponse
     */
    @FormUrlEncoded
    @POST("app/orders/isLongRentOrders.action")
    Observable<HttpResult<List<LongRentOrderStatusReponse>>> getLongRentOrderStatus(@Field("data") String data);


    /**
     * @param data token
     * @return LongRentDotInfo
     */
    @FormUrlEncoded
    @POST("app/orders/getHasCarLongRentDot.action")
    Observable<HttpResult<List<LongRentDotInfo>>> getLongDotInfos(@Field("data") String data);

    /**
     * @param data token
     * @return VersionResponse
     */
    @FormUrlEncoded
    @POST("app/sys/v1/manualCheck.action")
    Observable<HttpResult<List<VersionResponse>>> checkUpdate(@Field("data") String data);


    /**
     * Remaining pick-up time is parsed into CancelCurrentOrderResponse. Any field change to that
     * bean therefore alters how this reply is read as well.
     */
    @FormUrlEncoded
    @POST("app/orders/getGetCarRemainTime.action")
    Observable<HttpResult<List<CancelCurrentOrderResponse>>> getGetCarRemainTime(@Field("data") String data);




    /**
     * Order detail is declared as a List even though it concerns one order. Any order selector
     * must be encoded into the data string, since no other field is declared.
     */
    @FormUrlEncoded
    @POST("app/orders/getOrdersDetail.action")
    Observable<HttpResult<List<GetOrdersDetailResponse>>> getOrdersDetail(@Field("data") String data);


    /**
     * This is one of the few methods whose single form field is "id" rather than "data", so
     * callers pass the bare dot id instead of a packed data string. The field name given here is
     * exactly the key the server receives.
     */
    @FormUrlEncoded
    @POST("app/orders/getBranchDotInfoById.action")
    Observable<HttpResult<List<DotInfoBean>>> getDotInfo(@Field("id") String data);


    /**
     * Filtering by state happens on the server. The state value has to travel within "data"
     * because the method declares no separate state field.
     */
    @FormUrlEncoded
    @POST("app/orders/getOrdersListByState.action")
    Observable<HttpResult<List<GetOrdersListByStateResponse>>> getOrdersListByState(@Field("data") String data);


    /**
     * @param data token
     * @return NewPayfeeResponse
     */
    @FormUrlEncoded
    @POST("app/orders/newPayfee.action")
    Observable<HttpResult<List<NewPayfeeResponse>>> newPayfee(@Field("data") String data);



    /**
     * 预授权新结算单后结算
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/newPayfee4PrePayMealing.action")
    Observable<HttpResult<List<NewPayfeeResponse>>> newPayFeePrePaid(@Field("data") String data);

    /**
     * 预授权新结算单前结算
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/getAccountInfoAndMealingCost.action")
    Observable<HttpResult<List<NewPayfeeResponse>>> newPayFeePre(@Field("data") String data);

    /**
     * @param data token
     * @return Float
     */
    @FormUrlEncoded
    @POST("app/orders/getOpenBillFee.action")
    Observable<HttpResult<List<Float>>> getOpenBillFee(@Field("data") String data);


    /**
     * 账户余额预付车费预授权新结算单
     *
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/accountPay4PrepaidMealing.action")
    Observable<HttpResult<String>> preAccountPay(@Field("data") String data);

    /**
     * @param data token
     * @return String
     */
    @FormUrlEncoded
    @POST("app/orders/accountpay.action")
    Observable<HttpResult<String>> accountpay(@Field("data") String data);


    /**
     * @param data token
     * @return String
     */
    @FormUrlEncoded
    @POST("app/orders/cancelCurrentOrder.action")
    Observable<HttpResult<String>> cancelCurrentOrder(@Field("data") String data);

    /**
     * @param data token
     * @return String
     */
    @FormUrlEncoded
    @POST("app/orders/cancelCurrentOrder2.action")
    Observable<HttpResult<String>> cancelCurrentOrderSubmit(@Field("data") String data);


    /**
     * @param data token
     * @return String
     */
    @FormUrlEncoded
    @POST("app/orders/cancelCurrentLongRent.action")
    Observable<HttpResult<String>> cancelLongRentOrder(@Field("data") String data);

    /**
     * @param data token
     * @return GetAccountDetailsResponse
     */
    @FormUrlEncoded
    @POST("app/account/appAccountDetails.action")
    Observable<HttpResult<List<GetAccountDetailsResponse>>> getAccountDetails(@Field("data") String data);


    /**
     * Invoice content shares InvoiceHistoryBean with the two billing-history methods further down,
     * so one bean class must accept all three payloads.
     */
    @FormUrlEncoded
    @POST("app/orders/getUserInvoiceContent.action")
    Observable<HttpResult<List<InvoiceHistoryBean>>> getUserInvoiceContent(@Field("data") String data);

    /**
     * @param data token
     * @return CancelResponse
     */
    @FormUrlEncoded
    @POST("app/orders/cancelOrderPrompt.action")
    Observable<HttpResult<List<CancelResponse>>> cancelToast(@Field("data") String data);

    /**
     * @param data token
     * @return AppAccountDetailsResponse
     */
    @FormUrlEncoded
    @POST("app/account/getAccountDetail.action")
    Observable<HttpResult<List<AppAccountDetailsResponse>>> appAccountDetails(@Field("data") String data);


    /**
     * 用户车辆检查
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/checkReturnBackCar.action")
    Observable<HttpResult<List<CheckReturnBackCarResponse>>> checkReturnBackCar(@Field("data") String data);




    /**
     * 正常退车总表
     * @param data
     * @return
     */
    @Multipart
    @POST("app/bookcar/carConditionSubmit.action")
    Observable<HttpResult<String>> carConditionSubmit(@PartMap Map<String, RequestBody> params, @Part("isNeedCancel") boolean data);



    /**
     * 长租订单校验
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/checkHasCurrentLongRentOrders.action")
    Observable<ResponseBody> checkHasCurrentLongRentOrders(@Field("data") String data);



    /**
     * 订单校验
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/checkHasCurrentOrders.action")
    Observable<ResponseBody> checkHasCurrentOrders(@Field("data") String data);


    /**
     * 查看订单优惠券订单根据orderId
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/account/searchCouponsForOrder.action")
    Observable<HttpResult<ArrayList<Coupon>>> searchCouponsForOrder(@Field("data") String data);


    /**
     * 取车开门
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/currentOrderOpenDoorNew.action")
    Observable<HttpResult<String>> openDoor(@Field("data") String data);


    /**
     * 用户开始租车  调用此接口表示用户取车，开始租车
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/startUseCar.action")
    Observable<HttpResult<String>> startUserCar(@Field("data") String data);


    /**
     * 还车还原
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/returnCarShowOrdersInfo.action")
    Observable<HttpResult<List<CarRevertDetailResponse>>> getRevertCarInfo(@Field("data") String data);


    /**
     * 用户消息列表
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/message/getUserMessageList.action")
    Observable<HttpResult<MessageResponse>> messageList(@Field("data") String data);



    /**
     * 是否有未读消息接口
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/message/getMessageUnreadNum.action")
    Observable<HttpResult<List<MessageUnreadResponse>>> messageUnread(@Field("data") String data);


    /**
     * Car confirmation returns only a String in the wrapper; no order entries come back from this
     * call.
     */
    @FormUrlEncoded
    @POST("app/orders/confirmedCar.action")
    Observable<HttpResult<String>> confirmedCar(@Field("data") String data);



    /**
     * 上传用户头像
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("app/account/appUploadAvatar.action")
    Observable<HttpResult<String>> changeUserAvatar(@PartMap Map<String, RequestBody> params);




    /**
     * The phone-number change posts to the account path. The two code-sending methods that follow
     * are separate requests, and this interface imposes no order among the three calls.
     */
    @FormUrlEncoded
    @POST("app/account/changePhoneNo.action")
    Observable<HttpResult<String>> changePhoneNo(@Field("data") String data);


    /**
     * Requests a code for the current number. Its request and result shapes match
     * getNewPhoneVerifyCode and differ only in path.
     */
    @FormUrlEncoded
    @POST("app/account/sendOldPhoneCode.action")
    Observable<HttpResult<String>> getOldPhoneVerifyCode(@Field("data") String data);


    /**
     * Requests a code for the new number. Both code methods return just a String in the wrapper.
     */
    @FormUrlEncoded
    @POST("app/account/sendNewPhoneCode.action")
    Observable<HttpResult<String>> getNewPhoneVerifyCode(@Field("data") String data);



    /**
     * 还车关闭车门
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/currentOrderCloseDoor.action")
    Observable<HttpResult<String>> currentOrderCloseDoor(@Field("data") String data);



    /**
     * 还车关闭车门
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/currentOrderCloseDoorNew.action")
    Observable<HttpResult<String>> currentOrderCloseDoorNew(@Field("data") String data);


    /**
     * Opens the door through the older path, while openDoor above posts to the "New" variant. The
     * two close-door methods follow the same pairing of old and new paths.
     */
    @FormUrlEncoded
    @POST("app/orders/currentOrderOpenDoor.action")
    Observable<HttpResult<String>> currentOrderOpenDoor(@Field("data") String data);



    /**
     * 实名认证上传图片
     *
     * @param params
     * @return
     */
    @Multipart
    @POST("app/account/identify.action")
    Observable<HttpResult<String>> authUserIdentify(@PartMap Map<String, RequestBody> params);



    /**
     * 查看车主招募信息接口
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/orders/escrowIntentionList.action")
    Observable<HttpResult<List<RecruitOwnerRecordBean>>> escrowIntentionList(@Field("data") String data);




    /**
     * 车主招募提交
     * @param params
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("app/orders/saveOrUpdateEscrowIntention.action")
    Observable<ResponseBody> saveOrUpdateEscrowIntention(@Field("data") String params);

    /**
     * The whole-car listing is read from the long-rent model list under the bookcar path and
     * parsed into WholeCarBean items.
     */
    @FormUrlEncoded
    @POST("app/bookcar/longRentCarModelList.action")
    Observable<HttpResult<List<WholeCarBean>>> getWholeCarList(@Field("data") String data);


    /**
     * The find-car request returns only a String in the wrapper, so callers get a message back
     * rather than car data.
     */
    @FormUrlEncoded
    @POST("app/orders/currentOrderFindCar.action")
    Observable<HttpResult<String>> findCurrentOrderCar(@Field("data") String data);



    /**
     * Invoice application returns a String. confirmOpenBill and confirmOpenBillNew set an explicit
     * UTF-8 content type, while this one keeps Retrofit's default form content type.
     */
    @FormUrlEncoded
    @POST("app/orders/applyInvoice.action")
    Observable<HttpResult<String>> getApplyInvoice(@Field("data") String data);



    /**
     * The history list and the detail method below share a path stem and element type. The detail
     * call differs only by its Detail suffix, so any record selector goes inside "data".
     */
    @FormUrlEncoded
    @POST("app/orders/getBillingHistoryRecord.action")
    Observable<HttpResult<List<InvoiceHistoryBean>>> getInvoiceHistoryRecord(@Field("data") String data);





    /**
     * Returns the same InvoiceHistoryBean list as the history list, so a detail reply holding one
     * record still arrives wrapped in a List.
     */
    @FormUrlEncoded
    @POST("app/orders/getBillingHistoryRecordDetail.action")
    Observable<HttpResult<List<InvoiceHistoryBean>>> getInvoiceHistoryRecordDetail(@Field("data") String data);


    /**
     * Bill records parse into InvoiceHistoryInfo, a different bean from the InvoiceHistoryBean
     * used by the methods above, despite the similar names.
     */
    @FormUrlEncoded
    @POST("app/orders/ordersBillRecord.action")
    Observable<HttpResult<List<InvoiceHistoryInfo>>> getInvoiceHistory(@Field("data") String data);


    /**
     * Meal packages and getAdditionalCosts below both deserialize into CarMealListResponse, so
     * that bean serves two endpoints.
     */
    @FormUrlEncoded
    @POST("app/bookcar/getCarPackage.action")
    Observable<HttpResult<List<CarMealListResponse>>> getCarMealList(@Field("data") String data);

    /**
     * 所有卡券列表
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/account/searchCoupons.action")
    Observable<HttpResult<List<Coupon>>> searchCoupons(@Field("data") String data);


    /**
     * Current orders come back as a list, and an empty list is a valid result when the server
     * reports none.
     */
    @FormUrlEncoded
    @POST("app/orders/getCurrentOrders.action")
    Observable<HttpResult<List<GetCurrentOrdersResponse>>> getCurrentOrders(@Field("data") String data);



    /**
     * Additional costs by car reuse CarMealListResponse. The car selector sits inside "data",
     * because no car field is declared.
     */
    @FormUrlEncoded
    @POST("app/bookcar/getAdditionalCostsByCarId.action")
    Observable<HttpResult<List<CarMealListResponse>>> getAdditionalCosts(@Field("data") String data);


    /**
     * The Bluetooth password reply is parsed like any other payload. Nothing here caches it, so
     * each subscription fetches it again.
     */
    @FormUrlEncoded
    @POST("app/orders/getBluetoothPassword.action")
    Observable<HttpResult<List<BluetoothResponse>>> getBluetoothPassword(@Field("data") String data);



    /**
     * Versioned subscriber detail; getUserInfoDetail posts to the unversioned path with the same
     * result type.
     */
    @FormUrlEncoded
    @POST("app/subscriber/v1/appSubsDetail.action")
    Observable<HttpResult<List<UserInfoRespone>>> getUserInfo(@Field("data") String data);


    /**
     * The car location comes back as GetCarPointResponse entries through the usual single "data"
     * field.
     */
    @FormUrlEncoded
    @POST("app/orders/getCarPoint.action")
    Observable<HttpResult<List<GetCarPointResponse>>> getCarPoint(@Field("data") String data);




    /**
     * Recharge sends eight separate fields instead of "data" and returns the raw ResponseBody,
     * which the caller must read and close. Arguments are positional and seven are Strings, so
     * swapped arguments still compile. The value passed as couponsInstanceId is sent under
     * "payType". total is formatted with Double.toString: 12.5 becomes "12.5", 100 becomes
     * "100.0", and values of 1.0E7 or more switch to exponent form.
     */
    @FormUrlEncoded
    @POST("app/account/recharge.action")
    Observable<ResponseBody> recharge(@Field("payid") String payid, @Field("token") String data, @Field("appid") String appid,
                                      @Field("total") double total, @Field("payType") String couponsInstanceId, @Field("type") String type,
                                      @Field("presentId") String presentId, @Field("presentAmount") String presentAmount);






    /**
     * Despite the recharge name, this reads the present list under app/present and parses
     * RechargeNewResponse items. It is a read, not a payment.
     */
    @FormUrlEncoded
    @POST("app/present/appGetPresentList.action")
    Observable<HttpResult<List<RechargeNewResponse>>> rechargeNew(@Field("data") String data);



    /**
     *
     * 获取返回车场列表
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/appReturnCarBot/queryReturnDotCarInfos.action")
    Observable<HttpResult<List<ReturnCarPlaceListResponse>>> queryReturnDotCarInfos(@Field("data") String data);



    /**
     * 点击车场所在地图
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/appReturnCarBot/getBranchBotMap.action")
    Observable<HttpResult<List<ReturnAreaMapBean>>> getReturnAreaMap(@Field("data") String data);



    /**
     *
     * 提交返回车场业务接口
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/appReturnCarBot/updateReturnDotCarInfos.action")
    Observable<HttpResult<String>> updateReturnDotCarInfos(@Field("data") String data);




    /**
     * Sends token and groupCode as two fields to a generic dictionary endpoint. The group chosen
     * by groupCode decides what the ReturnCashPledgeResponse list holds.
     */
    @FormUrlEncoded
    @POST("app/dict/getDictsByGroupCode.action")
    Observable<HttpResult<List<ReturnCashPledgeResponse>>> returnCashPledge(@Field("token") String data, @Field("groupCode") String groupCode);



    /**
     * 提交退款申请
     * @param accountId
     * @param bankCode
     * @param desc
     * @return
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("app/account/applyForDeposit.action")
    Observable<HttpResult<String>> applyReturnCash(@Field("token") String accountId, @Field("desc") String desc,
                                    @Field("bank") String bankCode, @Field("card") String card);



    /**
     * 退款校验申请
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/account/applyForDepositCheck.action")
    Observable<HttpResult<String>> applyForDepositCheck(@Field("token") String data);


    /**
     * 退押金申请记录查询
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/account/applyForDepositRecord.action")
    Observable<HttpResult<List<ApplyForDepositRecordResponse>>> applyForDepositRecord(@Field("token") String data);


    /**
     * 显示校验是否强制填充百度地图
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/subscriber/v1/appIsShowLocationPage.action")
    Observable<HttpResult<List<ShowAddressPopBean>>> showAddressPop(@Field("data") String data);


    /**
     * 强制填充百度地图提交
     * @param data
     * @return
     */
    @FormUrlEncoded
    @POST("app/subscriber/v1/saveLocation.action")
    Observable<HttpResult<String>> submitAddress(@Field("data") String data);


    /**
     * Trade records use the search path under account and return AppAccountTradeRecordResponse
     * items through the usual "data" field.
     */
    @FormUrlEncoded
    @POST("app/account/searchAccountTradeRecord.action")
    Observable<HttpResult<List<AppAccountTradeRecordResponse>>> appAccountTradeRecord(@Field("data") String data);


    /**
     * The explicit Content-Type header replaces Retrofit's default form content type, so the
     * request declares UTF-8. confirmOpenBill, saveOrUpdateEscrowIntention and applyReturnCash do
     * the same.
     */
    @FormUrlEncoded
    @Headers("Content-Type: application/x-www-form-urlencoded; charset=UTF-8")
    @POST("app/account/updateContact.action")
    Observable<HttpResult<String>> updateContact(@Field("data") String data);

    /**
     * Fetches the subscriber's current long-rent orders, parsed into
     * GetSubsCurrentLongRentsResponse. This is a separate bean from the LongRentOrderInfo that
     * getLongRentOrder returns.
     */
    @FormUrlEncoded
    @POST("app/orders/getSubsCurrentLongRents.action")
    Observable<HttpResult<List<GetSubsCurrentLongRentsResponse>>> getSubsCurrentLongRents(@Field("data") String data);


    /**
     * Long-rent booking returns only a String, unlike confirmCommitOrder, which returns parsed
     * order entries.
     */
    @FormUrlEncoded
    @POST("app/orders/confirmCommitLongRentOrders.action")
    Observable<HttpResult<String>> orderLongRentCar(@Field("data") String data);


    /**
     * Prepay order status arrives as a list of PrepayOrderStatus. Every subscription issues a
     * fresh request, so polling this status means resubscribing.
     */
    @FormUrlEncoded
    @POST("app/orders/getPrepayOrderStatus.action")
    Observable<HttpResult<List<PrepayOrderStatus>>> prepayOrderStatus(@Field("data") String data);

}
