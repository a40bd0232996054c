/*
 * Implements UploadCallback with handlers that ignore both success and failure.
 */
package app.data2

import app.settings.UploadCallback

class NoOpListener : UploadCallback {

    override fun onSuccess(): Unit = Unit

    override fun onFailure(): Unit = Unit
}
