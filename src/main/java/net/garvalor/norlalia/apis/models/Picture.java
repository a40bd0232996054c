/*
 * Picture record parsed from the pictures list, with its URL, hash, name and expiry string.
 */
package net.garvalor.norlalia.apis.models;

public class Picture {
    public String url;
    public String hash;
    public String name;
    public String expired_date;
}
