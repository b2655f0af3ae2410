/*
 * Result screen for a whole-car order: it receives a WholeCarOrderBean from the launching intent,
 * sizes a bottom image from the screen width and handles two buttons. The call button checks phone
 * permission and dials a fixed number through UserUtil. The trip button builds a detail url from
 * the order fields and token, opens MyTripDetailActivity and closes this screen. A MessageEvent of
 * type 0 on EventBus also closes it.
 */
package com.rennedex.jingkaicar.ui.wholecar.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.wholecar.order.WholeCarOrderBean;
import com.rennedex.jingkaicar.utils.MessageEvent;
import com.rennedex.jingkaicar.utils.PermissionsUtil;
import com.rennedex.jingkaicar.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderCarResultActivity extends BaseActivity {

    private static final String TAG = OrderCarResultActivity.class.getSimpleName();

    TextView tv_result;
    ImageView img_result;
    TextView tv_result_content;
    ImageView order_bottom_img;
    Toolbar mLayoutToolbar;

    private int width;
    LinearLayout layout_drawer;
    TextView tv_result_hit;

    WholeCarOrderBean info;


    public static void actionStart(Context context, WholeCarOrderBean info) {
        Intent intent = new Intent(context, OrderCarResultActivity.class);
        intent.putExtra("info",info);
        context.startActivity(intent);
    }


    @Override
    protected int getContentId() {
        return R.layout.order_car_result_activity;
    }

    @Override
    protected void initVariables() {
        // Reads back the bean that actionStart stored under info; launching without any extras
        // leaves getExtras null, and this line then throws.
        info = (WholeCarOrderBean) getIntent().getExtras().getSerializable("info");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLayoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mLayoutToolbar);
        setTitle("");
        EventBus.getDefault().register(this);
        width = MyApp.getScreenWidth(this);


        // The height keeps a 1125:897 ratio to the screen width, with the multiply done before the
        // integer division; a screen 1080 wide gives 897 * 1080 / 1125 = 861.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width,897*width/1125);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        order_bottom_img.setLayoutParams(layoutParams);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            //拨打电话
            case R.id.btn_call:
                //进行权限检查
                PermissionsUtil.getInstance().checkCallPhonePermissions(OrderCarResultActivity.this);
                UserUtil.call(OrderCarResultActivity.this,"4000000000",layout_drawer);

                break;
            case R.id.btn_my_trip:
                //查看行程详情
                String detailUrl =  "https://carshare.example/h5/"+getString(R.string.str_my_index_detail)+"ordersNo="+ info.getOrdersNo() +"&type=1&state="+ info.getState() +"&id="+ info.getId() +"&token="+ AccountInfo.getInstance().token;

                MyTripDetailActivity.actionStart(OrderCarResultActivity.this,detailUrl);
                // Finishing here means that going back from the detail page does not return to
                // this screen.
                finish();
                break;
        }
    }


    @Subscribe(priority = 0, sticky = false, threadMode = ThreadMode.MAIN)
    public void handleData(MessageEvent data) {
        // A type 0 event closes this screen.
        if (data.type == 0){
            finish();
        }
    }
}
