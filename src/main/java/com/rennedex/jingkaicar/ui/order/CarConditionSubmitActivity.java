/*
 * Lets the user report a car's condition for an order. It shows the car from the order passed in,
 * collects photos in two grids (outside and inside) plus a required text remark, and uploads them
 * through the submit presenter. Three presenters are attached in initVariables and detached in
 * onDestroy, and their results come back through the View callbacks. Field pos records which grid
 * a camera or gallery pick is for, so onActivityResult can file the returned image. In the
 * pre-order flow a remaining-time countdown feeds mTime, which goToTargetActivity uses to decide
 * between starting the car use and just closing.
 */
package com.rennedex.jingkaicar.ui.order;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.CancelResponse;
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.bean.response.CancelCurrentOrderResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.utils.CameraUtil;
import com.rennedex.jingkaicar.utils.ClickUtils;
import com.rennedex.jingkaicar.utils.ImageUtil;
import com.rennedex.jingkaicar.utils.PermissionsUtil;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ScreenUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.UserUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.AddGridImageAdapter;
import com.rennedex.jingkaicar.widget.MyGridView;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class CarConditionSubmitActivity extends BaseActivity implements CarConditionSubmitContract.View, StartOrderContract.View, CancelOrderContract.View, GetOrderRemainTimeContract.View {

    /**
     * Uploads the report; its result comes back through onSubmitResult.
     */
    private CarConditionSubmitContract.Presenter presenter;
    /**
     * Starts the car use from goToTargetActivity; its answer arrives in onStartUseResult.
     */
    private StartOrderPresenter orderPresenter;
    /**
     * Fetches the order's remaining time, only when opened with from set to beforeOrder; its
     * answer arrives in onGetTimeResult.
     */
    private GetOrderRemainTimeContract.Presenter timePresenter;

    Toolbar layoutToolbar;
    EditText editRemark;
    TextView btnSubmit;
    LinearLayout mLlPercent;
    TextView mTvKilometers;
    TextView mTvCarName;
    TextView mTvCarNumberUp;
    TextView mTvCarDot;
    TextView mTvRule;
    ImageView mIvRule;
    ImageView mIvCar;
    MyGridView mGvAddImageOut;
    MyGridView mGvAddImageIn;

    private static final int MAX_SELECT_IMAGE_COUNT = 3;
    /**
     * The order being reported, read from the "info" extra and saved and restored under
     * "response". The header views and the start-use request read from it.
     */
    GetCurrentOrdersResponse response;
    /**
     * Value of the "from" extra. "beforeOrder" and "currentOrder" decide whether the countdown
     * runs and whether a successful submit only closes the screen.
     */
    private String fromWhere;
    private ProgressDialog cancelDialog;
    private CameraUtil util;
    /**
     * Countdown started in onGetTimeResult; it is cancelled before a new one starts and in
     * onDestroy.
     */
    private Subscription subscription;
    /**
     * Latest value emitted by the countdown. It stays 0 if no countdown ran, which
     * goToTargetActivity treats as below its limit of 2.
     */
    private int mTime;

    /**
     * The order travels as a Serializable extra and must be non-null, because initVariables reads
     * from it at once.
     */
    public static void acitonStart(Context context, GetCurrentOrdersResponse response, String from) {
        Intent intent = new Intent(context, CarConditionSubmitActivity.class);
        intent.putExtra("info", response);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_carstatus_submit;
    }

    @Override
    protected void initVariables() {
        presenter = new CarConditionSubmitPresenter();
        presenter.attachView(this);
        orderPresenter = new StartOrderPresenter();
        orderPresenter.attachView(this);
        timePresenter = new GetOrderRemainTimePresenter();
        timePresenter.attachView(this);
        response = (GetCurrentOrdersResponse) getIntent().getSerializableExtra("info");
        fromWhere = getIntent().getStringExtra("from");
        util = new CameraUtil(this);
        // Shows the plate and hides the rule text and icon. mTvRule still receives the base price
        // in onGetTimeResult but stays hidden.
        mTvCarNumberUp.setVisibility(View.VISIBLE);
        mTvRule.setVisibility(View.GONE);
        mIvRule.setVisibility(View.GONE);

        mTvCarName.setText(response.getBrandModel());
        mTvCarNumberUp.setText(response.getCarPlateNumber());
        mTvKilometers.setText(response.getKm() + "km");
        mTvCarDot.setText("网点：" + response.getDotName());
        Utils.disPlayImag(this, response.getCarImg(), mIvCar);
        UserUtil.showBattery(this,response.getSoc()/10, mLlPercent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Relies on initVariables having already set fromWhere and response. Only the pre-order
        // flow asks for the remaining time; the currentOrder branch does nothing, since that
        // report only closes when it is done.
        if ("beforeOrder".equals(fromWhere)) {
            timePresenter.getOrderRemainTime(response.getOrdersId());
        } else if ("currentOrder".equals(fromWhere)) {
        }

        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(layoutToolbar);
        setTitle("车况上报");
        // Checks camera permission on open, since the add slots can launch the camera.
        PermissionsUtil.getInstance().checkCameraPermissions(this);
        initPictureGridViewOut(0);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Submit handler wired through the ViewBinding. It validates first, ignores quick repeat taps,
     * shows the progress dialog that onSubmitResult dismisses, and sends the remark with
     * isQuickRepair set to false.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                if (summitDataCondition()) {
                    if (!ClickUtils.isFastClick()) {
                        dialog = new CustomDialog(this);
                        dialog.show();
                        // Copies every entry except the trailing add slot. For example, out [A, B,
                        // slot] has size 3, so the loop takes indices 0 and 1 and sends [A, B].
                        List<File> mOUT = new ArrayList<>();
                        List<File> mIN = new ArrayList<>();
                        // the last entry of each list is the "add" placeholder
                        for (int i = 0; i < pathimgsOut.size() - 1; i++) {
                            mOUT.add(pathimgsOut.get(i));
                        }
                        for (int i = 0; i < pathimgsIn.size() - 1; i++) {
                            mIN.add(pathimgsIn.get(i));
                        }
                        presenter.summitCarStatus(editRemark.getText().toString().trim(), false, mOUT, mIN);
                    } else {
                        ToastUtil.toast("请不要过快点击");
                    }
                }
                break;
        }
    }

    /**
     * Returns true only when at least one grid holds a real photo and the trimmed remark is
     * non-empty. A size of 1 means a list holds only the add slot, so one photo in either grid is
     * enough.
     */
    private boolean summitDataCondition() {
        if (pathimgsOut.size() <= 1 && pathimgsIn.size() <= 1) {
            ToastUtil.toast("请上传车况或整洁度照片");
            return false;
        } else if (TextUtils.isEmpty(editRemark.getText().toString().trim())) {
            ToastUtil.toast("请填写问题详细描述");
            return false;
        }
        return true;


    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file = null;
        switch (requestCode) {
            case 10:
                if (resultCode == RESULT_OK) {
                    file = new File(CameraUtil.IMGPATH, "faceImage.jpeg");
                }
                break;
            case 50:
                if (resultCode == RESULT_OK && data != null) {
                    String path = CameraUtil.getPath(mContext, data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                    }
                }
                break;
            case 10003:
                if (data != null) {
                    String path = ImageUtil.getPath(this, data.getData());
                    if (!TextUtils.isEmpty(path)) {
                        file = new File(path);
                    }
                }
                break;

            default:
                break;
        }
        // A cancelled or unresolved result leaves file null, so nothing is added.
        if (file != null) {
            // Stores the path that decodeSampledBitmapFromResource returns, sized against the
            // screen width and height, rather than the picked file's own path.
            String path = ImageUtil.decodeSampledBitmapFromResource(file.getAbsolutePath(), ScreenUtils.getScreenWidth(this),
                    ScreenUtils.getScreenHeight(this));

            File imgFile = new File(path);
            switch (pos) {
                case 0:
                    // Inserting at size() - 1 keeps the add slot last, so [A, slot] becomes [A, B,
                    // slot].
                    pathimgsOut.add(pathimgsOut.size() - 1, imgFile);
                    addMsgsImageAdapterOut.setList(pathimgsOut);
                    break;
                case 1:
                    // The inside grid follows the same rule and is chosen when pos is 1.
                    pathimgsIn.add(pathimgsIn.size() - 1, imgFile);
                    addMsgsImageAdapterIn.setList(pathimgsIn);
                    break;
            }
        }
    }

    @Override
    public void onSubmitResult(String result) {
        dialog.dismiss();
        if (result != null) {
            SPreferenceUtils.write("report", true);
            ToastUtil.toast("车况上报成功");
            if (fromWhere.equals("currentOrder")) {
                finish();
            } else {
                goToTargetActivity();
            }

        }
    }


    /**
     * Builds both photo grids. Each is backed by a list that starts with a single add-slot entry
     * and by an adapter given MAX_SELECT_IMAGE_COUNT. The add callback records the grid in pos
     * before opening the camera or gallery, and the delete callback removes the adapter's position
     * and hands the list back to it.
     */
    protected void initPictureGridViewOut(int pos) {
        addMsgsImageAdapterOut = new AddGridImageAdapter<>(CarConditionSubmitActivity.this, MAX_SELECT_IMAGE_COUNT);
        pathimgsOut = new ArrayList<>();
        pathimgsOut.add(null);
        addMsgsImageAdapterOut.setList(pathimgsOut);
        mGvAddImageOut.setAdapter(addMsgsImageAdapterOut);
        addMsgsImageAdapterOut.setOnProcessImageListener(new AddGridImageAdapter.OnProcessImageListener() {
            @Override
            public void OnAddImmage() {
                showSheet((object, position) -> {
                    // Must be set before the camera or gallery opens, because onActivityResult
                    // reads it to pick the list.
                    CarConditionSubmitActivity.this.pos = 0;
                    // Sheet index 0 is the camera item and 1 is the gallery item; any other
                    // position does nothing.
                    if (position == 0) {
                        util.takePhoto();
                    } else if (position == 1) {
                        // When MyApp.mIsKitKat is set the gallery opens through
                        // selectImageUriAfterKikat; otherwise it opens through captureBigPicture.
                        if (MyApp.mIsKitKat) {
                            util.selectImageUriAfterKikat();
                        } else {
                            util.captureBigPicture();
                        }
                    }
                });
            }

            @Override
            public void OnDeleteImmage(int position) {
                // Removes the entry at the index the adapter reports, then refreshes the grid.
                pathimgsOut.remove(position);
                addMsgsImageAdapterOut.setList(pathimgsOut);
            }
        });
        // The inside grid mirrors the outside one, and its entries are uploaded as the second
        // list.
        addMsgsImageAdapterIn = new AddGridImageAdapter<>(CarConditionSubmitActivity.this, MAX_SELECT_IMAGE_COUNT);
        pathimgsIn = new ArrayList<>();
        pathimgsIn.add(new File(""));
        addMsgsImageAdapterIn.setList(pathimgsIn);
        mGvAddImageIn.setAdapter(addMsgsImageAdapterIn);
        addMsgsImageAdapterIn.setOnProcessImageListener(new AddGridImageAdapter.OnProcessImageListener() {
            @Override
            public void OnAddImmage() {
                showSheet((object, position) -> {
                    CarConditionSubmitActivity.this.pos = 1;
                    if (position == 0) {
                        util.takePhoto();
                    } else if (position == 1) {
                        if (MyApp.mIsKitKat) {
                            util.selectImageUriAfterKikat();
                        } else {
                            util.captureBigPicture();
                        }
                    }
                });
            }

            @Override
            public void OnDeleteImmage(int position) {
                pathimgsIn.remove(position);
                addMsgsImageAdapterIn.setList(pathimgsIn);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView();
        timePresenter.detachView();
        orderPresenter.detachView();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onCancelResult(String result) {

    }

    @Override
    public void cancelToastResult(List<CancelResponse> result) {

    }


    @Override
    public void onFindCar(String result) {

    }

    private AddGridImageAdapter<File> addMsgsImageAdapterOut;
    private AddGridImageAdapter<File> addMsgsImageAdapterIn;
    private List<File> pathimgsOut;
    private List<File> pathimgsIn;
    private AlertView alertView;
    /**
     * 0 for the outside grid and 1 for the inside grid; set by the sheet listener and read in
     * onActivityResult.
     */
    int pos;

    /**
     * Builds a new action sheet each time and keeps it in alertView so the back key can close it.
     */
    private void showSheet(OnItemClickListener l) {
        alertView = new AlertView("上传图片", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                CarConditionSubmitActivity.this, AlertView.Style.ActionSheet, l);
        alertView.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {      //处理返回键
            if (alertView != null && alertView.isShowing()) {
                alertView.dismiss();
                return true;
            }
            goToTargetActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goToTargetActivity() {
        // For a pre-order report with mTime below 2 (it stays 0 if no countdown ran), it starts the
        // car use and waits for onStartUseResult; a current-order report, or more time left, only
        // closes. The distance is the straight-line metres
        // from the last device location to the order's position after Utils.convertLatlng,
        // truncated to int, so 153.8 becomes 153.
        if (mTime < 2 && !"currentOrder".equals(fromWhere)) {
            // bdLocation must already hold a location, since its coordinates are read directly.
            LatLng start = new LatLng(MyApp.getInstance().bdLocation.getLatitude(), MyApp.getInstance().bdLocation.getLongitude());
            LatLng end = new LatLng(response.getLatitude(), response.getLongitude());
            orderPresenter.startUseCar(response.getOrdersId(), response.getDotId(), (int) DistanceUtil.getDistance(start, Utils.convertLatlng(end)), "1");
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                goToTargetActivity();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStartUseResult(String result) {
        if (result != null) {
            SPreferenceUtils.write("fromReport", true);
            CurrentOrdersActivity.actionStart(mContext);
            finish();
        }

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //当前数据状态保存，防止内存回收时，数据为空
        outState.putSerializable("response", response);
        outState.putSerializable("in", (Serializable) pathimgsIn);
        outState.putSerializable("out", (Serializable) pathimgsOut);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        //当前数据状态保存，防止内存回收时，数据为空
        outState.putSerializable("response", response);
        outState.putSerializable("in", (Serializable) pathimgsIn);
        outState.putSerializable("out", (Serializable) pathimgsOut);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Replaces the lists and the order from saved state; these key names must match the ones
        // written in onSaveInstanceState.
        pathimgsIn = (List<File>) savedInstanceState.getSerializable("in");
        pathimgsOut = (List<File>) savedInstanceState.getSerializable("out");
        response = (GetCurrentOrdersResponse) savedInstanceState.getSerializable("response");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onGetTimeResult(HttpResult<List<CancelCurrentOrderResponse>> result) {
        if (result.getResultCode() == 0) {
            if (result.getResultValue() == null || result.getResultValue().isEmpty()) {
                return;
            }
            CancelCurrentOrderResponse response = result.getResultValue().get(0);
            mTvRule.setText(response.getBasePrice());
            int stamp = response.getRemainTime();
            if (stamp > 0) {
                // The remaining time is in milliseconds and is cut to whole seconds, so 90500
                // becomes 90.
                stamp = stamp / 1000;
                // Any earlier countdown is stopped first, so only one subscriber writes mTime.
                if (subscription != null && !subscription.isUnsubscribed()) {
                    subscription.unsubscribe();
                }
                subscription = Utils.countdown(stamp).subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Integer time) {
                        // Each tick overwrites mTime, which goToTargetActivity compares against 2.
                        mTime = time;
                    }
                });
            }
        } else if (result.getResultCode() == 2) {
            ToastUtil.toast(result.getResultMsg());
            MainActivity.actionStart(this);
            finish();
        } else {
            ToastUtil.toast(result.getResultMsg());
        }
    }
}
