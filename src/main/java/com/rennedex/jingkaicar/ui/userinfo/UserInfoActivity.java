/*
 * Shows and edits the signed-in user's profile. It first fills name, phone, certification status
 * and avatar from the cached AccountInfo singleton, then asks UserInfoPresenter for fresh data. It
 * repaints from the first returned record and writes those values back into AccountInfo. Tapping
 * the avatar opens a two-item action sheet that hands off to CameraUtil; onActivityResult turns
 * the returned request code into a File and passes it to UserSettingPresenter.changeAvatar. A
 * non-null upload result in onResult triggers another profile fetch, so the new avatar flows back
 * through onUserInfoResult.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.UserInfoRespone;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.address.AddressActivity;
import com.rennedex.jingkaicar.ui.certification.CertificationActivity;
import com.rennedex.jingkaicar.ui.modifycontact.ModifyContactActivity;
import com.rennedex.jingkaicar.utils.CameraUtil;
import com.rennedex.jingkaicar.utils.ImageUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.List;

/**
 * Implements two view contracts so one screen receives both profile results and avatar-upload
 * results.
 */
public class UserInfoActivity extends BaseActivity implements UserInfoContract.View, UserSettingContract.View {


    @BindView(R.id.id_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.id_tv_name)
    TextView mTvName;
    @BindView(R.id.id_tv_contact)
    TextView mTvContact;
    @BindView(R.id.id_tv_phone)
    TextView mTvPhone;
    @BindView(R.id.id_tv_auth)
    TextView mTvAuth;
    @BindView(R.id.id_tv_address)
    TextView mTvAddress;
    @BindView(R.id.id_iv_head)
    ImageView mIvHead;
    @BindView(R.id.iv_phone)
    ImageView mIvPhone;
    @BindView(R.id.iv_auth)
    ImageView mIvAuth;
    private UserInfoContract.Presenter mPresenter;
    /**
     * Text colors of the status label as inflated, captured before any red tint so a later refresh
     * can restore them when the state is no longer 1.
     */
    private ColorStateList mAuthDefaultColors;

    /**
     * Kept so onKeyDown can dismiss the sheet with Back; replaced by a new instance each time the
     * avatar is tapped.
     */
    private AlertView alertView;
    /**
     * Used by the avatar sheet to start capture or picker intents whose results come back through
     * onActivityResult.
     */
    CameraUtil util;
    private UserSettingPresenter settingPresenter;
    /**
     * First record of the latest profile fetch; stays null until onUserInfoResult receives a
     * non-empty list, and onAuth checks it before navigating.
     */
    UserInfoRespone respone;

    @Override
    protected int getContentId() {
        return R.layout.activity_user_info;
    }

