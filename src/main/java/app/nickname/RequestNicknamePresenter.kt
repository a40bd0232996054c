/*
 * Holds the nickname screen's collaborators and a CompositeDisposable for its subscriptions, and
 * the error handler reads these fields directly.
 */
package app.nickname

import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.Logger
import account.ProfileRepository
import app.settings.ResourceProvider

class RequestNicknamePresenter(
    val view: NicknameView?,
    val viewModel: NicknameViewModel,
    val profileRepository: ProfileRepository,
    val resources: ResourceProvider,
    val logger: Logger
) {
    val disposables = CompositeDisposable()
}
