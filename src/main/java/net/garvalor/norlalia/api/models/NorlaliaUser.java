/*
 * Serializable user record whose fields start with non-null defaults rather than null.
 */
package net.garvalor.norlalia.api.models;

import java.io.Serializable;

public class NorlaliaUser implements Serializable {
    public int id = 0;
    public String name = "";
    public String text = "";
    public String url = "";
    public String profileImageUrl = "";
}
