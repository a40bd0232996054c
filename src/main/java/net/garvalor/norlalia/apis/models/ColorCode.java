/*
 * One color of a pallet as four integer channels, filled from the color_codes list.
 */
package net.garvalor.norlalia.apis.models;

public class ColorCode {
    public int red;
    public int green;
    public int blue;
    public int alpha;
}
