/*
 * Binds one timeline cell's views to its view model by launching two collectors in the receiver
 * scope. One shows each new bitmap and resizes the image view to fit a 34dp box. The other redraws
 * the container border from a color resource. Both keep running until the caller cancels that
 * scope, so the caller decides how long they live.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import app.animation.viewmodel.AnimationCellViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.garvalor.norlalia.viewcommon.view.setBorder
import app.ui.dpToPxInt

fun CoroutineScope.bindAnimationCell(cellModel: AnimationCellViewModel, holder: AnimationCellViewHolder) {
    this.launch {
        cellModel.image.collect { bitmap ->
            holder.binding.imageView.setImageBitmap(bitmap)
            // Cloning the container's current constraints means only the image size changes when
            // they are applied back.
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.binding.container)
            val viewId = holder.binding.imageView.id
            // Fit the image into a 34dp box, keeping its aspect ratio
            if (bitmap.width > bitmap.height) {
                constraintSet.constrainWidth(viewId, holder.dpToPxInt(34))
                // For a 200x100 bitmap the height is 100 * 34 / 200 = 17dp. toInt truncates before
                // the dp conversion.
                constraintSet.constrainHeight(viewId, holder.dpToPxInt((bitmap.height * 34f / bitmap.width).toInt()))
            } else {
                // Square bitmaps also take this branch. A 100x200 bitmap gets a width of 17dp, and
                // a 50x50 bitmap gets 34x34.
                constraintSet.constrainWidth(viewId, holder.dpToPxInt((bitmap.width * 34f / bitmap.height).toInt()))
                constraintSet.constrainHeight(viewId, holder.dpToPxInt(34))
            }
            constraintSet.applyTo(holder.binding.container)
        }
    }

    this.launch {
        cellModel.backgroundColorResourceId.collect { colorRes ->
            holder.binding.container.setBorder(
                ContextCompat.getColor(holder.binding.root.context, colorRes),
                2,
            )
        }
    }
}
