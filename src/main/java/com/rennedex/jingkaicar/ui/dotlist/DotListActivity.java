/*
 * Shows a list of branch points loaded through MapPresenter. When a logged-in user taps a branch
 * that has cars, it plans a walking route from the app's current location to that branch and then
 * opens CarListActivity. initView creates the presenter, the adapter and the route search, so it
 * has to run before loadData requests branches; the branches come back in onResult. The tapped
 * branch is kept in info so the route callback can forward it, with the route's distance and
 * duration, to the car list. A result of 101 from the car list is passed to this screen's caller
 * as 102, and this screen then closes.
 */
package com.rennedex.jingkaicar.ui.dotlist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.BikingRouteResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.IndoorRouteResult;
import com.baidu.mapapi.search.route.MassTransitRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.account.AccountInfo;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.common.MyApp;
import com.rennedex.jingkaicar.presenter.MapContract;
import com.rennedex.jingkaicar.presenter.MapPresenter;
import com.rennedex.jingkaicar.ui.carlist.CarListActivity;
import com.rennedex.jingkaicar.ui.login.LoginActivity;
import com.rennedex.jingkaicar.utils.ToastUtil;
import com.rennedex.jingkaicar.widget.recycler.CustomDialog;
import com.rennedex.jingkaicar.widget.recycler.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.java_websocket.client.WebSocketClient;

