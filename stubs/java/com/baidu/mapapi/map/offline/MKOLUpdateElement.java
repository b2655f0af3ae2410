// Stand-in for the Baidu map SDK: one installed offline map package.
package com.baidu.mapapi.map.offline;

public class MKOLUpdateElement {
    public int cityID;
}
