/*
 * Maps a DrawMode to the cursor shape used for it.
 */
package net.garvalor.norlalia.ui.draw.canvas

enum class CursorMode {
    PEN, ERASER, DROPPER, BUCKET, ARROW;

    companion object {
        /**
         * Checks the four subtypes in turn; any other DrawMode gives ARROW.
         */
        fun convert(drawMode: DrawMode): CursorMode {
            return if (drawMode is DrawMode.Pen) PEN
            else if (drawMode is DrawMode.Eraser) ERASER
            else if (drawMode is DrawMode.Dropper) DROPPER
            else if (drawMode is DrawMode.Bucket) BUCKET
            else ARROW
        }
    }

}
