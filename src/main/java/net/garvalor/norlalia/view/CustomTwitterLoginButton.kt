/*
 * Twitter login button whose text size is set at creation to the text_size_medium dimension,
 * applied in pixels.
 */
package net.garvalor.norlalia.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import com.twitter.sdk.android.core.identity.TwitterLoginButton

import net.garvalor.norlalia.R

class CustomTwitterLoginButton(context: Context, attrs: AttributeSet?) : TwitterLoginButton(context, attrs) {
    init {
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.text_size_medium).toFloat())
    }
}
