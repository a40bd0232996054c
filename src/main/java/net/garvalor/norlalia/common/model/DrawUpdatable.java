/*
 * AnimationFrameOptions and AnimationLayerOptions implement this methodless marker; AnimationCell
 * does not.
 */
package net.garvalor.norlalia.common.model;

public interface DrawUpdatable {
}
