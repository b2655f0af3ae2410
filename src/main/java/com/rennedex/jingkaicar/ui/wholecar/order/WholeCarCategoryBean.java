package com.rennedex.jingkaicar.ui.wholecar.order;

import com.rennedex.jingkaicar.ui.wholecar.list.WholeCarBean;

/**
 * One package tag on the order screen and whether it starts selected.
 */
public class WholeCarCategoryBean {
    private WholeCarBean.PackagesBean packagesBean;
    private boolean selectTag;

    public WholeCarCategoryBean(WholeCarBean.PackagesBean packagesBean, boolean selectTag) {
        this.packagesBean = packagesBean;
        this.selectTag = selectTag;
    }

    public WholeCarBean.PackagesBean getPackagesBean() {
        return packagesBean;
    }

    public boolean isSelectTag() {
        return selectTag;
    }
}
