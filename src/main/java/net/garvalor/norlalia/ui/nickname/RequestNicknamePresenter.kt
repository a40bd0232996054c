/*
 * Handles the nickname screen's input. Text changes update the shared view model's nickname,
 * length and counter color. The begin action either reports an over-length nickname or submits it
 * through the me service, finishing the view on success and showing a message on error.
 * Subscriptions go into a disposable set that detach clears, and detach also drops the view input
 * so later results reach nothing.
 */
package net.garvalor.norlalia.ui.nickname

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import net.garvalor.norlalia.logger.NorlaliaLogger
import net.garvalor.norlalia.model.DomainException
import net.garvalor.norlalia.service.AndroidResourceService
import net.garvalor.norlalia.service.MeService

class RequestNicknamePresenter(
    private var viewInput: RequestNicknameViewInput?,
    private val viewModel: RequestNicknameViewModel,
    private val meService: MeService,
    private val resourceService: AndroidResourceService,
    private val logger: NorlaliaLogger,
) {

    private companion object {
        const val TAG = "RequestNicknamePresenter"
        const val NICKNAME_MAX_LENGTH = 32
    }

    private var disposables = CompositeDisposable()

    fun attach() {
        disposables = CompositeDisposable()
    }

    fun detach() {
        viewInput = null
        disposables.clear()
    }

    fun onNicknameTextChanged(newNickname: String) {
        viewModel.nickname.value = newNickname
        viewModel.nicknameTextCount.value = newNickname.length
        // For example, 33 characters exceeds 32 and turns the counter to the alert color, while
        // exactly 32 stays gray.
        viewModel.nicknameCountTextColor.value = if (newNickname.length > NICKNAME_MAX_LENGTH) R.color.toast_alert else R.color.text_gray
    }

    fun onClickLogin() {
        viewInput?.showLogin()
    }

    fun onClickBegin() {
        val nickname = viewModel.nickname.value
        if (nickname.length > NICKNAME_MAX_LENGTH) {
            viewInput?.showMessage(resourceService.getString(R.string.nickname_must_be_withnin_32_letters))
        } else {
            meService.putUserName(nickname)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        viewInput?.finish()
                    },
                    { throwable ->
                        logger.w(TAG, throwable)
                        // Only a DomainException's message is shown; any other error, or a null
                        // message, falls back to the generic unknown-error text.
                        viewInput?.showMessage((throwable as? DomainException)?.message
                            ?: resourceService.getString(R.string.unknown_error))
                    }
                )
                .addTo(disposables)
        }
    }
}
