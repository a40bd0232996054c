/*
 * Callbacks through which WorkTranslateViewModel's listener is told of work changes, messages,
 * back navigation, finished imports, user selection and text requests.
 */
package app.work.detail

import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import net.garvalor.norlalia.common.model.api.work.NorlaliaWork

interface WorkTranslateListener {

    fun onWorkChanged(work: NorlaliaWork)
    fun onShowMessage(message: String)
    fun onNavigateBack()
    fun onImportDone()

    fun onUserSelected(user: NorlaliaUser)
    fun onUserOpened(user: NorlaliaUser)

    fun onTextRequested(text: String)
}
