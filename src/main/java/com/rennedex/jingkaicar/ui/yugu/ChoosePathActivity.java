/*
 * Lets the user pick an address by typing. Each edit sends the text as a keyword to Baidu's
 * suggestion search, and the asynchronous result refills a list. Tapping a row returns that
 * suggestion to the caller and finishes the activity. The adapter is built over the names list
 * that initVariables creates, so initVariables must have run before initView. names and
 * mAllSuggestionInfos are kept as parallel lists, so a row position indexes both.
 */
package com.rennedex.jingkaicar.ui.yugu;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.rennedex.jingkaicar.R;
import com.rennedex.jingkaicar.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChoosePathActivity extends BaseActivity implements TextWatcher, AdapterView.OnItemClickListener, OnGetSuggestionResultListener {

    /**
     * The adapter shows names and is refreshed only by notifyDataSetChanged in
     * onGetSuggestionResult.
     */
    ArrayAdapter mAdapter;
    List<String> names;
    List<SuggestionResult.SuggestionInfo> mAllSuggestionInfos;
    private SuggestionSearch mSuggestionSearch = null;


    @BindView(R.id.layout_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.id_et_search)
    EditText mEtSearch;
    @BindView(R.id.id_list)
    ListView mList;
    private static final String TAG = ChoosePathActivity.class.getSimpleName();
    PoiSearch mPoiSearch;

    @Override
    protected int getContentId() {
        return R.layout.activity_choose_path;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initVariables() {
        names = new ArrayList<>();
        mAllSuggestionInfos = new ArrayList<>();
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setStatusColor(Color.BLACK);
        mToolbar.setBackgroundColor(Color.BLACK);
        setSupportActionBar(mToolbar);
        setTitle("选择地址");
        mEtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        mEtSearch.addTextChangedListener(this);
        mEtSearch.setImeOptions(EditorInfo.IME_ACTION_DONE);

        // The adapter wraps the names list itself, so later clear and add calls on names change
        // what it shows once it is notified.
        mAdapter = new ArrayAdapter(this, android.R.layout.simple_list_item_1, names);
        TextView emptyView = new TextView(this);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setText("\u672a\u67e5\u5230\u6570\u636e");
        ((ViewGroup) mList.getParent()).addView(emptyView);
        mList.setEmptyView(emptyView);
        mList.setAdapter(mAdapter);
        mList.setOnItemClickListener(this);
    }

    /**
     * Puts the choice into the launching intent and returns it with result code 777. A null name
     * is sent as an empty string, while address and latLng are passed as given.
     */
    public void choosePath(String cityName, LatLng latLng, String address){
        Intent intent = getIntent();
        intent.putExtra("name", cityName== null?"":cityName);
        intent.putExtra("latLng",latLng);
        intent.putExtra("address", address);
        setResult(777, intent);
        finish();
    }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {
      // Cleared text sends no request, so the list keeps showing the last suggestions.
      if (s.length()<=0){
          return;
      }
      // 请求联想接口
      mSuggestionSearch.requestSuggestion((new SuggestionSearchOption()).keyword(s.toString()).city("北京"));
  }

/**
 * Each search object is destroyed before super.onDestroy, and is skipped if it was never created.
 */
@Override
protected void onDestroy() {
        if (mPoiSearch != null) {
            mPoiSearch.destroy();
        }
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
        }
        super.onDestroy();
    }

    /**
     * Installs a filter that strips spaces from typed or pasted text. This replaces any filters
     * already on editText.
     */
    public static void inputFilterSpace(EditText editText) {

        InputFilter inputFilter = new InputFilter()
        {
            @Override
            public CharSequence filter(CharSequence charSequence, int start, int end, Spanned spanned, int dstart, int dend) {

                Log.d(TAG,"src:"+charSequence+";start:"+start+";end:"+end);
                Log.d(TAG,"dest:"+spanned+";dstart:"+dstart+";dend:"+dend);

                // An empty source, as on a deletion, returns null so the edit is accepted
                // unchanged.
                if (charSequence.length()<1){
                    return null;
                }
                char[] chars = charSequence.toString().toCharArray();
                // dest keeps the source length, so slots past index stay as the null char. trim
                // removes these along with any other leading or trailing whitespace or control
                // chars. For example, " a b" becomes "ab" plus two null chars, which trims to
                // "ab".
                char[] dest = new char[chars.length];
                int index = 0;
                for (int i=0;i<chars.length;i++){
                    if (chars[i] != ' '){
                        dest[index] = chars[i];
                        index++;
                    }
                }
                return String.valueOf(dest).trim();
            }
        };

        editText.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * 选中一条搜索建议后返回该地址
     * @param parent
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against a position beyond the current suggestions, since both lists are replaced
        // on every result.
        if (position< mAllSuggestionInfos.size()) {
            SuggestionResult.SuggestionInfo res = mAllSuggestionInfos.get(position);
            //地址
            choosePath(res.key, res.pt, res.key);
        }
    }

    @Override
    public void onGetSuggestionResult(SuggestionResult suggestionResult) {
        // Both lists are cleared first, so an error or empty result leaves the list empty and
        // shows the empty view.
        mAllSuggestionInfos.clear();
        names.clear();
        if ((suggestionResult != null) && (suggestionResult.error == SearchResult.ERRORNO.NO_ERROR) && (suggestionResult.getAllSuggestions() != null) && (suggestionResult.getAllSuggestions().size() > 0)) {
            mAllSuggestionInfos.addAll(suggestionResult.getAllSuggestions());
            for (SuggestionResult.SuggestionInfo res : mAllSuggestionInfos) {
                names.add(res.key);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
}
