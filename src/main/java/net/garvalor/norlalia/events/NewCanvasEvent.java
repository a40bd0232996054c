/*
 * Empty event whose type alone means a new canvas was asked for.
 */
package net.garvalor.norlalia.events;

public class NewCanvasEvent {
}
