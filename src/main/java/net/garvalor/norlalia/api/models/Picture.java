/*
 * Plain holder for a picture's url, name, hash and expiry string.
 */
package net.garvalor.norlalia.api.models;

public class Picture {
    public String url;
    public String name;
    public String hash;
    public String expired_date;
}
