/*
 * Shows the LongRentDotInfo list passed in by the caller as either a list or a map, with a toolbar
 * menu item to switch between them. actionStart puts the list into the intent under KEY_DATA, and
 * initVariables reads it back. initView hands the same list to both fragments and adds both to
 * layout_content. change swaps which fragment is visible on each menu_switch tap, using isList as
 * the current mode. When an item is chosen, the list fragment sets the result and finishes this
 * activity.
 */
package com.rennedex.jingkaicar.ui.longrent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.LongRentDotInfo;
import com.rennedex.jingkaicar.common.BaseActivity;

import java.util.ArrayList;

public class LongRentDotActivity extends BaseActivity {
  private static final String KEY_DATA = "data";

  Toolbar layoutToolbar;
  private ArrayList<LongRentDotInfo> mDataSet;
  private LongRentDotListFragment listFragment;
  private LongRentMapFragment mapFragment;
  private FragmentManager mSupportFragmentManager;
  /**
   * Starts false, meaning the map is the intended view; change flips it after each commit.
   */
  private boolean isList;

  @Override protected void initVariables() {
    mSupportFragmentManager = getSupportFragmentManager();
    // Reads the list stored under the same key actionStart writes.
    mDataSet = getIntent().getParcelableArrayListExtra(KEY_DATA);
  }

  @Override protected void loadData() {

  }

  @Override protected void initView(Bundle savedInstanceState) {
    super.setSupportActionBar(layoutToolbar);
    setStatusColor(getResources().getColor(R.color.black_title));
    layoutToolbar.setBackgroundColor(getResources().getColor(R.color.black_title));
    setTitle("选择门店");

    // Both fragments share one list and one container, so visibility, not replacement, decides
    // which one shows.
    listFragment = LongRentDotListFragment.newInstance(mDataSet);
    mapFragment = LongRentMapFragment.newInstance(mDataSet);
    FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
    transaction.add(R.id.layout_content, listFragment).commit();
    mSupportFragmentManager.beginTransaction().add(R.id.layout_content, mapFragment).commit();
    transaction.hide(listFragment);
    transaction.show(mapFragment);
  }

  private void change() {
    FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
    // For example, the first tap, with isList false, shows the list, hides the map and sets isList
    // to true; the next tap reverses this.
    if (isList) {
      transaction.hide(listFragment);
      transaction.show(mapFragment);
    } else {
      transaction.show(listFragment);
      transaction.hide(mapFragment);
    }
    transaction.commit();
    isList = !isList;
  }

  @Override protected int getContentId() {
    return R.layout.activity_longrent_dot;
  }

  public static void actionStart(Activity activity, ArrayList<LongRentDotInfo> line) {
    Intent starter = new Intent(activity, LongRentDotActivity.class);
    starter.putExtra(KEY_DATA, line);
    // Started for a result under request code 10000, which the calling activity receives once a
    // dot is picked in the list fragment.
    activity.startActivityForResult(starter, 10000);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_map, menu);
    return true;
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Other menu items still fall through to the superclass.
    if (item.getItemId() == R.id.menu_switch) change();
    return super.onOptionsItemSelected(item);
  }
}
