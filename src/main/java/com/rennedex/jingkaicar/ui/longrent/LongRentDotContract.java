/*
 * Pairs the requests and callbacks of the long-rent dot screen. Each Presenter request reports its
 * outcome through one View callback: dots to onGetDotResult, car models to onGetCarTyeps and
 * orders to onOrderResult.
 */
package com.rennedex.jingkaicar.ui.longrent;

import com.rennedex.jingkaicar.bean.CarModelInfo;
import com.rennedex.jingkaicar.bean.LongRentDotInfo;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class LongRentDotContract {
  public interface View extends BaseView {
    void onGetDotResult(List<LongRentDotInfo> result);

    void onGetCarTyeps(List<CarModelInfo> result);

    void onOrderResult(String result);
  }

  public interface Presenter extends BasePresenter<LongRentDotContract.View> {
    void getLongRentDots();

    void getCarTypesByid(String carid);

    void orderCar(String dotId, String cardTypeId, String startTime, String endTime, int units);
  }
}
