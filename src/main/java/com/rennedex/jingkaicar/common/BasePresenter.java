package com.rennedex.jingkaicar.common;

//所有的presenter继承这个接口
public interface BasePresenter<T extends BaseView> {
    /**
     * 绑定的时候调用
     *
     * @param view
     */
    void attachView(T view);

    /**
     * 解绑时调用
     */
    void detachView();

}
