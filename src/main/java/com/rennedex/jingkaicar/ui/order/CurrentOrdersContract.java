/*
 * Pairs the current-order screen's presenter and view interfaces. The presenter starts requests
 * for order data, door and lock actions, the car's point and Bluetooth data, and the view receives
 * each result through a matching callback.
 */
package com.rennedex.jingkaicar.ui.order;

import com.rennedex.jingkaicar.bean.BluetoothResponse;
import com.rennedex.jingkaicar.bean.GetCarPointResponse;
import com.rennedex.jingkaicar.bean.GetCurrentOrdersResponse;
import com.rennedex.jingkaicar.bean.HttpResult;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class CurrentOrdersContract {
    /**
     * CurrentOrderPresenter implements this and needs attachView to have run before any of these
     * calls.
     */
    public interface Presenter extends BasePresenter<View> {
        void getCurrentOrder();

        void openCarDor(String orderId, int number);

        void lockCar(String carId, int number);

        void getCarPoint(String carId);

        void getBluetoothPassword(String carId);

        void lockCarNew(String carId, double lng, double lat);

        void openCar(String carId, double lng, double lat);
    }

    /**
     * The presenter passes null to openDoorResult, lockCarResult, openCarResult and
     * onCarPointResult when a request fails or returns nothing usable.
     */
    public interface View extends BaseView {
        void onOrderInfoResult(HttpResult<List<GetCurrentOrdersResponse>> result);

        void getOrderInfoError();

        void openDoorResult(String data);

        void lockCarResult(String data);

        void onCarPointResult(GetCarPointResponse data);

        void onBluetoothResult(List<BluetoothResponse> data);

        void openCarResult(String result);
    }

}
