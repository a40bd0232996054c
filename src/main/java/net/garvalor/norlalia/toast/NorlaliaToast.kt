/*
 * Shows a message as a platform toast tinted by type and raised a set distance above the screen's
 * bottom edge. Each show() call reads, then overwrites, two fields holding the time and vertical
 * slot of the previous request. Toasts requested within three seconds of each other are therefore
 * delayed and alternate between two heights.
 */
package net.garvalor.norlalia.toast

import android.content.Context
import android.graphics.drawable.PaintDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import net.garvalor.norlalia.extension.dp

class NorlaliaToast(private val context: Context) {
    sealed class Type {
        object Info : Type()
        object Alert : Type()
    }

    private val textColor = ContextCompat.getColor(context, android.R.color.white)

    /**
     * Both rounded backgrounds are built once per instance and reused by every toast of the
     * matching type.
     */
    private val infoBackground = PaintDrawable(ContextCompat.getColor(context, R.color.toast_info)).apply {
        val radius = context.dp(20.0f)
        setCornerRadius(radius)
    }

    private val alertBackground = PaintDrawable(ContextCompat.getColor(context, R.color.toast_alert)).apply {
        val radius = context.dp(20.0f)
        setCornerRadius(radius)
    }

    /**
     * These hold the latest call's request time and slot, not when its toast appeared; starting at
     * zero means the first call is never delayed.
     */
    private var previousScreenEventShownTimeMillis = 0L
    private var previousScreenEventShowedOffsetY = 0

    fun show(message: String, type: Type = Type.Info, duration: Int = Toast.LENGTH_LONG) {
        val screenEventShowingIntervalMillis: Long
        val offsetY: Int
        // A toast shown shortly after the previous one waits for it and takes the other vertical slot
        if (System.currentTimeMillis() - previousScreenEventShownTimeMillis < 3000) {
            screenEventShowingIntervalMillis = 3000
            // Example: calls at 0, 1000 and 2000 ms get offsets 160, 240 and 160 dp, and the
            // second and third each wait 3000 ms from their own call, appearing at 4000 and 5000
            // ms.
            offsetY = if (context.dp(160) == previousScreenEventShowedOffsetY) {
                context.dp(240)
            } else {
                context.dp(160)
            }
        } else {
            screenEventShowingIntervalMillis = 0
            offsetY = context.dp(160)
        }
        GlobalScope.launch(Dispatchers.Main) {
            delay(screenEventShowingIntervalMillis)
            val toast = Toast.makeText(context, message, duration).apply {
                // With TOP gravity the y offset is screen height minus offsetY, so the toast sits
                // offsetY pixels above the bottom edge.
                setGravity(Gravity.TOP, 0, context.resources.displayMetrics.heightPixels - offsetY)
                view?.background = when (type) {
                    is Type.Info -> infoBackground
                    is Type.Alert -> alertBackground
                }
                (view?.findViewById<View>(android.R.id.message) as? TextView)?.setTextColor(textColor)
            }
            toast.show()
        }
        previousScreenEventShownTimeMillis = System.currentTimeMillis()
        previousScreenEventShowedOffsetY = offsetY
    }
}
