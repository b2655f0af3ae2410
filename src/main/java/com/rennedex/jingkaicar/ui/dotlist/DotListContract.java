/*
 * Declares both sides of loading return points. The presenter takes longitude, latitude, page and
 * two flags, all as strings. The view receives loading toggles and one of three outcomes: a result
 * list, empty, or error.
 */
package com.rennedex.jingkaicar.ui.dotlist;

import com.rennedex.jingkaicar.bean.GetReturnDotInfosResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.util.List;

public class DotListContract {

  public interface Presenter extends BasePresenter<View> {

    void getDotList(String longitude, String latitude, String current, String isPlaceOrder, String isEffectiveVideo);

  }

  public interface View extends BaseView {

    void onError();

    void onEmpty();

    void showLoading();

    void hideLoading();

    void onGetDotListResult(List<GetReturnDotInfosResponse> infos);

  }
}
