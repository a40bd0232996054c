/*
 * A singleton with no fields, so only its type carries meaning.
 */
package net.garvalor.norlalia.event

object DownloadedPaletteChangedEvent
