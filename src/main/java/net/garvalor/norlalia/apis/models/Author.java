/*
 * Author of a pallet as parsed from the response JSON, holding only a name.
 */
package net.garvalor.norlalia.apis.models;

public class Author {
    public String name;
}
