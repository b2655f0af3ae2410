/*
 * Shows a map with a main button for timed car rental whose action depends on an order status
 * fetched from a status presenter. onStatusResult turns the returned JSON into that status and a
 * button image, and keeps the order data for the later click. onMainBtnClick checks login and
 * account state, then acts on the status. Status 2 asks the recommendation presenter for cars at
 * the map fragment's target dot and shows the first car in a bottom popup. The menu and the
 * popup's buttons open dot and car lists, passing the walking distance and duration held by the
 * fragment.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.app.ProgressDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.google.gson.Gson;
import com.lanrafen.app.wxapi.WXPayEntryActivity;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.StrtgInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.presenter.CarRecommendCotract;
import com.rennedex.jingkaicar.presenter.CarRecommendPresenter;
import com.rennedex.jingkaicar.presenter.GetMainBtnStatusContract;
import com.rennedex.jingkaicar.presenter.GetMainBtnStatusPresenter;
import com.rennedex.jingkaicar.ui.carlist.CarListActivity;
import com.rennedex.jingkaicar.ui.dotlist.DotListActivity;
import com.rennedex.jingkaicar.ui.fragment.MapFragment;
import com.rennedex.jingkaicar.ui.login.LoginActivity;
import com.rennedex.jingkaicar.ui.order.CurrentOrdersActivity;
import com.rennedex.jingkaicar.ui.order.OrderNoticeActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.CustomProgressDialog;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for both presenters, which report back through onCarRecommendResult,
 * onStatusResult and onError, and as the click listener for the popup's two buttons.
 */
public class FenShiActivity extends BaseActivity implements CarRecommendCotract.View ,View.OnClickListener ,GetMainBtnStatusContract.View {

    @BindView(R.id.layout_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.btn_main)
    ImageButton btnMain;
    /**
     * Parent used to inflate the popup layout, and the anchor the popup is shown against.
     */
    @BindView(R.id.lyaout_fenshi)
    RelativeLayout mRootview;

    /**
     * Source of the target dot, the walking route to it and the hasCar and isLoaded flags that the
     * click handlers read.
     */
    private MapFragment fragment;
    /**
     * Created just before the recommendation request and dismissed when its result arrives in
     * onCarRecommendResult.
     */
    private ProgressDialog dialog2;
    private CarRecommendCotract.Presenter presenter;
    /**
     * Order data parsed in onStatusResult for status 1 and handed to OrderNoticeActivity on the
     * next main-button press.
     */
    private GetCurrentOrdersResponse response;
    /**
     * Built once in initPopu and refilled by showCarPopu each time a recommendation arrives.
     */
    private PopupWindow popup;

