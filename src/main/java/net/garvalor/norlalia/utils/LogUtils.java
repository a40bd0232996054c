/*
 * The debug method's body is empty, so calling it has no effect.
 */
package net.garvalor.norlalia.utils;

public class LogUtils {

    public static void debug(int[][] log) {
    }
}
