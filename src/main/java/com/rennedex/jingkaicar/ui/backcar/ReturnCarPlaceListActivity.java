/*
 * Lets the user pick a car-return location from a searchable list and hands the choice back
 * through setResult. Intent extras read in initVariables decide the mode. loadData asks
 * ReturnCarPlacePresenter for the list, and its result refills mDatas and names, which are shared
 * with the AutoCompleteAdapter. Tapping an entry either returns it at once or, in "update" mode,
 * first sends a change request through UpdateDotPresenter and returns the selection from
 * onUpdateResult.
 */
package com.rennedex.jingkaicar.ui.backcar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.bean.ReturnCarPlaceListResponse;
import com.rennedex.jingkaicar.common.BaseActivity;
import com.rennedex.jingkaicar.ui.adapter.AutoCompleteAdapter;
import com.rennedex.jingkaicar.ui.updateDot.UpdateDotContract;
import com.rennedex.jingkaicar.ui.updateDot.UpdateDotPresenter;
import com.rennedex.jingkaicar.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReturnCarPlaceListActivity extends BaseActivity implements ReturnCarPlaceContract.View, UpdateDotContract.View, AdapterView.OnItemClickListener {

    /**
     * ReturnCarPlaceListActivity_ViewBinding writes these fields directly, so they cannot be
     * private.
     */
    TextView tvTitle;
    Toolbar layoutToolbar;
    RecyclerView idRecycler;
    AutoCompleteTextView etSearch;
    ImageView ivDelete;
    ListView idListView;


    /**
     * Id passed to the list query in loadData.
     */
    private String dotId;
    private ReturnCarPlacePresenter returnCarPlacePresenter;
    private UpdateDotContract.Presenter updateDotContractPresenter;
    private ArrayList<ReturnCarPlaceListResponse> mDatas;
    private ArrayList<String> names;
    /**
     * Current return location; in update mode it is compared with the tapped entry's id.
     */
    private String returnDotId;
    private String carId;
    private String orderId;
    /**
     * Entry tapped in update mode, kept so that onUpdateResult can return it once the change
     * succeeds.
     */
    private ReturnCarPlaceListResponse returnCarPlaceListResponse;
    private String from;
    /**
     * Every successful exit uses this code and puts the chosen entry under the "result" extra.
     */
    public static final int RETURN_CAR_RESULT_CODE = 111;
    private AutoCompleteAdapter adapter;

    @Override
    protected int getContentId() {
        return R.layout.activity_return_car_place_list;
    }

    @Override
    protected void initVariables() {
        dotId = getIntent().getStringExtra("dotId");
        returnDotId = getIntent().getStringExtra("returnDotId");
        // Only the value "update" selects update mode; any other value, including null, returns
        // the tapped entry directly.
        from = getIntent().getStringExtra("from");
        carId = getIntent().getStringExtra("carId");
        orderId = getIntent().getStringExtra("orderId");

        // Both presenters are attached here because each one reports back to this activity through
        // its View callbacks.
        returnCarPlacePresenter = new ReturnCarPlacePresenter();
        updateDotContractPresenter = new UpdateDotPresenter();
        returnCarPlacePresenter.attachView(this);
        updateDotContractPresenter.attachView(this);
        mDatas = new ArrayList<>();
        names = new ArrayList<>();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        layoutToolbar.setBackgroundColor(getResources().getColor(R.color.white));
        setSupportActionBar(layoutToolbar);
        setTitle("选择还车网点");
        // One adapter feeds both the ListView and the search dropdown. mDatas and names are passed
        // in here and are later refilled in place, never reassigned.
        adapter = new AutoCompleteAdapter(this, mDatas, names);
        idListView.setAdapter(adapter);
        idListView.setOnItemClickListener(this);
        etSearch.setAdapter(adapter);
        // Threshold 1 offers suggestions from the first typed character.
        etSearch.setThreshold(1);
        searchListener();
    }

    //输入框搜索
    private void searchListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon shows only while there is text; clicking it calls onClick, which
                // clears the text, fires this again and hides the icon.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                } else {
                    ivDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    @Override
    protected void loadData() {
        // dotId is null when the activity was started without that extra.
        returnCarPlacePresenter.getReturnCarPlaceList(dotId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a pending list request so that its callback does not reach a destroyed activity.
        returnCarPlacePresenter.detachView();
    }

    public void moveToTop() {
        idListView.setSelection(0);
    }

    /**
     * Sets only dotId, so from is null and any tap takes the direct-return branch of onItemClick.
     */
    public static void actionStart(Activity context, String id) {
        Intent intent = new Intent(context, ReturnCarPlaceListActivity.class);
        intent.putExtra("dotId", id);
        context.startActivity(intent);
    }

    @Override
    public void onReturnCarListResult(List<ReturnCarPlaceListResponse> result) {
        // A null result leaves the previous entries in place; names is still rebuilt from mDatas.
        if (result != null) {
            mDatas.clear();
            mDatas.addAll(result);
            adapter.notifyDataSetChanged();
        }
        // names is rebuilt in the same order as mDatas, so index i of each list refers to the same
        // place; for example, three sorted places give three names in that sorted order.
        if (names != null) {
            names.clear();
            for (int i = 0; i < mDatas.size(); i++) {
                names.add(mDatas.get(i).getName());
            }
        }

    }

    /**
     * Bound to the delete icon by the view binding.
     */
    public void onClick(View view) {
        etSearch.setText("");
    }


    public void onBackClick(View view) {
        finish();
    }

    /**
     * A non-null result counts as success and returns the entry stored in onItemClick.
     */
    @Override
    public void onUpdateResult(String result) {
        if (result != null) {
            ToastUtil.toast("更改还车网点成功");
            Intent intent = new Intent();
            intent.putExtra("result", returnCarPlaceListResponse);
            setResult(RETURN_CAR_RESULT_CODE, intent);
            finish();
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are looked up in adapter.getResultData(), not in mDatas. A free-parking value
        // of "0" blocks the choice and keeps the screen open.
        if ("0".equals(adapter.getResultData().get(position).getFreeParking())){
            ToastUtil.toast("该网点暂无车位，请选择其他网点");
            return;
        }

        if ("update".equals(from)) {
            // Choosing the current return location needs no server call and finishes immediately.
            if (returnDotId.equals(adapter.getResultData().get(position).getId())) {
                ToastUtil.toast("更改还车网点成功");
                Intent intent = new Intent();
                intent.putExtra("result", adapter.getResultData().get(position));
                setResult(RETURN_CAR_RESULT_CODE, intent);
                finish();
            } else {
                updateDotContractPresenter.updateReturnDotCarInfos(carId, adapter.getResultData().get(position).getId(), returnDotId, orderId);
            }
            // onUpdateResult reads this field, so it must hold the tapped entry by the time that
            // callback runs.
            returnCarPlaceListResponse = adapter.getResultData().get(position);
        } else {
            Intent intent = new Intent();
            intent.putExtra("result", adapter.getResultData().get(position));
            setResult(RETURN_CAR_RESULT_CODE, intent);
            finish();
        }

    }
}
