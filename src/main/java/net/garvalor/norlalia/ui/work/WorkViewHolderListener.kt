/*
 * Callback for a tapped work item, receiving its image view and work.
 */
package net.garvalor.norlalia.ui.work

import android.widget.ImageView

import net.garvalor.norlalia.model.api.NorlaliaWork

interface WorkViewHolderListener {
    fun onItemClick(imageView: ImageView, work: NorlaliaWork)
}
