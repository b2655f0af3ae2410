package com.rennedex.jingkaicar.bean;

/**
 * One entry of the share-invite answer; callers read no member of it.
 */
public class ShareInvite {
}
