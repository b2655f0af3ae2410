package com.rennedex.jingkaicar.utils;

import java.util.regex.Pattern;

public class RegularUtil {
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$");
    /** Chinese (with the middle dot of minority names) or Latin names, 2 to 20 characters. */
    private static final Pattern CONTACT_NAME = Pattern.compile("^([\\u4e00-\\u9fa5·]{2,20}|[A-Za-z][A-Za-z .]{1,19})$");

    /**
     * A mainland mobile number: 11 digits starting 13 to 19.
     */
    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean checkEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isEmergencyContact(String name) {
        return name != null && CONTACT_NAME.matcher(name.trim()).matches();
    }

    /**
     * Text made only of Chinese characters, Latin letters and digits (empty text matches too, so
     * an input filter lets deletions through).
     */
    public static String getCertificationNameRegularString() {
        return "^[\\u4e00-\\u9fa5a-zA-Z0-9]*$";
    }
}
