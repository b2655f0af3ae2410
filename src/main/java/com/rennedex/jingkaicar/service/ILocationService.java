/*
 * Declares a single call that takes no arguments and returns nothing, for requesting a position.
 */
package com.rennedex.jingkaicar.service;

public interface ILocationService {
	public void getPos();
}
