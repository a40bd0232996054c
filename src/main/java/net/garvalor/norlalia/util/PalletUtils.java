/*
 * Declares a utility class that has no fields or methods.
 */
package net.garvalor.norlalia.util;

public class PalletUtils {
}
