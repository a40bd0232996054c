/*
 * Wraps a NorlaliaData payload in a single public data field.
 */
package net.garvalor.norlalia.domain.api;

public class NorlaliaResponse {
    public NorlaliaData data;
}
