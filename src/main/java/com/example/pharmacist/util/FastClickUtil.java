/*
 * Debounces taps app-wide through one static timestamp shared by all callers.
 */
package com.example.pharmacist.util;

public class FastClickUtil {
    private static long lastClickTime = 0;
    private static final int MIN_DELAY_TIME = 1500;  // 1.5秒

    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();//当前系统时间
        boolean fastClick = ( currentClickTime - lastClickTime) < MIN_DELAY_TIME;
        // Updated even on fast clicks, so steady tapping stays blocked.
        lastClickTime = currentClickTime;
        return fastClick;
    }
}
