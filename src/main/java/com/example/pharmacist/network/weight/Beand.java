/*
 * Plain data holder for a reply's code, message and response time.
 */
package com.example.pharmacist.network.weight;

public class Beand {
    public String code;
    public String msg;
    public long responseTime;
}
