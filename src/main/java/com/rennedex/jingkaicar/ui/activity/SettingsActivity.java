/*
 * Shows the settings screen: it displays the installed version name, sends each tapped row to a
 * web page, another screen or an update check, and handles logout. The view binding fills
 * mTvVersionName and mToolbar and routes row taps to onClick. The update presenter is attached in
 * initVariables and detached in onDestroy. It reports back through onUpdateResult, which offers a
 * download through FileDownloader and then hands the APK to the system installer. Rows that need a
 * signed-in user close the screen with result code 555 instead, so a caller that used the
 * requestCode variant of actionStart can react.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.VersionResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.pop.TwoButtonNormalPopCommonUtils;
import com.rennedex.jingkaicar.presenter.AppUpdateContract;
import com.rennedex.jingkaicar.presenter.AppUpdatePresenter;
import com.rennedex.jingkaicar.ui.feedback.FeedbackActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.umeng.message.UTrack;

import java.io.File;

/**
 * 设置
 */
public class SettingsActivity extends BaseActivity implements AppUpdateContract.View {

    /**
     * Resolved once, when the class is first loaded, so MyApp's instance must already exist at
     * that point.
     */
    public static final String ACCOUNT_DIR = MyApp.getInstance().getApplicationContext().getExternalCacheDir().getAbsolutePath();
    /**
     * Joined onto ACCOUNT_DIR in onUpdateResult, which creates that directory if it does not
     * exist.
     */
    public static final String APK_PATH = "apk_cache/";
    /**
     * Filled by SettingsActivity_ViewBinding and set back to null by its unbind; package-private
     * so the binding can write it.
     */
    TextView mTvVersionName;
    Toolbar mToolbar;
    /**
     * Created and attached in initVariables; checkUpdate answers asynchronously through
     * onUpdateResult.
     */
    private AppUpdatePresenter presenter;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Casts context to Activity, so the caller must pass an Activity; it receives 555 when a
     * login-only row is tapped while signed out.
     */
    public static void actionStart(Context context, int requestCode) {
        Intent intent = new Intent(context, SettingsActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initVariables() {
        presenter = new AppUpdatePresenter();
        // Attaching this activity as the view is what lets the presenter deliver onUpdateResult
        // here.
        presenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.str_settings));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        try {
            // Prefixes the manifest versionName, so "1.2.0" shows as "V 1.2.0".
            mTvVersionName.setText("V " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // The package asked about is this app's own, so the lookup is not expected to fail; if
            // it does, the label keeps its layout text.
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onClick(View view) {
        // Dispatches on the tapped view's id; an id with no case here, such as id_btn_help_center,
        // does nothing.
        switch (view.getId()) {
            //隐私政策
            case R.id.id_btn_privacy:
                // The page address is the fixed h5 base followed by a page name read from string
                // resources.
                H5UINoBg.actionStart(mContext, getString(R.string.privacy_str),
                        "http://carshare.example/h5/" + getString(R.string.str_privacy));
                break;
            //用车协议
            case R.id.id_btn_gotorule:
                H5UINoBg.actionStart(mContext, "用车协议",
                        "http://carshare.example/h5/" + getString(R.string.str_license));
                break;
            //关于我们
            case R.id.id_btn_about_us:
                AboutUsActivity.actionStart(this);
                break;
            //发票详情
            case R.id.id_btn_invoice:
                // When signed out, the screen returns 555 and closes, and the break skips opening
                // the invoice page.
                if (!AccountInfo.getInstance().isLogined) {
                    setResult(555);
                    finish();
                    break;
                }
                H5UINoBg.actionStart(SettingsActivity.this, "发票",
                        "http://carshare.example/h5/" + getResources().getString(R.string.str_invoice));
                break;
            //意见反馈
            case R.id.id_btn_feedback:
                // Same login gate as the invoice row: result 555 and finish instead of opening
                // feedback.
                if (!AccountInfo.getInstance().isLogined) {
                    setResult(555);
                    finish();
                    break;
                }
                FeedbackActivity.actionStart(this);

                break;
            //版本更新
            case R.id.id_btn_upgrade:
                // Only starts the check; the dialog or toast appears later from onUpdateResult.
                presenter.checkUpdate();
                break;
        }
    }

    /**
     * 退出登录
     */
    public void exitApp(View view) {
        showExitPop();
    }


    /**
     * The popup is anchored through mTvVersionName. tv_button_1 only dismisses it, while
     * tv_button_2 dismisses it and signs out.
     */
    private void showExitPop() {
        final TwoButtonNormalPopCommonUtils pop = new TwoButtonNormalPopCommonUtils(mTvVersionName, this, R.layout.pop_two_button_common);
        pop.setTitle("退出登录");
        pop.setContent("是否退出登录");
        pop.setContentGravity(Gravity.CENTER);
        pop.setButtonName("确认", "取消");
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_button_1:
                        pop.dismiss();
                        break;
                    case R.id.tv_button_2:
                        pop.dismiss();
                        // The token is read before loginOut runs, so deleteAlias gets the value
                        // from the signed-in session whatever loginOut does to the account state.
                        final String token = AccountInfo.getInstance().token;
                        AccountInfo.getInstance().loginOut();
                        Intent intent = new Intent(mContext, MainActivity.class);
                        // If MainActivity is already in the task, the activities above it,
                        // including this one, are finished and it comes to the front.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // Removes the push alias registered under the old token with alias type
                        // "1"; the callback only logs success and message.
                        MyApp.getInstance().mPushAgent.deleteAlias(token, "1", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean b, String s) {
                                Log.e("------->", "onMessage: delete==============>" + b + "    " + s);
                            }
                        });
                        break;
                }
            }
        });
        pop.showAtLocation();
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into a destroyed
        // activity.
        presenter.detachView();
        super.onDestroy();
    }


    @Override
    public void onUpdateResult(final VersionResponse versionResponse) {
        // A null response means there is no new version, and a toast says so; a response with an
        // empty url is ignored without any message.
        if (null != versionResponse) {
            if (!TextUtils.isEmpty(versionResponse.getUrl())) {
                File file = new File(ACCOUNT_DIR + APK_PATH);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // The dialog cannot be cancelled, so the user must choose "更新" to download or "取消"
                // to close it.
                new AlertDialog.Builder(mContext)
                        .setTitle(versionResponse.getTitle())
                        .setMessage(versionResponse.getNote())
                        .setCancelable(false)
                        .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Each tap downloads into a new folder named from the current
                                // millisecond count, e.g. 12345 gives ".../12345myApkFile/my.apk",
                                // so no earlier file is reused.
                                final File file = new File(mContext.getExternalCacheDir().getPath() + File.separator + System.currentTimeMillis() + "myApkFile", "my.apk");
                                // A 0–100 progress dialog that cannot be cancelled; only completed
                                // or error close it.
                                final ProgressDialog dialog = new ProgressDialog(mContext);
                                dialog.setTitle("下载更新");
                                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                dialog.setCancelable(false);
                                dialog.setProgress(0);
                                dialog.setMax(100);
                                dialog.show();
                                // setPath with false means the path names the file itself rather
                                // than a directory to put it in.
                                FileDownloader.getImpl()
                                        .create(versionResponse.getUrl())
                                        .setPath(file.getAbsolutePath(), false)
                                        .setListener(new FileDownloadListener() {

                                            @Override
                                            protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                                dialog.setMessage("连接中...");
                                            }

                                            @Override
                                            protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                                // 下载进度回调
                                                int downloadProgress = (int) ((float) soFarBytes / totalBytes * 100);
                                                dialog.setProgress(downloadProgress);
                                            }

                                            @Override
                                            protected void blockComplete(BaseDownloadTask task) {
                                                // 完成整个下载过程
                                            }

                                            @Override
                                            protected void completed(BaseDownloadTask task) {
                                                // The dialog is set to full and dismissed before the
                                                // installer is launched.
                                                dialog.setProgress(100);
                                                dialog.dismiss();
                                                // 下载完成工作
                                                if (file.exists()) {
                                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                                    // Needed because the installer activity is started
                                                    // with an Intent that carries the APK URI and type.
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                                        Uri fileUri = FileProvider.getUriForFile(mContext,
                                                                "com.rennedex.jingkaicar.fileprovider", file);
                                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                                        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
                                                    } else {
                                                        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                                                    }
                                                    startActivity(intent);
                                                }
                                            }

                                            @Override
                                            protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                                                // 下载暂停回调
                                            }

                                            @Override
                                            protected void error(BaseDownloadTask task, Throwable e) {
                                                // 下载出现错误
                                                dialog.dismiss();
                                                // The dialog is closed and a toast shown; any
                                                // partial file stays where it is.
                                                ToastUtil.toast("更新出错");
                                            }

                                            @Override
                                            protected void warn(BaseDownloadTask task) {
                                                // 在下载队列中(正在等待/正在下载)
                                            }

                                            @Override
                                            protected void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
                                                // 下载重试
                                            }

                                            @Override
                                            protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                                                // 建立连接成功
                                            }
                                        }).start();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        } else {
            ToastUtil.toast("没有新版本");
        }
    }
}
