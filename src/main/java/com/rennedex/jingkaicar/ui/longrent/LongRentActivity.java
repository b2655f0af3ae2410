/*
 * Runs the long-rent booking screen, where the user gets a pickup dot, a pickup hour, a return
 * hour and a car model, then places an order. loadData asks the presenter for dots, and when they
 * arrive the bound LocationService is started. A location fix then picks the nearest dot and
 * requests its car models, which fill the CarModelAdapter. A dot delivered to onActivityResult
 * also replaces the chosen one. stime and etime hold the times in epoch milliseconds; updateDate
 * derives the shown texts and daycount from them, and orderCar sends them with the dot, the
 * selected model and daycount.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CarModelInfo;
import com.rennedex.jingkaicar.bean.LongRentDotInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.service.LocationService;
import com.rennedex.jingkaicar.ui.activity.PreOrderActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.widget.recycler.DividerItemDecoration;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LongRentActivity extends BaseActivity implements LongRentDotContract.View, OnDateSetListener, LocationService.ILocationListener {
    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    @BindView(R.id.tv_dotname)
    TextView tvDotname;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_start_hours)
    TextView tvStartHours;
    @BindView(R.id.layout_start)
    RelativeLayout layoutStart;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_end_hours)
    TextView tvEndHours;
    @BindView(R.id.layout_end)
    RelativeLayout layoutEnd;
    @BindView(R.id.recycler_cars)
    RecyclerView recyclerCars;
    @BindView(R.id.tv_days)
    TextView tvDays;
    private CarModelAdapter adapter;
    private LongRentDotContract.Presenter presenter;
    private LongRentDotInfo info;
    /**
     * Pickup and return times in epoch milliseconds, with 0 meaning unset. updateDate and orderCar
     * only use them when both are positive and return is after pickup.
     */
    private long stime = 0;
    private long etime = 0;
    private List<CarModelInfo> modelInfos;
    SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd");
    SimpleDateFormat weekHours = new SimpleDateFormat("EEEE");
    SimpleDateFormat timeFromat = new SimpleDateFormat("HH");
    TimePickerDialog dialogST;
    TimePickerDialog dialogEd;
    private int daycount;
    private ArrayList<LongRentDotInfo> infos;
    LocationService service;
    private boolean isBinded = false;
    /**
     * Smallest dot distance found so far, with 0 meaning none yet. It is never reset, so a later
     * location fix only switches to a dot that is closer than the best one seen before.
     */
    private double distance = 0;

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            LocationService.MyBinder binder = (LocationService.MyBinder) service;
            if (binder != null) {
                isBinded = true;
                LongRentActivity.this.service = binder.getService();
                // Registering the activity as the listener is what routes location fixes to
                // onLocationResult.
                LongRentActivity.this.service.setLocationListener(LongRentActivity.this);
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void initVariables() {
        presenter = new LongRentDotPresenter();
        presenter.attachView(this);
        modelInfos = new ArrayList<>();
        Intent intent_service = new Intent(MyApp.getInstance().getApplicationContext(), LocationService.class);
        // The service is bound through the application context. isBinded records whether the bind
        // request was accepted, so unbindService is only called for a live binding.
        isBinded = MyApp.getInstance().getApplicationContext().bindService(intent_service, connection, BIND_AUTO_CREATE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(layoutToolbar);
        setTitle("整租预订");
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.black_title));
        setStatusColor(getResources().getColor(R.color.black_title));
        adapter = new CarModelAdapter(mContext, modelInfos);
        recyclerCars.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerCars.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        recyclerCars.setAdapter(adapter);
        // Pick-up time: next full hour, pushed one more hour if less than half an hour away
        Calendar calendar = Calendar.getInstance();
        // For example, at 10:40 adding an hour gives 11:40, which is truncated to 11:00; that is
        // only 20 minutes away, so stime becomes 12:00. At 10:20 the result is also 11:00, but it
        // is 40 minutes away, so it is kept.
        calendar.add(Calendar.HOUR, 1);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        long hourMillis = calendar.getTime().getTime();
        if (hourMillis - System.currentTimeMillis() < 1800000) {
            stime = calendar.getTime().getTime() + 3600000;
        } else {
            stime = calendar.getTime().getTime();
        }
        etime = stime + 24 * 3600 * 1000;
        updateDate();
        // Pickup can be chosen from the default pickup hour up to 7 days after now.
        dialogST = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MOUNTH_DAY_HOUR)
                .setCallBack(this)
                .setMaxMillseconds(System.currentTimeMillis() + 7 * 24 * 3600 * 1000)
                .setMinMillseconds(stime)
                .setThemeColor(Color.BLACK)

                .setTitleStringId("选择取车时间")
                .build();
        // 7776000000 ms is 90 days, so return can be chosen within 90 days of the default return
        // time. Both bounds are fixed when the dialog is built and do not follow a changed pickup.
        dialogEd = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MOUNTH_DAY_HOUR)
                .setThemeColor(Color.BLACK)
                .setMaxMillseconds(etime + 7776000000l)
                .setMinMillseconds(etime)
                .setTitleStringId("选择还车时间")
                .setCallBack(this)
                .build();
    }


    @Override
    protected void loadData() {
        presenter.getLongRentDots();
    }


    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, LongRentActivity.class));
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_longrent;
    }


    @OnClick({R.id.layout_choose_dot, R.id.layout_start, R.id.layout_end})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_choose_dot:
                // The dot list opens only after dots have loaded; otherwise a toast is shown.
                if (infos != null && infos.size() > 0)
                    LongRentDotActivity.actionStart(this, infos);
                else {
                    ToastUtil.toast("当前无可用网点，请稍后再试");
                }
                break;
            case R.id.layout_start:
                // The tags "start" and "end" are what onDateSet uses to tell the two dialogs
                // apart.
                dialogST.show(getSupportFragmentManager(), "start");
                break;
            case R.id.layout_end:
                dialogEd.show(getSupportFragmentManager(), "end");

                break;
        }
    }


    @Override
    public void onError() {

    }

    @Override
    public void onGetDotResult(List<LongRentDotInfo> dotInfos) {
        if (dotInfos != null && dotInfos.size() > 0) {
            // The cast requires the presenter to deliver an ArrayList at runtime. The stored list
            // feeds both the dot picker and the nearest-dot search.
            infos = (ArrayList<LongRentDotInfo>) dotInfos;
            // Location is started only if the service is already connected when the dots arrive.
            if (service != null) service.startLocation();
        }
    }

    @Override
    public void onGetCarTyeps(List<CarModelInfo> infos) {
        if (infos != null) {
            modelInfos.clear();
            modelInfos.addAll(infos);
            // Replacing the adapter resets the selection to none, so the user must pick a model
            // again for the new dot.
            adapter = new CarModelAdapter(mContext, modelInfos);
            recyclerCars.setAdapter(adapter);
        }
    }

    @Override
    public void onOrderResult(String result) {
        if (result != null) {
            // Any non-null result counts as success and opens PreOrderActivity with the selected
            // dot's coordinates, so info must already be set.
            PreOrderActivity.actionStart(mContext, new LatLng(info.getLat(), info.getLng()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10000 with RESULT_OK is handled. A non-null "info" parcelable becomes
        // the selected dot, and its car models are reloaded.
        if (resultCode == RESULT_OK && requestCode == 10000) {
            this.info = data.getParcelableExtra("info");
            if (info != null) {
                tvDotname.setText(info.getName());
                presenter.getCarTypesByid(info.getId());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSecond) {
        // Any dialog not tagged "start" is treated as the return dialog. updateDate leaves the day
        // count unchanged when return is not after pickup.
        if (timePickerView.getTag().equals("start")) {
            stime = millSecond;
        } else {
            etime = millSecond;
        }
        updateDate();
    }

    private void updateDate() {
        Date date = new Date(stime);
        tvStartTime.setText(dateFormat.format(date));
        // Times are always shown as whole hours: the weekday name followed by the hour and ":00",
        // such as "14:00".
        tvStartHours.setText(weekHours.format(date) + timeFromat.format(date) + ":00");
        Date date1 = new Date(etime);
        tvEndTime.setText(dateFormat.format(date1));
        tvEndHours.setText(weekHours.format(date1) + timeFromat.format(date1) + ":00");
        if (etime > 0 && stime > 0 && etime > stime) {
            // The 1f factor forces floating-point division, and ceil counts any started day as a
            // whole one: 24 hours gives 1, while 25 hours gives about 1.04 and so 2.
            double diff = (etime - stime) / (1f * 3600 * 24 * 1000);
            daycount = (int) Math.ceil(diff);
            tvDays.setText(daycount + "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        // The flag limits unbindService to one call per binding, because onPause may already have
        // released it, and Android throws when asked to unbind a connection that is not bound.
        if (isBinded) {
            isBinded = false;
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isBinded) {
            isBinded = false;
            MyApp.getInstance().getApplicationContext().unbindService(connection);
        }
    }

    @OnClick(R.id.btn_ygzthy)
    void orderCar() {
        // Ordering needs a valid time range, a selected model and a selected dot in info.
        if (etime > 0 && stime > 0 && etime > stime) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:00:00");
            if (adapter.getLastPos() < 0) {
                ToastUtil.toast("请选择要预订的车型");
                return;
            }
            if (modelInfos.size() > adapter.getLastPos()) {
                CarModelInfo modelInfo = modelInfos.get(adapter.getLastPos());
                presenter.orderCar(format.format(new Date(stime)), format.format(new Date(etime)), info.getId(), modelInfo.getId(), daycount);
            }
        }
    }

    @Override
    public void onLocationResult(BDLocation location) {
        if (infos == null) return;
        MyApp.getInstance().bdLocation = location;
        // Stopping after one fix makes the nearest-dot choice a one-off for each startLocation
        // call.
        service.stopLocation();
        // Select the dot nearest to the current location
        LongRentDotInfo nearest = null;
        for (LongRentDotInfo dotInfo : infos) {
            LatLng ll = new LatLng(dotInfo.getLat(), dotInfo.getLng());
            double dis = DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude()), ll);
            // The check distance == 0 lets the first dot compared become the initial nearest one.
            if (dis < distance || distance == 0) {
                nearest = dotInfo;
                distance = dis;
            }

        }
        if (nearest != null) {
            info = nearest;
            tvDotname.setText(info.getName());
            presenter.getCarTypesByid(info.getId());
        }
    }
}
