/*
 * Composes the nickname request dialog: it keeps a remembered NicknameViewModel across
 * recompositions, gets a RequestNicknamePresenter from Koin with the view and that model as
 * parameters, and wires the text and complete callbacks. Edits update the presenter's model
 * fields; completing either reports an over-length error or saves the name through the presenter's
 * profile repository, with results handled on the main thread.
 */
package app.nickname

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import net.garvalor.norlalia.R
import org.koin.androidx.compose.get
import org.koin.core.parameter.parametersOf

@Composable
fun NicknameScreen(viewInput: NicknameView, onDismissRequest: () -> Unit) {
    val viewModel: NicknameViewModel = remember {
        NicknameViewModel()
    }
    val viewModelParams = { parametersOf(viewInput, viewModel) }
    val presenter: RequestNicknamePresenter = get(parameters = viewModelParams)
    // For example, 33 letters gives the alert color and isError false, and an empty text also
    // gives isError false; isError is what enables the complete button below.
    val onNicknameTextChanged: (String) -> Unit = { text ->
        val presenterViewModel = presenter.viewModel
        presenterViewModel.nickname.value = text
        presenterViewModel.nicknameLength.value = text.length
        presenterViewModel.nicknameColor.value =
            if (text.length > 32) R.color.toast_alert else R.color.text_secondary
        val length = text.length
        // A nickname can be submitted when it has 1 to 32 letters.
        presenterViewModel.isError.value = length in 1..32
    }
    val onClickComplete: () -> Unit = {
        val presenterViewModel = presenter.viewModel
        val nickname = presenterViewModel.nickname.value
        if (nickname.length > 32) {
            presenter.view?.showError(
                presenter.resources.getString(R.string.nickname_must_be_withnin_32_letters)
            )
        } else {
            // isSubmitting drives showInfo while editName runs; both outcomes clear it, and only
            // failure sets isError back to true and shows the message, or an empty one when it has
            // none.
            presenterViewModel.isSubmitting.value = true
            presenterViewModel.isError.value = false
            presenter.profileRepository.editName(nickname)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    presenterViewModel.isSubmitting.value = false
                    presenter.view?.dismiss()
                }, { throwable: Throwable ->
                    presenterViewModel.isSubmitting.value = false
                    presenterViewModel.isError.value = true
                    presenter.view?.showError(throwable.message ?: "")
                })
                .addTo(presenter.disposables)
        }
    }
    RequestNicknameDialog(
        inputtingNickname = viewModel.nickname.value,
        nicknameLength = viewModel.nicknameLength.value,
        nicknameColor = viewModel.nicknameColor.value,
        isEnabled = viewModel.isError.value,
        showInfo = viewModel.isSubmitting.value,
        onNicknameChanged = onNicknameTextChanged,
        onClickComplete = onClickComplete,
        onDismissRequest = onDismissRequest,
    )
}
