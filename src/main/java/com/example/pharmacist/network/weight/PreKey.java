/*
 * Key names for storing the user name and password.
 */
package com.example.pharmacist.network.weight;

public class PreKey {
    public static final String USER = "user";
    public static final String PASSWORD = "password";
}
