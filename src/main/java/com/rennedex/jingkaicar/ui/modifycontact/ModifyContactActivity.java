package com.rennedex.jingkaicar.ui.modifycontact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.utils.RegularUtil;
import com.rennedex.jingkaicar.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Screen for editing the account's emergency contact name and phone. It pre-fills both fields from
 * AccountInfo, validates them on confirm and sends them through a ModifyContactPresenter. The
 * presenter is attached in initView and detached in onDestroy, and its onModifyResult callback
 * toasts and closes the screen only on a non-null result.
 */
public class ModifyContactActivity extends BaseActivity implements ModifyContactContract.View {
    private ModifyContactContract.Presenter mPresenter;

    @Override
    protected int getContentId() {
        return R.layout.activity_modify_contact;
    }

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        // The toolbar is made the support action bar before setTitle, so the title is shown on it.
        setSupportActionBar(mToolbar);
        setTitle("修改紧急联系人");

        mPresenter = new ModifyContactPresenter();
        // The presenter must be attached before the first confirm, since its callback reports back
        // through the view passed here.
        mPresenter.attachView(this);

        // Both fields start with the stored contact, so the user edits the current values instead
        // of typing from empty.
        mTvName.setText(AccountInfo.getInstance().emergencyContact);
        mTvPhone.setText(AccountInfo.getInstance().emergencyContactPhone);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Starts the screen with an explicit intent and no extras; the current contact is read from
     * AccountInfo instead.
     */
    public static void actionStart(Context context) {
        context.startActivity(new Intent(context, ModifyContactActivity.class));
    }

    @Override
    public void onModifyResult(String result) {
        // The presenter passes null for a failed request, so only a success toasts and closes the
        // screen.
        if (result != null) {
            ToastUtil.toast("修改成功");
            finish();
        }
    }

    @BindView(R.id.layout_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.id_tv_name)
    EditText mTvName;
    @BindView(R.id.id_tv_phone)
    EditText mTvPhone;

    @OnClick(R.id.id_btn_confirm)
    void onConfirm() {
        //验证
        String name = mTvName.getText().toString().trim();
        String phone = mTvPhone.getText().toString().trim();

        // Checks run in this order and stop at the first failure, each with its own toast: empty
        // name, name rejected by RegularUtil.isEmergencyContact, empty phone, phone rejected by
        // RegularUtil.isMobile. Both inputs are trimmed first, so a name of only spaces counts as
        // empty.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.toast(R.string.toast_contact_name_empty);
            return;
        }
        else if (!RegularUtil.isEmergencyContact(name)) {
            ToastUtil.toast(R.string.toast_contact_name_error);
            return;
        }
        else if (TextUtils.isEmpty(phone)) {
            ToastUtil.toast(R.string.toast_contact_phone_empty);
            return;
        }
        else if (!RegularUtil.isMobile(phone)) {
            ToastUtil.toast(R.string.toast_contact_phone_error);
            return;
        }

        // Reached only when both values passed every check; the outcome arrives later through
        // onModifyResult.
        mPresenter.modifyContact(name, phone);
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy unsubscribes a pending update, so its response is not
        // delivered to a finished screen.
        mPresenter.detachView();
        super.onDestroy();
    }
}
