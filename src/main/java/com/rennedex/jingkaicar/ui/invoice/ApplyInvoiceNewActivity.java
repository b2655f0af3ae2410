/*
 * Collects an invoice request for a set of orders and sends it through the presenter. The
 * launching code passes the amount, the order ids and two minimum amounts as intent extras;
 * initVariables stores them, initView fills the amount field and wires two radio groups, and
 * loadData asks for the user's previous invoice, which returns in onUserInvoiceContentResult to
 * prefill the form. Both the radio listeners and the prefill path keep type, need_shuihao, isPaper
 * and invoiceType in step with which sections are visible. Submitting checks the fields that the
 * chosen invoice kind needs, then calls applyInvoice, and a non-null reply opens the invoice list.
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

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.InvoiceHistoryBean;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.utils.RegularUtil;
import com.rennedex.jingkaicar.utils.ToastUtil;

import java.io.Serializable;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ApplyInvoiceNewActivity extends BaseActivity implements ApplyInvoiceContract.View {

    private static final String TAG = "ApplyInvoiceActivity";
    @BindView(R.id.ll_shuihao)
    LinearLayout ll_shuihao;
    @BindView(R.id.rg_select_type)
    RadioGroup rg_select_type;
    @BindView(R.id.rb_geren)
    RadioButton rb_geren;
    @BindView(R.id.rb_danwei)
    RadioButton rb_danwei;
    @BindView(R.id.et_shuihao)
    EditText et_shuihao;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_toolbar)
    Toolbar layoutToolbar;
    @BindView(R.id.edit_num)
    EditText editNum;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_user_name)
    EditText editUserName;
    @BindView(R.id.edit_tel)
    EditText editTel;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;
    @BindView(R.id.rb_electronic)
    RadioButton mElectronic;
    @BindView(R.id.rb_paper)
    RadioButton mPaper;
    @BindView(R.id.ll_paper_content)
    LinearLayout llPaperContent;
    @BindView(R.id.edit_email)
    EditText editEmail;
    @BindView(R.id.rg_select_invoice)
    RadioGroup rg_select_invoice;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.ll_contents)
    LinearLayout ll_contents;

    private ApplyInvoiceContract.Presenter presenter;
    private String type = "0";//抬头类型0表示个人  1 表示单位  invoice_type
    private boolean isPaper;//false 表示电子发票  true 表示纸质发票
    private int invoiceType = 0;//0 电子发票  1 纸质发票
    /**
     * Amount from the launching intent; it is shown in editNum and is also the value sent on
     * submit.
     */
    private double mMoney;
    private List<String> ordersIds;
    /**
     * Minimum amount for an electronic invoice: submit rejects a smaller amount, while
     * paperBillAmount only appears in the tip text.
     */
    private int electronicBillAmount;
    private int paperBillAmount;
    private String idnoOfTaxpayer;
    /**
     * True only while the unit header is selected, and then submit demands a tax number.
     */
    private boolean need_shuihao;

    @Override
    protected int getContentId() {
        Log.e(TAG, "getContentId: ");
        return R.layout.activity_apply_invoice_new;
    }

    /**
     * Amounts travel as plain extras and the id list as a serializable extra, under the keys that
     * initVariables reads back.
     */
    public static void actionStart(Context context, double money, List<String> ordersIds, int electronicBillAmount, int paperBillAmount) {
        Intent intent = new Intent(context, ApplyInvoiceNewActivity.class);
        intent.putExtra("money", money);
        intent.putExtra("electronicBillAmount", electronicBillAmount);
        intent.putExtra("paperBillAmount", paperBillAmount);
        Bundle bundle = new Bundle();
        // The cast needs a list type that is Serializable, such as ArrayList; any other list type
        // throws ClassCastException here.
        bundle.putSerializable("ordersIds", (Serializable) ordersIds);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initVariables() {
        presenter = new ApplyInvoicePresenter();
        presenter.attachView(this);
        // Missing extras fall back to 0, and ordersIds stays null if the list extra is absent.
        mMoney = getIntent().getDoubleExtra("money", 0.00);
        ordersIds = (List<String>) getIntent().getSerializableExtra("ordersIds");
        electronicBillAmount = getIntent().getIntExtra("electronicBillAmount", 0);
        paperBillAmount = getIntent().getIntExtra("paperBillAmount", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Log.e(TAG, "initView: ");
        setSupportActionBar(layoutToolbar);
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setTitle("发票");
        // Concatenation gives Java's double text, so 12.5 shows as "12.5" and 12 shows as "12.0".
        // This relies on initVariables having already set mMoney.
        editNum.setText(mMoney + "");
        // Unless the prefill has already run, invoiceType still holds its initial 0, so the
        // electronic minimum is shown.
        if (invoiceType == 0) {
            tv_tip.setText("电子发票额度" + electronicBillAmount + "以上");
        } else {
            tv_tip.setText("纸质发票额度" + paperBillAmount + "以上包邮");
        }
        rg_select_type.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id matches neither case and leaves the state unchanged.
                switch (checkedId) {
                    case R.id.rb_geren:
                        need_shuihao = false;
                        type = "0";
                        ll_shuihao.setVisibility(View.GONE);
                        break;
                    case R.id.rb_danwei:
                        need_shuihao = true;
                        type = "1";
                        ll_shuihao.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
        rg_select_invoice.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_electronic:
                        isPaper = false;
                        invoiceType = 0;
                        tv_tip.setText("电子发票额度" + electronicBillAmount + "以上");
                        llEmail.setVisibility(View.VISIBLE);
                        llPaperContent.setVisibility(View.GONE);
                        // Only this listener swaps the card background; the prefill path relies on
                        // setChecked to change it.
                        ll_contents.setBackgroundResource(R.drawable.shape_invoice_bg_page_dianzi);
                        break;
                    case R.id.rb_paper:
                        isPaper = true;
                        invoiceType = 1;
                        tv_tip.setText("纸质发票额度" + paperBillAmount + "以上包邮");
                        llEmail.setVisibility(View.GONE);
                        llPaperContent.setVisibility(View.VISIBLE);
                        ll_contents.setBackgroundResource(R.drawable.shape_invoice_bg_page_zhizhi);
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Fetches the saved invoice details; the answer arrives asynchronously in
        // onUserInvoiceContentResult.
        presenter.getUserInvoiceContent();
    }

    @OnClick({R.id.btn_submit, R.id.tv_explain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Read on every submit, so the tax number sent always matches the current text.
                idnoOfTaxpayer = et_shuihao.getText().toString();
                if (editName.getText().toString().isEmpty()) {
                    ToastUtil.toast("开票抬头不能为空");
                    return;
                }
                // Paper invoices need a postal recipient, phone and address, and the phone must
                // pass the mobile format check only after all three are non-empty.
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
                    // The amount text is compared with the electronic minimum: with a minimum of
                    // 100, "80" is rejected with a toast, while "150" goes on to the email checks.
                    if (Double.parseDouble(editNum.getText().toString()) < electronicBillAmount) {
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
                // After trimming, the text is matched against fixed spellings of zero, so " 0.00 "
                // becomes "0.00" and is rejected.
                String amount = editNum.getText().toString().trim();
                if (TextUtils.isEmpty(amount) ||
                        "0".equals(amount)
                        || "0.".equals(amount)
                        || "0.0".equals(amount)
                        || "0.00".equals(amount)
                        || ".".equals(amount)
                        || ".0".equals(amount)
                        || ".00".equals(amount)) {
                    ToastUtil.toast("开票金额不能为0");
                    return;
                }
                // A personal header skips this check, so an empty tax number is allowed for it.
                if(need_shuihao&&TextUtils.isEmpty(idnoOfTaxpayer)){
                    ToastUtil.toast("公司税号不能为空");
                    return;
                }
                // All fields are sent whatever the invoice kind, so a paper request still carries
                // the email text and an electronic request carries the postal fields.
                presenter.applyInvoice(String.valueOf(invoiceType),
                        type,
                        String.valueOf(mMoney),
                        editName.getText().toString(),
                        editEmail.getText().toString(),
                        editUserName.getText().toString(),
                        editAddress.getText().toString(),
                        editTel.getText().toString(),
                        et_shuihao.getText().toString(),
                        ordersIds);
                break;
            case R.id.tv_explain:
                // Opens the explanation page, whose URL is the fixed prefix joined to a string
                // resource.
                H5UINoBg.actionStart(mContext, "发票说明", "http://carshare.example/h5/" + getString(R.string.str_invoice_explain));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribes any pending requests, so no result callback reaches this destroyed screen.
        presenter.detachView();
    }

    @Override
    public void onUserInvoiceContentResult(List<InvoiceHistoryBean> data) {
        // A null or empty history leaves the form at its defaults.
        if (data != null && data.size() != 0) {
            InvoiceHistoryBean historyBean = data.get(0);
            // Any type other than "0" is treated as a unit header. The fields are set here
            // directly, so the state is right even if the button was already checked and no change
            // event fires.
            if (historyBean.getType().equals("0")) {// 0表示个人  1 表示单位
                rb_geren.setChecked(true);
                need_shuihao = false;
                type = "0";
                ll_shuihao.setVisibility(View.GONE);
            } else {
                rb_danwei.setChecked(true);
                need_shuihao = true;
                type = "1";
                ll_shuihao.setVisibility(View.VISIBLE);
            }
            // Any invoiceType other than 0 is treated as paper.
            if (historyBean.getInvoiceType() == 0) {// 0 电子发票  1 纸质发票
                mElectronic.setChecked(true);
                isPaper = false;
                invoiceType = 0;
                tv_tip.setText("电子发票额度" + electronicBillAmount + "以上");
                llEmail.setVisibility(View.VISIBLE);
                llPaperContent.setVisibility(View.GONE);
            } else {
                mPaper.setChecked(true);
                isPaper = true;
                invoiceType = 1;
                tv_tip.setText("纸质发票额度" + paperBillAmount + "以上包邮");
                llEmail.setVisibility(View.GONE);
                llPaperContent.setVisibility(View.VISIBLE);
            }
            // Only the first record is used, and every text field is filled whichever kind it was.
            editAddress.setText(historyBean.getAddress());
            editEmail.setText(historyBean.getEmail());
            editTel.setText(historyBean.getTelphone());
            editName.setText(historyBean.getTitle());
            et_shuihao.setText(historyBean.getIdnoOfTaxpayer());
            editUserName.setText(historyBean.getRecipients());
        }
    }

    @Override
    public void onApplyInvoiceResult(String data) {
        // A null reply shows nothing and the user stays on the form; otherwise the invoice list
        // opens with FLAG_ACTIVITY_CLEAR_TOP.
        if (data != null) {
            ToastUtil.toast("发票申请已提交");
            InvoiceListActivity.actionStart(mContext, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
