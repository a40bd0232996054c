/*
 * Plain holder for one image address, kept in the small field.
 */
package net.garvalor.norlalia.api.models;

public class ImageUrls {
    public String small;
}
