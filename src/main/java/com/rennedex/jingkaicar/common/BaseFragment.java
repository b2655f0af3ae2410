/*
 * Base for the app's fragments. onCreateView inflates getContentId, binds views and calls initView
 * with the fragment's arguments. loadData runs on resume only when the user-visible hint is true,
 * so a fragment resumed while marked hidden does not load.
 */
package com.rennedex.jingkaicar.common;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {
    protected Activity mActivity;
    protected View rootView;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getContentId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(getArguments());
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mActivity stays null until onCreate has run.
        mActivity = getActivity();
        mActivity.getResources();
    }


    protected abstract void initView(Bundle args);

    protected abstract void loadData();

    protected abstract int getContentId();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {//当fragment 可见且显示当前界面

            loadData();
        }


    }


}
