/*
 * Declares the pricing-rule screen's contract: the presenter fetches the strategy for a token and
 * the view receives the resulting GetStrategyResponse.
 */
package com.rennedex.jingkaicar.ui.pricestrategy;

import com.rennedex.jingkaicar.bean.GetStrategyResponse;
import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

/**
 * 功能描述:计费规则
 */
public class StrategyContract {
    public interface Presenter extends BasePresenter<View> {
        void getStrategy(String token);
    }

    public interface View extends BaseView{
        void onStrategyResult(GetStrategyResponse response);
    }

}