    /**
     * Attaching this activity lets presenter results come back to it. The fragment created here is
     * added in initView, so this must run before initView.
     */
    @Override
    protected void initVariables() {
        fragment=new MapFragment();
        presenter=new CarRecommendPresenter();
        presenter.attachView(this);
        statusPresenter=new GetMainBtnStatusPresenter();
        statusPresenter.attachView(this);
    }
    @Override
    protected int getContentId() {
        return R.layout.activity_fenshi;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        setTitle("分时租车");
        setStatusColor(getResources().getColor(R.color.color_button));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.color_button));

        // The map fragment is placed into layout_content; every later read of the target dot or
        // route goes through it.
        getSupportFragmentManager().beginTransaction().add(R.id.layout_content,fragment).commit();
        initPopu();
    }

    /**
     * When not logged in no request is made, so status stays at -1 until a status result arrives.
     */
    @Override
    protected void loadData() {
        if(AccountInfo.getInstance().isLogined){
            updateBtnStatus();
        }
    }

    public void updateBtnStatus() {
        statusPresenter.getBtnStatus();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Opening the dot list needs a location fix, a target dot and a computed walking route;
        // until all three exist only a loading toast is shown. The route's distance and duration
        // are passed on.
        if (item.getItemId() == R.id.menu_switch) {
            if(MyApp.getInstance().bdLocation==null || fragment.getTagetDot()==null || fragment.getWalkResult()==null){
                ToastUtil.toast(R.string.notice_loading);
            }else{
                int distance=fragment.getWalkResult().getDistance();
                int duration=fragment.getWalkResult().getDuration();
                DotListActivity.actionStart(this,fragment.getTagetDot(),distance,duration);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.btn_main)
    void onMainBtnClick(){
        if(!AccountInfo.getInstance().isLogined){
            ToastUtil.toast(R.string.notice_unlogined);
            LoginActivity.actionStart(mContext);
            return;
        }
        // Account states 1 and 4 lead to registration and state 2 only shows a toast; any other
        // state goes on to the status switch.
        if(AccountInfo.getInstance().state==1 ||AccountInfo.getInstance().state==4){
            ToastUtil.toast(R.string.notice_unsummited);
            RegisterNoticeActivity.actionStart(mContext);
            return;
        }else if(AccountInfo.getInstance().state==2){
            ToastUtil.toast(R.string.notice_authing);
            return;
        }
        // A negative status shows a toast and requests the status again. It then falls through the
        // switch with no matching case, so nothing opens.
        if(status<0){
            ToastUtil.toast("订单状态错误");
            updateBtnStatus();
        }
        // Cases match the statuses that onStatusResult sets button images for; any other value,
        // including -1, opens nothing.
        switch (status){
            case 0:
                CurrentOrdersActivity.actionStart(mContext);
                break;
            case 1:
                OrderNoticeActivity.actionStart(mContext,response);
                break;
            case 2:
                //开始租车
                if(fragment.getTagetDot()==null){
                    ToastUtil.toast(R.string.notice_loading);
                    return;
                }
                // Blocked only when the fragment has finished loading and found no car; while it
                // is still loading, the request goes ahead.
                if(!fragment.hasCar && fragment.isLoaded){
                    ToastUtil.toast("附近没有可用的网点，请手动选择网点");
                    return;
                }
                dialog2 = CustomProgressDialog.creatDialog(mContext,"正在获取推荐车辆…");
                presenter.getRecommendCar(fragment.getTagetDot().getId());
                break;
            case 7:
                //前往支付
                WXPayEntryActivity.actionStartForOrderPay(mContext,orderId);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        statusPresenter.detachView();
    }

    /**
     * Only the first recommended car is shown; a null or empty list just closes the progress
     * dialog.
     */
    @Override
    public void onCarRecommendResult(List<QueryDotCarInfosResponse> infos) {
        dialog2.dismiss();
        if (infos!=null && infos.size()>0){
            showCarPopu(infos.get(0));
        }
    }

    private void initPopu(){
        // Passing the root with attachToRoot false applies its layout params without adding the
        // view to it.
        LinearLayout view=(LinearLayout) getLayoutInflater().inflate(R.layout.layout_car_popu, mRootview,false);

        // ACTION_DOWN stores the touch point in x and y; ACTION_UP compares against it to detect a
        // downward swipe.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.i("MotionEvent","ACTION_DOWN");
                        x=event.getX();
                        y=event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        Log.i("MotionEvent","x====="+event.getX()+"y======"+event.getY());

                        // 只有竖直向下滑动超过150px时才消费该事件
                        if (!(Math.abs(event.getX() - x)<50 && event.getY() - y >150)){
                            return false;
                        }
                        if (null!=popup){
                            popup.dismiss();
                        }
                        break;
                }

                return true;
            }
        });
        // Full width and content height; the last argument makes the popup focusable.
        popup = new PopupWindow(view,LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
        popup.setBackgroundDrawable(new BitmapDrawable());// 触摸其它部分，窗口会消失，且需要在不设置背景色的情况下才能生效
        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popup.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Restores alpha 1.0 to undo the 0.7 set when showCarPopu shows the popup.
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
    }

    QueryDotCarInfosResponse info;
    /**
     * Refills the same content view on every call, sets the button listeners again and keeps the
     * shown car in info.
     */
    private void showCarPopu(QueryDotCarInfosResponse info){
        if(popup==null)
            return;
        this.info=info;
        View view=popup.getContentView();
        TextView carNum=view.findViewById(R.id.tv_car_num);
        TextView tvBrand=view.findViewById(R.id.tv_brandModel);
        TextView carFormat=view.findViewById(R.id.tv_carFormat);
        TextView tvSoc=view.findViewById(R.id.tv_soc);
        TextView tvPrice=view.findViewById(R.id.tv_price);
        TextView tvPos=view.findViewById(R.id.tv_pos);
        TextView btnUse=view.findViewById(R.id.btn_use);
        TextView btnMor=view.findViewById(R.id.btn_mor);
        btnUse.setOnClickListener(this);
        btnMor.setOnClickListener(this);
        ImageView ivImg=view.findViewById(R.id.iv_car);

        Utils.disPlayImage(info.getCarImg(),ivImg);

        carFormat.setText(info.getCarFormat());
        tvBrand.setText(info.getBrandModel());
        carNum.setText(info.getVehiclePlateId());
        tvSoc.setText("电量:"+info.getSOC()+"%");
        // Price text uses only the first pricing entry; with an empty list the view keeps whatever
        // text it had before.
        if(info.getStrtgInfos().size()!=0){
            StrtgInfo strtgInfo=info.getStrtgInfos().get(0);
            tvPrice.setText("¥"+strtgInfo.getKmPrice()+"元/公里+¥"+strtgInfo.getPrice()+strtgInfo.getUnitStr());
        }
        if(fragment.getNowLocation()!=null){
            tvPos.setText(fragment.getTagetDot().getName());
        }
        popup.showAtLocation(mRootview, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        backgroundAlpha(0.7f);
    }

    /**
     * Touch-down coordinates written by the popup's touch listener.
     */
    float x,y;
    public void backgroundAlpha(float bgAlpha) {
    }

    /**
     * Distance and time default to 0 when no walking route exists yet. The car list opens only
     * when a target dot is set.
     */
    @Override
    public void onClick(View view) {
        WalkingRouteLine line=fragment.getWalkResult();
        int distance=0,time=0;
        if(line!=null){
            distance=fragment.getWalkResult().getDistance();
            time=fragment.getWalkResult().getDuration();
        }

        switch (view.getId()){
            case R.id.btn_use:
                if(fragment.getWalkResult()==null || fragment.getWalkResult()==null){
                    ToastUtil.toast("数据加载中，请稍后再试");
                    return;
                }
                break;
            case R.id.btn_mor:
                if(fragment.getTagetDot()!=null)
                    CarListActivity.actionStart(mContext,fragment.getTagetDot(),distance,time);
                break;
        }
    }

    @Override
    protected void onPause() {
        if (null!=popup){
            popup.isShowing();
        }
        super.onPause();
    }
    /**
     * Created in initVariables and detached in onDestroy; getBtnStatus results arrive in
     * onStatusResult or onError.
     */
    private GetMainBtnStatusContract.Presenter statusPresenter;
    /**
     * 主按钮的状态
     */
    private int status=-1;
    /**
     * Set from ordersNo for status 7.
     */
    private String orderNum;
    /**
     * Example: {"resultCode":7,"resultValue":[{"ordersId":"a","ordersNo":"b"}]} sets status 7,
     * orderId "a", orderNum "b" and the pay image. If the first resultValue entry is not an
     * object, status is already set when the exception is caught, but the button keeps its old
     * image.
     */
    @Override
    public void onStatusResult(String json) {
        try {
            if(json!=null){
                JSONObject jsonObject=new JSONObject(json);
                status=jsonObject.optInt("resultCode");
                JSONArray resultValue = jsonObject.optJSONArray("resultValue");
                JSONObject result=null;
                if (resultValue!=null && resultValue.length()>0){
                    result=resultValue.getJSONObject(0);
                }
                switch (status){
                    case 0:
                        btnMain.setBackgroundResource(R.drawable.img_btn_current_order);
                        break;
                    case 1:
                        if(null!=result)
                            response=new Gson().fromJson(result.toString(),GetCurrentOrdersResponse.class);
                        btnMain.setBackgroundResource(R.drawable.img_btn_current_order);
                        break;
                    case 2:
                        btnMain.setBackgroundResource(R.drawable.bg_btn_use_car);
                        break;
                    case 7:
                        if (result!=null){
                            orderId=result.optString("ordersId");
                            orderNum=result.optString("ordersNo");
                        }
                        btnMain.setBackgroundResource(R.drawable.img_gotopay);
                        break;
                }
            }else{
                // A null reply counts as status 0, which opens current orders, but the button
                // image is left unchanged.
                status=0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError() {
        // On error the status is reset to -1; it is requested again when the main button is
        // pressed.
        status=-1;
    }
    private String orderId;
}
