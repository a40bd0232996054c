/*
 * Holds the request-box send screen's user, nullable view, view model, logger, tag search source
 * and resources, which its consumers read directly, plus a CompositeDisposable for subscriptions.
 */
package requestbox2

import app.settings.ResourceProvider
import logging.Logger
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import app.request2.TagSearchSource
import io.reactivex.rxjava3.disposables.CompositeDisposable

class RequestBoxSendPresenter(
    val user: NorlaliaUser,
    var view: RequestBoxSendView?,
    val viewModel: RequestBoxSendViewModel,
    val logger: Logger,
    val repository: TagSearchSource,
    val resources: ResourceProvider,
) {
    val disposables = CompositeDisposable()
}
