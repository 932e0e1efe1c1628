package com.quaratra.pointshops.utils;

import java.util.regex.Pattern;

public class MatchUtils {

    /**
     * The pattern is anchored, so spaces, a country code or extra digits fail.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /** A mainland mobile number: 11 digits starting 13 to 19. */
    public static boolean isValidPhoneNumber(String phone) {
        // A null phone gives false.
        return phone != null && PHONE.matcher(phone).matches();
    }
}
