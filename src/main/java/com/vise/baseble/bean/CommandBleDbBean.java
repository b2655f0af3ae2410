package com.vise.baseble.bean;

/**
 * The record a reply parser hands to IParseResultCallback.parseEnd together with the result
 * string. Nothing present reads any field of it, so it carries none.
 */
public class CommandBleDbBean {
}
