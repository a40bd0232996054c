/*
 * Declares turning a Uri into a File, returning null when no file results.
 */
package net.garvalor.norlalia.service

import android.net.Uri
import java.io.File

interface ConvertUriToFileService {
    fun execute(uri: Uri): File?
}
