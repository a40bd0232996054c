/*
 * Turns a bitmap into a file by saving it to the app's cache storage through Utils and returning
 * that file.
 */
package net.garvalor.norlalia.uploadWork

import android.content.Context
import android.graphics.Bitmap
import java.io.File
import net.garvalor.norlalia.domain.service.FileGeneratorService
import net.garvalor.norlalia.util.Utils

class FileGeneratorServiceImpl(private val context: Context) : FileGeneratorService {

    override fun getFile(image: Bitmap): File {
        return Utils.saveImageToCacheStorage(context, image)
    }
}
