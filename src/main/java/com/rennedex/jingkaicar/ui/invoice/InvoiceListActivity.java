/*
 * Hosts the invoice screen: two tabs, not-invoiced and invoiced, each backed by a fragment in a
 * ViewPager driven by a SlidingTabLayout. The selected tab and the page frame are restyled on each
 * page change. The not-invoiced fragment reports electronic and paper bill amounts through
 * onGetAmount, and the activity keeps them for ApplyInvoiceActivity when tv_history is tapped. The
 * toolbar's right icon and tv_explain both open the invoice explanation web page.
 */
package com.rennedex.jingkaicar.ui.invoice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.activity.H5UINoBg;
import com.rennedex.jingkaicar.ui.fragment.InvoiceFinishedFragment;
import com.rennedex.jingkaicar.ui.fragment.InvoiceUnFinishedFragment;

import java.util.ArrayList;

public class InvoiceListActivity extends BaseActivity implements OnTabSelectListener, InvoiceUnFinishedFragment.OnGetAmountListener {

    @BindView(R.id.layout_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.id_TabLayout)
    SlidingTabLayout mTabLayout;
    @BindView(R.id.id_pager)
    ViewPager mPager;
    @BindView(R.id.rr_page)
    RelativeLayout mRrPage;
    /**
     * Index order must match mTitles: index 0 is the not-invoiced fragment and index 1 the
     * invoiced one.
     */
    ArrayList<Fragment> mFragments;
    @BindView(R.id.tv_explain)
    TextView mExplain;
    private final String[] mTitles = {"未开发票", "已开发票"};
    /**
     * Both stay 0 until the not-invoiced fragment calls onGetAmount, so a tap on tv_history before
     * that passes zeros.
     */
    private int mElectronicBillAmount;
    private int mPaperBillAmount;

    @Override
    protected int getContentId() {
        return R.layout.activity_invoice_list;
    }

    @Override
    protected void initVariables() {
        mFragments = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mToolbar);
        setTitle("发票");


        InvoiceUnFinishedFragment fragment = InvoiceUnFinishedFragment.newInstance();
        mFragments.add(fragment);
        mFragments.add(InvoiceFinishedFragment.newInstance());
        // Binds the pager, titles and fragments together; the two titles pair with the two
        // fragments by index.
        mTabLayout.setViewPager(mPager, mTitles, this, mFragments);
        mTabLayout.setOnTabSelectListener(this);
        // Only the not-invoiced fragment reports amounts; the invoiced tab has no listener.
        fragment.setOnGetAmountListener(this);


        setRightTitle(R.drawable.icon_invoice_intro, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the explanation page, titled 发票说明 (invoice explanation), at an address
                // built from a fixed prefix and the str_invoice_explain string. tv_explain opens
                // the same page.
                H5UINoBg.actionStart(mContext, "发票说明", "http://carshare.example/h5/" + getString(R.string.str_invoice_explain));
            }
        });
        // The cast assumes each tab title sits inside a RelativeLayout. Tab 0 is highlighted here
        // because onPageSelected does not fire for the page shown first.
        RelativeLayout tabLayout = (RelativeLayout) mTabLayout.getTitleView(0).getParent();
        tabLayout.setBackgroundResource(R.drawable.shape_invoice_bg_title);

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RelativeLayout bgTitle1 = (RelativeLayout) mTabLayout.getTitleView(0).getParent();
                RelativeLayout bgTitle2 = (RelativeLayout) mTabLayout.getTitleView(1).getParent();

                // Only positions 0 and 1 exist. The selected tab gets the title shape and the
                // other tab gets the plain main background, and the page frame gets the matching
                // shape; for example, selecting 1 sets page2 on mRrPage.
                switch (position) {
                    case 0:
                        bgTitle1.setBackgroundResource(R.drawable.shape_invoice_bg_title);
                        bgTitle2.setBackgroundColor(getResources().getColor(R.color.color_ordinary_main_bg));
                        mRrPage.setBackgroundResource(R.drawable.shape_invoice_bg_page1);
                        break;
                    case 1:
                        bgTitle1.setBackgroundColor(getResources().getColor(R.color.color_ordinary_main_bg));
                        bgTitle2.setBackgroundResource(R.drawable.shape_invoice_bg_title);
                        mRrPage.setBackgroundResource(R.drawable.shape_invoice_bg_page2);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The activity itself requests nothing.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onTabSelect(int position) {
        // Moving the pager triggers onPageSelected, so tab clicks and swipes share the same
        // restyling.
        mPager.setCurrentItem(position);
    }

    @Override
    public void onTabReselect(int position) {

    }


    public static void actionStart(Context context) {
        Intent intent = new Intent(context, InvoiceListActivity.class);
        context.startActivity(intent);
    }

    /**
     * setFlags replaces any flags already on the intent with the given value rather than adding to
     * them.
     */
    public static void actionStart(Context context, int flag) {
        Intent intent = new Intent(context, InvoiceListActivity.class);
        intent.setFlags(flag);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_explain)
    public void onClick(View view) {
        H5UINoBg.actionStart(mContext, "发票说明", "http://carshare.example/h5/" + getString(R.string.str_invoice_explain));
    }

    @OnClick(R.id.tv_history)
    public void onClickHistory(View view) {
        // Passes the amounts last reported through onGetAmount to ApplyInvoiceActivity.
        ApplyInvoiceActivity.actionStart(mContext, mElectronicBillAmount, mPaperBillAmount);
    }

    @Override
    public void onGetAmount(int mElectronicBillAmount, int mPaperBillAmount) {
        this.mElectronicBillAmount = mElectronicBillAmount;
        this.mPaperBillAmount = mPaperBillAmount;
    }
}
