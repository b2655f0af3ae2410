package com.rennedex.jingkaicar.bean;

/**
 * 是否有长租订单 (app/orders/isLongRentOrders.action). No caller reads a member of it.
 */
public class LongRentOrderStatusReponse {
}
