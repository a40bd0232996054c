/*
 * Pairs a thread with the text produced by translating it.
 */
package app.menu.ui

import net.garvalor.norlalia.common.model.api.work.thread.NorlaliaWorkThread

data class WorkThreadTranslated(
	val thread: NorlaliaWorkThread,
	val translatedText: String,
)
