/*
 * Declares the phone-change exchange: the presenter asks for codes for the old and new numbers and
 * submits the change, and the view receives one string per request through its own callback.
 */
package com.rennedex.jingkaicar.ui.userinfo;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

public class ChangePhoneNoContract {
    public interface View extends BaseView{
        //老号码获取
        void onOldCodeResult(String string);
        //新号码获取
        void onNewCodeResult(String string);
        //修改结果
        void onChangeResult(String string);
    }
    public interface Presenter extends BasePresenter<View>{
        void getOldNum();
        void getNewNum(String newNum);
        void changePhoneNum(String newPhone,String oldCode,String newCode);
    }
}
