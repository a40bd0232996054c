/*
 * Methodless marker interface; AnimationCell and both options classes implement it.
 */
package net.garvalor.norlalia.common.model;

public interface DrawDeletable {
}
