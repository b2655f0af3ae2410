/*
 * Shows the details of one dot, identified by the "dotId" intent extra. initView attaches the
 * presenter and requests the info; onGetDotInfoResult fills in the name, address, car count and
 * parking text from the first result. For route guidance, the dot's position is the mean of its
 * show points, and the user's position comes from the app-wide stored location; onClickGuide needs
 * both. The image names become banner pages whose taps open a picture browser, or the placeholder
 * image shows when there are none.
 */
package com.rennedex.jingkaicar.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.DotInfoBean;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.ui.dotinfo.DotInfoContract;
import com.rennedex.jingkaicar.ui.dotinfo.DotInfoPresenter;
import com.rennedex.jingkaicar.utils.Utils;
import com.rennedex.jingkaicar.widget.banner.NetworkImageHolderView;
import com.rennedex.jingkaicar.widget.photoview.PicBrowseActivity;

import java.util.ArrayList;
import java.util.List;

public class DotInfoActivity extends BaseActivity implements DotInfoContract.View {

    Toolbar mLayoutToolbar;
    TextView mTvDot;
    TextView mTvGuide;
    TextView mTvAddress;
    TextView mTvBookCar;
    TextView mTvCarSpace;
    ImageView mIvEmpty;
    ConvenientBanner mConvenientBanner;
    private String mDotId;
    private DotInfoContract.Presenter mPresenter;

    /**
     * Set once in initView from the app-wide location.
     */
    private LatLng now;
    /**
     * Stays null until a result with show points arrives, which keeps onClickGuide from acting.
     */
    private LatLng dot;

    @Override
    protected void initVariables() {
        mDotId = getIntent().getStringExtra("dotId");
    }

    @Override
    protected int getContentId() {
        return R.layout.activity_dot_info;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mLayoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(mLayoutToolbar);
        setTitle("网点详情");

        mPresenter = new DotInfoPresenter();
        mPresenter.attachView(this);

        mPresenter.getDotInfo(mDotId);

        // The location is read once, so guidance starts from where the user was when the screen
        // opened.
        now = new LatLng(MyApp.getInstance().bdLocation.getLatitude(), MyApp.getInstance().bdLocation.getLongitude());
    }

    public void onClickGuide() {
        // A tap before the result arrives, or for a dot without show points, does nothing.
        if (now != null && dot != null) {
            Utils.showGuideDialog(mLayoutToolbar, this, now, dot);
        }
    }

    @Override
    public void onError() {

    }

    @Override
    public void onGetDotInfoResult(List<DotInfoBean> data) {

        // Only the first element is used; null or empty data leaves the views as the layout set
        // them.
        if (data != null && data.size() > 0) {
            DotInfoBean dotInfoBean = data.get(0);
            DotInfoBean.BranchDotBean branchDot = dotInfoBean.getBranchDot();
            mTvDot.setText(branchDot.getName());
            mTvAddress.setText(branchDot.getAddress());
            mTvBookCar.setText("可预订车辆 " + dotInfoBean.getCarCount());
            mTvCarSpace.setText("剩余车位 " + branchDot.getFeeParkingPlace());
            if (dotInfoBean.getShowPoints() != null && dotInfoBean.getShowPoints().size() > 0) {
                List<DotInfoBean.ShowPointsBean> showPoints = dotInfoBean.getShowPoints();

                // Plain mean of the coordinates: for example, points (30.0, 120.0) and (30.2,
                // 120.4) sum to (60.2, 240.4) and give (30.1, 120.2).
                double lat = 0.0;
                double lng = 0.0;
                for (int i = 0; i < showPoints.size(); i++) {
                    lat += showPoints.get(i).getLat();
                    lng += showPoints.get(i).getLng();
                }

                dot = new LatLng(lat / showPoints.size(), lng / showPoints.size());
            }

            // The banner is built whether or not show points were present.
            initBanner(data.get(0).getBranchDotImgs());
        }

    }

    private void initBanner(final List<String> advList) {
        if (advList.size() > 0) {
            // Each image name gets the same fixed prefix; the list is final so the click listener
            // can pass the full list to the browser.
            final ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < advList.size(); i++) {
                list.add("http://images.example/files/" + advList.get(i));
            }
            mConvenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                @Override
                public NetworkImageHolderView createHolder() {
                    return new NetworkImageHolderView();
                }
            }, list)
                    .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
            mConvenientBanner.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The browser opens at the tapped page, and dot_bg is passed along with the
                    // list.
                    PicBrowseActivity.actionStart(mContext, list, position, R.drawable.dot_bg);
                }
            });
        } else {
            // With no images, the placeholder image takes the banner's place.
            mIvEmpty.setVisibility(View.VISIBLE);
            mConvenientBanner.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initView created the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
