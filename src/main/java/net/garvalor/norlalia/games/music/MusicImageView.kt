package net.garvalor.norlalia.games.music

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * A lane button or a falling note of the music game: a square in the lane's colour.
 */
class MusicImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    private var noteColor = Color.WHITE

    fun setColor(color: Int) {
        noteColor = color
        invalidate()
    }

    fun getColor(): Int = noteColor

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawColor(noteColor)
    }
}
