/*
 * Contract for creating a palette from a title, a colors string and a bitmap.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import io.reactivex.rxjava3.core.Single
import net.garvalor.norlalia.model.Palette

interface RegisterPaletteService {
    fun execute(title: String, colors: String, image: Bitmap): Single<Palette>
}
