/*
 * Shows one state's orders in a list, with an empty message when there are none. newInstance
 * stores the order state and title as arguments; initView reads them, attaches an
 * OrdersListPresenter and asks it for that state's orders. The presenter answers through
 * onGetOrdersListByState or onError, and both switch between the list and the empty text. Tapping
 * a row opens OrderDetailActivity for that row's order number and car id.
 */
package com.rennedex.jingkaicar.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.response.GetOrdersListByStateResponse;
import com.rennedex.jingkaicar.common.BaseFragment;
import com.rennedex.jingkaicar.ui.activity.OrderDetailActivity;
import com.rennedex.jingkaicar.ui.adapter.OderListAdapter;
import com.rennedex.jingkaicar.ui.trip.OrdersListContract;
import com.rennedex.jingkaicar.ui.trip.OrdersListPresenter;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends BaseFragment implements OrdersListContract.View, AdapterView.OnItemClickListener {

  private static final String KEY_STATE = "state";
  private static final String KEY_TITLE = "title";
  private OrdersListContract.Presenter mTripPresenter;

  private String mState;
  private String mTitle;
  @BindView(R.id.id_list)
  ListView mList;
  @BindView(R.id.id_tv_empty)
  TextView mTvEmpty;
  private OderListAdapter mAdapter;
  private List<GetOrdersListByStateResponse> mDataSet;


  @Override
  protected int getContentId() {
    return R.layout.fragment_order_list;
  }

  @Override
  protected void initView(Bundle savedInstanceState) {
    // getArguments() is non-null only when the fragment was built through newInstance (or given
    // arguments some other way); otherwise this line throws.
    mState = getArguments().getString(KEY_STATE);
    mTitle = getArguments().getString(KEY_TITLE);

    mTripPresenter = new OrdersListPresenter();
    mTripPresenter.attachView(this);
    mTvEmpty.setText("您没有" + mTitle);
    mDataSet = new ArrayList<GetOrdersListByStateResponse>();
    // The adapter shares mDataSet, so any later change to this list shows up after
    // notifyDataSetChanged.
    mAdapter = new OderListAdapter(getContext(), mDataSet);
    mList.setAdapter(mAdapter);
    mList.setOnItemClickListener(this);
    mDataSet.clear();
    // This runs on every initView, so each time the view is built a fresh request goes out; the
    // result comes back through onGetOrdersListByState or onError.
    mTripPresenter.getOrdersListByState(mState);

  }


  @Override
  protected void loadData() {

  }

  /**
   * Both values go into the arguments Bundle, so they come back in initView even after the system
   * recreates the fragment.
   */
  public static OrderListFragment newInstance(String order_state, String title) {

    OrderListFragment mFragment = new OrderListFragment();
    Bundle mBundle = new Bundle();
    mBundle.putString(KEY_STATE, order_state);
    mBundle.putString(KEY_TITLE, title);
    mFragment.setArguments(mBundle);
    return mFragment;
  }


  @Override
  public void showLoading() {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onError() {
    // A failed request is shown the same way as an empty result.
    showEmpty(true);
  }

  @Override
  public void onGetOrdersListByState(List<GetOrdersListByStateResponse> data) {

    // A null or empty list shows the empty view.
    if (data != null && !data.isEmpty()) {
      showEmpty(false);
      // The list is cleared and refilled in place rather than replaced, so the adapter keeps
      // pointing at the same list.
      mDataSet.clear();
      mDataSet.addAll(data);
      mAdapter.notifyDataSetChanged();
    } else {
      showEmpty(true);
    }
  }

  private void showEmpty(boolean isShow) {

    // Exactly one of the empty text and the list is visible at a time.
    mTvEmpty.setVisibility(isShow ? View.VISIBLE : View.GONE);
    mList.setVisibility(isShow ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Position indexes mDataSet directly, which works because the adapter's rows are that same
    // list in the same order.
    GetOrdersListByStateResponse response_bean = mDataSet.get(position);
    OrderDetailActivity.actionStart(getContext(), response_bean.getOrdersNo(), response_bean.getCarId());
  }

}
