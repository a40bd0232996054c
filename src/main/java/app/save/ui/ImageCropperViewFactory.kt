/*
 * Creates a bare ImageCropperView; the caller's update step supplies its bitmap and size.
 */
package app.save.ui

import android.content.Context

internal val ImageCropperViewFactory = { context: Context ->
    ImageCropperView(context)
}
