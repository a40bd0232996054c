/*
 * Image link set of a pallet, holding only the small image URL.
 */
package net.garvalor.norlalia.apis.models;

public class ImageUrls {
    public String small;
}
