/*
 * Container for the payload lists and version; keys absent from the JSON leave these fields null.
 */
package net.garvalor.norlalia.api.models;

import java.util.List;

public class Data {
    public List<Picture> pictures;
    public List<Pallet> pallets;
    public Version version;
}
