/*
 * Supported export image formats, each paired with its MIME type string.
 */
package app.draw

public enum class ImageFormat(
  public final val mimeType: String
) {
  PNG("image/png"),
  GIF("image/gif");

}
