/*
 * Turns a bitmap into a File by handing it, with the held Context, to
 * Utils.saveImageToCacheStorage, which decides where and how it is written.
 */
package net.garvalor.norlalia.upload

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
