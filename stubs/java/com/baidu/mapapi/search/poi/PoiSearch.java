// Stand-in for the Baidu search SDK: place search; the app only declares one and destroys it.
package com.baidu.mapapi.search.poi;

public class PoiSearch {
    public void destroy() {
    }
}
