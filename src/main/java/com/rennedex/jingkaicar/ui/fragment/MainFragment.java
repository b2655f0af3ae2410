/*
 * Drives the rental home screen. It holds a map child fragment with a slide-up sheet that lists
 * the cars at a dot for time-share rental, a second tab that lists whole-car rental offers with
 * pull-to-refresh, a one-time advertising banner dialog, and a main button whose label and action
 * follow the user's rental status. Status arrives in two steps: updateBtnStatus asks for the
 * whole-car status, onWholeCarStatusResult stores it and asks for the time-share status, and
 * onStatusResult stores that and calls updateBtnDataStatus. The pair wholeCarStatus and status is
 * shared state that clickEvent, onButtonClicks and updateBtnDataStatus read, together with the
 * orderId and response cached from the status payload. Car lists flow from the car-list presenter
 * into onGetCarListResult, onEmpty or onError, and each of these dismisses the progress dialog
 * that the request opened.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.AdAliveInfo;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.bean.StrtgInfo;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.pop.TwoButtonNormalPopCommonUtils;
import com.rennedex.jingkaicar.presenter.GetMainBtnStatusContract;
import com.rennedex.jingkaicar.presenter.GetMainBtnStatusPresenter;
import com.rennedex.jingkaicar.ui.activity.DotInfoActivity;
import com.rennedex.jingkaicar.ui.activity.H5UIHaveBg;
import com.rennedex.jingkaicar.ui.activity.MainActivity;
import com.rennedex.jingkaicar.ui.activity.MyTripActivity;
import com.rennedex.jingkaicar.ui.activity.PayInfoActivity;
import com.rennedex.jingkaicar.ui.activity.PrePayInfoActivity;
import com.rennedex.jingkaicar.ui.adapter.HomeCarListAdapter;
import com.rennedex.jingkaicar.ui.advertising.AdvertisingContract;
import com.rennedex.jingkaicar.ui.advertising.AdvertisingPresenter;
import com.rennedex.jingkaicar.ui.carlist.CarListAdapter;
import com.rennedex.jingkaicar.ui.carlist.CarListContract;
import com.rennedex.jingkaicar.ui.carlist.CarListPresenter;
import com.rennedex.jingkaicar.ui.certification.CertificationActivity;
import com.rennedex.jingkaicar.ui.confirmusecar.BookCarActivity;
import com.rennedex.jingkaicar.ui.order.CurrentOrdersActivity;
import com.rennedex.jingkaicar.ui.order.FetchCarActivity;
import com.rennedex.jingkaicar.ui.wholecar.list.GetMainWholeCarListContract;
import com.rennedex.jingkaicar.ui.wholecar.list.GetMainWholeCarListPresenter;
import com.rennedex.jingkaicar.ui.wholecar.list.GetMainWholeCarStatusContract;
import com.rennedex.jingkaicar.ui.wholecar.list.GetMainWholeCarStatusPresenter;
import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarAdapter;
import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarBean;
import com.rennedex.jingkaicar.ui.wholecar.order.WholeCarOrderActivity;
import com.rennedex.jingkaicar.utils.ClickUtils;
import com.rennedex.jingkaicar.utils.LoginUtil;
import com.rennedex.jingkaicar.utils.NetworkUtils;
import com.rennedex.jingkaicar.utils.PermissionsUtil;
import com.rennedex.jingkaicar.utils.SPreferenceUtils;
import com.rennedex.jingkaicar.utils.ScreenUtils;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.widget.MyScrollLayout;
import com.rennedex.jingkaicar.widget.banner.RemoteImageHolderView;
import com.rennedex.jingkaicar.widget.photoview.PicBrowseActivity;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yinglan.scrolllayout.ScrollLayout;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for five presenters: advertising, whole-car list, whole-car status, button
 * status and car list. It also listens to the sheet's scroll, to taps on the car list and to the
 * whole-car adapter's order and rule taps. The TabLayout callbacks it implements are empty,
 * because the tabs are an XTabLayout with its own listener set in initTab.
 */
