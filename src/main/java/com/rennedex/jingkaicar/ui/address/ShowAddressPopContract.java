/*
 * Pairs a presenter that fetches address-pop data with a view that receives either one
 * ShowAddressPopBean or an error callback.
 */
package com.rennedex.jingkaicar.ui.address;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class ShowAddressPopContract
{
    public interface Presenter extends BasePresenter<ShowAddressPopContract.View>
    {
        void getShowAddressPop();
    }

    public interface View extends BaseView
    {
        void onShowAddressPop(ShowAddressPopBean showAddressPopBean);
        void onShowAddressPopError();
    }
}
