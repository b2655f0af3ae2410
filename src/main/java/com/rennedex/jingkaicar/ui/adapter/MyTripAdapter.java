/*
 * Declares a class with no members, so it keeps no state and has no behavior.
 */
package com.rennedex.jingkaicar.ui.adapter;

public class MyTripAdapter {}
