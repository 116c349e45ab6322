package com.eltero.sms.urdusmslite.Utilities;

public class Constants {
    /** The JSON key of a category's id in the server's reply. */
    public static final String id = "id";
}
