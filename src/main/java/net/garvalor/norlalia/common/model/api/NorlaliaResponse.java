/*
 * A response wrapper whose single data field holds the NorlaliaData payload.
 */
package net.garvalor.norlalia.common.model.api;

public class NorlaliaResponse {

    public NorlaliaData data;
}
