package com.eltedex.iphonecheckinfo.util;

/**
 * Checks an IMEI's check digit.
 */
public final class ImeiUtil {

    private ImeiUtil() {
    }

    /**
     * Runs the Luhn check over the 15 digits, the last of which is the check digit.
     *
     * @param imei the IMEI as typed
     * @return true for 15 digits that pass the check
     */
    public static boolean isImeiValid(String imei) {
        // Anything but exactly 15 ASCII digits fails, and a null imei throws.
        if (!imei.matches("\\d{15}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < imei.length(); i++) {
            // Digits are counted from the right, so i = 0 is the check digit and every second
            // digit to its left is doubled.
            int digit = imei.charAt(imei.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit *= 2;
                if (digit > 9) {
                    // Subtracting 9 adds the product's two digits: 7 doubled is 14, and 1 + 4 = 5
                    // = 14 - 9.
                    digit -= 9;
                }
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
