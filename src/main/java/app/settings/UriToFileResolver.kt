package app.settings

import android.net.Uri
import java.io.File

/**
 * Contract mapping a Uri to a local File, or null when it cannot.
 */
interface UriToFileResolver {
    fun resolveUriToFile(uri: Uri): File?
}
