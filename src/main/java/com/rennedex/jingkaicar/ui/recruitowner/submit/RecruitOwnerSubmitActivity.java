/*
 * Collects a car owner's application: plate, model, registration year, contact name, phone and an
 * ownership choice. It checks the entries and passes them to RecruitOwnerSubmitPresenter. initView
 * attaches the presenter, builds the year list for the picker and, for a logged-in user, fills the
 * contact fields from AccountInfo. onClick validates the form, shows the dialog and calls the
 * presenter. The presenter answers through onSuccess, which opens the result screen, or through
 * onFail, which shows a toast. A type 1 MessageEvent closes this screen, and onDestroy detaches
 * the presenter and unregisters from the EventBus.
 */
package com.rennedex.jingkaicar.ui.recruitowner.submit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.pop.CommentPopUtils;
import com.rennedex.jingkaicar.pop.SelectDatePop;
import com.rennedex.jingkaicar.ui.recruitowner.result.RecruitOwnerResultActivity;
import com.rennedex.jingkaicar.ui.wholecar.order.MyData;
import com.rennedex.jingkaicar.utils.ClickUtils;
import com.rennedex.jingkaicar.utils.MessageEvent;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecruitOwnerSubmitActivity extends BaseActivity implements RecruitOwnerSubmitContract.View {

    private static final String TAG = RecruitOwnerSubmitActivity.class.getSimpleName();
    /**
     * View fields are package-private so the binding class in this package can assign them.
     */
    Toolbar mLayoutToolbar;
    EditText et_license_plate_number; // 车牌号
    EditText et_brand_model; // 车型
    TextView et_driving_perm_regist; // 行驶证注册年份
    EditText et_contacts; // 联系人
    EditText et_phone; // 手机号码
    Button recruit_owner_submit; // 提交按钮
    RadioButton rb_vehicle_ownership1;
    RadioButton rb_vehicle_ownership2;
    private CustomDialog dialog;
    private RecruitOwnerSubmitContract.Presenter mPresenter;
    /**
     * Text color given to the year field once a year is confirmed; it is loaded in initView.
     */
    private int      colorBlack        = 0;
    private String   rentTypeDateHit;
    /**
     * Year entries for the picker, rebuilt by initRecruitTime, with the current year at index 0.
     */
    List<MyData> list = new ArrayList<>();
    boolean containToday = true;
    /**
     * Index into list of the last confirmed year. It is passed to the picker through setDateData
     * and reset to 0 when a confirm arrives with no item.
     */
    private int      dateSelectId      = 0; // 时间选择器的默认id

    /**
     * 启动该界面
     *
     * @param mContext
     */
    public static void actionStart(Context mContext) {
        // Without a login the screen is started for result with request code 555. That path needs
        // mContext to be an Activity, or the cast throws. With a login the screen is started
        // normally.
        Intent intent = new Intent(mContext, RecruitOwnerSubmitActivity.class);
        if (!AccountInfo.getInstance().isLogined) { // 未登录状态
            ((Activity)mContext).startActivityForResult(intent, 555);
        }else{
            mContext.startActivity(intent);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.recruit_owner_submit_activity;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle mSavedInstanceState) {
        dialog = new CustomDialog(this);
        mLayoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mLayoutToolbar);
        setTitle(mContext.getResources().getString(R.string.recruit_owner_home_title));
        // 注册订阅者
        EventBus.getDefault().register(this);
        // 选中日期后的文字颜色
        colorBlack = mContext.getResources().getColor(R.color.font_one);
        // Attach the presenter before any submit: attachView creates the subscription set that the
        // request is added to.
        mPresenter = new RecruitOwnerSubmitPresenter();
        mPresenter.attachView(this);
        initRecruitTime();
        dialog = new CustomDialog(this);
        // 已登录时填入联系人和手机号
        if (AccountInfo.getInstance().isLogined) {
            et_contacts.setText(AccountInfo.getInstance().userName);
            et_phone.setText(AccountInfo.getInstance().phoneNO);
        }
    }

    /**
     * 设置年份选择的数据源
     */
    public void initRecruitTime() {
        // 初始化时间数据
        rentTypeDateHit = mContext.getResources().getString(R.string.recruit_owner_submit_driving_perm_regist);
        List<String> time = get7date();
        // Cleared first so a repeat call does not append a second copy of the years.
        list.clear();
        for (int i1 = 0; i1 < time.size(); i1++) {
            MyData myData = new MyData();
            // id is the entry's position, so dateSelectId also works as an index into list. text
            // and time both hold the year string.
            myData.id = i1;
            myData.text = time.get(i1);
            myData.time = time.get(i1);
            list.add(myData);
        }
    }

    /**
     * 加载2010年份到现在时间的总数据
     *
     * @return
     */
    public List<String> get7date() {
        List<String> dateList = new ArrayList<>();
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        List<Integer> yearList = new ArrayList<>();
        // Counts down from the current year to 2010 inclusive, so the newest year comes first. A
        // current year eight past 2010 yields nine entries.
        for (int i = currentYear; i >= 2010; i--) {
            yearList.add(i);
            dateList.add("" + i);
        }
        return dateList;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onDestroy() {
        // Detaching first unsubscribes any pending request, so no callback reaches this view after
        // it is gone.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onSuccess() {
        // Replaces this screen with the result screen, then dismisses the dialog shown at submit.
        finish();
        RecruitOwnerResultActivity.actionStart(mContext);
        dialog.dismiss();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onFail(String msg) {
        // An empty message, which the presenter sends for a null response body, dismisses the
        // dialog without a toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.toast(msg);
        }
        dialog.dismiss();
    }

    @Override
    public void hideLoading() {
        dialog.dismiss();

    }


    @Override
    public void onEmpty() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    // 监听点击事件
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recruit_owner_submit :
                // A logged-out user is sent back with result code 555 and nothing is submitted.
                if (!AccountInfo.getInstance().isLogined) { // 未登录状态
                    setResult(555);
                    finish();
                    return;
                }
                // 禁止点击过快
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast("请不要过快点击");
                    return;
                }
                boolean checked = rb_vehicle_ownership1.isChecked();
                String license_plate_number = et_license_plate_number.getText().toString().trim(); // 车牌号
                String brand_model = et_brand_model.getText().toString().trim(); // 车型
                String driving_perm_regist = et_driving_perm_regist.getText().toString().trim(); // 行驶证注册日期
                String contacts = et_contacts.getText().toString().trim(); // 联系人
                String phone = et_phone.getText().toString().trim(); // 手机号码
                // If the field still shows the hint string, no year was chosen, so an empty year
                // is sent.
                if (driving_perm_regist.equals(mContext.getResources().getString(R.string.recruit_owner_submit_driving_perm_regist_hit))) {
                    driving_perm_regist = "";
                }
                // 检验车牌号是否输入正确
                if (!TextUtils.isEmpty(license_plate_number)) {
                    boolean carnumberNO = isCarnumberNO(license_plate_number);
                    if (!carnumberNO) {
                        ToastUtil.toast(mContext.getResources().getString(R.string.recruit_owner_submit_license_plate_number_success_hit));
                        return;
                    }
                    license_plate_number = mContext.getResources().getString(R.string.recruit_owner_submit_beijing) + license_plate_number;
                }
                // 请输入车型
                if (TextUtils.isEmpty(brand_model)) {
                    ToastUtil.toast(mContext.getResources().getString(R.string.recruit_owner_submit_brand_model_hit));
                    return;
                }
                // 请输入联系人
                if (TextUtils.isEmpty(contacts)) {
                    ToastUtil.toast(mContext.getResources().getString(R.string.recruit_owner_submit_contacts_hit));
                    return;
                }
                // 请输入手机号
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.toast(mContext.getResources().getString(R.string.recruit_owner_submit_phone_hit));
                    return;
                }
                // 手机号输入错误
                if (phone.length() != 11) {
                    ToastUtil.toast(mContext.getResources().getString(R.string.recruit_owner_submit_phone_success_hit));
                    return;
                }
                // 选中第二个单选框时为0，否则为1
                int vehicle_ownership = rb_vehicle_ownership2.isChecked() ? 0 : 1;
                // The dialog stays up until onSuccess or onFail dismisses it.
                dialog.show();
                mPresenter.saveOrUpdateEscrowIntention(license_plate_number, brand_model, driving_perm_regist, contacts, phone, vehicle_ownership);
                break;
        }
    }


    /**
     * 检测车牌号
     *
     * @param carNumber
     * @return
     */
    public static boolean isCarnumberNO(String carNumber) {
        if (TextUtils.isEmpty(carNumber)) {
            return false;
        }
        // Accepts exactly 6 or 7 characters, each a letter, digit or underscore: "AB12345"
        // matches, while "AB-1234" and "AB123" do not.
        String regix = "(([A-Z_a-z_0-9]{7})|([A-Z_a-z_0-9]{6}))";
        return carNumber.matches(regix);
    }

    /**
     * 判断是否有键盘显示
     *
     * @param mContext
     * @param view
     */
    public static boolean isSHowKeyboard(Context mContext, View view) {
        // hideSoftInputFromWindow returns true only if it actually hid a keyboard. In that case
        // showSoftInput is asked to bring it back, and the method reports true.
        InputMethodManager imm = (InputMethodManager)mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean b = imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        if (b) {
            imm.showSoftInput(view, 0);
            return true;
        }
        return false;
    }

    /**
     * 选择时间
     *
     * @param view
     */
    public void onTakeTime(View view) {
        isSHowKeyboard(mContext, view);
        // 自定义弹出框
        SelectDatePop selectDatePop = new SelectDatePop(et_driving_perm_regist, this, R.layout.recruit_owner_select_date_dialog);
        // 设置时间数据源
        selectDatePop.setDateData(list, rentTypeDateHit, dateSelectId);
        // 监听时间选择
        selectDatePop.setOnItemReceiveLinster(new CommentPopUtils.OnClickDateListener() {
            @Override
            public void onClick(View v, MyData data) {
                switch (v.getId()) {
                    case R.id.tv_pop_cancle : // 取消
                        selectDatePop.dismiss();
                        break;
                    case R.id.tv_pop_sure : // 确定
                        selectDatePop.dismiss();
                        // A confirm with no item falls back to the first entry, the current year,
                        // and resets dateSelectId to 0. list holds at least one year whenever the
                        // clock is at or past 2010.
                        if (data != null) {
                            et_driving_perm_regist.setText(data.text);
                            et_driving_perm_regist.setTag(data.time);
                            et_driving_perm_regist.setTextColor(colorBlack);
                            dateSelectId = data.id;
                        }else{
                            et_driving_perm_regist.setText(list.get(0).getText());
                            et_driving_perm_regist.setTag(list.get(0).getTime());
                            et_driving_perm_regist.setTextColor(colorBlack);
                            dateSelectId = 0;
                        }
                        break;
                }
            }
        });
        // 展示控件
        selectDatePop.showAtLocation();
    }

    /**
     * 监听消息
     *
     * @param messageEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent messageEvent) {
        // Type 1 events, such as the one the result screen posts, close this screen.
        if (messageEvent.type == 1) {
            finish();
        }
    }
}
