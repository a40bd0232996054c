package app.nickname

import disposables.CompositeDisposable
import logging.Logger
import account.ProfileRepository
import app.settings.ResourceProvider

class RequestNicknamePresenter(
    val view: NicknameView?,
    val viewModel: NicknameViewModel,
    val router: ProfileRepository,
    val resources: ResourceProvider,
    val logger: Logger
) {
    /**
     * Holds this presenter's subscriptions so they can all be disposed together.
     */
    val disposables = CompositeDisposable()
}
