package com.eltedex.iphonecheckinfo.util;

/**
 * The database node that holds the scanner's licence key.
 */
public class DataKeyModel {

    /**
     * The field is public and non-final so the database's mapper can fill it by name.
     */
    public String key;

    /**
     * Needed by the database's mapper.
     */
    public DataKeyModel() {
    }
}