public class DotListActivity extends BaseActivity implements
    MapContract.View,
    DotListAdapter.OnItemClickListener {

  @BindView(R.id.layout_toolbar)
  Toolbar mToolbar;
  @BindView(R.id.id_tv_empty)
  TextView mTvEmpty;
  @BindView(R.id.id_recycler)
  RecyclerView mRecycler;

  /**
   * Baidu route search created in initView; its results are delivered only to listener.
   */
  RoutePlanSearch mSearch;

  private static final String TAG = DotListActivity.class.getSimpleName();
  /**
   * These keys are used both for this screen's own start intent and for the intent sent to
   * CarListActivity.
   */
  private static final String KEY_DISTANCE = "KEY_DISTANCE";
  private static final String KEY_DURATION = "KEY_DURATION";
  /**
   * onActivityResult acts only on results that carry this request code.
   */
  private static final int CAR_LIST_REQUEST_CODE = 100;

  private List<BranchDotInfo> mDataSet;
  private DotListAdapter mAdapter;
  private MapContract.Presenter mPresenter;
  private WebSocketClient mWebSocketClient;
  /**
   * Dialog for the route search, separate from the initial loading dialog; a new one is made for
   * each search and closed in the walking callback.
   */
  private ProgressDialog loadDialog;
  /**
   * Holds the branch passed in at start, then the branch tapped in onItemClick, so the route
   * callback forwards the branch the route was planned to.
   */
  private BranchDotInfo info;
  private int mDistance;
  private int mDuration;

  /**
   * initVariables reads the branch back with getSerializable, so it has to travel as a
   * Serializable extra under the key "info".
   */
  public static void actionStart(Context context, BranchDotInfo info, int distance, int duration) {
    Intent intent = new Intent(context, DotListActivity.class);
    intent.putExtra("info", info);
    intent.putExtra(KEY_DISTANCE, distance);
    intent.putExtra(KEY_DURATION, duration);
    context.startActivity(intent);
  }

  /**
   * Only walking results are handled, because goToTagetPos issues only walking searches.
   */
  OnGetRoutePlanResultListener listener = new OnGetRoutePlanResultListener() {
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {
      // Dismissed before any check so the non-cancelable dialog closes whatever the outcome.
      loadDialog.dismiss();
      if (walkingRouteResult != null) {
        if (walkingRouteResult.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
          ToastUtil.toast("未获取到路径信息，请稍后重试");
          return;
        }
        if (walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
          // Only the first suggested line is used; its distance and duration replace the values
          // this screen received at start.
          WalkingRouteLine line = walkingRouteResult.getRouteLines().get(0);
          Intent intent = new Intent(DotListActivity.this, CarListActivity.class);
          intent.putExtra("info", info);
          intent.putExtra(KEY_DISTANCE, line.getDistance());
          intent.putExtra(KEY_DURATION, line.getDuration());
          // Started for a result so that a 101 from the car list can close this screen as well.
          startActivityForResult(intent, CAR_LIST_REQUEST_CODE);
        } else {
          ToastUtil.toast("未获取到路径信息，请稍后重试");
        }
      } else {
        ToastUtil.toast("未获取到路径信息，请稍后重试");
      }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetMassTransitRouteResult(MassTransitRouteResult massTransitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {

    }

    @Override
    public void onGetIndoorRouteResult(IndoorRouteResult indoorRouteResult) {

    }

    @Override
    public void onGetBikingRouteResult(BikingRouteResult bikingRouteResult) {

    }
  };

  @Override
  protected int getContentId() {
    return R.layout.activity_dot_list;
  }

  @Override
  protected void initVariables() {
    mDataSet = new ArrayList<>();
    // getExtras() is dereferenced directly, so this screen needs extras in its start intent, which
    // actionStart supplies; the missing int extras default to 0.
    info = (BranchDotInfo) getIntent().getExtras().getSerializable("info");
    mDistance = getIntent().getIntExtra(KEY_DISTANCE, 0);
    mDuration = getIntent().getIntExtra(KEY_DURATION, 0);
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    setStatusColor(getResources().getColor(R.color.color_green));
    mToolbar.setBackgroundColor(getResources().getColor(R.color.color_green));
    mToolbar.setNavigationIcon(R.drawable.icon_back_white);
    setSupportActionBar(mToolbar);
    setTitle("网点列表");
    // The presenter exists only from this point, so loadData depends on initView having run.
    mPresenter = new MapPresenter(this);
    mAdapter = new DotListAdapter(this, mDataSet);
    mAdapter.setOnItemClickListener(this);
    mRecycler.setLayoutManager(new LinearLayoutManager(this));
    mRecycler.addItemDecoration(new DividerItemDecoration(this, 1));
    mRecycler.setAdapter(mAdapter);
    mSearch = RoutePlanSearch.newInstance();
    mSearch.setOnGetRoutePlanResultListener(listener);
    //加载框
    dialog = new CustomDialog(this);
    dialog.show();
  }

  @Override
  protected void loadData() {
    mPresenter.getBranchList();
  }

  @Override
  protected void onDestroy() {
    // The null check covers a destroy that happens before initView created the presenter.
    if (mPresenter != null) {
      mPresenter.detachView();
    }
    mPresenter = null;
    super.onDestroy();
  }

  private void goToTagetPos(LatLng latLng) {
    // Without a location fix there is no start node, so the method shows a toast and returns
    // before any dialog or search.
    if (MyApp.getInstance().bdLocation == null) {
      ToastUtil.toast("位置信息错误");
      return;
    }
    loadDialog = new CustomDialog(this);
    loadDialog.show();
    // Not cancelable, so the user waits for onGetWalkingRouteResult, which dismisses it.
    loadDialog.setCancelable(false);
    PlanNode stNode = PlanNode.withLocation(new LatLng(MyApp.getInstance().bdLocation.getLatitude(),MyApp.getInstance().bdLocation.getLongitude()));
    PlanNode enNode = PlanNode.withLocation(latLng);
    // The result arrives asynchronously in listener.onGetWalkingRouteResult.
    mSearch.walkingSearch((new WalkingRoutePlanOption()).from(stNode).to(enNode));
  }

  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {
    dialog.dismiss();
  }

  @Override
  public void onItemClick(int position) {
    // A user who is not logged in is sent to LoginActivity, and no branch is selected.
    if (AccountInfo.getInstance().isLogined) {
      // position indexes mDataSet, the same list the adapter displays, so the row and the branch
      // match.
      info = mDataSet.get(position);
      // A car count of 0 (or less) only shows toast_no_car and plans no route; for example, a
      // count of 3 goes on to the route search.
      if (info.getCarCount() <= 0) {
        ToastUtil.toast(R.string.toast_no_car);
      } else {
        goToTagetPos(new LatLng(info.getLat(),info.getLng()));
      }
    } else {
      ToastUtil.toast("未登录");
      LoginActivity.actionStart(mContext);
    }
  }

  @Override
  public void onResult(List<BranchDotInfo> BranchList) {
    // A null list leaves the current rows as they are, but the empty/list visibility below is
    // still updated.
    if (BranchList != null) {
      mDataSet.clear();
      mDataSet.addAll(BranchList);
      mAdapter.notifyDataSetChanged();
    }
    if (mDataSet.size() == 0) {
      mTvEmpty.setVisibility(View.VISIBLE);
      mRecycler.setVisibility(View.GONE);
    } else {
      mTvEmpty.setVisibility(View.GONE);
      mRecycler.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == CAR_LIST_REQUEST_CODE && resultCode == 101) {
      // new Intent(data) copies the car list's result so it is passed back to whoever started this
      // screen.
      setResult(102, new Intent(data));
      finish();
    }
  }
}
