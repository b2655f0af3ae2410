// Stand-in for the Baidu map SDK: what to draw, turned into an Overlay when added to the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay create();
}
