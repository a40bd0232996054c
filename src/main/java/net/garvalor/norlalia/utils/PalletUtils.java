/*
 * Empty utility class with no fields or methods.
 */
package net.garvalor.norlalia.utils;

public class PalletUtils {
}
