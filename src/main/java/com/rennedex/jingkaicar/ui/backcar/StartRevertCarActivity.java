/*
 * Shows the summary for returning a car at a dot and sends the return confirmation. initVariables
 * reads the dot info, order id and return dot id from the Intent and attaches one presenter for
 * order info and one for confirming the return; loadData then asks for the order's charges, which
 * arrive in onOrderInfoResult. The return button, wired in StartRevertCarActivity_ViewBinding,
 * opens a confirm dialog whose positive button sends the request and shows a CustomDialog kept in
 * the inherited dialog field; confirmResult and lockCarResult dismiss it and move on. Both
 * presenters are detached in onDestroy.
 */
package com.rennedex.jingkaicar.ui.backcar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.StrtgInfo;
import com.rennedex.jingkaicar.bean.response.BranchDotInfoNew;
import com.rennedex.jingkaicar.bean.response.CheckReturnBackCarResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.activity.PayInfoActivity;
import com.rennedex.jingkaicar.ui.activity.PrePayInfoActivity;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;

import java.util.List;

public class StartRevertCarActivity extends BaseActivity implements GetOrderInfoContract.View, ConFirmRevertCarContract.View {

    Toolbar layoutToolbar;

    TextView tvRevertNotic;

    TextView tvJifei;

    private GetOrderInfoContract.Presenter presenter;//获取订单信息
    private ConFirmRevertCarContract.Presenter revertPresenter;
    private BranchDotInfoNew info;
    private String ordersId;
    private String returnDotId;

    /**
     * The three extra keys must stay in step with the ones initVariables reads back.
     */
    public static void actionStart(BranchDotInfoNew info, String ordersId,String returnDotId,
                                   Activity context) {
        Intent intent = new Intent(context, StartRevertCarActivity.class);
        intent.putExtra("info", info);
        intent.putExtra("ordersId", ordersId);
        intent.putExtra("returnDotId", returnDotId);
        context.startActivity(intent);

    }

    @Override
    protected void initVariables() {
        // Expects a launch through actionStart; with no extras getExtras() is null and this line
        // throws.
        info = (BranchDotInfoNew) getIntent().getExtras().get("info");
        ordersId = (String) getIntent().getExtras().get("ordersId");
        returnDotId = (String) getIntent().getExtras().get("returnDotId");
        // Each presenter is attached to this activity here, so its callbacks reach the View
        // methods below.
        presenter = new GetOrderInfoPresenter();
        presenter.attachView(this);
        revertPresenter = new ConfirmRevertPresenter();
        revertPresenter.attachView(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusColor(getResources().getColor(R.color.color_green));
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.color_green));
        layoutToolbar.setNavigationIcon(R.drawable.icon_back_white);
        setSupportActionBar(layoutToolbar);
        setTitle("确认还车");
    }

    @Override
    protected int getContentId() {
        return R.layout.acitivty_car_revert;
    }

    /**
     * Uses the dot id from info and the order id; info must be set by initVariables before this
     * runs, or the call throws.
     */
    @Override
    protected void loadData() {
        //获取订单信息
        presenter.getOrderInfo(info.getId(), ordersId);
    }

    void revertCar() {
        // Nothing is sent until the user taps the positive button; the negative button has no
        // listener and only closes the dialog.
        new AlertDialog.Builder(mContext)
                .setMessage("请您带好随身物品，再次确认车门已锁闭，愿您用车愉快！")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The progress dialog is stored in dialog here, because confirmResult and
                        // lockCarResult dismiss it later.
                        revertPresenter.confirmRevertCar(ordersId,returnDotId);
                        dialog = new CustomDialog(StartRevertCarActivity.this);
                        dialog.show();
                    }
                })
                .setNegativeButton("取消", null).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both presenters are detached here.
        presenter.detachView();
        revertPresenter.detachView();
    }

    @Override
    public void onOrderInfoResult(List<CheckReturnBackCarResponse> list) {
        // Only the first entry is shown; a null or empty list leaves both text views as they are.
        if (list != null && list.size() > 0) {
            CheckReturnBackCarResponse response = list.get(0);
            // The format string gets four values in order: dot name, time, km turned into a
            // string, and fee; the two leading full-width spaces indent the paragraph.
            tvRevertNotic.setText("　　" + String.format(getResources().getString(R.string.notice_revert_info), info.getName(), response.getTime(), response.getKm() + "", response.getPayfee()));
            StrtgInfo bean = response.getStrtgInfo();
            // Reads the pricing strategy of the first entry without a null check, so the response
            // must carry one.
            tvJifei.setText("¥"+bean.getKmPrice()+"元/每公里+"+"¥"+ bean.getPrice() +bean.getUnitStr());

        }

    }

    @Override
    public void confirmResult(String isSuccess) {
        // A null isSuccess counts as failure: the progress dialog closes and the screen stays
        // open.
        dialog.dismiss();
        if (isSuccess != null) {
            ToastUtil.toast("还车成功");
            //是否预付
            if ("0".equals(SPreferenceUtils.readString("isPrePay", "0"))) {
                PayInfoActivity.actionStart(StartRevertCarActivity.this,ordersId);
            } else if ("1".equals(SPreferenceUtils.readString("isPrePay", "0"))) {
                PrePayInfoActivity.actionStart(StartRevertCarActivity.this,ordersId,2,"");
            }
            finish();
        }
        dialog.dismiss();
    }

    @Override
    public void lockCarResult(String isSuccess) {
        // A non-null result opens CarRevertSuccessActivity for this order and closes this screen.
        if (isSuccess != null) {
            ToastUtil.toast("还车成功");
            CarRevertSuccessActivity.actionStart(mContext,ordersId);
            finish();
        }
        dialog.dismiss();
    }
}
