/*
 * Wraps a response body whose whole payload sits in data.
 */
package net.garvalor.norlalia.api.models;

public class NorlaliaResponse {
    public NorlaliaData data;
}
