/*
 * Compile-time string constants, inlined into any class that reads them.
 */
package com.example.pharmacist.network;

public class Constants {


    public static final String BASE_URL = "";

    public static final String RECYCLEVIEW_STATUS = "scroll";

}
