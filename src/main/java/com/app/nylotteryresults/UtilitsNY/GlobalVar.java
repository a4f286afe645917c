/*
 * Holds a single process-wide static counter that starts at zero.
 */
package com.app.nylotteryresults.UtilitsNY;

public class GlobalVar {
    public static int count = 0;
}
