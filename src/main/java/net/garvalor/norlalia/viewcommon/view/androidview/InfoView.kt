/*
 * Custom FrameLayout that shows one status panel (hidden, not found, end, loading, message or
 * error) chosen by a sealed InfoState. Each setType call clears the children, inflates the layout
 * for the given state and fills in text or a click action from the state's data. InfoState is
 * Serializable, and its equality rules decide when two states count as the same.
 */
package net.garvalor.norlalia.viewcommon.view.androidview

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import net.garvalor.norlalia.R
import java.io.Serializable

class InfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle) {

    private var type: InfoState

    init {
        type = InfoState.HiddenState
    }

    fun setType(type: InfoState) {
        // Each call starts from an empty layout, so panels never stack, and a repeated call with
        // the same state inflates the layout again.
        removeAllViews()
        when (type) {
            is InfoState.HiddenState ->
                visibility = GONE
            is InfoState.NotFound -> {
                visibility = VISIBLE
                // View.inflate with a root attaches the layout and returns that root, so
                // notFoundView is this InfoView and findViewById searches all of its children.
                val notFoundView = View.inflate(context, R.layout.view_not_found, this)
                if (type.message != null) {
                    notFoundView.findViewById<TextView>(R.id.error_message)!!.text = type.message
                }
            }
            is InfoState.NotFoundNoImageState -> {
                visibility = VISIBLE
                val notFoundView = View.inflate(context, R.layout.view_not_found, this)
                // Uses the same layout as NotFound but hides the image and sets no custom message.
                notFoundView.findViewById<View>(R.id.naiyo_image_view)!!.visibility = GONE
            }
            is InfoState.EndState -> {
                visibility = VISIBLE
                View.inflate(context, R.layout.view_end, this)
            }
            is InfoState.LoadingState -> {
                val loadingView = View.inflate(context, R.layout.loading, this)
                // loadingView is this InfoView, so this line makes the whole view visible, as the
                // other branches do directly.
                loadingView.visibility = VISIBLE
                // The animation starts only if the image's drawable is an AnimationDrawable; any
                // other drawable is shown without animation.
                val loadingImage = loadingView.findViewById<ImageView>(R.id.loading_image_view)!!
                (loadingImage.drawable as? AnimationDrawable)?.start()
            }
            is InfoState.LoadingCenterState -> {
                val loadingView = View.inflate(context, R.layout.loading_center, this)
                loadingView.visibility = VISIBLE
                val loadingImage = loadingView.findViewById<ImageView>(R.id.loading_image_view)!!
                (loadingImage.drawable as? AnimationDrawable)?.start()
            }
            is InfoState.Message -> {
                val messageView = View.inflate(context, R.layout.view_message, this)
                messageView.visibility = VISIBLE
                val messageTextView = messageView.findViewById<TextView>(R.id.message_text_view)!!
                messageTextView.text = type.message
            }
            is InfoState.Error -> {
                visibility = VISIBLE
                val errorView = View.inflate(context, R.layout.view_error, this)
                // A null message falls back to the unknown_error string resource.
                errorView.findViewById<TextView>(R.id.error_message)!!.text =
                    type.message ?: context.getString(R.string.unknown_error)
                // The whole container takes the click; when onClickListener is null, a tap does
                // nothing.
                errorView.findViewById<View>(R.id.error_view_container)!!
                    .setOnClickListener { type.onClickListener?.invoke() }
            }
        }
    }

    sealed class InfoState : Serializable {
        object HiddenState : InfoState()
        object NotFoundNoImageState : InfoState()
        data class NotFound(
            val message: String? = null
        ) : InfoState()

        object EndState : InfoState()
        object LoadingState : InfoState()
        object LoadingCenterState : InfoState()
        data class Message(val message: String?) : InfoState()
        data class Error(
            val message: String? = null,
            val onClickListener: (() -> Unit)? = null
        ) : InfoState() {
            /**
             * Lambdas compare by reference, so two Error states with the same message are equal
             * only if they hold the same listener instance.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Error) return false

                if (message != other.message) return false
                if (onClickListener != other.onClickListener) return false

                return true
            }

            override fun hashCode(): Int {
                // Combines the fields as 31 * messageHash + listenerHash, with 0 for each null, so
                // Error() with no arguments hashes to 0.
                var result = message?.hashCode() ?: 0
                result = 31 * result + (onClickListener?.hashCode() ?: 0)
                return result
            }
        }

        /**
         * A data class still generates its own equals when the superclass equals is open, so this
         * version applies only to the objects: NotFound and Message compare their message, and
         * Error uses its override above.
         */
        override fun equals(other: Any?): Boolean {
            return when (this) {
                is HiddenState -> other is HiddenState
                is NotFound -> other is NotFound
                is NotFoundNoImageState -> other is NotFoundNoImageState
                is EndState -> other is EndState
                is LoadingState -> other is LoadingState
                is LoadingCenterState -> other is LoadingCenterState
                is Message -> other is Message
                is Error -> other is Error
            }
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }
    }
}
