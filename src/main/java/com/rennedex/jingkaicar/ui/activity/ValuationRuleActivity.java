/*
 * Shows the pricing-rules screen: a white toolbar with a resource title and two rows. A tap on
 * either row reaches onClick, which opens a web page with a background through H5UIHaveBg. The web
 * address is the fixed h5 base followed by a page name from string resources, and the title also
 * comes from resources. ButterKnife.bind after super.onCreate fills mToolbar. initVariables and
 * loadData do nothing.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;

/**
 * 计价规则
 */

public class ValuationRuleActivity extends BaseActivity {

    Toolbar mToolbar;


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ValuationRuleActivity.class);
        context.startActivity(intent);
    }

    public static void actionStart(Context context, int requestCode) {
        // Casts context to Activity, so the caller must pass an Activity in order to get a result
        // back.
        Intent intent = new Intent(context, ValuationRuleActivity.class);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_valuation_rule;
    }

    @Override
    protected void initVariables() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        setTitle(getString(R.string.valuation_rule));
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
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
        // Dispatches on the tapped view's id; any other id does nothing.
        switch (view.getId()) {
            case R.id.id_btn_time_rule:
                String urlMain = "http://carshare.example/h5/" + getString(R.string.str_fee_state);
                H5UIHaveBg.actionStart(this, mContext.getResources().getString(R.string.time_rule), urlMain);
                break;

            case R.id.id_btn_whole_rule:
                // The same base with str_whole_state, shown under the whole_rule title.
                String urlMain1 = "http://carshare.example/h5/" + getString(R.string.str_whole_state);
                H5UIHaveBg.actionStart(this, mContext.getResources().getString(R.string.whole_rule), urlMain1);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
