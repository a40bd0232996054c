/*
 * API response wrapper whose only content is the data field.
 */
package net.garvalor.norlalia.model.api;

/**
 * Dotpictのapiが返すjsonに対応したmodelクラス
 */
public class NorlaliaResponse {

    public NorlaliaData data;
}
