/*
 * Fills the frame with one status layout chosen by a Type: nothing, not found, not found without
 * its image, loading, or an error with a message and a retry click. Each setType call records the
 * type and replaces all children. Error clicks go to the type's own listener, or else to
 * defaultErrorClickListener.
 */
package net.garvalor.norlalia.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import java.io.Serializable
import net.garvalor.norlalia.R

class InfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    sealed class Type : Serializable {
        /**
         * Equality depends only on the subclass, so two Error values with different messages or
         * listeners count as equal. hashCode uses the class to stay consistent with this.
         */
        override fun equals(any: Any?): Boolean {
            return when (this) {
                is None -> any is None
                is NotFound -> any is NotFound
                is NotFoundSimple -> any is NotFoundSimple
                is Loading -> any is Loading
                is Error -> any is Error
            }
        }

        override fun hashCode(): Int {
            return javaClass.hashCode()
        }

        class None : Type()
        class NotFound : Type()
        class NotFoundSimple : Type()
        class Loading : Type()
        class Error(
            val onClickListener: View.OnClickListener? = null,
            val message: String? = null
        ) : Type()
    }

    var currentType: Type = Type.None()
    var defaultErrorClickListener = OnClickListener { }

    fun setType(type: Type) {
        currentType = type
        removeAllViews()
        if (type is Type.None) return

        when (type) {
            is Type.NotFound -> View.inflate(context, R.layout.view_not_found, this)
            is Type.NotFoundSimple -> View.inflate(context, R.layout.view_not_found, this)
                    .findViewById<View>(R.id.naiyo_image_view).visibility = View.GONE
            is Type.Loading -> View.inflate(context, R.layout.loading, this)
            is Type.Error -> {
                val view = View.inflate(context, R.layout.view_error, this)
                (view.findViewById<View>(R.id.error_message) as TextView).text = type.message ?: context.getString(R.string.unknown_error)
                view.findViewById<View>(R.id.error_view_container).setOnClickListener(
                        View.OnClickListener {
                            // The default is looked up at click time, so changing
                            // defaultErrorClickListener also affects an error already on screen.
                            val listener: OnClickListener = type.onClickListener ?: defaultErrorClickListener
                            listener.onClick(view)
                        })
            }
        }
    }
}
