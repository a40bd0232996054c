/*
 * Turns the API warning list into adapter items: one UserWarningViewModel per warning, in input
 * order, followed by a single end-marker info row.
 */
package net.garvalor.norlalia.ui.me.warning

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.InfoView
import net.garvalor.norlalia.model.api.UserWarning
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.ui.common.AdapterItemViewModel
import net.garvalor.norlalia.ui.common.InfoViewModel
import net.garvalor.norlalia.ui.common.InfoViewSize

class UserWarningViewModelMapper(private val androidResourceService: AndroidResourceService) {
    fun transform(userWarning: List<UserWarning>): List<AdapterItemViewModel> {
        val list = arrayListOf<AdapterItemViewModel>()
        list.addAll(
            userWarning.map {
                UserWarningViewModel(
                    workId = it.workId,
                    reasonText = when (it.warningType) {
                        1 -> androidResourceService.getString(R.string.warning_obscene)
                        2 -> androidResourceService.getString(R.string.warning_grotesque)
                        3 -> androidResourceService.getString(R.string.warning_plagiarism)
                        4 -> androidResourceService.getString(R.string.slander)
                        5 -> androidResourceService.getString(R.string.nuisance)
                        else -> it.reason
                    },
                    dateText = String.format(
                        androidResourceService.getString(R.string.warning_date),
                        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(it.createdAt * 1000L))
                    ),
                    workTitle = it.workTitle,
                    workImageUrl = it.workImageUrl
                )
            }
        )
        // The end row is appended even for an empty input, so the result always has at least one
        // item.
        list.add(
            InfoViewModel(
                size = InfoViewSize.TYNY
            ).apply {
                infoViewType.value = InfoView.Type.End
            }
        )
        return list
    }
}
