package com.eltedex.iphonecheckinfo.util;

import android.net.Uri;

/**
 * The check sites that WebCheckActivity opens, each with its address. Where a site takes the
 * number in its query, "%s" marks the place; the other pages open for the user to paste the
 * number that the caller has just copied.
 */
public enum TYPE_SERVER {
    SERVER1("http://iphoneimei.info/?imei=%s"),
    SERVER2("https://www.imei.info/"),
    SERVER3("https://imeicheck.com/"),
    SERVER4("https://checkcoverage.apple.com/"),
    ICLOUD("https://www.icloud.com/activationlock/");

    private final String mAddress;

    TYPE_SERVER(String address) {
        mAddress = address;
    }

    /**
     * @param number the IMEI or serial number to check
     * @return the address of this site's check page for the number
     */
    public String getUrl(String number) {
        // String.format ignores extra arguments, so an address without "%s" comes back unchanged.
        // The number is encoded first, e.g. "F2L N" becomes "F2L%20N".
        return String.format(mAddress, Uri.encode(number));
    }
}
