/*
 * The presenter sends the province, city, county and detail address; the view receives the
 * server's result message as a string.
 */
package com.rennedex.jingkaicar.ui.address;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class SubmitAddressContract
{
    public interface Presenter extends BasePresenter<View>
    {
        void getSubmitAddress(String province, String city, String county, String address);
    }

    public interface View extends BaseView
    {
        void onSubmitAddress(String resultMsg);
    }
}
