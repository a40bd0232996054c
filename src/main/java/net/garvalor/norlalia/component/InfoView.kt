/*
 * Shows one status placeholder at a time inside a frame. The placeholder can be hidden, a loading
 * spinner at the top or center, a not-found notice with or without its image, an end marker, a
 * message, or a tappable error. Each setType call clears the previous layout and inflates the one
 * for the given Type, and Type values compare by kind only.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import java.io.Serializable
import net.garvalor.norlalia.R

class InfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The object cases carry no data; only Message holds text, and Error holds optional text plus
     * a callback run on tap.
     */
    sealed class Type : Serializable {

        object None : Type()

        object NotFound : Type()

        object NotFoundSimple : Type()

        object End : Type()

        object Loading : Type()

        object LoadingCenter : Type()

        class Message(val message: String?) : Type()

        class Error(
            val message: String? = null,
            val onClickListener: (() -> Unit)? = null
        ) : Type()

        // Two types are equal when they are the same kind, regardless of their contents
        override fun equals(other: Any?): Boolean {
            return when (this) {
                is None -> other is None
                is NotFound -> other is NotFound
                is NotFoundSimple -> other is NotFoundSimple
                is End -> other is End
                is Loading -> other is Loading
                is LoadingCenter -> other is LoadingCenter
                is Message -> other is Message
                is Error -> other is Error
            }
        }

        /**
         * Hashing by class matches equals, so Message("a") and Message("b") are equal and share a
         * hash.
         */
        override fun hashCode(): Int = javaClass.hashCode()
    }

    private var currentType: Type = Type.None

    fun setType(type: Type) {
        currentType = type
        // Clearing the children first keeps exactly one layout shown; repeated calls would
        // otherwise stack layouts in the frame.
        removeAllViews()

        when (type) {
            is Type.None -> {
                visibility = GONE
            }
            is Type.Loading -> {
                // With this as root, inflate attaches the layout and returns this frame, so apply
                // sets the frame's visibility and searches inside it. The spinner animates only if
                // the image holds an AnimationDrawable.
                inflate(context, R.layout.loading, this).apply {
                    visibility = VISIBLE
                    (findViewById<ImageView>(R.id.loading_image_view)!!.drawable as? AnimationDrawable)?.start()
                }
            }
            is Type.LoadingCenter -> {
                inflate(context, R.layout.loading_center, this).apply {
                    visibility = VISIBLE
                    (findViewById<ImageView>(R.id.loading_image_view)!!.drawable as? AnimationDrawable)?.start()
                }
            }
            is Type.NotFound -> {
                visibility = VISIBLE
                inflate(context, R.layout.view_not_found, this)

            }
            is Type.NotFoundSimple -> {
                visibility = VISIBLE
                inflate(context, R.layout.view_not_found, this).apply {
                    // Reuses the not-found layout but hides its image.
                    findViewById<View>(R.id.naiyo_image_view)!!.visibility = View.GONE
                }
            }
            is Type.End -> {
                visibility = VISIBLE
                inflate(context, R.layout.view_end, this)
            }
            is Type.Message -> {
                inflate(
                    context, R.layout.view_message, this
                ).apply {
                    visibility = VISIBLE
                    findViewById<TextView>(R.id.message_text_view)!!.text = type.message
                }
            }
            is Type.Error -> {
                visibility = VISIBLE
                val view = inflate(
                    context, R.layout.view_error, this
                )
                // A null message falls back to the localized unknown-error string.
                view.findViewById<TextView>(R.id.error_message)!!.text =
                    type.message ?: context.getString(R.string.unknown_error)
                // The whole container takes taps; with no callback a tap does nothing.
                view.findViewById<View>(R.id.error_view_container)!!.setOnClickListener {
                    type.onClickListener?.invoke()
                }
            }
        }
    }
}
