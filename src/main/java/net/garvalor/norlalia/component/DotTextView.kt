/*
 * Text view that applies one of two Typeface instances from the Koin container, qualified "bold"
 * or "regular", according to a boolean styleable attribute. Each constructor forwards its
 * arguments to initAttrs, which reads the attribute, sets the typeface and recycles the
 * TypedArray. Both typefaces must be registered in Koin before any such view is created, or the
 * lookup fails.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import net.garvalor.norlalia.R
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class DotTextView : AppCompatTextView {

    constructor(context: Context) : super(context) {
        initAttrs(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs, defStyleAttr)
    }

    private fun initAttrs(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.DotTextView, defStyleAttr, 0)

        // Index 0 is the bold flag of the DotTextView styleable
        this.typeface = if (typedArray.getBoolean(0, false)) {
            KoinJavaComponent.get(Typeface::class.java, named("bold"))
        } else {
            KoinJavaComponent.get(Typeface::class.java, named("regular"))
        }

        typedArray.recycle()
    }
}
