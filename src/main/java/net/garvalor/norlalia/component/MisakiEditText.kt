/*
 * An edit text whose three constructors all route through `init`, which sets its typeface to the
 * `Typeface` registered in Koin under the qualifier "regular". That instance must be registered
 * before any of these views is inflated or created.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

open class MisakiEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        init(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs, defStyle)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        typeface = KoinJavaComponent.get<Typeface>(Typeface::class.java, named("regular"))
    }
}
