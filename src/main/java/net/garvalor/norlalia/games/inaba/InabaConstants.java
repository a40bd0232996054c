/*
 * Fixed width and height values for the usako and shark sprites.
 */
package net.garvalor.norlalia.games.inaba;

public class InabaConstants {
    public static final int SIZE_USAKO_WIDTH = 19;
    public static final int SIZE_USAKO_HEIGHT = 25;
    public static final int SIZE_SHARK_WIDTH = 33;
    public static final int SIZE_SHARK_HEIGHT = 21;
}
