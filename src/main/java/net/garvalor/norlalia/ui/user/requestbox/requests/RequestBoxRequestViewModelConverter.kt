/*
 * Builds a request row view model from an API request, copying the id, the sender's image URL and
 * name, the text and the creation time unchanged.
 */
package net.garvalor.norlalia.ui.user.requestbox.requests

import net.garvalor.norlalia.R
import net.garvalor.norlalia.model.api.NorlaliaRequest
import net.garvalor.norlalia.ui.common.AdapterItemViewType
import net.garvalor.norlalia.ui.common.ItemViewModelConverter

class RequestBoxRequestViewModelConverter : ItemViewModelConverter<NorlaliaRequest, RequestBoxRequestViewModel> {
    /**
     * The icon is request_complete when isCompleted is true, otherwise request_incomplete; the
     * LiveData fields keep their defaults, and viewType is passed by name to replace ADD_COLOR
     * with REQUEST_BOX_REQUEST.
     */
    override fun execute(model: NorlaliaRequest): RequestBoxRequestViewModel = RequestBoxRequestViewModel(
        model.id,
        model.sentUser.profileImageUrl,
        model.sentUser.name,
        model.text,
        model.createdAt,
        if (model.isCompleted) R.drawable.request_complete else R.drawable.request_incomplete,
        viewType = AdapterItemViewType.REQUEST_BOX_REQUEST
    )
}
