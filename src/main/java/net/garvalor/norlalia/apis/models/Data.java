/*
 * Payload under the response's data key; a given call may fill only the member it concerns.
 */
package net.garvalor.norlalia.apis.models;

import java.util.List;

public class Data {
    public List<Pallet> pallets;
    public List<Picture> pictures;
    public Version version;
}
