/*
 * Shows a cost estimate for a trip that starts at a branch dot. The estimate uses straight-line
 * distance and a chosen return time. actionStart packs the dot, car info, return-place response,
 * distance and duration into the intent. initVariables reads them back, and initView builds the
 * list adapter, picks the pricing strategy and prepares the time picker. Row clicks in the adapter
 * come back through the listener methods, which open ChoosePathActivity or the picker. Each picked
 * result ends in calcMoney, which rewrites the amount text, and the commit button hands the
 * original extras on to ConfirmUseCarActivity.
 */
package com.rennedex.jingkaicar.ui.yugu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.AddrInfo;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.bean.StrtgInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.confirmusecar.ConfirmUseCarActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YuguActivity extends BaseActivity implements YuguAdapter.OnItemClickListener, OnDateSetListener {
    /**
     * Extra keys shared by actionStart and initVariables; both sides must use these same constants
     * or the values fall back to 0.
     */
    private static final String KEY_DISTANCE = "KEY_DISTANCE";
    private static final String KEY_DURATION = "KEY_DURATION";
    @BindView(R.id.layout_toolbar)
    Toolbar mToobar;
    @BindView(R.id.id_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.id_tv_cost_rule)
    TextView mTvRule;
    @BindView(R.id.id_tv_cost)
    TextView mTvAmount;

    /**
     * Start point of the trip: its name heads the list, and its coordinates are the first point in
     * calcMoney and the location passed to ChoosePathActivity.
     */
    private BranchDotInfo mDotInfo;
    /**
     * Holds the pricing strategies; initView uses only the first entry whose type is 'jishizu'.
     */
    private QueryDotCarInfosResponse mCarInfo;
    private ReturnCarPlaceListResponse returnCarPlaceListResponse;
    private YuguAdapter mAdapter;
    /**
     * Supplies the per-kilometre and per-minute rates to both the rule text and calcMoney.
     */
    private StrtgInfo mStrtgInfo;
    private TimePickerDialog mDialogAll;
    /**
     * One pattern both writes the picked time into the time row and parses it back in calcMoney,
     * so the estimate works at minute precision.
     */
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Always two decimal places, e.g. 23 shows as 23.00.
     */
    DecimalFormat df = new DecimalFormat("#0.00");
    /**
     * Read from the intent with default 0 and only forwarded to the confirm screen; calcMoney does
     * not use them.
     */
    private int mDistance;
    private int mDuration;

    @Override
    protected int getContentId() {
        return R.layout.activity_yugu;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {
        // initView dereferences mDotInfo and mCarInfo, so the dot and car extras are expected to
        // be present here.
        Intent intent = getIntent();
        mDotInfo = (BranchDotInfo) intent.getSerializableExtra("dotInfo");
        mCarInfo = (QueryDotCarInfosResponse) intent.getSerializableExtra("carInfo");
        returnCarPlaceListResponse = (ReturnCarPlaceListResponse) intent.getSerializableExtra("returnCarPlaceListResponse");
        mDistance = intent.getIntExtra(KEY_DISTANCE, 0);
        mDuration = intent.getIntExtra(KEY_DURATION, 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToobar.setBackgroundColor(getResources().getColor(R.color.black_title));
        setStatusColor(getResources().getColor(R.color.black_title));
        setSupportActionBar(mToobar);
        setTitle("费用预估");
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps the dot name for row 0, and this activity receives its add, time and
        // end clicks.
        mAdapter = new YuguAdapter(this, mDotInfo.getName());
        mAdapter.setOnItemClickListener(this);
        mRecycler.setAdapter(mAdapter);

        // Takes the first strategy whose type is 'jishizu'; later matches are ignored.
        for (StrtgInfo strtgInfo : mCarInfo.getStrtgInfos()) {
            if ("jishizu".equals(strtgInfo.getStrtgType())) {
                mStrtgInfo = strtgInfo;
                break;
            }
        }
        mTvRule.setText("￥" + mStrtgInfo.getKmPrice() + "/公里 + " + "￥" + mStrtgInfo.getPrice() + "/分钟");
        // Starts at zero until a waypoint, end point or return time is picked.
        mTvAmount.setText("￥0.00");
        // The picker's bounds start at the moment the screen opens, so earlier times cannot be
        // chosen; the picked value arrives in onDateSet.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("取消")
                .setSureStringId("确定")
                .setTitleStringId("请选择还车时间")
                .setYearText("年")
                .setMonthText("月")
                .setDayText("日")
                .setHourText("时")
                .setMinuteText("分")
                .setMinMillseconds(System.currentTimeMillis())
                .setMaxMillseconds(System.currentTimeMillis() + 315360000000L)
                .setCyclic(false)
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();
    }

    @Override
    public void onAddClick() {
        // At most five waypoints: with five already listed, the picker is not opened and a toast
        // is shown instead.
        if (mAdapter.getAddrInfoList().size() < 5) {
            Intent intent = new Intent(this, ChoosePathActivity.class);
            intent.putExtra("lat", mDotInfo.getLat());
            intent.putExtra("lng", mDotInfo.getLng());
            // Request code 999 marks the result as a new waypoint in onActivityResult.
            startActivityForResult(intent, 999);
        } else {
            ToastUtil.toast("至多只能添加5个地点");
        }
    }

    @Override
    public void onTimeClick() {
        mDialogAll.show(getSupportFragmentManager(), "all");
    }

    @Override
    public void onChooseEndClick() {
        Intent intent = new Intent(this, ChoosePathActivity.class);
        intent.putExtra("lat", mDotInfo.getLat());
        intent.putExtra("lng", mDotInfo.getLng());
        // Request code 111 marks the end point; there is no count check here because
        // setEndAddrInfo replaces any earlier end.
        startActivityForResult(intent, 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes read the same name, latLng and address extras; only result code 777
        // with non-null data is accepted, and anything else leaves the list unchanged.
        if (requestCode == 999) {
            if ((resultCode == 777) && (data != null)) {
                String stringExtra = data.getStringExtra("name");
                LatLng latLng = data.getParcelableExtra("latLng");
                String address = data.getStringExtra("address");
                AddrInfo addrInfo = new AddrInfo();
                addrInfo.name = stringExtra;
                addrInfo.location = latLng;
                addrInfo.address = address;
                mAdapter.addAddrInfo(addrInfo);
            }
        } else if (requestCode == 111) {
            if ((resultCode == 777) && (data != null)) {
                String stringExtra = data.getStringExtra("name");
                LatLng latLng = data.getParcelableExtra("latLng");
                String address = data.getStringExtra("address");
                AddrInfo addrInfo = new AddrInfo();
                addrInfo.name = stringExtra;
                addrInfo.location = latLng;
                addrInfo.address = address;
                mAdapter.setEndAddrInfo(addrInfo);
            }
        }
        // Runs after every result, including cancelled ones, so the amount is refreshed from the
        // current list each time.
        calcMoney();
    }

    /**
     * Entry point for opening this screen; the extra names here must match those read in
     * initVariables.
     */
    public static void actionStart(Context context, BranchDotInfo dotInfo,
                                   QueryDotCarInfosResponse carInfo, ReturnCarPlaceListResponse returnCarPlaceListResponse, int distance, int duration) {
        Intent intent = new Intent(context, YuguActivity.class);
        intent.putExtra("dotInfo", dotInfo);
        intent.putExtra("carInfo", carInfo);
        intent.putExtra("returnCarPlaceListResponse", returnCarPlaceListResponse);
        intent.putExtra(KEY_DISTANCE, distance);
        intent.putExtra(KEY_DURATION, duration);
        context.startActivity(intent);
    }

    /**
     * 计算费用
     */
    private void calcMoney() {
        // Route order is the dot, then the waypoints in list order, then the end point if one is
        // chosen; with only the dot, the distance stays 0.
        List<AddrInfo> addrInfoList = new ArrayList<>();
        AddrInfo addrInfo = new AddrInfo();
        addrInfo.location = new LatLng(mDotInfo.getLat(), mDotInfo.getLng());
        addrInfoList.add(addrInfo);
        if (mAdapter.getAddrInfoList() != null && mAdapter.getAddrInfoList().size() > 0) {
            addrInfoList.addAll(mAdapter.getAddrInfoList());
        }

        if (mAdapter.getEndAddrInfo() != null) {
            addrInfoList.add(mAdapter.getEndAddrInfo());
        }

        //全程计算里程
        double distance = 0;
        // Sums straight-line distances in metres between consecutive points, not road distance.
        // Example: dot to waypoint 1500 plus waypoint to end 2500 gives 4000.
        if (addrInfoList.size() > 1) {
            for (int i = 1; i < addrInfoList.size(); i++) {
                AddrInfo addrInfoStart = addrInfoList.get(i - 1);
                LatLng start = new LatLng(addrInfoStart.location.latitude, addrInfoStart.location.longitude);
                AddrInfo addrInfoEnd = addrInfoList.get(i);
                LatLng end = new LatLng(addrInfoEnd.location.latitude, addrInfoEnd.location.longitude);
                distance += DistanceUtil.getDistance(start, end);
            }
        }

        //用车时长
        long time = 0;
        // Time stays 0 while the row is unbound, still shows the prompt text, or fails to parse.
        // Otherwise it is the whole minutes from now to the picked time, truncated by integer
        // division.
        if (mAdapter.getTvTime() != null) {
            String timeStr = mAdapter.getTvTime().getText().toString();
            if (!getString(R.string.choose_return_car_time).equals(timeStr)) {
                try {
                    Date parse = sf.parse(timeStr);
                    Date now = new Date();
                    time = (parse.getTime() - now.getTime()) / 1000 / 60; //分钟
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        // Example: 4000 m at kmPrice 2 gives 8, plus 30 minutes at price 0.5 gives 15, so ￥23.00
        // is shown; a return time already past adds nothing.
        double money = distance / 1000 * mStrtgInfo.getKmPrice() + (time > 0 ? time * mStrtgInfo.getPrice() : 0);
        mTvAmount.setText("￥" + df.format(money));

    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Formats with sf so calcMoney can parse the same text back; if the time row is not bound
        // yet, the text is dropped and the estimate ignores time.
        String text = getDateToString(millseconds);
        if (mAdapter.getTvTime() != null) {
            mAdapter.getTvTime().setText(text);
        }
        calcMoney();
    }

    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }

    @OnClick(R.id.id_btn_commit)
    void onCommit() {
        // Forwards the original intent data rather than the computed estimate; finish removes this
        // screen from the back stack.
        ConfirmUseCarActivity.actionStart(this, mDotInfo, returnCarPlaceListResponse, mCarInfo, mDistance, mDuration);
        finish();
    }
}
