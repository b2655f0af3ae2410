/*
 * Marker interface bounding the view type that presenters attach; it declares no methods.
 */
package com.rennedex.jingkaicar.common;

public interface BaseView {
}
