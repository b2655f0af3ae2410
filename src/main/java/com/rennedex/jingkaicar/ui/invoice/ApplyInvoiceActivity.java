/*
 * Collects an invoice request, switches the form between electronic and paper modes and between
 * individual and organisation buyers, checks the input, and hands it to the presenter.
 * initVariables reads the two threshold extras and attaches the presenter. loadData asks the
 * presenter for the invoiceable amount, which comes back through onGetBillFeeResult and is stored
 * in f. The submit click checks the fields against the current mode and f, then calls
 * confirmBillFeeNew. onConfirmResult opens the invoice list and closes this screen, and onDestroy
 * detaches the presenter.
 */
package com.rennedex.jingkaicar.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.utils.RegularUtil;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.utils.UserUtil;

/**
 * 功能：申请发票的界面
 */
public class ApplyInvoiceActivity extends BaseActivity implements InvoiceContract.View {
    private static final String TAG = "ApplyInvoiceActivity";
    @BindView(R.id.ll_shuihao)
    LinearLayout ll_shuihao;
    @BindView(R.id.rg_select_type)     RadioGroup  rg_select_type;
    @BindView(R.id.rb_geren)     RadioButton rb_geren;
    @BindView(R.id.rb_danwei)     RadioButton rb_danwei;
    @BindView(R.id.et_shuihao)     EditText et_shuihao;
    @BindView(R.id.tv_title)
    TextView      tvTitle;
    @BindView(R.id.layout_toolbar)
    Toolbar       layoutToolbar;
    @BindView(R.id.tv_price)
    TextView      tvPrice;
    @BindView(R.id.edit_num)
    EditText      editNum;
    @BindView(R.id.edit_name)
    EditText      editName;
    @BindView(R.id.edit_user_name)
    EditText      editUserName;
    @BindView(R.id.edit_tel)
    EditText      editTel;
    @BindView(R.id.edit_address)
    EditText      editAddress;
    @BindView(R.id.btn_submit)
    TextView      btnSubmit;
    @BindView(R.id.tv_history)
    TextView      tvHistory;
    @BindView(R.id.tv_illustrate)
    TextView      tvIllustrate;
    @BindView(R.id.ll_paper_content)
    LinearLayout  llPaperContent;
    @BindView(R.id.edit_email)
    EditText      editEmail;
    @BindView(R.id.rg_select_invoice)
    RadioGroup    rg_select_invoice;
    @BindView(R.id.ll_email)
    LinearLayout  llEmail;
    /**
     * Set only by the invoice-type radio group and false by default, so until the user picks paper
     * the electronic rules apply: email is required and the minimum amount is enforced.
     */
    private boolean isPaper;
    private InvoiceContract.Presenter presenter;
    /**
     * Largest amount that may be invoiced, filled in by onGetBillFeeResult. Until that result
     * arrives it stays 0, so any positive amount fails the upper-limit check (entering 5 gives 5 >
     * 0 and is rejected).
     */
    private Float f = 0f;
    /**
     * The two thresholds come from the launching Intent. type is 0 for an individual and 1 for an
     * organisation, and invoiceType is 0 for electronic and 1 for paper; both are sent to the
     * presenter as strings.
     */
    private int electronicBillAmount,paperBillAmount,type=0,invoiceType=0;
    private String idnoOfTaxpayer;
    /**
     * Becomes true only when rb_danwei is checked, and then the tax number in et_shuihao is
     * required on submit.
     */
    private boolean need_shuihao;
    @BindView(R.id.tv_tip)
    TextView mTip;

    /**
     * Puts both thresholds into extras under the same keys that initVariables reads back.
     */
    public static void actionStart(Context context, int electronicBillAmount, int paperBillAmount) {
        Intent intent = new Intent(context, ApplyInvoiceActivity.class);
        intent.putExtra("electronicBillAmount", electronicBillAmount);
        intent.putExtra("paperBillAmount", paperBillAmount);
        context.startActivity(intent);
    }

    @Override
    protected int getContentId() {
        Log.e(TAG, "getContentId: ");
        return R.layout.activity_apply_invoice;
    }

    @Override
    protected void initVariables() {
        // A missing extra defaults to 0, which makes the electronic minimum 0 and shows 0 in the
        // tip text.
        electronicBillAmount = getIntent().getIntExtra("electronicBillAmount", 0);
        paperBillAmount = getIntent().getIntExtra("paperBillAmount", 0);
        // loadData calls the presenter, so it must be created and attached here before loadData
        // runs.
        presenter = new InvoicePresenter();
        presenter.attachView(this);
        Log.e(TAG, "initVariables: ");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.e(TAG, "initView: ");
        setSupportActionBar(layoutToolbar);
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setTitle("发票");
        //  相应金额提示默认是电子发票
        mTip.setText("电子发票额度" + electronicBillAmount + "以上");
        //  选择个人还是单位
        rg_select_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_geren:
                        //  个人
                        need_shuihao = false;
                        type = 0;

                        ll_shuihao.setVisibility(View.GONE);
                        break;
                    case R.id.rb_danwei:
                        //  单位
                        need_shuihao = true;
                        type = 1;

                        ll_shuihao.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        // Each branch updates the flag, the value sent to the server, the tip text and which of
        // the email or paper sections is visible, so these stay consistent with each other.
        rg_select_invoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_electronic:
                        //  电子发票
                        isPaper = false;
                        invoiceType = 0;
                        mTip.setText("电子发票额度" + electronicBillAmount + "以上");
                        llEmail.setVisibility(View.VISIBLE);
                        llPaperContent.setVisibility(View.GONE);
                        break;
                    case R.id.rb_paper:
                        //  纸质
                        isPaper = true;
                        invoiceType = 1;
                        mTip.setText("纸质发票额度" + paperBillAmount + "以上包邮");
                        llEmail.setVisibility(View.GONE);
                        llPaperContent.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        //获取账单费用
        presenter.getBillFee();
    }

