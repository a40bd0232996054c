/*
 * A floating action button that switches its image between the ic_liked and ic_like drawables
 * according to the flag passed to setLiked.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.floatingactionbutton.FloatingActionButton

import net.garvalor.norlalia.R

class HeartFloatingActionButton : FloatingActionButton {

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * The two shorter constructors delegate to the three-argument one, using null attributes and a
     * default style attribute of 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null, 0)

    fun setLiked(liked: Boolean) {
        when (liked) {
            true -> {
                setImageResource(R.drawable.ic_liked)
            }

            false -> {
                setImageResource(R.drawable.ic_like)
            }
        }
    }
}
