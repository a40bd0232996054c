/*
 * An empty marker type whose instances carry no data, only their type.
 */
package net.garvalor.norlalia.event;

public class OpenMyGalleryEvent {
}
