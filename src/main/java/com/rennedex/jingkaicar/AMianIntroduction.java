/*
 * Declares an empty public class with no fields or methods.
 */
package com.rennedex.jingkaicar;

public class AMianIntroduction {
}
