/*
 * Screen where the user sets where they live, using a three-level region picker plus a free-text
 * detail field that is submitted through SubmitAddressPresenter. On start, a worker thread reads
 * province.json and builds three index-aligned lists: provinces, cities per province and areas per
 * city. It then posts back to a main-thread Handler that sets isLoaded, and the picker opens only
 * after that flag is set. The chosen names live in mProvince, mCity and mCountry, written either
 * by the picker or by onUserInfoResult from the stored profile, and confirm submits those fields.
 * Both presenters are attached in initVariables and detached in onDestroy.
 */
package com.rennedex.jingkaicar.ui.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.UserInfoRespone;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.pop.SelectAddressPop;
import com.rennedex.jingkaicar.ui.address.addresspicker.GetJsonDataUtil;
import com.rennedex.jingkaicar.ui.address.entity.JsonBean;
import com.rennedex.jingkaicar.ui.userinfo.UserInfoContract;
import com.rennedex.jingkaicar.ui.userinfo.UserInfoPresenter;
import com.rennedex.jingkaicar.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class AddressActivity extends BaseActivity implements SubmitAddressContract.View, UserInfoContract.View
{

    Toolbar         layoutToolbar;
    TextView        mTvAddress;
    EditText        mEtAddressDetail;
    private         int                 isShow;
    /**
     * Set once this screen has parsed the data, so the picker never opens on empty lists.
     */
    private         boolean             isLoaded = false;
    private         Thread              thread;
    private static final int MSG_LOAD_DATA    = 0x0001;
    private static final int MSG_LOAD_SUCCESS = 0x0002;
    private static final int MSG_LOAD_FAILED  = 0x0003;
    /**
     * The three lists are kept in step: options1Items[p] is a province, options2Items[p] holds its
     * city names and options3Items[p][c] holds the area names of city c, so one set of picker
     * indices reads all three.
     */
    private List<JsonBean> options1Items         = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items         = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items         = new ArrayList<>();

    /**
     * These hold the selection that confirm sends. They are set by the picker's confirm button or
     * by onUserInfoResult, and stay null until one of those runs.
     */
    private String mProvince;
    private String mCity;
    private String mCountry;
    private SubmitAddressContract.Presenter submitPresenter;
    private UserInfoContract.Presenter      mPresenter;
    public static void actionStart(Context context)
    {
        Intent      intent = new Intent(context, AddressActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_address;
    }

    @Override
    protected void initVariables() {
        submitPresenter = new SubmitAddressPresenter();
        submitPresenter.attachView(this);

        mPresenter = new UserInfoPresenter();
        mPresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        // layoutToolbar is assigned by AddressActivity_ViewBinding, so the views must already be
        // bound when this runs.
        layoutToolbar.setBackgroundColor(getResources()
                .getColor(R.color.white));
        setSupportActionBar(layoutToolbar);
        setTitle("现居住地");
        //读取json数据
        mHandler.sendEmptyMessage(MSG_LOAD_DATA);
    }

    @Override
    protected void loadData() {
        mPresenter.getSimpleAllInfo();
    }

    /**
     * Created on the main thread with no explicit Looper, so it uses the main looper and every
     * case runs on the UI thread, including the messages the worker thread posts.
     */
    private Handler mHandler= new Handler()
    {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_LOAD_DATA:
                    if (thread == null) {//如果已创建就不再重新创建子线程了

                        thread = new Thread(new Runnable() {
                            @Override
                            public void run() {

                                // 写子线程中的操作,解析省市区数据
                                initJsonData();
                            }
                        });
                        thread.start();
                    }
                    break;

                // initJsonData posts this at its end even after a parse failure, so the picker can
                // then open with only the provinces read before the error.
                case MSG_LOAD_SUCCESS:
                    isLoaded = true;
                    break;

                case MSG_LOAD_FAILED:
                    Toast.makeText(AddressActivity.this, "解析失败", Toast.LENGTH_SHORT).show();
                    break;

            }
        }
    };

    /**
     * AddressActivity_ViewBinding routes clicks on both tv_address and btn_confirm here.
     */
    public void onButtonClicks(View v) {
        switch (v.getId()) {
            case R.id.tv_address:
                if (isLoaded) {
                    hideKeyboard(mTvAddress);
                    onAddressPop(); //弹出地址选择框
                }else {
                    Toast.makeText(AddressActivity.this, "Please waiting until the data is parsed", Toast.LENGTH_SHORT).show();
                }
                break;

            case R.id.btn_confirm:
                // Both checks trim first, so a detail made only of spaces counts as empty: the
                // hint is shown and nothing is sent.
                if (TextUtils.isEmpty(mTvAddress.getText().toString().trim())) {
                    ToastUtil.toast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(mEtAddressDetail.getText().toString().trim())) {
                    ToastUtil.toast("请填写详细地址");
                    return;
                }
                String address = mEtAddressDetail.getText().toString().trim();
                // This sends the stored fields, not mTvAddress's text; the text check above only
                // ensures that a region was picked or pre-filled.
                submitPresenter.getSubmitAddress(mProvince, mCity, mCountry, address);
                break;
        }
    }

    /**
     *地址选择框
     */
    private void onAddressPop() {
        final SelectAddressPop pop = new SelectAddressPop(mTvAddress,this, R.layout.pop_choose_address);
        pop.setDateData(options1Items, options2Items, options3Items);
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_pop_cancle:   //消失
                        pop.dismiss();
                        break;
                    case R.id.tv_pop_sure:
                        // currentItems holds the province, city and area indices. For example,
                        // {2,0,3} reads options1Items[2], options2Items[2][0] and
                        // options3Items[2][0][3]. The indices fit all three lists because
                        // initJsonData builds them in the same order.
                        int[] currentItems = pop.getCurrentItems();
                        mProvince = options1Items.get(currentItems[0]).getPickerViewText();
                        mCity = options2Items.get(currentItems[0]).get(currentItems[1]);
                        mCountry = options3Items.get(currentItems[0]).get(currentItems[1]).get(currentItems[2]);
                        // The names are joined with no separator, the same way onUserInfoResult
                        // shows them.
                        mTvAddress.setText(mProvince + mCity + mCountry);
                        pop.dismiss();
                        break;
                }
            }
        });
        pop.showAtLocation();
    }

    @Override
    public void onSubmitAddress(String data) {
        // This runs only when the result message is non-null; the screen closes right after the
        // toast.
        ToastUtil.toast(data);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (submitPresenter != null) {
            submitPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mHandler != null) {
            // This drops messages still queued at this point, so an earlier worker result is not
            // handled after destroy.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    // 解析省市区数据
    private void initJsonData() {
        // Runs on the worker thread started by MSG_LOAD_DATA, and only once per activity instance,
        // because that thread is created only once.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        // options1Items now points at the parsed list, while one entry per province is appended to
        // options2Items and options3Items in the same order. For example, a province with cities A
        // and B, where A has areas x and y, adds [A, B] and [[x, y], [B's areas]].
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                cityList.add(CityName);//添加城市

                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表

                // The area names are copied into a new list, so the picker data holds its own list
                // rather than the bean's.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                province_AreaList.add(city_AreaList);//添加该省所有地区数据
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);

            /**
             * 添加地区数据
             */
            options3Items.add(province_AreaList);
        }

        // Posted whether or not parseData reported a failure; the handler then sets isLoaded on
        // the UI thread.
        mHandler.sendEmptyMessage(MSG_LOAD_SUCCESS);
    }


    /**
     * Reads the text as a JSON array and maps each element to a JsonBean with Gson. Any exception,
     * including a null from optJSONObject for a non-object element, posts MSG_LOAD_FAILED and
     * returns the beans read so far. For example, if element 5 is not an object, entries 0 to 4
     * come back.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(MSG_LOAD_FAILED);
        }
        return detail;
    }
    @Override
    public void onUserInfoResult(List<UserInfoRespone> datas) {
        // Only the first profile entry is used; a null or empty list leaves both the form and the
        // stored fields unchanged.
        if (datas == null || datas.size() == 0) {
            return;
        }
        UserInfoRespone resoine = datas.get(0);
        // Filling the stored fields lets confirm submit this address without the picker being
        // opened.
        mProvince = resoine.getProvince();
        mCity = resoine.getCity();
        mCountry = resoine.getCounty();
        mTvAddress.setText(mProvince + mCity + mCountry);
        mEtAddressDetail.setText(resoine.getAddress());
    }

    /**
     * 隐藏键盘
     * @param view
     */
    public void hideKeyboard(View view) {
        // Uses the view's window token; a null manager is skipped.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
