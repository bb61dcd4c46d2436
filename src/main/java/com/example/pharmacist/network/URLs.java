/*
 * Mutable static server URL and token, since neither is final.
 */
package com.example.pharmacist.network;

public class URLs {
    public static String ServerUrl="https://server.example:8082/wxEnMainServer";

    public static String ADMIN_TOKEN = "";

}
