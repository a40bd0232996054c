/*
 * Contract that turns a Bitmap into a File synchronously, with no Rx wrapper.
 */
package net.garvalor.norlalia.domain.service

import android.graphics.Bitmap
import java.io.File

interface FileGeneratorService {
    fun getFile(image: Bitmap): File
}
