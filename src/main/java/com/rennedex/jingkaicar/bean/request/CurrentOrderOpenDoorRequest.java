package com.rennedex.jingkaicar.bean.request;

/**
 * 开门 (currentOrderOpenDoor*): the same fields as {@link CurrentOrderCloseDoorRequest}.
 */
public class CurrentOrderOpenDoorRequest extends CurrentOrderCloseDoorRequest {
}
