/*
 * Hosts a list of return branch points and a map of the same points in one container, with a
 * toolbar menu item that switches between them. actionStart packs the points and the car position
 * into the intent, and initVariables reads them back. initView then either finds the fragments the
 * fragment manager already holds or adds two new ones with the map showing. The isList flag
 * records which fragment is visible and must stay in step with the real visibility, because change
 * decides what to hide and show from it alone.
 */
package com.rennedex.jingkaicar.ui.returndotlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.baidu.mapapi.model.LatLng;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.BranchDotInfo;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.fragment.RevertMapFragment;

import java.util.ArrayList;
import java.util.List;

public class ReturnDotListActivity extends BaseActivity {
    /**
     * Intent extra key shared by actionStart and initVariables; the car position travels under the
     * literal "carpos" in both places.
     */
    private static final String KEY_DATA = "data";
    /**
     * Fragment tags let initView find fragments that survive activity recreation instead of adding
     * a second pair.
     */
    private static final String TAG_LIST = "return_dot_list";
    private static final String TAG_MAP = "return_dot_map";

    private List<BranchDotInfo> mDataSet;
    private LatLng carPos;
    private FragmentManager mSupportFragmentManager;
    private ReturnDotListFragment mReturnDotListFragment;
    private RevertMapFragment mRevertMapFragment;

    /**
     * True while the list fragment is visible; initView sets it from restored state, and change
     * flips it after each commit.
     */
    private boolean isList;

    Toolbar mToolbar;


    @Override

    protected int getContentId() {
        return R.layout.activity_return_dot_list;
    }

    @Override

    protected void initVariables() {
        isList = false;
        mSupportFragmentManager = getSupportFragmentManager();

        // Unchecked cast of the extra put there by actionStart; null when the activity was started
        // without it.
        mDataSet = (List<BranchDotInfo>) getIntent().getSerializableExtra(KEY_DATA);
        carPos = getIntent().getParcelableExtra("carpos");
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mToolbar.setBackgroundColor(getResources().getColor(R.color.black_title));
        setStatusColor(getResources().getColor(R.color.black_title));
        setSupportActionBar(mToolbar);
        setTitle("选择还车网点");
        mReturnDotListFragment = (ReturnDotListFragment) mSupportFragmentManager.findFragmentByTag(TAG_LIST);
        mRevertMapFragment = (RevertMapFragment) mSupportFragmentManager.findFragmentByTag(TAG_MAP);
        if (mReturnDotListFragment != null && mRevertMapFragment != null) {
            // initVariables reset isList to false, so it is rebuilt from the restored list
            // fragment's visibility; otherwise a restored, visible list would make the next switch
            // show the list again.
            isList = !mReturnDotListFragment.isHidden();
            return;
        }
        mReturnDotListFragment = ReturnDotListFragment.newInstance(mDataSet, carPos);
        mRevertMapFragment = RevertMapFragment.newInstance(mDataSet);
        // One transaction adds both fragments, the map fragment on top, and shows only the map.
        FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
        transaction.add(R.id.id_container, mReturnDotListFragment, TAG_LIST);
        transaction.add(R.id.id_container, mRevertMapFragment, TAG_MAP);
        transaction.hide(mReturnDotListFragment);
        transaction.show(mRevertMapFragment).commit();
    }


    /**
     * Toggles which fragment is visible; isList starts false, so the first switch shows the list
     * and hides the map.
     */
    private void change () {
        FragmentTransaction transaction = mSupportFragmentManager.beginTransaction();
        if (isList) {
            transaction.hide(mReturnDotListFragment);
            transaction.show(mRevertMapFragment);
        } else {
            transaction.show(mReturnDotListFragment);
            transaction.hide(mRevertMapFragment);
        }
        transaction.commit();
        isList = !isList;
    }

    /**
     * Takes an ArrayList so the extra goes in as Serializable; the car position goes in as a
     * Parcelable.
     */
    public static void actionStart(Context context, ArrayList<BranchDotInfo> dataSet,LatLng pos) {
        Intent intent = new Intent(context, ReturnDotListActivity.class);
        intent.putExtra(KEY_DATA, dataSet);
        intent.putExtra("carpos", pos);
        context.startActivity(intent);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_map, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_switch) {
            change();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
