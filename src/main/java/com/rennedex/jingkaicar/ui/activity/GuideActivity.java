/*
 * Splash screen that may run a full permission check, goes fullscreen and, after a short delay,
 * decides where to go next. On a first launch it shows a privacy popup and saves agreement only
 * when the user accepts. Otherwise it compares the stored version code with the current one and
 * opens either MainActivity or the GuideActivity_1 pages, then finishes. The delayed runnable is
 * removed in onDestroy so it cannot start another screen after this one is gone.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.pop.PrivacyPolicyPop;
import com.rennedex.jingkaicar.utils.PermissionsUtil;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;

public class GuideActivity extends AppCompatActivity {
    /**
     * Delay in milliseconds before mRunnable runs.
     */
    private long mRemainTime = 1000;//启动页展示的时间
    private Handler mHandler = new Handler();

    /**
     * Loaded from preferences in onCreate; false means the privacy popup has not been accepted.
     */
    private boolean agreementShow = false; //当前是否已经开启过了程序
    /**
     * Read from preferences; GuideActivity_1 writes it when its pages are shown.
     */
    int versionCodePre = 0; // 记录上次启动app 的时候版本号
    int versionCodeCurrent = 0; // 当前版本号
    private Context mContext;
    private long lastCheckAllPermission = 0;

    @BindView(R.id.welcome_img)
    ImageView welcome_img;
    @BindView(R.id.welcome_rl)
    RelativeLayout welcome_rl;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        long currentTime = System.currentTimeMillis();
        lastCheckAllPermission = SPreferenceUtils.readLong("lastCheckAllPermission", lastCheckAllPermission);
        // 172800000 ms is 48 hours, so the permission check runs at most once per two days.
        // Example: a check stored 50 hours ago runs again, one stored 10 hours ago does not.
        if (currentTime - lastCheckAllPermission >= 172800000L) {
            PermissionsUtil.getInstance().checkAllPermissions(this);
            // 记录获取时间点
            SPreferenceUtils.write("lastCheckAllPermission", currentTime);
        }
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        mContext=this;

        agreementShow=SPreferenceUtils.readBoolean("agreementShow",false);
        versionCodePre=SPreferenceUtils.readInt("versionCodePre",0);
        // GuideActivity_1 stores this same value as versionCodePre, so after its pages have been
        // opened once, later launches go straight to MainActivity.
        versionCodeCurrent=343;


        mHandler.postDelayed(mRunnable, mRemainTime);

        // When another task already holds the app, this instance finishes; the runnable posted
        // above is removed by onDestroy.
        if(!isTaskRoot()) {
            finish();
        }

    }

    /**
     * 进入主页的线程
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {

            // Only the in-memory flag changes here; the preference is written only when the user
            // taps tv_button_2.
            if(!agreementShow) {//第一次启动
                agreementShow=true;
                showPrivacyPolicy();
            }else{
                if (versionCodePre == versionCodeCurrent) { //若版本号相等则直接进入主页面
                    MainActivity.actionStart(GuideActivity.this);
                    finish();
                } else { //版本变化，进入引导页
                    GuideActivity_1.actionStart(GuideActivity.this);
                    finish();
                }
            }
        }
    };



    public void showPrivacyPolicy() {

        PrivacyPolicyPop pop=new PrivacyPolicyPop(welcome_rl,mContext,R.layout.pop_privacy_policy);
        pop.setTitle(mContext.getResources().getString(R.string.privacy_title));
        pop.setButtonName(mContext.getResources().getString(R.string.agree),mContext.getResources().getString(R.string.not_used));
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()){
                    // Declining closes the screen without saving agreement, so the popup appears
                    // again on the next launch.
                    case R.id.tv_button_1:
                        pop.dismiss();
                        finish();
                        break;
                    case R.id.tv_button_2:
                        pop.dismiss();
                        SPreferenceUtils.write("agreementShow",true);
                        if (versionCodePre == versionCodeCurrent) { //若版本号相等则直接进入主页面
                            MainActivity.actionStart(GuideActivity.this);
                            finish();
                        } else { //版本变化，进入引导页
                            GuideActivity_1.actionStart(GuideActivity.this);
                            finish();
                        }
                        break;
                    // Both links build an H5 page address from a string resource and open it in
                    // H5UINoBg.
                    case R.id.privacy: //隐私协议
                        if(mContext==null) return;
                        H5UINoBg.actionStart(mContext,mContext.getString(R.string.privacy_str),"http://app.example/h5/"+mContext.getString(R.string.str_privacy));
                        break;
                    case R.id.protocol: //用车协议

                        if(mContext==null) return;

                        H5UINoBg.actionStart(mContext,"用车协议","http://app.example/h5/"+mContext.getString(R.string.str_license));
                        break;
                }
            }
        });
        pop.showAtLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a still-pending runnable from opening MainActivity or the guide pages after this
        // activity has been destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
    }
}