public class MainFragment extends BaseFragment implements TabLayout.OnTabSelectedListener
        , AdvertisingContract.View
        , GetMainWholeCarListContract.View
        , GetMainBtnStatusContract.View, CarListContract.View
        , GetMainWholeCarStatusContract.View
        , AdapterView.OnItemClickListener
        , ScrollLayout.OnScrollChangedListener, WholeCarAdapter.OnItemReceiveLinster {


    private static final int BOOK_CAR_REQUEST_CODE = 100;
    public static final int BOOK_CAR_RESULT_CODE = 101;
    public static final int CAR_RESULT_CODE = 102;

    /**
     * Tags stored on the two XTabLayout tabs; the tab listener casts each tag back to int and
     * picks the time-share or whole-car layout from it.
     */
    public static final int STATUS_FENSHI=0;
    public static final int STATUS_ZHENGZU=1;
    private static final int RETURN_CAR_REQUEST_CODE = 111;
    private static final String TAG = "MainFragment";


    @BindView(R.id.zhengzu_data)
    LinearLayout zhengzu_data;
    @BindView(R.id.zhengzu_nodata)
    LinearLayout zhengzu_nodata;
    @BindView(R.id.iv_locate)
    ImageView mIvLocate;
    @BindView(R.id.tv_guide)
    TextView mTvText;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_refresh)
    RelativeLayout mRlRefresh;
    @BindView(R.id.ll_btn_main)
    LinearLayout mLlBtnMain;
    @BindView(R.id.tv_dot)
    TextView mTvDot;
    @BindView(R.id.iv_up_down)
    ImageView mIvUpDown;
    @BindView(R.id.ll_head)
    LinearLayout ll_head;
    @BindView(R.id.lv)
    ListView mListView;
    @BindView(R.id.iv_refresh)
    ImageView mIvRefresh;
    @BindView(R.id.scrollLayout)
    MyScrollLayout mScrollLayout;
    @BindView(R.id.ll_content)
    LinearLayout mLlContent;
    @BindView(R.id.current_lease_ll)
    LinearLayout current_lease_ll;
    @BindView(R.id.btn_fszc)
    ImageButton btnFszc;
    @BindView(R.id.btn_zzyd)
    ImageButton btnZzyd;
    @BindView(R.id.ll_no_car)
    LinearLayout mLlNoCar;
    @BindView(R.id.tv_normal_district)
    TextView current_content_rl;

    @BindView(R.id.btn_main)
    TextView btnMain;

    @BindView(R.id.iv_home_locate)
    ImageView iv_home_locate;
    @BindView(R.id.rl_home_refresh)
    RelativeLayout rl_home_refresh;

    @BindView(R.id.mIvHomeRefresh)
    ImageView mIvHomeRefresh;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.fenshi_root_view)
    RelativeLayout mFenshiRootview;
    @BindView(R.id.zhengzu_root_view)
    LinearLayout mZhengzuRootview;
    @BindView(R.id.recycler_whole)
    RecyclerView recycler_whole;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    Unbinder unbinder;

    // 正在结束行程的行程绑定
    private int status = -1;
    /**
     * status holds the time-share resultCode from onStatusResult, and onError sets it back to -1.
     * statusRetried lets onError trigger at most one extra status request; it is cleared each time
     * a status response parses as JSON.
     */
    private boolean statusRetried;

    //正在整租的状态
    private int wholeCarStatus =-1;

    /**
     * Screen size in pixels, filled in onActivityCreated from MyApp.
     */
    private int width = 0;
    private int height =0;
    float x;
    float y;
    // 广告dialog
    private AlertDialog adDialog;
    /**
     * Holds a CustomDialog, so that class is a ProgressDialog. It is shown before every car-list
     * request made from clickEvent or setScrollToOpen.
     */
    private ProgressDialog dialog2;
    private PopupWindow popup;
    ConvenientBanner mBanner;// 设置轮播控件
    private Context mContext;
    private MapFragment mapFragment;

    private GetMainBtnStatusContract.Presenter statusPresenter;
    private AdvertisingContract.Presenter advertContractPresenter;
    /**
     * A dot chosen from outside through setBranchDotInfo. When set, it wins over the map's target
     * dot for labels, car lists and booking, and onItemClick clears it after a booking starts.
     */
    private BranchDotInfo branchDotInfo;// 网点信息
    private String mPriceStrategy;// 价格策略

    private CarListContract.Presenter mPresenter;
    private CarListAdapter mAdapter;
    /**
     * Set only by newInstance and not restored by the fragment framework, so onCarOrder falls back
     * to getActivity() when it is null.
     */
    public MainActivity mAty;
    private String orderId;// 订单id
    private String orderNum;//订单号
    private String cashReturnMsg;

    HomeCarListAdapter adapter;
    /**
     * Mirrors the last car list passed to onGetCarListResult, so the position given to onItemClick
     * indexes the same rows the list adapter shows.
     */
    private List<QueryDotCarInfosResponse> carsData = new ArrayList<>();
    /**
     * The current-order payload parsed for time-share status 1; clickEvent and onButtonClicks hand
     * it to FetchCarActivity.
     */
    private GetCurrentOrdersResponse response;// 当前行程response
    /**
     * Set through setMapLoadedFinish; the use-car flow in clickEvent returns early until it is
     * true.
     */
    private boolean mIsLoaded = false;// 地图是否加载完成标识
    /**
     * Lets the full widths of the locate and refresh controls be captured once, the first time the
     * sheet opens, while the views still have their full laid-out size.
     */
    private boolean isFirst = true;
    private int mIvLocateWidth;
    private int mIvRefreshWidth;
    private int mRlRefreshWidth;
    /**
     * Value of the "ad" preference read at start-up. It stays 1 only on the run that requested the
     * advertisements, which onResume uses to decide whether to dismiss the login dialog.
     */
    private int ad;
    /**
     * Sheet direction for the arrow: 1 after the sheet finishes OPENED and 0 after it finishes
     * CLOSED. It starts at 1, and showAnimator and the iv_up_down tap read it.
     */
    private int upOrDown = 1;
    // 整租
    private List<WholeCarBean> mDataSet;
    private GetMainWholeCarListContract.Presenter mainWholeCarListPresenter;
    private GetMainWholeCarStatusContract.Presenter mainWholeCarStatusPresenter;
    /**
     * The bundle passed in is empty; the host activity is stored straight into mAty rather than
     * passed as an argument.
     */
    public static MainFragment newInstance(MainActivity mAty) {
        MainFragment fragment = new MainFragment();
        Bundle bundle = new Bundle();
        fragment.mAty=mAty;
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * mContext is reassigned here to the activity after initView set it. initDialogData needs
     * advertContractPresenter, which initView creates, so it must already exist when this runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.e("MainFragment", "onActivityCreated: ");
        mContext=getActivity();
        width = MyApp.getScreenWidth(mContext);
        height =MyApp.getScreenHeight(mContext);
        initDialogData();
    }

    /**
     * Shows the ad dialog at most once per stored flag. The preference defaults to 1, triggers the
     * request for advertisement kind "0", and is then written as 2, so later starts skip the
     * request until the preference is reset.
     */
    public void initDialogData(){
        // 显示广告弹框
        ad = SPreferenceUtils.readInt("ad", 1);
        if (ad == 1) {
            advertContractPresenter.getAdAliveInfo("0");
            SPreferenceUtils.write("ad", 2);
        }
    }

    @Override
    protected int getContentId() {
        return R.layout.fragment_main;
    }
    /**
     * Order matters: the presenters attach before any request can answer, the MapFragment is added
     * under layout_content with tag "mapFragment", and initTab creates wholeCarAdapter before
     * initWhole's refresh listener and onWholeCarList use it.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        initDownLayout();
        mContext=getContext();
        mDataSet=new ArrayList<>();
        advertContractPresenter = new AdvertisingPresenter();
        advertContractPresenter.attachView(this);
        // The map is a child fragment. This fragment calls it for dots, routes, fences, location
        // and refresh, and the map reports back through setBranchDotInfo and setMapLoadedFinish.
        mapFragment = new MapFragment();
        statusPresenter = new GetMainBtnStatusPresenter();
        statusPresenter.attachView(this);
        mPresenter = new CarListPresenter();
        mPresenter.attachView(this);
        mainWholeCarListPresenter=new GetMainWholeCarListPresenter();
        mainWholeCarListPresenter.attachView(this);
        mainWholeCarStatusPresenter=new GetMainWholeCarStatusPresenter();
        mainWholeCarStatusPresenter.attachView(this);
        getChildFragmentManager().beginTransaction().add(R.id.layout_content, mapFragment, "mapFragment").commit();
        dialog2 = new CustomDialog(getActivity());
        initTab();
        initWhole();
    }

    /**
     * Builds the two tabs, time-share first and selected, then whole-car. It also sets up the
     * whole-car RecyclerView with a vertical linear layout, fixed size and nested scrolling turned
     * off.
     */
    public void initTab(){
        mDataSet=new ArrayList<>();
        //分时租车
        XTabLayout.Tab myTab = xTablayout.newTab();
        // The tag must be an Integer, because the listener below casts getTag() to int; any other
        // tag type would throw there.
        myTab.setTag(STATUS_FENSHI);
        myTab.setText(mContext.getResources().getString(R.string.main_time));
        xTablayout.addTab(myTab, true);
        //整租租车
        XTabLayout.Tab myTab2 = xTablayout.newTab();
        myTab2.setText(mContext.getResources().getString(R.string.main_whole));

        myTab2.setTag(STATUS_ZHENGZU);
        xTablayout.addTab(myTab2, false);

        // The listener is only attached after this selection, so the time-share layout is applied
        // by the explicit changeFenShi call below rather than through the callback.
        xTablayout.getTabAt(0).select();//默认显示第一个为选中状态
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Any tag other than STATUS_FENSHI, including STATUS_ZHENGZU, shows the whole-car
                // list.
                int position=(int) tab.getTag();
                if(position==STATUS_FENSHI){
                    changeFenShi();
                }else{
                    changeWholeCarList();
                }
            }
            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        changeFenShi();

        // The adapter reports order and rule taps back through onCarOrder and onMark.
        wholeCarAdapter=new WholeCarAdapter(mContext);
        recycler_whole.setLayoutManager(new LinearLayoutManager(mContext));
        recycler_whole.setHasFixedSize(true);
        recycler_whole.setNestedScrollingEnabled(false);
        recycler_whole.setAdapter(wholeCarAdapter);

        wholeCarAdapter.setOnItemReceiveLinster(this);

    }

    /**
     * Switches between the two root layouts by visibility only. Nothing is reloaded, so each tab
     * keeps whatever data it last received.
     */
    public void changeFenShi(){
        mFenshiRootview.setVisibility(View.VISIBLE);
        mZhengzuRootview.setVisibility(View.GONE);
    }


    public void changeWholeCarList(){
        mFenshiRootview.setVisibility(View.GONE);
        mZhengzuRootview.setVisibility(View.VISIBLE);
    }

    WholeCarAdapter wholeCarAdapter;

    /**
     * Sets up the whole-car pull-to-refresh: load-more is off and only the pull-down refresh
     * triggers a reload.
     */
    public void initWhole(){
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {//设置刷新监听器

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉
                // Without a network the refresh header is stopped at once and the current list is
                // kept.
                if(!NetworkUtils.isNetworkAvailable(mContext)){
                    refreshlayout.finishRefresh();
                    return;
                }
                // Clearing and notifying before the request makes the old entries disappear while
                // the new list loads. The status pair is refreshed only for a logged-in user, as
                // in loadData.
                mDataSet.clear();
                wholeCarAdapter.notifyDataSetChanged();
                mainWholeCarListPresenter.getWholeCarList();
                if(AccountInfo.getInstance().isLogined)
                {
                    updateBtnStatus();
                }
            }
        });
    }

    /**
     * Configures the bottom sheet with a minimum offset of 0 and an exit offset of -50, lets it
     * exit, disables horizontal scrolling and starts it in the exit state. The fragment receives
     * its progress and finish callbacks.
     */
    private void initDownLayout() {

        mScrollLayout.setMinOffset(0);
        mScrollLayout.setExitOffset(-50);
        mScrollLayout.setIsSupportExit(true);
        mScrollLayout.setAllowHorizontalScroll(false);
        mScrollLayout.setToExit();
        mScrollLayout.setOnScrollChangedListener(this);
    }

    /**
     * Collapses the sheet to exit and then redraws the home controls from the cached status pair;
     * it is ignored before the views are bound.
     */
    public void setScrollToExit() {
        if (mScrollLayout != null) {
            mScrollLayout.setToExit();
            showBottomBtn(true);
        }
    }

    /**
     * With true, updateBtnDataStatus(null) picks the controls from the cached statuses without
     * touching cached order data. With false, the main button, its container and both floating map
     * controls are hidden.
     */
    public void showBottomBtn(boolean flag) {
        if (flag) {
            updateBtnDataStatus(null);
        } else {
            btnMain.setVisibility(View.GONE);
            mLlBtnMain.setVisibility(View.GONE);
            iv_home_locate.setVisibility(View.GONE);
            rl_home_refresh.setVisibility(View.GONE);
        }
    }

    /**
     * Requires branchDotInfo to be set first, for example through setBranchDotInfo, because its id
     * is read without a null check. The progress dialog is closed by the car-list callbacks.
     */
    public void setScrollToOpen() {
        dialog2.show();
        mPresenter.getCarList(branchDotInfo.getId());
    }


    /**
     * Runs the same refresh as the whole-car pull-down, plus a map refresh. The status pair is
     * fetched only when logged in, so a guest keeps the initial -1 values and the default button.
     */
    @Override
    protected void loadData() {
        if (AccountInfo.getInstance().isLogined) {
            updateBtnStatus();
        }
        mapFragment.refreshData();
        mainWholeCarListPresenter.getWholeCarList();
    }

    /**
     * Starts the status chain: onWholeCarStatusResult always goes on to request the time-share
     * status, so one call updates both wholeCarStatus and status.
     */
    public void updateBtnStatus()
    {
        mainWholeCarStatusPresenter.getWholeCarStatus();
    }

    // 显示广告弹框
    private void showAdvertisement(final List<AdAliveInfo> adInfos, List<String> adUrls) {
        // The dialog is not cancelable, so only the close button dismisses it. A new dialog and
        // banner are built on every call.
        adDialog = new AlertDialog.Builder(getActivity(), R.style.AlertDialogTransparent).setCancelable(false).create();
        View view = View.inflate(getActivity(), R.layout.dialog_advertisement, null);
        mBanner = (ConvenientBanner) view.findViewById(R.id.convenientBanner);// 轮播
        ImageButton ib_close = (ImageButton) view.findViewById(R.id.ib_close);

        ib_close.setOnClickListener(view1 -> {
            if (adDialog != null && adDialog.isShowing()) adDialog.dismiss();
        });
        adDialog.setView(view);
        if (adDialog != null && !adDialog.isShowing()) adDialog.show();
        // initBanner must run after mBanner is found in the inflated view, because it configures
        // that banner.
        initBanner(adInfos, adUrls);
    }

    /**
     * Detaches every presenter and dismisses a visible ad dialog. onDestroyView also detaches the
     * presenters, so detachView can run twice for one instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(statusPresenter!=null)
            statusPresenter.detachView();
        if(mPresenter!=null)
            mPresenter.detachView();

        if(mainWholeCarListPresenter!=null)
        {
            mainWholeCarListPresenter.detachView();
        }

        if(mainWholeCarStatusPresenter!=null)
        {
            mainWholeCarStatusPresenter.detachView();
        }

        if(advertContractPresenter!=null)
            advertContractPresenter.detachView();
        if (adDialog != null && adDialog.isShowing()) // 关闭正在显示的广告弹框
            adDialog.dismiss();
    }



    /**
     * Pages come from adUrls, and a tap uses the same position in adInfos. The two lists therefore
     * have to stay index-aligned, which onAdAliveInfoResult guarantees by building one URL per ad
     * in order.
     */
    private void initBanner(final List<AdAliveInfo> adInfos, List<String> adUrls) {
        mBanner.setPages(new CBViewHolderCreator<RemoteImageHolderView>() {
            @Override
            public RemoteImageHolderView createHolder() {
                return new RemoteImageHolderView();
            }
        }, adUrls).setPageIndicator(new int[]{
                R.drawable.ic_page_indicator,
                R.drawable.ic_page_indicator_focused
        }).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // A tap with no ad URL opens the banner image full-screen, built from the same
                // base path as the page images; a tap with neither URL nor banner does nothing.
                // Otherwise the URL is decoded and opened as an H5 page titled with the ad name.
                AdAliveInfo adAliveInfo = adInfos.get(position);
                if(adAliveInfo == null) {
                    return;
                }

                String adBanner = adAliveInfo.getAdBanner();
                String adUrl = adAliveInfo.getAdUrl();
                if (TextUtils.isEmpty(adUrl)) {
                    if(TextUtils.isEmpty(adBanner))
                        return;

                    ArrayList<String> picUrls = new ArrayList<>();
                    // 去拼接活动详情图片的路径
                    picUrls.add("http://assets.example/cs_jk/" + adBanner);
                    PicBrowseActivity.actionStart(mContext, picUrls,0,R.drawable.bitmap_car);
                } else {
                    String url = URLDecoder.decode(adUrl);
                    H5UIHaveBg.actionStart(getActivity(), adInfos.get(position).getAdName(), url);
                }

            }
        });
        // Auto-advances every 5000 ms; onPause stops it while the dialog exists.
        mBanner.startTurning(5000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // 停止轮播图
        if (mBanner != null && adDialog != null)
            mBanner.stopTurning();
    }

    /**
     * Re-applies a dot that was chosen from outside to the map when the screen returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (branchDotInfo != null) {
            LatLng ll = new LatLng(branchDotInfo.getLat(),
                    branchDotInfo.getLng());
            mapFragment.setInfo(branchDotInfo);
        }
        // After 800 ms, on the run that requested the ads (ad still 1), the login dialog is
        // dismissed through a new LoginUtil, so it does not cover the ad dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ad == 1) {
                    LoginUtil login = new LoginUtil(getActivity(), mListView);
                    login.dismissLoginDialog();
                }
            }
        }, 800);
    }



    /**
     * unbind() releases the ButterKnife view references, and the presenters detach here so late
     * responses do not reach views that are gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Log.e("MainFragment", "mainfragment onDestroyView: ");
        unbinder.unbind();
        if(statusPresenter!=null)
            statusPresenter.detachView();
        if(mainWholeCarListPresenter!=null)
            mainWholeCarListPresenter.detachView();
        if(mainWholeCarStatusPresenter!=null)
            mainWholeCarStatusPresenter.detachView();
        if(mPresenter!=null)
            mPresenter.detachView();
        if(advertContractPresenter!=null)
            advertContractPresenter.detachView();
    }



    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * A null list shows nothing. Each ad becomes one banner URL formed from the asset base plus
     * its banner name; an empty list also shows nothing. The dialog opens after a 500 ms delay.
     */
    @Override
    public void onAdAliveInfoResult(final List<AdAliveInfo> adInfos) {
        if(adInfos == null)
        {
            return;
        }

        List<String> adUrls = new ArrayList<>();
        for (int i = 0; i < adInfos.size(); i++) {
            AdAliveInfo adAliveInfo = adInfos.get(i);
            adUrls.add("http://assets.example/cs_jk/" + adInfos.get(i).getAdBanner());
        }
        if(adUrls.size() <= 0) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showAdvertisement(adInfos, adUrls);
            }
        }, 500);
    }

    @Override
    public void onGetAdAliveInfoError() {

    }

    /**
     * The main action has two views: btnMain for the plain label and ll_btn_main for the
     * icon-and-text form. updateBtnDataStatus shows one or the other, and both lead to clickEvent.
     */
    @OnClick(R.id.btn_main)
    void onMainBtnNewClick() {
        clickEvent();
    }

    @OnClick(R.id.ll_btn_main)
    void onMainBtnClick() {
        clickEvent();
    }

    /**
     * 通过当前位置判断是跳转领车页还是添加电子围栏
     */

    private void clickEvent() {

        // 检查是否已经登录，没有登录跳转到主页面并弹出登录窗口
        if (!AccountInfo.getInstance().isLogined) {

            // A guest gets a toast and the phone-number keyboard of the host activity; if the
            // fragment has no activity it falls back to starting MainActivity.
            ToastUtil.toast(R.string.notice_unlogined);
            MainActivity mainActivity = (MainActivity) getActivity();
            if (mainActivity != null) {
                mainActivity.showPhoneKeyBoard();
            } else {
                MainActivity.actionStart(getActivity());
            }
            return;
        }

        // 未完成认证时提示先认证
        if (AccountInfo.getInstance().state == 1 ||
                AccountInfo.getInstance().state == 4) {
            showCertificationPop();
            return;
        } else if (AccountInfo.getInstance().state == 2) {
            ToastUtil.toast(R.string.notice_authing);
            return;
        }

        // When the whole-car status is 2 and the time-share status is negative, as in the initial
        // -1 or the -1 set by onError, a toast is shown and the use-car permission check runs.
        // This does not return, so the fast-click guard and the dispatch below still run, and with
        // status -1 the inner switch falls to default.
        if(wholeCarStatus==2&&status<0)
        {
            ToastUtil.toast("网络不可用");
            PermissionsUtil.getInstance().checkUseCarPermissions(getActivity());
        }
        // Taps that ClickUtils reports as too fast are dropped with a toast before any screen
        // opens.
        if(ClickUtils.isFastClick())
        {
            ToastUtil.toast("请不要过快点击");
            return;
        }
        // Dispatches on the whole-car status first, then on the time-share status. For 2 and 4 the
        // inner switches are the same: 0 opens current orders, 1 passes response to fetch-car, 7
        // opens payment with orderId, 8 and 9 open prepayment with type 1 or 2, 10 only toasts
        // cashReturnMsg, 2 and 11 start the use-car flow, and 12 opens the trip list. Any other
        // outer value except 5 does nothing.
        switch (wholeCarStatus) {
            case 2:// 分时
                switch (status) {
                    case 0://待用车，状态显示订单按钮，跳转到行程列表
                        PermissionsUtil.getInstance().checkUseCarPermissions(getActivity());
                        CurrentOrdersActivity.actionStart(mContext);
                        break;
                    case 1:// 行程中的 待取车，跳转到取车界面
                        FetchCarActivity.actionStart(mContext,response);
                        break;
                    case 7:
                        PayInfoActivity.actionStart(mContext, orderId);
                        break;
                    case 8:
                        PrePayInfoActivity.actionStart(mContext, orderId, 1, "");
                        break;
                    case 9:
                        PrePayInfoActivity.actionStart(mContext, orderId, 2, "");
                        break;
                    case 10:
                        ToastUtil.toast(cashReturnMsg);
                        break;
                    case 2:
                        PermissionsUtil.getInstance().checkUseCarPermissions(getActivity());
                        // 继续按用车流程处理
                    case 11:
                        // The use-car flow, which status 2 also reaches after its permission
                        // check, needs the map loaded and a target dot. When the map is loaded but
                        // reports no car nearby, the user is told to pick a dot by hand. Each
                        // failed check returns before the progress dialog opens.
                        if (!mIsLoaded) {
                            ToastUtil.toast("地图加载中...");
                            return;
                        }
                        if (mapFragment.getTagetDot() == null) {
                            ToastUtil.toast(R.string.notice_loading);
                            return;
                        }
                        //附近没有可用的网点
                        if (!mapFragment.hasCar && mapFragment.isLoaded)
                        {
                            ToastUtil.toast("附近没有可用的网点，请手动选择网点");
                            return;
                        }
                        //画线
                        mapFragment.goToTargetLine();
                        mapFragment.showInfosWindow();
                        //绘制电子围栏
                        mapFragment.addElectronicFence(mapFragment.getTagetDot().getPointExtend());
                        // The dialog opened here is closed by whichever of onGetCarListResult,
                        // onEmpty or onError the request for the target dot's cars produces.
                        dialog2.show();
                        mPresenter.getCarList(mapFragment.getTagetDot().getId());
                        break;
                    case 12:
                        MyTripActivity.actionStart(mContext);
                        break;
                    default:
                        break;
                }
            break;
            // Same inner dispatch as whole-car status 2.
            case 4:
                switch (status) {
                    case 0://待用车，状态显示订单按钮，跳转到行程列表
                        PermissionsUtil.getInstance().checkUseCarPermissions(getActivity());
                        CurrentOrdersActivity.actionStart(mContext);
                        break;
                    case 1:// 行程中的 待取车，跳转到取车界面
                        FetchCarActivity.actionStart(mContext,response);
                        break;
                    case 7:
                        PayInfoActivity.actionStart(mContext, orderId);
                        break;
                    case 8:
                        PrePayInfoActivity.actionStart(mContext, orderId, 1, "");
                        break;
                    case 9:
                        PrePayInfoActivity.actionStart(mContext, orderId, 2, "");
                        break;
                    case 10:
                        ToastUtil.toast(cashReturnMsg);
                        break;
                    case 2:
                        PermissionsUtil.getInstance().checkUseCarPermissions(getActivity());
                        // 继续按用车流程处理
                    case 11:
                        if (!mIsLoaded) {
                            ToastUtil.toast("地图加载中...");
                            return;
                        }
                        if (mapFragment.getTagetDot() == null) {
                            ToastUtil.toast(R.string.notice_loading);
                            return;
                        }
                        //附近没有可用的网点
                        if (!mapFragment.hasCar && mapFragment.isLoaded) {
                            ToastUtil.toast("附近没有可用的网点，请手动选择网点");
                            return;
                        }
                        //画线
                        mapFragment.goToTargetLine();
                        mapFragment.showInfosWindow();
                        //绘制电子围栏
                        mapFragment.addElectronicFence(mapFragment.getTagetDot().getPointExtend());
                        dialog2.show();
                        mPresenter.getCarList(mapFragment.getTagetDot().getId());
                        break;
                    case 12:
                        MyTripActivity.actionStart(mContext);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                break;
            // Status 5 pairs with the whole-rental label set in updateBtnDataStatus and only opens
            // the trip list; status 3 takes no action.
            case 5:
                MyTripActivity.actionStart(mContext);
                break;

        }
    }

    /**
     * The pop is anchored through mTvText. Only tv_button_2 goes on to the certification screen;
     * tv_button_1 just dismisses.
     */
    private void showCertificationPop() {
        TwoButtonNormalPopCommonUtils pop = new TwoButtonNormalPopCommonUtils(mTvText, getActivity(), R.layout.pop_two_button_common);
        pop.setTitle("身份和驾驶资格认证");
        pop.setContent("完成身份和驾驶资格认证后方可用车。");
        pop.setButtonName("立即认证", "稍后再说");
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_button_1:
                        pop.dismiss();
                        break;
                    case R.id.tv_button_2:
                        pop.dismiss();
                        CertificationActivity.actionStart(mContext);
                        break;
                }
            }
        });
        pop.showAtLocation();
    }

    public void setBranchDotInfo(BranchDotInfo info) {
        this.branchDotInfo = info;
    }

    public BranchDotInfo getBranchDotInfo() {
        return branchDotInfo;
    }

    /**
     * Called from outside; clickEvent reads this flag before the use-car flow may draw on the map.
     */
    public void setMapLoadedFinish(boolean flag) {
        this.mIsLoaded = flag;
    }

    /**
     * First step of the status chain. A null result sets wholeCarStatus to 0, and a body that
     * fails to parse keeps its previous value. Every path, including those two, requests the
     * time-share status next, so onStatusResult always follows a successful call.
     */
    @Override
    public void onWholeCarStatusResult(String result) {
        Log.e("mwalker","==用户整租车租车状态=="+result);
        if (result == null) {
            this.wholeCarStatus = 0;
            statusPresenter.getBtnStatus();
            return;
        }
        try {
            JSONObject jo =  new JSONObject(result);
            // resultCode becomes the outer status used by clickEvent and updateBtnDataStatus.
            // resultMsg is kept as cashReturnMsg until onStatusResult overwrites it.
            wholeCarStatus=jo.optInt("resultCode");
            cashReturnMsg=jo.optString("resultMsg");
            JSONArray jsonArray = jo.optJSONArray("resultValue");
            if(jsonArray!=null&&jsonArray.length()>0)
            {
                JSONObject jsonObject =  jsonArray.getJSONObject(0);
            }
            //还需要查下分时的各个状态来判断显示
            statusPresenter.getBtnStatus();

        } catch (JSONException e) {
            e.printStackTrace();
            statusPresenter.getBtnStatus();
        }
    }


    /**
     * Second step of the chain. A null result sets status to 0 and returns without redrawing, so
     * the controls keep their previous look until the next update.
     */
    @Override
    public void onStatusResult(String result) {
        Log.e("mwalker","==用户租车状态=="+result);
        if (result == null) {
            this.status = 0;
            return;
        }
        try {
            JSONObject jo =  new JSONObject(result);
            statusRetried = false;
            status=jo.optInt("resultCode");
            cashReturnMsg=jo.optString("resultMsg");
            // Only the first element of resultValue is passed on as order data; with a missing or
            // empty array it is null, and the cached orderId and response stay unchanged.
            JSONArray jsonArray = jo.optJSONArray("resultValue");
            JSONObject jsonObject =  null;
            if(jsonArray!=null&&jsonArray.length()>0)
            {
                jsonObject =  jsonArray.getJSONObject(0);
            }
            updateBtnDataStatus(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Redraws the home controls from wholeCarStatus and status, and caches order data from data
     * when it is non-null. The status 1 payload is parsed with Gson into response, and 7, 8 and 9
     * read ordersId, with 7 also reading ordersNo.
     */
    public void updateBtnDataStatus(JSONObject data) {
        // Compares the sheet status by name suffix against InnerStatus names. While the sheet is
        // neither OPENED nor CLOSED, for example in EXIT, the floating controls and the main
        // button show. Otherwise the sheet covers the car list, so every floating control hides
        // and only the current-rental strip and cached data are updated.
        if (!mScrollLayout.getCurrentStatus().name().endsWith(InnerStatus.OPENED.name())
                && !mScrollLayout.getCurrentStatus().name().endsWith(InnerStatus.CLOSED.name())) {
            iv_home_locate.setVisibility(View.VISIBLE);
            rl_home_refresh.setVisibility(View.VISIBLE);
            switch (wholeCarStatus) {
                case 2:// 分时
                    // Example: with wholeCarStatus 2 and status 7, the sheet goes to exit,
                    // mLlBtnMain shows the pay text and icon, orderId and orderNum come from
                    // ordersId and ordersNo, and the strip hides. A tap then opens PayInfoActivity
                    // with that orderId.
                    switch (status) {
                        case 0://待用车，状态显示订单按钮
                            if (mScrollLayout != null)
                                mScrollLayout.setToExit();
                            btnMain.setVisibility(View.GONE);
                            mLlBtnMain.setVisibility(View.VISIBLE);
                            mTvText.setText("当前行程");
                            mIvIcon.setImageResource(R.drawable.icon_home_current);
                            current_lease_ll.setVisibility(View.VISIBLE);
                            current_content_rl.setText(mContext.getResources().getString(R.string.current_rent_car_status_fenshi));
                            break;
                        case 1:// 行程中的 待取车
                            if (mScrollLayout != null)
                                mScrollLayout.setToExit();
                            if (data != null)
                                response = new Gson().fromJson(data.toString(), GetCurrentOrdersResponse.class);
                            btnMain.setVisibility(View.GONE);
                            mLlBtnMain.setVisibility(View.VISIBLE);
                            mTvText.setText("当前行程");
                            mIvIcon.setImageResource(R.drawable.icon_home_current);
                            current_lease_ll.setVisibility(View.VISIBLE);
                            current_content_rl.setText(mContext.getResources().getString(R.string.current_rent_car_status_fenshi));
                            break;
                        case 7:
                            if (mScrollLayout != null)
                                mScrollLayout.setToExit();
                            if (data != null) {
                                orderId = data.optString("ordersId");
                                orderNum = data.optString("ordersNo");
                            }
                            btnMain.setVisibility(View.GONE);
                            mLlBtnMain.setVisibility(View.VISIBLE);
                            mTvText.setText("去支付");
                            mIvIcon.setImageResource(R.drawable.icon_home_pay);

                            current_lease_ll.setVisibility(View.GONE);
                            break;
                        case 8:
                            if (mScrollLayout != null)
                                mScrollLayout.setToExit();
                            if (data != null) orderId = data.optString("ordersId");
                            btnMain.setVisibility(View.GONE);
                            mLlBtnMain.setVisibility(View.VISIBLE);
                            mTvText.setText("套餐预支付");
                            mIvIcon.setImageResource(R.drawable.icon_home_pay);

                            current_lease_ll.setVisibility(View.GONE);
                            break;
                        case 9:
                            if (mScrollLayout != null)
                                mScrollLayout.setToExit();
                            if (data != null) orderId = data.optString("ordersId");
                            btnMain.setVisibility(View.GONE);
                            mLlBtnMain.setVisibility(View.VISIBLE);
                            mTvText.setText("去支付");
                            mIvIcon.setImageResource(R.drawable.icon_home_pay);

                            current_lease_ll.setVisibility(View.GONE);
                            break;
                        // Status 10 keeps the plain quick-use label; in clickEvent it only toasts
                        // cashReturnMsg.
                        case 10:
                            btnMain.setText("极速用车");
                            btnMain.setVisibility(View.VISIBLE);
                            mLlBtnMain.setVisibility(View.GONE);
                            break;
                        case 11:
                            btnMain.setText("正在整租");
                            btnMain.setVisibility(View.VISIBLE);
                            mLlBtnMain.setVisibility(View.GONE);
                            break;
                        default:
                            btnMain.setText("极速用车");
                            btnMain.setVisibility(View.VISIBLE);
                            mLlBtnMain.setVisibility(View.GONE);
                            current_lease_ll.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 4:
                    // For whole-car status 4 the strip is shown with the whole-rental text before
                    // the inner switch, so it stays visible whatever status holds.
                    current_lease_ll.setVisibility(View.VISIBLE);
                    current_content_rl.setText(mContext.getResources().getString(R.string.current_rent_car_status_zhengzu));
                    switch (status) {
                        case 0://待用车，状态显示订单按钮
                            if (mScrollLayout != null)
                                mScrollLayout.setToExit();
                            btnMain.setVisibility(View.GONE);
                            mLlBtnMain.setVisibility(View.VISIBLE);
                            mTvText.setText("当前行程");
                            mIvIcon.setImageResource(R.drawable.icon_home_current);
                            break;
                        case 1:// 行程中的 待取车
                            if (mScrollLayout != null)
                                mScrollLayout.setToExit();
                            if (data != null)
                            response = new Gson().fromJson(data.toString(), GetCurrentOrdersResponse.class);
                            btnMain.setVisibility(View.GONE);
                            mLlBtnMain.setVisibility(View.VISIBLE);
                            mTvText.setText("当前行程");
                            mIvIcon.setImageResource(R.drawable.icon_home_current);
                            break;
                        case 7:
                            if (mScrollLayout != null)
                                mScrollLayout.setToExit();
                            if (data != null) {
                                orderId = data.optString("ordersId");
                                orderNum = data.optString("ordersNo");
                            }
                            btnMain.setVisibility(View.GONE);
                            mLlBtnMain.setVisibility(View.VISIBLE);
                            mTvText.setText("去支付");
                            mIvIcon.setImageResource(R.drawable.icon_home_pay);
                            break;
                        case 8:
                            if (mScrollLayout != null)
                                mScrollLayout.setToExit();
                            if (data != null) orderId = data.optString("ordersId");
                            btnMain.setVisibility(View.GONE);
                            mLlBtnMain.setVisibility(View.VISIBLE);
                            mTvText.setText("套餐预支付");
                            mIvIcon.setImageResource(R.drawable.icon_home_pay);
                            break;
                        case 9:
                            if (mScrollLayout != null)
                                mScrollLayout.setToExit();
                            if (data != null) orderId = data.optString("ordersId");
                            btnMain.setVisibility(View.GONE);
                            mLlBtnMain.setVisibility(View.VISIBLE);
                            mTvText.setText("去支付");
                            mIvIcon.setImageResource(R.drawable.icon_home_pay);
                            break;
                        case 10:
                            btnMain.setText("极速用车");
                            btnMain.setVisibility(View.VISIBLE);
                            mLlBtnMain.setVisibility(View.GONE);
                            break;
                        case 11:
                            btnMain.setText("正在整租");
                            btnMain.setVisibility(View.VISIBLE);
                            mLlBtnMain.setVisibility(View.GONE);
                            break;
                        default:
                            btnMain.setText("极速用车");
                            btnMain.setVisibility(View.VISIBLE);
                            mLlBtnMain.setVisibility(View.GONE);
                            break;
                    }
                    break;
                case 3:
                    break;
                case 5:// 整租
                    btnMain.setText("正在整租");
                    btnMain.setVisibility(View.VISIBLE);
                    mLlBtnMain.setVisibility(View.GONE);
                    current_lease_ll.setVisibility(View.VISIBLE);

                    current_content_rl.setText(mContext.getResources().getString(R.string.current_rent_car_status_zhengzu));
                    break;
                // -1 is the value before any whole-car status arrives and gives the default
                // quick-use button. 0, set when the whole-car result is null, falls to default and
                // leaves the controls as they were.
                case -1:
                    btnMain.setText("极速用车");
                    btnMain.setVisibility(View.VISIBLE);
                    mLlBtnMain.setVisibility(View.GONE);
                    current_lease_ll.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        } else {
            // The sheet is opened or closed here, so the floating map controls and both forms of
            // the main button are hidden regardless of status.
            iv_home_locate.setVisibility(View.GONE);
            rl_home_refresh.setVisibility(View.GONE);
            btnMain.setVisibility(View.GONE);
            mLlBtnMain.setVisibility(View.GONE);
            switch (wholeCarStatus) {
                case 2:// 分时
                    switch (status) {
                        case 0:
                            current_lease_ll.setVisibility(View.VISIBLE);
                            current_content_rl.setText(mContext.getResources().getString(R.string.current_rent_car_status_fenshi));
                            break;
                        case 1:// 行程中的 待取车
                            if(data!=null)
                                response=new Gson().fromJson(data.toString(), GetCurrentOrdersResponse.class);
                            current_lease_ll.setVisibility(View.VISIBLE);
                            current_content_rl.setText(mContext.getResources().getString(R.string.current_rent_car_status_fenshi));
                            break;
                        case 7:
                            if(data!=null){
                                orderId=data.optString("ordersId");
                                orderNum=data.optString("ordersNo");
                            }
                            current_lease_ll.setVisibility(View.GONE);
                            break;
                        case 8:
                            if(data!=null){
                                orderId=data.optString("ordersId");
                            }
                            current_lease_ll.setVisibility(View.GONE);
                            break;
                        case 9:
                            if(data!=null){
                                orderId=data.optString("ordersId");
                            }
                            current_lease_ll.setVisibility(View.GONE);
                            break;
                        default:
                            current_lease_ll.setVisibility(View.GONE);
                    }
                    break;
                // With the sheet open, status 1, 7, 8 and 9 only refresh the cached data, and any
                // other status just keeps the strip shown.
                case 4:
                    current_lease_ll.setVisibility(View.VISIBLE);
                    current_content_rl.setText(mContext.getResources().getString(R.string.current_rent_car_status_zhengzu));
                    switch (status) {
                        case 1:// 行程中的 待取车
                            if(data!=null)
                                response=new Gson().fromJson(data.toString(), GetCurrentOrdersResponse.class);
                            break;
                        case 7:
                            if(data!=null)
                            {
                                orderId = data.optString("ordersId");
                                orderNum = data.optString("ordersNo");
                            }
                            break;
                        case 8:
                            if(data!=null)
                                orderId = data.optString("ordersId");
                            break;
                        case 9:
                            if(data!=null)
                                orderId = data.optString("ordersId");
                            break;
                    }
                    break;
                case 3:
                    break;
                case 5:// 整租
                    current_lease_ll.setVisibility(View.VISIBLE);
                    current_content_rl.setText(mContext.getResources().getString(R.string.current_rent_car_status_zhengzu));
                    break;
                case -1:
                    current_lease_ll.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Used only for its constant names, which updateBtnDataStatus matches as suffixes of the
     * ScrollLayout status name; the declaration order carries no meaning.
     */
    private enum InnerStatus{
        EXIT, OPENED, CLOSED, MOVING, SCROLLING
    }

    @Override
    public void onWholeCarListError() {
        /**
         * 失败，刷新数据的话还需要停止刷新头
         */
        zhengzu_nodata.setVisibility(View.VISIBLE);
        // Shows the no-data layout in place of the list and stops both the refresh header and the
        // load-more footer.
        zhengzu_data.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * 整租列表
     * @param list
     */
    @Override
    public void onWholeCarList(List<WholeCarBean> list) {
        /**
         * 清空数据，重新加载
         */
        mDataSet.clear();
        // mDataSet is cleared first, so a null or empty list is shown as the no-data state through
        // onWholeCarListError rather than as the old entries.
        if(list==null||list.size()<=0)
        {
            onWholeCarListError();
            return;
        }
        mDataSet.addAll(list);
        wholeCarAdapter.setData(mDataSet);
        wholeCarAdapter.notifyDataSetChanged();
        zhengzu_nodata.setVisibility(View.GONE);
        zhengzu_data.setVisibility(View.VISIBLE);

        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

    }

    /**
     * 请求车辆信息失败
     * status=-1
     */
    @Override
    public void onError() {
        // After a failed car-list request the status resets to -1 and the button status is fetched
        // again, so the main button reflects the server rather than the failed list. A failed
        // status request lands here too, so it is retried once until a status arrives.
        status = -1;
        if (!statusRetried) {
            statusRetried = true;
            statusPresenter.getBtnStatus();
        }
        if (dialog2 != null) dialog2.dismiss();
    }

    /**
     * 请求车列表
     * @param infos
     */
    @Override
    public void onGetCarListResult(List<QueryDotCarInfosResponse> infos) {
        // 获取屏幕高度
        mScreenHeight = ScreenUtils.getScreenHeight(getActivity());
        // With more than one car, the sheet can scroll, the arrow shows and the maximum offset is
        // 290 dp. With one car, it is fixed at 250 dp without the arrow.
        if (infos != null && infos.size() > 1) {
            mScrollLayout.setNoScroll(false);
            mIvUpDown.setVisibility(View.VISIBLE);
            mScrollLayout.setMaxOffset(ScreenUtils.dip2px(290));
        } else {
            mIvUpDown.setVisibility(View.GONE);
            mScrollLayout.setNoScroll(true);
            mScrollLayout.setMaxOffset(ScreenUtils.dip2px(250));
        }
        mListView.setVisibility(View.VISIBLE);
        mLlNoCar.setVisibility(View.GONE);

        // The same list goes to the map and into carsData before the sheet is built, so map
        // markers, list rows and onItemClick positions agree.
        mapFragment.setCarListData(infos);
        if (dialog2 != null) dialog2.dismiss();
        carsData.clear();
        carsData.addAll(infos);
        setBottomSheetDialog(infos);
    }

    /**
     * Shows the no-car layout in an opened, non-scrollable sheet with a maximum offset of 262 dp,
     * and hides the bottom buttons while it is open.
     */
    @Override
    public void onEmpty() {
        mLlNoCar.setVisibility(View.VISIBLE);
        mIvUpDown.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mScrollLayout.setMaxOffset(ScreenUtils.dip2px(262));
        mScrollLayout.setToOpen();
        showBottomBtn(false);

        // 刷新按钮设置
        if (isFirst) {
            // The widths are taken before setLayoutWidth, which restores these values, so the
            // first capture fixes the sizes used from then on.
            isFirst = false;
            mIvLocateWidth = mIvLocate.getWidth();
            mIvRefreshWidth = mIvRefresh.getWidth();
            mRlRefreshWidth = mRlRefresh.getWidth();
        }
        setLayoutWidth();

        // 下方提示布局不可滑动
        mScrollLayout.setNoScroll(true);
        // Uses branchDotInfo when set, and otherwise falls back to the map's target dot, like
        // setBottomSheetDialog.
        if (branchDotInfo != null) {
            mTvDot.setText(branchDotInfo.getName());
        } else if (mapFragment.getTagetDot() != null) {
            mTvDot.setText(mapFragment.getTagetDot().getName());
        }
        if (dialog2 != null) dialog2.dismiss();
    }

    /** 手机屏幕高度 */
    int mScreenHeight;

    /**
     * Labels the sheet with the outside dot or else the map's target dot, builds the price text,
     * sets the list adapter and opens the sheet.
     */
    private void setBottomSheetDialog(List<QueryDotCarInfosResponse> infos) {
        if (getBranchDotInfo() != null) {
            mTvDot.setText(branchDotInfo.getName());
        } else {
            if (mapFragment.getTagetDot() != null) {
                mTvDot.setText(mapFragment.getTagetDot().getName());
            }
        }

        // The price text comes from the first strategy of each car that has any, and later cars
        // overwrite earlier ones. For example, with strategies on the cars at index 0 and 2, index
        // 2's kmPrice, price and unitStr form the text.
        for (int i = 0; i < infos.size(); i++) {
            if (infos.get(i).getStrtgInfos().size() != 0) {
                StrtgInfo info = infos.get(i).getStrtgInfos().get(0);
                mPriceStrategy = info.getKmPrice() + "元/公里 + " + info.getPrice() + info.getUnitStr();
            }
        }
        adapter = new HomeCarListAdapter(getActivity(), infos);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        // Opening the sheet moves updateBtnDataStatus into its opened branch, and
        // showBottomBtn(false) hides the floating controls.
        mScrollLayout.setToOpen();
        showBottomBtn(false);

        // 刷新按钮设置
        if (isFirst) {
            isFirst = false;
            mIvLocateWidth = mIvLocate.getWidth();
            mIvRefreshWidth = mIvRefresh.getWidth();
            mRlRefreshWidth = mRlRefresh.getWidth();
        }
        setLayoutWidth();
    }

    /**
     * Restores the full widths captured on the first sheet open, which undoes the scaling that
     * onScrollProgressChanged applies between 0 and 1.
     */
    private void setLayoutWidth() {
        LayoutParams params1 = (LayoutParams) mIvLocate.getLayoutParams();
        params1.width = mIvLocateWidth;
        mIvLocate.setLayoutParams(params1);

        LayoutParams params2 = (LayoutParams) mIvRefresh.getLayoutParams();
        params2.width = mIvRefreshWidth;
        mIvRefresh.setLayoutParams(params2);

        LayoutParams params3 = (LayoutParams) mRlRefresh.getLayoutParams();
        params3.width = mRlRefreshWidth;
        mRlRefresh.setLayoutParams(params3);
    }

    /**
     * Binds the ButterKnife fields to the view that BaseFragment inflates, and keeps the Unbinder
     * for onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Distance and duration come from the map's walking route to the dot; without a route
        // result the tap is refused with a toast.
        int distance = 0, duration = 0;
        if (mapFragment.getWalkResult() != null) {
            distance = mapFragment.getWalkResult().getDistance();
            duration = mapFragment.getWalkResult().getDuration();
        }
        if (mapFragment.getWalkResult() == null || mapFragment.getWalkResult() == null) {
            ToastUtil.toast("数据加载中，请稍后再试");
            return;
        }
        // 未从网点页进入时使用最近网点，否则使用对应网点
        if (branchDotInfo == null) {
            branchDotInfo = mapFragment.getTagetDot();
        }
        if (branchDotInfo == null) {
            ToastUtil.toast("数据加载中，请稍后再试");
            return;
        }
        // A guest and a logged-in user go through different BookCarActivity.actionStart overloads;
        // the logged-in call passes an extra null before the car.
        if (!AccountInfo.getInstance().isLogined) {
            // 未登录时
            BookCarActivity.actionStart(mContext, branchDotInfo, carsData.get(position),
                    distance, duration, mPriceStrategy);
        } else {
            // 已经登录
            BookCarActivity.actionStart(mContext, branchDotInfo, null, carsData.get(position),
                    distance, duration, mPriceStrategy);
        }
        // 把网点网点信息置空
        branchDotInfo = null;
        // Clearing both the field and the map's info makes the next list and booking fall back to
        // the nearest target dot.
        mapFragment.setInfo(null);
    }

    // 点击操作
    public void onButtonClicks(View view) {
        // Routes clicks by view id. Both refresh controls spin their icon, refresh the map and,
        // when logged in, the status pair; rl_refresh also reloads the cars of the outside dot or
        // else the target dot.
        switch (view.getId()) {
            case R.id.current_lease_ll://正在
                // Whole-car status 2 opens current orders for status 0 and fetch-car with response
                // for 1, and 4 and 5 open the trip list. Other combinations do nothing.
                switch (wholeCarStatus){
                    case 2:// 分时
                        switch (status){
                            case 0:
                                CurrentOrdersActivity.actionStart(mContext);
                                break;
                            case 1:// 行程中的 待取车
                                FetchCarActivity.actionStart(mContext,response);
                                break;
                        }
                        break;
                    case 4:
                        MyTripActivity.actionStart(mContext);
                        break;
                    case 5:
                        MyTripActivity.actionStart(mContext);
                        break;
                }
                break;
            // 刷新
            case R.id.rl_home_refresh:
                rotation(mIvHomeRefresh);
                mapFragment.refreshData();
                if (AccountInfo.getInstance().isLogined) {
                    updateBtnStatus();
                }
                break;
            case R.id.rl_refresh:
                rotation(mIvRefresh);
                mapFragment.refreshData();
                if (branchDotInfo != null) {
                    mPresenter.getCarList(branchDotInfo.getId());
                } else {
                    if (mapFragment.getTagetDot() != null) {
                        mPresenter.getCarList(mapFragment.getTagetDot().getId());
                    }
                }
                if (AccountInfo.getInstance().isLogined) {
                    updateBtnStatus();
                }
                break;
            case R.id.iv_locate:
            case R.id.iv_home_locate:
                mapFragment.locate();
                break;
            case R.id.iv_up_down:
                if (mScrollLayout == null) {
                    return;
                }
                // The arrow toggles the sheet: when it last opened (1) it closes and the bottom
                // buttons return, and when it last closed (0) it opens and they hide.
                if (upOrDown == 1) {
                    mScrollLayout.scrollToClose();
                    showBottomBtn(true);
                } else if (upOrDown == 0) {
                    mScrollLayout.scrollToOpen();
                    showBottomBtn(false);
                }
                break;
            case R.id.tv_guide:
                mapFragment.leadToDot();
                break;
            case R.id.tv_dot:
                // Without an outside dot this reads the target dot's id, so the map must already
                // have a target dot.
                Intent intent = new Intent(getActivity(), DotInfoActivity.class);
                if (branchDotInfo != null) {
                    intent.putExtra("dotId", branchDotInfo.getId());
                } else {
                    intent.putExtra("dotId", mapFragment.getTagetDot().getId());
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * 刷新旋转动画
     *
     * @param view
     */
    public void rotation(View view) {
        // Spins 0 to 359 degrees at constant speed over 1000 ms. A repeat count of 1 plays it
        // twice, about 2 s in all.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0, 359);
        animator.setRepeatCount(1);// 动画的重复次数
        animator.setInterpolator(new LinearInterpolator());// 匀速
        animator.setDuration(1000);// 动画时间
        animator.start();// 启动动画
    }

    /**
     * Scales the locate and refresh controls with the sheet's scroll progress. For example,
     * progress 0.5 with a captured width of 120 px gives 60 px and a right margin of 30 × 0.5 =
     * 15. At 0 the arrow points down and the margin returns to 30; at 1 the full widths are
     * restored.
     */
    @Override
    public void onScrollProgressChanged(float progress) {
        // Alpha is only updated for positive progress, so at exactly 0 the controls keep their
        // last alpha.
        if (progress > 0f) {
            mIvLocate.setAlpha(progress);
            mRlRefresh.setAlpha(progress);
            mIvRefresh.setAlpha(progress);
        }
        LayoutParams params = (LayoutParams) mRlRefresh.getLayoutParams();
        if (progress < 1f && progress > 0f) {
            LayoutParams params1 = (LayoutParams) mIvLocate.getLayoutParams();
            params1.width = (int) (mIvLocateWidth * progress);
            mIvLocate.setLayoutParams(params1);

            LayoutParams params2 = (LayoutParams) mIvRefresh.getLayoutParams();
            params2.width = (int) (mIvRefreshWidth * progress);
            mIvRefresh.setLayoutParams(params2);

            params.width = (int) (mRlRefreshWidth * progress);
            params.setMargins(0, 0, (int) (30 * (1 - progress)), 0);
            mRlRefresh.setLayoutParams(params);
        }
        if (progress == 0f) {
            mIvUpDown.setImageResource(R.drawable.icon_down);
            params.setMargins(0, 0, 30, 0);
            mRlRefresh.setLayoutParams(params);
        } else {
            mIvUpDown.setImageResource(R.drawable.icon_up);
            if (progress == 1f) {
                setLayoutWidth();
            }
        }
    }

    /**
     * 弹出窗口切换状态的监听
     *
     * @param status
     */
    @Override
    public void onScrollFinished(ScrollLayout.Status status) {
        // EXIT is handed to the map. OPENED and CLOSED record the direction in upOrDown and
        // restart the arrow bounce.
        if (status == ScrollLayout.Status.EXIT) {
            mapFragment.scrollExit();
        } else if (status == ScrollLayout.Status.OPENED) {
            upOrDown = 1;
            showAnimator();
        } else if (status == ScrollLayout.Status.CLOSED) {
            upOrDown = 0;
            showAnimator();
        }
    }

    private ObjectAnimator upDownAnimator;

    /**
     * upOrDown is only ever 0 or 1, so one of the two branches always creates an animator: 1
     * bounces the arrow 10 px up and back, and 0 bounces it 10 px down and back.
     */
    private void showAnimator() {
        if (upDownAnimator != null) upDownAnimator.cancel();
        if (upOrDown == 1) upDownAnimator = ObjectAnimator.ofFloat(mIvUpDown, "translationY", 0, -10, 0);
        else if (upOrDown == 0) upDownAnimator = ObjectAnimator.ofFloat(mIvUpDown, "translationY", 0, 10, 0);
        // A repeat count of -1 makes the bounce loop forever. Each call to showAnimator cancels
        // the previous animator before starting another on the same view.
        upDownAnimator.setRepeatCount(-1);
        upDownAnimator.setDuration(1000);
        upDownAnimator.start();
    }

    @Override
    public void onChildScroll(int i) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * A guest gets the phone-number keyboard through the host activity's LoginUtil. A logged-in
     * user opens the whole-car order screen with the offer and the map's current location.
     */
    @Override
    public void onCarOrder(WholeCarBean bean) {
        if (!AccountInfo.getInstance().isLogined) {
            if (mAty == null) mAty = (MainActivity) getActivity();
            mAty.loginUtil.showPhoneKeyBoard();
        } else {
            BDLocation nowLocation = mapFragment.getNowLocation();
            WholeCarOrderActivity.actionStart(mContext,bean,nowLocation);
        }
    }

    /**
     * Opens the whole-car rules as an H5 page titled from the whole_rule string, with a URL built
     * from the H5 base and another string resource.
     */
    @Override
    public void onMark(WholeCarBean bean) {
        H5UIHaveBg.actionStart(mContext
                ,mContext.getResources().getString(R.string.whole_rule)
                ,"http://assets.example/h5/"+getString(R.string.str_whole_state));
    }
}
