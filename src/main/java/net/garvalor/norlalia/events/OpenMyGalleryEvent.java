/*
 * Empty event whose type alone asks to open the user's gallery.
 */
package net.garvalor.norlalia.events;

public class OpenMyGalleryEvent {
}