    /**
     * All three views are wired to this method, and the view id chooses the branch.
     */
    @OnClick({R.id.btn_submit, R.id.tv_history,R.id.tv_illustrate})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The tax number is read before any check so it holds the current text when the
                // organisation check and the presenter call use it.
                idnoOfTaxpayer = et_shuihao.getText().toString();
                if (editNum.getText().toString().trim().isEmpty()) {
                    ToastUtil.toast("开票金额不能为空");
                    return;
                }
                if (editName.getText().toString().isEmpty()) {
                    ToastUtil.toast("开票抬头不能为空");
                    return;
                }
                // For paper, each recipient field must be non-empty, and the phone must also pass
                // RegularUtil.isMobile. No minimum amount is checked in this branch.
                if (isPaper) {
                    if (TextUtils.isEmpty(editUserName.getText().toString())) {
                        ToastUtil.toast("收件人不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(editTel.getText().toString())) {
                        ToastUtil.toast("联系电话不能为空");
                        return;
                    }
                    if (TextUtils.isEmpty(editAddress.getText().toString())) {
                        ToastUtil.toast("邮寄地址不能为空");
                        return;
                    }
                    if (!RegularUtil.isMobile(editTel.getText().toString())) {
                        ToastUtil.toast("请填写正确的手机号");
                        return;
                    }
                } else {
                    // Only electronic invoices enforce the minimum. Input like "." passes the
                    // empty check and is reported as a zero amount when it cannot be parsed.
                    double amount;
                    try {
                        amount = Double.parseDouble(editNum.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.toast("开票金额不能为0");
                        return;
                    }
                    // For example, with electronicBillAmount 100, an entry of 99.5 is rejected and
                    // the toast quotes 100.
                    if (amount < electronicBillAmount) {
                        ToastUtil.toast("电子发票开票金额不能小于" + electronicBillAmount);
                        return;
                    }
                    if (TextUtils.isEmpty(editEmail.getText().toString())) {
                        ToastUtil.toast("电子邮箱不能为空");
                        return;
                    }
                    if (!RegularUtil.checkEmail(editEmail.getText().toString())) {
                        ToastUtil.toast("请输入正确的邮箱");
                        return;
                    }
                }
                // The trimmed text is used for the zero check, and the literal spellings
                // short-circuit before parsing. For example, "." matches a literal and never
                // reaches Double.parseDouble, while "0.000" is caught by the value test.
                String s = editNum.getText().toString().trim();
                // Lists the zero spellings literally; with inputNumberListener limiting input to 2
                // decimals these are the likely forms, and other spellings are caught by value.
                if (TextUtils.isEmpty(s) || "0".equals(s) || "0.".equals(s) || "0.0".equals(s) || "0.00".equals(s) || ".".equals(s) || ".0".equals(s) || ".00".equals(s) || Double.parseDouble(s) == 0) {
                    ToastUtil.toast("开票金额不能为0");
                    return;
                }
                // Compared against f from the server. For example, with f 200.5, an entry of 300
                // is rejected and 200.5 passes.
                if (Float.valueOf(editNum.getText().toString()) > f) {
                    ToastUtil.toast("开票金额不能大于可开金额");
                    return;
                }
                // Only the organisation choice requires the tax number; for an individual,
                // whatever is in et_shuihao is still sent.
                if (need_shuihao) {
                    if (TextUtils.isEmpty(idnoOfTaxpayer)) {
                        ToastUtil.toast("公司税号不能为空");
                        return;
                    }
                }
                // Arguments go in this order: invoice type, buyer type, tax number, phone, title,
                // address, amount, recipient and email. The untrimmed amount text is sent
                // whichever mode is chosen.
                presenter.confirmBillFeeNew(String.valueOf(invoiceType), String.valueOf(type), idnoOfTaxpayer,
                        editTel.getText().toString(), editName.getText().toString(), editAddress.getText().toString(),
                        editNum.getText().toString(), editUserName.getText().toString(), editEmail.getText().toString());
                break;
            case R.id.tv_history:
                // Opens the history list without closing this screen.
                InvoiceListActivity.actionStart(mContext);
                break;
            // Opens the explanation page.
            case R.id.tv_illustrate:
                H5UINoBg.actionStart(mContext, "发票说明", "http://invoice-site.example/h5/" + getString(R.string.str_invoice_explain));
                break;
        }
    }

    @Override
    public void onGetBillFeeResult(Float s) {
        if (s != null) {
            tvPrice.setText(s + "元");
            f = s;
            // Installs the input limiter on the amount field, using the fetched amount as text
            // together with the literal arguments 6 and 2.
            UserUtil.inputNumberListener(this, editNum, null, s + "", 6, 2);
        }
    }

    @Override
    public void onConfirmResult(String s) {
        // Any non-null reply counts as success. The list is shown, and finish removes this form so
        // going back does not return to it.
        if (s != null) {
            ToastUtil.toast("申请成功");
            InvoiceListActivity.actionStart(mContext);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches after the base teardown so later presenter callbacks do not reach the destroyed
        // screen.
        presenter.detachView();
    }
}
