package com.rennedex.jingkaicar.bean;

/**
 * Payment state of a prepaid order; callers only test that the list is not empty.
 */
public class PrepayOrderStatus {
}
