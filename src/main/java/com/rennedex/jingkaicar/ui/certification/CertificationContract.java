/*
 * Pairs the certification screen with its presenter: the view submits identity text and image
 * files through submit, and the outcome returns as a string via onResult.
 */
package com.rennedex.jingkaicar.ui.certification;

import com.rennedex.jingkaicar.common.BasePresenter;
import com.rennedex.jingkaicar.common.BaseView;

import java.io.File;

public class CertificationContract {

    public interface Presenter extends BasePresenter<View> {

        void submit(String name, String idNum, File idFrontImg, File idBackImg,
                       File idHeldImg, File jszImg, File jszImg1, String dangan);
    }

    public interface View extends BaseView{
        void onResult(String result);
    }
}
