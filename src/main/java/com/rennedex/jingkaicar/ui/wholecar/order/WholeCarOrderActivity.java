/*
 * Screen where a user books a whole car: it shows the car passed in the start intent, lists its
 * packages as selectable use-car types, and builds the pickup-date choices for the chosen package.
 * Selecting a package calls onSelected, which fills list and presets the take-car time; that
 * view's tag later becomes the order's takeCarTime. In onClick the order button runs its checks,
 * shows the dialog and hands the data to the presenter. The presenter's onResult then closes this
 * screen and opens the result screen with the first returned order. A user who is not logged in is
 * sent back to the caller with result code 555.
 */
package com.rennedex.jingkaicar.ui.wholecar.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.pop.CommentPopUtils;
import com.rennedex.jingkaicar.pop.SelectDatePop;
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarBean;
import com.rennedex.jingkaicar.ui.wholecar.result.OrderCarResultActivity;
import com.rennedex.jingkaicar.utils.ClickUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.CornerImageView;
import com.rennedex.jingkaicar.widget.flowlayout.TagFlowLayout;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/**
 * 包车
 */
public class WholeCarOrderActivity extends BaseActivity implements WholeCarOrderContract.View, WholeCarOrderTypeAdapter.OnItemReceiveLinster {

    private static final String TAG = WholeCarOrderActivity.class.getSimpleName();

    @BindView(R.id.layout_toolbar)
    Toolbar mLayoutToolbar;

    WholeCarOrderTypeAdapter  wholeCarOrderTypeAdapter;

    private WholeCarBean wholeCarBean;

    private CustomDialog dialog;