    /**
     * Starts this screen with a plain explicit intent and no extras, since everything shown is
     * read from AccountInfo or fetched.
     */
    public static void acitonStart(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        util = new CameraUtil(this);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Installing the toolbar as the action bar first lets the following setTitle apply to it.
        if (mToolbar != null) {
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            setSupportActionBar(mToolbar);
            setTitle(getResources().getString(R.string.str_user_info_title));
        }
        // Each presenter's attachView creates the CompositeSubscription its requests join, so
        // attaching here must precede getSimpleAllInfo in loadData and any changeAvatar call.
        mPresenter = new UserInfoPresenter();
        mPresenter.attachView(this);

        settingPresenter = new UserSettingPresenter();
        settingPresenter.attachView(this);

        // The first paint uses cached account values so the screen is filled before the network
        // reply arrives; onUserInfoResult overwrites them.
        mTvPhone.setText(AccountInfo.getInstance().phoneNO);
        mTvName.setText(AccountInfo.getInstance().userName);
        // Read before the red tint below, otherwise the captured colors would already be red and
        // could never be restored.
        mAuthDefaultColors = mTvAuth.getTextColors();
        mTvAuth.setText(AccountInfo.getInstance().getUserStatus());
        if (AccountInfo.getInstance().state == 1) {
            mTvAuth.setTextColor(getResources().getColor(R.color.red));
        }

        // Glide decodes the remote avatar as a 100x100 bitmap and the SimpleTarget sets it on
        // mIvHead directly; with no avatar name, Picasso shows the bundled default drawable
        // instead.
        if (!TextUtils.isEmpty(AccountInfo.getInstance().avatar)) {
            Glide.with(MyApp.getInstance().getApplicationContext())
                    .load("http://avatar.example/cs/" + AccountInfo.getInstance().avatar)
                    .asBitmap()
                    .override(100, 100)
                    .placeholder(R.drawable.icon_avatar_new)
                    .error(R.drawable.icon_avatar_new)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mIvHead.setImageBitmap(resource);
                        }
                    });
        } else {
            Picasso.with(MyApp.getInstance().getApplicationContext())
                    .load(R.drawable.icon_avatar_new)
                    .into(mIvHead);
        }
        // Disabled until a profile record arrives; onUserInfoResult re-enables it.
        mTvAuth.setEnabled(false);
    }

    @Override
    protected void loadData() {
        // The reply to this fetch arrives in onUserInfoResult.
        mPresenter.getSimpleAllInfo();
    }

    @OnClick(R.id.id_iv_head)
    void onHead() {
        // Item 0 opens the camera. Item 1 picks from the gallery, using CameraUtil's post-KitKat
        // picker when MyApp.mIsKitKat is set and captureBigPicture otherwise. Any other position
        // does nothing.
        showSheet(new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 0) {
                    util.takePhoto();

                } else if (position == 1) {
                    if (MyApp.mIsKitKat) {
                        util.selectImageUriAfterKikat();
                    } else {
                        util.captureBigPicture();
                    }
                }
            }

        });
    }

    @OnClick(R.id.id_rl_auth)
    void onAuth() {
        // Ignored until the first profile record arrives, and also for states 2 and 3, whose rows
        // hide the arrow icon in onUserInfoResult.
        if (respone == null) return;
        if (respone.getState() == 3 || respone.getState() == 2) return;
        CertificationActivity.actionStart(mContext);
    }

    @OnClick(R.id.layout_contact)
    void onContact() {
        ModifyContactActivity.actionStart(mContext);
    }

    @OnClick(R.id.id_rl_phone)
    void onPhone() {
        ChangePhoneNoActivity.acitionStart(mContext);
    }

    @OnClick(R.id.id_rl_address)
    void onAddress() {

        AddressActivity.actionStart(mContext);
    }

    @OnClick(R.id.id_btn_exit)
    void onExit() {
        // Account state is cleared before navigating. FLAG_ACTIVITY_CLEAR_TOP removes the
        // activities above an existing MainActivity in the task, including this screen.
        AccountInfo.getInstance().loginOut();
        Intent startMain = new Intent(mContext, MainActivity.class);
        startMain.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(startMain);
    }

    @Override
    public void onUserInfoResult(List<UserInfoRespone> userInfoRespones) {
        // A null or empty list leaves the cached values on screen and the status label disabled.
        if(userInfoRespones == null || userInfoRespones.size() == 0) return;

        mTvAuth.setEnabled(true);
        // Only the first record of the list is used.
        respone = userInfoRespones.get(0);

        if(respone.getState() == 3 || respone.getState() == 2){
            mIvAuth.setVisibility(View.GONE);
        }else{
            mIvAuth.setVisibility(View.VISIBLE);
        }

        // For any state other than 3, the name label is then overwritten with the status text from
        // AccountInfo.getUserStatus.
        mTvName.setText(respone.getName());
        if(respone.getState() != 3){
            mTvName.setText(AccountInfo.getInstance().getUserStatus());
        }
        // An empty emergency contact keeps whatever text the label already shows.
        if(!TextUtils.isEmpty(respone.getEmergencyContact())){
            mTvContact.setText(respone.getEmergencyContact());
        }

        // Copies the record into the AccountInfo singleton so later screens, and the next
        // initView, see the refreshed values.
        AccountInfo.getInstance().contractName = respone.getName();
        AccountInfo.getInstance().contractPhone = respone.getPhoneNo();
        AccountInfo.getInstance().emergencyContact = respone.getEmergencyContact();
        AccountInfo.getInstance().emergencyContactPhone = respone.getEmergencyContactPhone();
        AccountInfo.getInstance().state = respone.getState();
        AccountInfo.getInstance().avatar = respone.getAvatar();

        // Status text and color are recomputed from the updated state. For example, state 1 turns
        // the label red, and a change from 1 to 2 restores the colors captured in initView.
        mTvAuth.setText(AccountInfo.getInstance().getUserStatus());
        if (AccountInfo.getInstance().state == 1) {
            mTvAuth.setTextColor(getResources().getColor(R.color.red));
        } else if (mAuthDefaultColors != null) {
            mTvAuth.setTextColor(mAuthDefaultColors);
        }
        mTvPhone.setText(respone.getPhoneNo());
        // Same avatar loading as in initView, now using the refreshed avatar name.
        if (!TextUtils.isEmpty(AccountInfo.getInstance().avatar)) {
            Glide.with(MyApp.getInstance().getApplicationContext())
                    .load("http://avatar.example/cs/" + AccountInfo.getInstance().avatar)
                    .asBitmap()
                    .override(100, 100)
                    .placeholder(R.drawable.icon_avatar_new)
                    .error(R.drawable.icon_avatar_new)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            mIvHead.setImageBitmap(resource);
                        }
                    });
        } else {
            Picasso.with(MyApp.getInstance().getApplicationContext())
                    .load(R.drawable.icon_avatar_new)
                    .into(mIvHead);
        }

        // An empty province marks the address as not filled in, shown in red; otherwise the row
        // offers editing in the normal text color.
        if (TextUtils.isEmpty(respone.getProvince())) {
            mTvAddress.setText("未填写");
            mTvAddress.setTextColor(getResources().getColor(R.color.red));
        } else {
            mTvAddress.setText("修改");
            mTvAddress.setTextColor(getResources().getColor(R.color.color_33));
        }

    }

    @Override
    protected void onDestroy() {
        // Both the profile presenter and the avatar presenter are detached here.
        mPresenter.detachView();
        settingPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Builds a fresh action sheet with a cancel button and two items, take photo and choose from
     * album, whose positions 0 and 1 are handled in onHead.
     */
    private void showSheet(OnItemClickListener itemClickListener) {
        alertView = new AlertView("上传图片", null, "取消", null,
                new String[]{"拍照", "从相册中选择"},
                this, AlertView.Style.ActionSheet, itemClickListener);
        alertView.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open sheet and consumes the key, so the activity only finishes when
        // no sheet is showing.
        if (keyCode == KeyEvent.KEYCODE_BACK && alertView != null && alertView.isShowing()) {
            alertView.dismiss();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored entirely.
        if (resultCode == RESULT_OK) {
            File cameraFile = null;

            // request codes used by CameraUtil's camera and gallery intents
            if (requestCode == 20) {
                // Codes 20 and 50 carry a content Uri that CameraUtil.getPath resolves to a file
                // path; an empty path leaves cameraFile null.
                if (data != null) {
                    String filePath = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(filePath)) {
                        cameraFile = new File(filePath);
                    }
                }
            } else if (requestCode == 50) {
                if (data != null) {
                    String filePath = CameraUtil.getPath(getApplicationContext(), data.getData());
                    if (!TextUtils.isEmpty(filePath)) {
                        cameraFile = new File(filePath);
                    }
                }
            } else if (requestCode == 40) {
                // Codes 40 and 30 use the temporary image in CameraUtil.IMGPATH, and code 10 uses
                // the final one; code 30 also requires a non-null result intent.
                cameraFile = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
            } else if (requestCode == 10) {
                cameraFile = new File(CameraUtil.IMGPATH, "faceImage.jpeg");
            } else if (requestCode == 30) {
                if (data != null) {
                    cameraFile = new File(CameraUtil.IMGPATH, "tmp_faceImage.jpeg");
                }
            } else if (requestCode == 10003) {
                // Code 10003 resolves its Uri through ImageUtil.getPath rather than CameraUtil.
                if (data != null) {
                    String filePath = ImageUtil.getPath(this, data.getData());
                    if (!TextUtils.isEmpty(filePath)) {
                        cameraFile = new File(filePath);
                    }
                }

            }

            // Only a file that exists is uploaded; unknown codes and missing files end here
            // without a request.
            if (cameraFile != null && cameraFile.exists()) {
                settingPresenter.changeAvatar(cameraFile);
            }
        }
    }


    @Override
    public void onResult(String result) {
        // Re-fetches the profile after any non-null upload result so the new avatar name is picked
        // up and redrawn.
        if(result != null) {
            mPresenter.getSimpleAllInfo();
        }
    }

}
