/*
 * Declares the Bluetooth password exchange: the presenter takes a token and the view receives a
 * list of QueryDotCarInfosResponse entries through onBluetoothPasswordResult.
 */
package com.rennedex.jingkaicar.presenter;

import com.rennedex.jingkaicar.bean.QueryDotCarInfosResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class BluetoothContract {

    public interface Presenter extends BasePresenter<BluetoothContract.View> {
        void getBluetoothPassword(String token);
    }

    public interface View extends BaseView {
        void onBluetoothPasswordResult(List<QueryDotCarInfosResponse> data);
    }
}
