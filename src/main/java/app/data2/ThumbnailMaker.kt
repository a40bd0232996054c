package app.data2

import android.graphics.Bitmap

interface ThumbnailMaker {
    /**
     * The result is star-projected, so callers get no typed value back.
     */
    fun create(bitmap: Bitmap, thumbnailSize: Int): gh.m_2<*>
}
