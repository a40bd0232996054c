/*
 * Maps each export format to its MIME type string for sharing.
 */
package net.garvalor.norlalia.ui.draw.canvas

/**
 * [DrawViewInput.share]で使う
 */
enum class ExportMimeType(val value: String) {
  PNG("image/png"),
  GIF("image/gif"),
}
