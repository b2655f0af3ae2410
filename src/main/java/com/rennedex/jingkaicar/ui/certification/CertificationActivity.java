/*
 * Runs a two-step identity and driving-qualification form, then submits it. Step one collects
 * three ID photos, a name and an ID number. Step two collects two licence photos and a record
 * number, and passes everything to CertificationPresenter.submit. Each photo tile stores its slot
 * in img_pos before opening a camera or gallery picker, and onActivityResult reads that slot to
 * decide which of file0–file4 and which preview receives the downsampled image. UserInfoPresenter
 * prefills photos and fields when existing data comes back. A non-null submit result shows a third
 * panel and sets isCommitSuccess, which changes where back and home lead.
 */
package com.rennedex.jingkaicar.ui.certification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.UserInfoRespone;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.pop.TwoButtonNormalPopCommonUtils;
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.address.AddressActivity;
import com.rennedex.jingkaicar.ui.userinfo.UserInfoContract;
import com.rennedex.jingkaicar.ui.userinfo.UserInfoPresenter;
import com.rennedex.jingkaicar.utils.CameraUtil;
import com.rennedex.jingkaicar.utils.ImageUtil;
import com.rennedex.jingkaicar.utils.PermissionsUtil;
import com.rennedex.jingkaicar.utils.RegularUtil;
import com.rennedex.jingkaicar.utils.ScreenUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.io.File;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CertificationActivity extends BaseActivity implements CertificationContract.View, UserInfoContract.View {
    /**
     * The view fields are non-private so that the ButterKnife binding in onCreate can assign them;
     * no other code in this class assigns them.
     */
    Toolbar layoutToolbar;
    LinearLayout mLlAllContent;
    TextView mTvTitle1;
    TextView mTvTitle2;
    LinearLayout mLlSheet1;
    ImageView ivSfz;
    ImageView ivSfzFanmian;
    ImageView ivScsfz;
    EditText editName;
    EditText editCardnum;
    TextView mBtnNext;
    LinearLayout mLlSheet2;
    ImageView ivJsz;
    ImageView ivJszFuye;
    CheckBox cbAgree;
    TextView mBtnCommit;
    LinearLayout mLlSheet3;
    TextView mBtnSuccessBack;
    /**
     * Launches the camera and gallery pickers; their results come back through onActivityResult.
     */
    CameraUtil util;
    /**
     * file0–file2 hold the ID photos and file3–file4 the licence photos, as the toasts in onClick
     * show; each stays null until a photo is picked, and the step checks rely on that null.
     */
    File file0;
    /**
     * Slot index 0–4, written inside each sheet callback just before a picker starts.
     * onActivityResult reads it to choose the target file, so a later tap on another tile
     * redirects the next result there.
     */
    private int img_pos;
    File file1;
    File file2;
    File file3;
    File file4;
    private CertificationPresenter presenter;
    TextView tvTitle;
    TextView tv_rule1;
    private AlertView alertView;
    /**
     * Set only by onResult when it gets a non-null result; read by onKeyDown and
     * onOptionsItemSelected.
     */
    private boolean isCommitSuccess = false;
    private UserInfoContract.Presenter infoPresenter;
    /**
     * Stays 0 unless onUserInfoResult gets a non-empty list, which sets it to 1; the success-back
     * button branches on it.
     */
    private int isAddress;
    EditText mEditDangannum;

    @Override
    protected void initVariables() {
        // Both presenters take this activity as their view here and are detached in onDestroy.
        util = new CameraUtil(this);
        presenter = new CertificationPresenter();
        presenter.attachView(this);
        infoPresenter = new UserInfoPresenter();
        infoPresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initView asks for camera permission up front and requests user info, whose reply arrives
        // in onUserInfoResult to prefill the form.
        PermissionsUtil.getInstance().checkCameraPermissions(this);
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setStatusColor(getResources().getColor(R.color.black));
        setSupportActionBar(layoutToolbar);
        infoPresenter.getSimpleAllInfo();
        // Filters run in array order: the pattern check can drop an edit entirely, then
        // LengthFilter caps the name at 5 characters.
        editName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(5)});
        setTitle("身份和驾驶资格认证");
    }

    /**
     * Starts the screen with no extras, so every field starts empty until user info arrives.
     */
    public static void actionStart(Context context) {
        Intent intent = new Intent(context, CertificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_certification;
    }

    /**
     * Left empty because data is requested in initView.
     */
    @Override
    protected void loadData() {
    }

    /**
     * find() accepts the inserted text if any part of it matches the pattern, and then keeps the
     * whole chunk. Otherwise the whole chunk is replaced by "" and a toast is shown, so a rejected
     * paste inserts nothing.
     */
    InputFilter inputFilter = new InputFilter() {
        Pattern pattern = Pattern.compile(RegularUtil.getCertificationNameRegularString());

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                   int dstart, int dend) {
            //不符合规则的输入被拦截并提示
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                return source;
            } else {
                ToastUtil.toast("只能输入汉字,英文，数字");
                return "";
            }
        }
    };

    /**
     * Clears the keyboard from both text fields; each photo tile calls this before opening its
     * sheet.
     */
    private void hideSoftkeyword() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //hideSoftInputFromWindow方法用于隐藏软键盘
        imm.hideSoftInputFromWindow(editName.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(editCardnum.getWindowToken(), 0);
    }

    public void onClick(View view) {

        switch (view.getId()) {

            // Returning to step one needs no validation; only moving forward is checked.
            case R.id.tv_title_1:
                mBtnNext.setVisibility(View.VISIBLE);
                mBtnCommit.setVisibility(View.GONE);
                mTvTitle2.setBackgroundColor(getResources().getColor(R.color.color_ordinary_main_bg));
                mTvTitle1.setBackgroundResource(R.drawable.shape_authentication_bg_checked);
                mLlSheet1.setVisibility(View.VISIBLE);
                mLlSheet2.setVisibility(View.GONE);
                mLlAllContent.setBackgroundResource(R.drawable.shape_authentication_bg_page_2);
                break;
            case R.id.btn_next:
            case R.id.tv_title_2:
                // With account state 4 the ID photo check is skipped; the name, number and length
                // checks below still apply.
                if (AccountInfo.getInstance().state != 4) {
                    if (file0 == null || file1 == null || file2 == null) {
                        ToastUtil.toast("身份证照片不能为空");
                        return;
                    }
                }
                if (TextUtils.isEmpty(editName.getText().toString())) {
                    ToastUtil.toast("姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(editCardnum.getText().toString())) {
                    ToastUtil.toast("身份证号码不能为空");
                    return;
                }
                // Only trimmed lengths 15 or 18 pass, for example 17 characters is rejected; the
                // characters themselves are not checked. The empty check above uses untrimmed
                // text, so "   " passes it but fails here with length 3.
                if (editCardnum.getText().toString().trim().length() != 18 && editCardnum.getText().toString().trim().length() != 15) {
                    ToastUtil.toast("身份证号格式不正确");
                    return;
                }
                // Switches to step two: next hides, commit shows, and the tab highlight and
                // visible sheet swap.
                mBtnNext.setVisibility(View.GONE);
                mBtnCommit.setVisibility(View.VISIBLE);
                mTvTitle1.setBackgroundColor(getResources().getColor(R.color.color_ordinary_main_bg));
                mTvTitle2.setBackgroundResource(R.drawable.shape_authentication_bg_checked);
                mLlSheet1.setVisibility(View.GONE);
                mLlSheet2.setVisibility(View.VISIBLE);
                mLlAllContent.setBackgroundResource(R.drawable.shape_authentication_bg_page_2);

                break;
            case R.id.btn_commit:
                // The record number is required in both account states, so it is checked before
                // the state split.
                String mDangannum=mEditDangannum.getText().toString().trim();
                if(TextUtils.isEmpty(mDangannum)){
                    ToastUtil.toast("档案编号不能为空");
                    return;
                }
                // Both branches make the same submit call; the only difference is that the licence
                // photo check runs when state is not 4. With state 4, null photo files can reach
                // submit.
                if (AccountInfo.getInstance().state != 4) {

                    if (file3 == null || file4 == null) {
                        ToastUtil.toast("驾照照片不能为空");
                        return;
                    }

                    // The inherited dialog created here is dismissed in onResult, which depends on
                    // this assignment happening first.
                    dialog = new CustomDialog(mContext);
                    dialog.show();
                    presenter.submit(
                            editName.getText().toString(),
                            editCardnum.getText().toString(),
                            file0, file1, file2, file3, file4,mDangannum);
                } else {
                    dialog = new CustomDialog(mContext);
                    dialog.show();
                    presenter.submit(
                            editName.getText().toString(),
                            editCardnum.getText().toString(),
                            file0, file1, file2, file3, file4,mDangannum);
                }
                break;

            case R.id.btn_success_back:
                // With user info loaded (1) the main screen opens and this one stays; with 0 the
                // address screen opens and this one finishes.
                if (isAddress == 1) {
                    MainActivity.actionStart(CertificationActivity.this);
                } else if (isAddress == 0) {
                    AddressActivity.actionStart(mContext);
                    finish();
                }
                break;

            case R.id.iv_sfz:
                hideSoftkeyword();
                showSheet(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {

                        // Positions match the showSheet item order: 0 takes a photo, 1 opens the
                        // gallery; any other position leaves img_pos set but launches nothing.
                        img_pos = 0;
                        if (position == 0) {
                            util.takePhoto();
                        } else if (position == 1) {
                            // MyApp.mIsKitKat chooses which of the two CameraUtil gallery methods
                            // is used.
                            if (MyApp.mIsKitKat) {
                                util.selectImageUriAfterKikat();
                            } else {
                                util.captureBigPicture();
                            }
                        }

                    }
                });
                break;

            case R.id.iv_sfz_fanmian:
                hideSoftkeyword();
                showSheet(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {

                        img_pos = 1;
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
                break;

            case R.id.iv_scsfz:
                hideSoftkeyword();
                showSheet(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {

                        img_pos = 2;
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
                break;

            case R.id.iv_jsz:
                hideSoftkeyword();
                // Same handler as the other tiles, written as a lambda, for slot 3.
                showSheet((o, position) -> {

                    img_pos = 3;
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
                break;

            case R.id.iv_jsz_fuye:
                hideSoftkeyword();
                showSheet(new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {

                        img_pos = 4;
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
                break;

            default:
                break;

        }
    }

    /**
     * Three request codes are handled. Code 50 resolves the returned Uri with CameraUtil.getPath
     * when the result is OK. Code 10 uses the fixed faceImage.jpeg under CameraUtil.IMGPATH. Code
     * 10003 resolves the Uri with ImageUtil.getPath without checking resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null for a cancelled result, an empty path or any other request code, so the
        // current slot keeps its previous photo.
        File file = null;
        if (requestCode == 50) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String mImgPath = CameraUtil.getPath(mContext, data.getData());
                    if (!TextUtils.isEmpty(mImgPath)) {
                        File picture = new File(mImgPath);
                        file = picture;
                    }
                }
            }
        } else if (requestCode == 10) {
            if (resultCode == Activity.RESULT_OK) {
                String path = CameraUtil.IMGPATH;
                File tempFile = new File(path, "faceImage.jpeg");
                file = tempFile;
            }
        } else if (requestCode == 10003) {
            if (data != null) {
                String mImgPath = ImageUtil.getPath(this, data.getData());
                if (!TextUtils.isEmpty(mImgPath)) {
                    File picture = new File(mImgPath);
                    file = picture;
                }
            }
        }
        if (file != null) {
            // Downsamples to the screen width and height and stores the returned path, so the slot
            // holds the sampled image rather than the original file.
            String imagePath = ImageUtil.decodeSampledBitmapFromResource(file.getAbsolutePath(), ScreenUtils.getScreenWidth(this), ScreenUtils
                    .getScreenHeight(this));
            File compressedImg = new File(imagePath);
            // img_pos picks the slot; a value outside 0–4 drops the image.
            switch (img_pos) {
                case 0:
                    file0 = compressedImg;
                    Utils.disPlayGlideImage(file0, ivSfz);
                    break;
                case 1:
                    CertificationActivity.this.file1 = compressedImg;
                    Utils.disPlayGlideImage(file1, ivSfzFanmian);
                    break;
                case 2:
                    file2 = compressedImg;
                    Utils.disPlayGlideImage(file2, ivScsfz);
                    break;
                case 3:
                    file3 = compressedImg;
                    Utils.disPlayGlideImage(file3, ivJsz);
                    break;
                case 4:
                    file4 = compressedImg;
                    Utils.disPlayGlideImage(file4, ivJszFuye);
                    break;
                default:
                    break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Item order sets the callback positions (0 camera, 1 gallery). The sheet is kept in alertView
     * so back and home can close it first.
     */
    private void showSheet(OnItemClickListener listener) {
        alertView = new AlertView("上传图片", null, "取消", null, new String[]{"拍照", "从相册中选择"}, CertificationActivity.this
                , AlertView.Style.ActionSheet, listener);
        alertView.show();
    }

    /**
     * On back, an open sheet is closed first. After a successful commit, back opens the main
     * screen and consumes the event. Otherwise the exit prompt is shown and the event is consumed,
     * so the screen stays until the prompt's answer.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (alertView != null && alertView.isShowing()) {
                alertView.dismiss();
                return true;
            } else if (isCommitSuccess) {
                MainActivity.actionStart(this);
                return true;
            } else {
                showExitPop();
                return true;
            }
        }
        // Keys other than back keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Mirrors onKeyDown for the toolbar home button. It returns true for every item, so no menu
     * selection reaches super.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            if (alertView != null && alertView.isShowing()) {
                alertView.dismiss();
                return true;
            } else if (isCommitSuccess) {
                MainActivity.actionStart(this);
                return true;
            } else {
                showExitPop();
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        infoPresenter.detachView();
        super.onDestroy();
    }

    /**
     * The dialog closes for any result. A null result leaves step two visible so the user can
     * commit again.
     */
    @Override
    public void onResult(String s) {
        dialog.dismiss();
        if (s != null) {
            mLlSheet2.setVisibility(View.GONE);
            mBtnCommit.setVisibility(View.GONE);
            // Shows the success panel and its back button; the step tabs are left as they are.
            mLlSheet3.setVisibility(View.VISIBLE);
            mBtnSuccessBack.setVisibility(View.VISIBLE);
            isCommitSuccess = true;
        }
    }

    /**
     * Only the first entry is used. A null or empty list leaves the form blank and isAddress at 0.
     */
    @Override
    public void onUserInfoResult(List<UserInfoRespone> s) {
        if (s != null && s.size() > 0) {
            UserInfoRespone userInfoRespone = s.get(0);
            // Each remote image is shown only when its URL is non-empty. Prefilled tiles do not
            // set file0–file4, so the photo checks still require new picks unless the state is 4.
            if (!TextUtils.isEmpty(userInfoRespone.getIdCardImg())) {
                Utils.disPlayImage(userInfoRespone.getIdCardImg(), ivSfz);
            }
            if (!TextUtils.isEmpty(userInfoRespone.getIdBackImg())) {
                Utils.disPlayImage(userInfoRespone.getIdBackImg(), ivSfzFanmian);
            }
            if (!TextUtils.isEmpty(userInfoRespone.getHandIdCardImg())) {
                Utils.disPlayImage(userInfoRespone.getHandIdCardImg(), ivScsfz);
            }
            if (!TextUtils.isEmpty(userInfoRespone.getDrivingLicenseImg())) {
                Utils.disPlayImage(userInfoRespone.getDrivingLicenseImg(), ivJsz);
            }
            if (!TextUtils.isEmpty(userInfoRespone.getDriverCopyImg())) {
                Utils.disPlayImage(userInfoRespone.getDriverCopyImg(), ivJszFuye);
            }
            editName.setText(userInfoRespone.getName());
            // The ID number field is filled from getDrivingLicenseNo.
            editCardnum.setText(userInfoRespone.getDrivingLicenseNo());
            mEditDangannum.setText(userInfoRespone.getRecordNo());
            // Marks user info as loaded, which sends the success-back button to the main screen.
            isAddress = 1;
            mBtnSuccessBack.setText("返回首页");
        }
    }

    /**
     * Opens the agreement page in H5UINoBg; the page path comes from the str_license string
     * resource.
     */
    void gotoRule() {
        H5UINoBg.actionStart(mContext, "用车协议", "http://carshare.example/h5/" + getString(R.string.str_license));
    }

    /**
     * The prompt is anchored to the commit button. tv_button_1 only closes it, and tv_button_2
     * closes it and finishes the activity.
     */
    private void showExitPop() {
        TwoButtonNormalPopCommonUtils pop;
        pop = new TwoButtonNormalPopCommonUtils(mBtnCommit, this,
                R.layout.pop_two_button_common);
        pop.setTitle("取消认证?");
        pop.setContent("完成身份和驾驶资格认证后方可用车。");
        pop.setButtonName("是", "否");
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_button_1:
                        pop.dismiss();
                        break;
                    case R.id.tv_button_2:
                        pop.dismiss();
                        finish();
                        break;
                    default:
                }
            }
        });
        pop.showAtLocation();
    }
}
