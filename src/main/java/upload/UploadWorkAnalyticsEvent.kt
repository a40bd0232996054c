/*
 * A work_uploaded tracking event whose extras hold the given size as a string under the key size.
 */
package upload

import analytics.TrackingEvent
import android.os.Bundle

internal class UploadWorkAnalyticsEvent(size: Int) : TrackingEvent {

    override val name: String
        get() = "work_uploaded"

    override val extras: Bundle
        get() = bundle

    val bundle: Bundle = Bundle().apply {
        putString("size", size.toString())
    }
}
