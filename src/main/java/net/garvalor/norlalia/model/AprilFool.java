/*
 * Holds one public mutable boolean field, shouldShow, with no methods or logic.
 */
package net.garvalor.norlalia.model;

public class AprilFool {

    public boolean shouldShow;
}
