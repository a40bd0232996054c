/*
 * Top-level wrapper; Gson fills data from the JSON data key.
 */
package net.garvalor.norlalia.temp;

public class NorlaliaResponse {
  public NorlaliaData data;
}
