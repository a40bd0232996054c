/*
 * Pairs a work with its translated text as one immutable value.
 */
package app.work.detail

import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

data class WorkTextTranslated(
    val work: NorlaliaWork,
    val translatedText: String
)