    @BindView(R.id.tv_car_title)
    TextView tv_car_title;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.img_price_mark)
    ImageView img_price_mark;
    @BindView(R.id.id_car_img)
    CornerImageView id_car_img;
    @BindView(R.id.car_right_biao)
    ImageView car_right_biao;

    @BindView(R.id.use_car_type_recycler)
    TagFlowLayout use_car_type_recycler;

    @BindView(R.id.user_car_type_ll)
    LinearLayout user_car_type_ll;

    @BindView(R.id.tv_deposit)
    TextView tv_deposit;

    @BindView(R.id.tv_deposit_content)
    TextView tv_deposit_content;//选择当天预计取车时间

    @BindView(R.id.tv_estimate_take_car_time)
    TextView tv_estimate_take_car_time;

    @BindView(R.id.tv_estimate_take_car_dot)
    TextView tv_estimate_take_car_dot;

    @BindView(R.id.cb_agree)
    CheckBox cb_agree;//协议


    @BindView(R.id.tv_whole_car_rule)
    TextView tv_whole_car_rule;
    @BindView(R.id.tv_use_car_agreement)
    TextView tv_use_car_agreement;

    @BindView(R.id.btn_order_whole_car)
    Button btn_order_whole_car;

    private WholeCarOrderContract.Presenter mPresenter;

    /**
     * Number of pickup dates to offer, set by initUseCarTime from the rent type; it is 0 until a
     * package with one of the listed rent types is chosen.
     */
    private int rentTypeDateNum = 0;

    /**
     * Hint passed to the date pop, set together with rentTypeDateNum.
     */
    private String rentTypeDateHit;
    /**
     * Package last passed to initUseCarTime; onClick sends an order only when this is non-null.
     */
    WholeCarBean.PackagesBean selectPackagesBean;

    List<WholeCarCategoryBean> wholeCarOrderTypeList = new ArrayList<WholeCarCategoryBean>();

    /**
     * Date choices for the pop, rebuilt on each package change; each item's id equals its index in
     * this list.
     */
    List<MyData> list = new ArrayList<>();

    /**
     * Index of the date last confirmed in the pop, passed back to it so that row is preselected.
     */
    private int dateSelectId = 0;

    BDLocation bdLocation;

    /**
     * Starts this screen with the car and the location as extras. When not logged in, the context
     * is cast to Activity and started for result with request code 555, so the caller must then be
     * an Activity; onClick answers with result code 555.
     */
    public static void actionStart(Context context, WholeCarBean wholeCarBean, BDLocation bdLocation){
        Intent intent = new Intent(context, WholeCarOrderActivity.class);
        intent.putExtra("info", wholeCarBean);
        intent.putExtra("bdLocation", bdLocation);
        if(!AccountInfo.getInstance().isLogined){
            ((Activity)context).startActivityForResult(intent, 555);
        }else{
            context.startActivity(intent);
        }

    }

    @Override
    protected int getContentId() {
        return R.layout.whole_car_order_activity;
    }

    @Override
    protected void initVariables() {
        // getExtras() must be non-null here, and wholeCarBean is used in initView without a null
        // check.
        wholeCarBean = (WholeCarBean) getIntent().getExtras().getSerializable("info");
        bdLocation = (BDLocation) getIntent().getExtras().getParcelable("bdLocation");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialog = new CustomDialog(this);
        mLayoutToolbar.setBackgroundColor(
                getResources().getColor(R.color.white));
        setSupportActionBar(mLayoutToolbar);
        setTitle(mContext.getResources().getString(R.string.car_order));
        // The presenter is attached before the screen data is set up, so any order request made
        // later can report back to this view.
        mPresenter = new WholeCarOrderPresenter();
        mPresenter.attachView(this);
        initWholeCarData();
        initUseCarType();
    }

    @Override
    protected void loadData() {

    }

    //初始化包车数据
    public void initWholeCarData(){
        img_price_mark.setVisibility(View.GONE);
        car_right_biao.setVisibility(View.GONE);
        // The image is loaded with the application context, so the request is not bound to this
        // activity's lifecycle; the bitmap is set on the corner view by hand in the target.
        Glide.with(MyApp.getInstance().getApplicationContext())
                .load(wholeCarBean.getWebPic())
                .asBitmap()
                .placeholder(R.drawable.default_car_img)
                .error(R.drawable.default_car_img)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        id_car_img.setImageBitmap(resource);
                    }
                });
        tv_car_title.setText(wholeCarBean.getBrand() + "  " +  wholeCarBean.getName());
        tv_content.setText(wholeCarBean.getEngineType()
                + "/"
                + wholeCarBean.getGearboxType()
                + "/"
                + wholeCarBean.getCasesNum()
                + mContext.getResources().getString(R.string.box)
                + wholeCarBean.getSeatingNum()
                + mContext.getResources().getString(R.string.seat)
                + "/"
                + wholeCarBean.getLevel());

        tv_price.setText(mContext.getResources().getString(R.string.endurance) + "  " + wholeCarBean.getStandardMileage()+ "km");

        tv_deposit.setText(wholeCarBean.getDeposit()
                + mContext.getResources().getString(R.string.element)
                + mContext.getResources().getString(R.string.rise));

        // The order button's enabled state follows the agreement box: it is set once here and then
        // again on every change of the box.
        if(cb_agree.isChecked()){
            btn_order_whole_car.setEnabled(true);
        }else{
            btn_order_whole_car.setEnabled(false);
        }
        cb_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    btn_order_whole_car.setEnabled(true);
                }else{
                    btn_order_whole_car.setEnabled(false);
                }
            }
        });
    }
    //初始化用车类型
    public void initUseCarType() {

        // Packages become flow-layout items in their original order, with only the first marked as
        // selected; a null or empty package list leaves the layout empty.
        if(wholeCarBean.getPackages() !=null && wholeCarBean.getPackages().size()>0){
            for( int i = 0; i < wholeCarBean.getPackages().size(); i++){
                WholeCarBean.PackagesBean packagesBean = wholeCarBean.getPackages().get(i);
                if(i == 0){
                    wholeCarOrderTypeList.add(new WholeCarCategoryBean(packagesBean, true));
                }else{
                    wholeCarOrderTypeList.add(new WholeCarCategoryBean(packagesBean, false));
                }

            }
        }
        wholeCarOrderTypeAdapter = new WholeCarOrderTypeAdapter(wholeCarOrderTypeList, mContext, use_car_type_recycler);
        // This activity receives the adapter's selection callbacks, and those callbacks drive
        // initUseCarTime.
        wholeCarOrderTypeAdapter.setOnItemReceiveLinster(this);
        use_car_type_recycler.setAdapter(wholeCarOrderTypeAdapter);
    }

    /**
     * Rebuilds the date choices for a package. Rent types 10–40 give 7 dates and 50/60 give 14,
     * while any other type keeps the previous count and hint. Each item shows the date with a
     * '17:00前' suffix and keeps 'yyyy-MM-dd 17:00' in time. The first date is preset on the
     * take-car view, whose tag is the value sent with the order.
     */
    public void initUseCarTime(WholeCarBean.PackagesBean packagesBean){
        selectPackagesBean = packagesBean;

        // 租用类型 10/20/30/40 可选一周内日期，50/60 可选两周内日期
        if(packagesBean.getRentType() == 10
                || packagesBean.getRentType() == 20
                || packagesBean.getRentType() == 30
                || packagesBean.getRentType() == 40){
            rentTypeDateNum = 7;
            rentTypeDateHit =  packagesBean.getRentTypeName()  +   mContext.getResources().getString(R.string.one_week);
        }else if(packagesBean.getRentType() == 50
                || packagesBean.getRentType() == 60){
            rentTypeDateNum = 14;
            rentTypeDateHit =  packagesBean.getRentTypeName() +  mContext.getResources().getString(R.string.two_week);
        }
        List<String> wDate = get7date(rentTypeDateNum);
        // Cleared first so that switching packages never mixes two date sets.
        list.clear();
        dateSelectId = 0;
        for(int i = 0; i < wDate.size(); i++){
            MyData myData = new MyData();
            myData.id = i;
            myData.text = wDate.get(i) +"  17:00前";
            myData.time = wDate.get(i) +" 17:00";
            list.add(myData);
            if(i ==0){
                tv_estimate_take_car_time.setText(wDate.get(i) +"  17:00前");
                tv_estimate_take_car_time.setTag(wDate.get(i) +" 17:00");
            }
        }
    }

    /**
     * Returns dataNum consecutive dates formatted yyyy-MM-dd, reading the hour in GMT+8 and
     * skipping today from 17:00 on (hour above 16). Example with dataNum 7: at 15:00 today is
     * added and dataNum drops to 6, giving today plus the six following days; at 18:00 the loop
     * adds seven days starting tomorrow. Either way the list holds dataNum entries when dataNum is
     * at least 1.
     */
    public List<String> get7date(int dataNum){
        //获取从今天（17点后从明天）起的若干天日期
        List<String> weekList = new ArrayList<>();
//   1.获取日历类实例化的对象
        Calendar calendar=Calendar.getInstance();
//   2.设置时区为北京的
        TimeZone timeZone=TimeZone.getTimeZone("GMT+8:00");
        calendar.setTimeZone(timeZone);
        SimpleDateFormat sdf  = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(timeZone);
        String date = sdf.format(calendar.getTime());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if(hour > 16){
            containToday = false;
        }else{
            containToday = true;
            weekList.add(date);
            dataNum = dataNum - 1;
        }
        for (int i = 0; i < dataNum; i++) {
            // The calendar moves forward one day before each format, so the first date added in
            // the loop is tomorrow.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            date =  sdf.format(calendar.getTime());
            weekList.add(date);
        }
        return weekList;
    }

    /**
     * Set by get7date to record whether today opened the last date list.
     */
    boolean containToday = true;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Closes the dialog shown when an order is sent; showLoading does nothing.
        dialog.dismiss();
    }

    @Override
    public void onEmpty() {
    }

    @Override
    public void onError() {
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void onResult(List<WholeCarOrderBean> datas) {
        // The dialog is dismissed and this screen finished before the result screen starts; with a
        // null or empty list the screen just closes.
        dialog.dismiss();
        finish();

        if(datas!=null && datas.size()>0){
            WholeCarOrderBean  wholeCarOrderBean = datas.get(0);
            OrderCarResultActivity.actionStart(mContext,wholeCarOrderBean);
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Handles the rule and agreement links, which open web pages titled from string resources, and
     * the order button.
     */
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.tv_whole_car_rule:
                H5UINoBg.actionStart(mContext, getString(R.string.whole_car_rule_str), "http://h5host.example/h5/" + getString(R.string.str_whole_state));
                break;
            case R.id.tv_use_car_agreement:
                H5UINoBg.actionStart(mContext, getString(R.string.use_car_agreement_str), "http://h5host.example/h5/" + getString(R.string.str_license));
                break;
            case R.id.btn_order_whole_car:
                 // Checks run in this order: login, fast-click guard, a selected use-car type,
                 // then the agreement box, and each failure stops the order. A logged-out user is
                 // returned to the caller with result code 555.
                 if(!AccountInfo.getInstance().isLogined){
                     setResult(555);
                     finish();
                     return;
                 }
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast("请不要过快点击");
                    return;
                }

                if(use_car_type_recycler.getSelectedList().size()==0){
                    ToastUtil.toast("请选择用车类型");
                    return;
                }
                if(!cb_agree.isChecked()){
                    ToastUtil.toast("请同意用车协议");
                    return;
                }

                // The tag holds 'yyyy-MM-dd 17:00', written by initUseCarTime or by the date pop,
                // and is the exact string sent to the presenter; it has to be set before the
                // button is pressed.
                String takeCarTime = tv_estimate_take_car_time.getTag().toString();
                if(selectPackagesBean != null){
                    dialog.show();
                    // The car id, package id and deposit go out as strings, and the dialog stays
                    // open until onResult or hideLoading dismisses it.
                    mPresenter.setOrderWholeCar(wholeCarBean.getId(), selectPackagesBean.getId()  + "", wholeCarBean.getDeposit() + "", takeCarTime);
                }
                break;
        }

    }

    //选择预计取车日期时间
    public void onTakeTime(View v){

        // The pop is anchored on tv_deposit_content and receives the current date list, the hint
        // and the preselected index.
        final SelectDatePop pop = new SelectDatePop(tv_deposit_content, this, R.layout.whole_car_order_select_date_dialog);
        pop.setDateData(list, rentTypeDateHit, dateSelectId);
        pop.setOnItemReceiveLinster(new CommentPopUtils.OnClickDateListener() {
            @Override
            public void onClick(View v, MyData myData) {
                switch (v.getId()) {
                    case R.id.tv_pop_cancle:
                        pop.dismiss();
                        break;
                    // On confirm, a non-null choice updates the shown text, the tag that is sent
                    // with the order, and dateSelectId; cancel only closes the pop.
                    case R.id.tv_pop_sure:
                        pop.dismiss();
                        if (myData != null) {
                            tv_estimate_take_car_time.setText(myData.text);
                            tv_estimate_take_car_time.setTag(myData.time);
                            dateSelectId = myData.id;
                        }
                        break;

                }
            }

        });
        pop.showAtLocation();
    }

    //预计取车网点
    public void estimateTakeCar(View v){
        // Guidance runs from the location passed in at start to a fixed end point, and bdLocation
        // must be non-null here.
        LatLng latLngS = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
        LatLng latLngE = new LatLng(39.791128, 116.502381);
        Utils.showGuideDialog(v, mContext, latLngS, latLngE);
    }

    @Override
    public void onSelected(WholeCarBean.PackagesBean packagesBean) {
        // Each selection rebuilds the date list and resets the take-car time to the first date of
        // the new list.
        initUseCarTime(packagesBean);
    }

    @Override
    public void unSelected(WholeCarBean.PackagesBean packagesBean) {
    }
}
