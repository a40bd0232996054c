/*
 * Actions the presenter asks the hosting view to perform.
 */
package net.garvalor.norlalia.ui.draw.neta.search.odais

interface OdaisViewInput {

    fun showSetupDrawActivity(tag: String)

    fun showMessage(message: String)

    fun showSearchResultTag(tag: String)
}
