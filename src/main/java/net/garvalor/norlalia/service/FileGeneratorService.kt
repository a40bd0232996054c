/*
 * Contract for writing a Bitmap to a file, optionally tagged with an extra key.
 */
package net.garvalor.norlalia.service

import android.graphics.Bitmap
import java.io.File

interface FileGeneratorService {
    fun getFile(image: Bitmap): File?
    fun getFile(image: Bitmap, extraKey: String): File?
}
