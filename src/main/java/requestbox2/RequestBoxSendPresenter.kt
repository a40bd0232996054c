package requestbox2

import app.settings.ResourceProvider
import logging.Logger2
import net.garvalor.norlalia.common.model.api.user.NorlaliaUser
import requestbox.RequestBoxRepository

/**
 * view is a nullable var; the error consumer reaches it only by safe call.
 */
class RequestBoxSendPresenter(
    val user: NorlaliaUser,
    var view: RequestBoxSendView?,
    val viewModel: RequestBoxSendViewModel,
    val logger: Logger2,
    val repository: RequestBoxRepository,
    val resources: ResourceProvider,
) {
    val disposables = wg.a_2()
}
