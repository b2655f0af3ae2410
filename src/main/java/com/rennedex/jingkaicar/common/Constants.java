/*
 * App-wide string constants for WeChat and Umeng setup; MyApp passes the two Umeng values to
 * UMConfigure.init at startup.
 */
package com.rennedex.jingkaicar.common;

public class Constants {
    public static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";
    public static final String WX_APP_SECRET = "WX_APP_SECRET_PLACEHOLDER";
    public static final String WX_PAY_ID="wxpay";
    public static final String RX_ACCOUNT = "RX_ACCOUNT";


    public static final String UMENG_APP_KEY = "UMENG_APP_KEY_PLACEHOLDER";
    public static final String UMENG_MESSAGE_SECRET = "UMENG_MESSAGE_SECRET_PLACEHOLDER";
}
