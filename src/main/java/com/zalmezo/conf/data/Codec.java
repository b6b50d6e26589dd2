package com.zalmezo.conf.data;

// Field names are the JSON keys read by Gson.
public class Codec {
    String n;
    String d;
    String i;
    /**
     * Parsed from a JSON array. A missing key leaves it null.
     */
    String[] p;
    boolean a;
}
