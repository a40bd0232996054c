package net.garvalor.norlalia.ui.me.anniversary

import net.garvalor.norlalia.model.api.NorlaliaWork

/**
 * Navigation the presenter asks the hosting screen to perform.
 */
interface AnniversaryViewInput {
    fun showWorkDetail(work: NorlaliaWork)

    fun showGallery()
}
