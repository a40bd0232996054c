package createuserevent

import android.app.Activity
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import analytics.Action
import app.ui.clicks.ScreenClickListener
import databinding.FragmentCreateUserEventBinding
import app.drawlist.SelectDrawListener
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import textfield.ClickHandler
import textfield.ClickHandler2

class CreateUserEventFragment : Fragment(R.layout.fragment_create_user_event), SelectDrawListener, UserEventView {

    companion object {
        const val DEFAULT_STATE = 0
    }

    val viewModel: CreateUserEventViewModel = CreateUserEventViewModel()

    /**
     * Koin gets this fragment as the view and the same viewModel instance, so presenter writes
     * reach the bound layout; resolved lazily on first use.
     */
    private val presenter: CreateUserEventPresenter by inject { parametersOf(this, viewModel) }

    override fun j1(view: View) {
        FragmentCreateUserEventBinding.bind(view).apply {
            setLifecycleOwner(O0())
            headerLabel.setLifecycleOwner(O0())
            cancelButton.setLifecycleOwner(O0())
            includedLayout.setLifecycleOwner(O0())
            viewModel = this@CreateUserEventFragment.viewModel
            submitButton.setOnClickListener(ClickHandler(this@CreateUserEventFragment, 6))
            titleText.setOnClickListener(ClickHandler2(this@CreateUserEventFragment, 5))
            descriptionText.setOnClickListener(ScreenClickListener(this@CreateUserEventFragment, 5))
            // Limits 32, 500 and 24 match the counter denominators in CreateUserEventViewModel;
            // nameInput has no line filter, so it keeps line breaks.
            passwordInput.filters = arrayOf(SingleLineFilter(), InputFilter.LengthFilter(32))
            nameInput.filters = arrayOf(InputFilter.LengthFilter(500))
            emailInput.filters = arrayOf(SingleLineTextFilter(), InputFilter.LengthFilter(24))
        }

        presenter.eventSource.trackScreen(Action.CreateUserEvent())
    }

    override fun onDrawSelected(draw: Draw, tag: String?) {
        // Tags are matched by exact string; any other tag is ignored.
        if (tag == "SELECT_WORK_FRAGMENT_TAG_SELECT_MAIN_IMAGE") {
            // The thumbnail is rebuilt from the stored canvas looked up by draw.id.
            presenter.viewModel.mainImageThumbnail.k(presenter.canvasDao.findById(draw.id).createThumbnailImage())
            presenter.viewModel.submitEnabled.k(false)
        } else if (tag == "SELECT_WORK_FRAGMENT_TAG_SELECT_TEMPLATE") {
            // A template also brings its canvas palette colors and ends the loading state.
            val canvasAndLayers = presenter.canvasDao.findById(draw.id)
            val colors = canvasAndLayers.canvas.colors
            presenter.viewModel.templateThumbnail.k(canvasAndLayers.createThumbnailImage())
            presenter.viewModel.templateColors.k(colors)
            presenter.viewModel.templateLoading.k(false)
        }
    }

    override fun onSubmitSuccess() {
        // When null is returned, no result is set and the screen stays open.
        H0()?.apply {
            // RESULT_OK lets the starting activity know an event was created before closing.
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showError(message: String) {
        Toast.makeText(J0(), message, Toast.LENGTH_LONG).show()
    }

    override fun a1() {
        presenter.disposables.e()
        super.a1()
    }
}
