/*
 * Offers a debug hook for dot grids whose body does nothing.
 */
package net.garvalor.norlalia.util;

/**
 * 開発デバッグ用クラス。
 */
public class LogUtils {

    public static void debug(int[][] dots) {

        // NOOP
    }
}
