/*
 * Declares a presenter class with no fields or methods.
 */
package com.rennedex.jingkaicar.ui.yugu;

public class YuguPresenter {
}
