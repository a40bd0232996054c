/*
 * Shows the form for posting a user event and forwards the user's actions to
 * CreateUserEventPresenter. Koin builds the presenter with this fragment as its view input and the
 * same view model the layout is bound to. Canvas pickers open as child dialogs, and their result
 * comes back through onSelectCanvas, where the dialog tag decides whether the main image or the
 * palette changes.
 */
package net.garvalor.norlalia.ui.event.createevent

import android.app.Activity
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.widget.Toast

import androidx.fragment.app.Fragment

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.FragmentCreateUserEventBinding
import net.garvalor.norlalia.ui.common.selectcanvasimage.SelectCanvasImageDialogFragment
import net.garvalor.norlalia.ui.common.selectcanvasimage.SelectCanvasImageDialogFragmentListener
import net.garvalor.norlalia.ui.draw.drawcommon.Draw
import net.garvalor.norlalia.ui.draw.drawcommon.DrawType

class CreateUserEventFragment : Fragment(R.layout.fragment_create_user_event),
        SelectCanvasImageDialogFragmentListener,
        CreateEventViewInput {

    /**
     * The binding and the presenter share this one instance, so both see the same state.
     */
    private val createUserEventViewModel = CreateUserEventViewModel()
    /**
     * Resolved on first access, which happens in onViewCreated.
     */
    private val presenter: CreateUserEventPresenter by inject { parametersOf(this, createUserEventViewModel) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewDataBinding = FragmentCreateUserEventBinding.bind(view).apply {
            lifecycleOwner = viewLifecycleOwner
            // The included header labels have their own bindings and need the view lifecycle owner
            // too, or their LiveData expressions would not update.
            titleHeaderLabel.lifecycleOwner = viewLifecycleOwner
            descriptionHeaderLabel.lifecycleOwner = viewLifecycleOwner
            tagHeaderLabel.lifecycleOwner = viewLifecycleOwner
            viewModel = createUserEventViewModel
        }

        initViews(viewDataBinding)

        // Attached only after the listeners and filters are in place.
        presenter.attach()
    }

    private fun initViews(viewDataBinding: FragmentCreateUserEventBinding) {
        viewDataBinding.postButtonTextView.setOnClickListener {
            presenter.postEventClicked()
        }
        viewDataBinding.changeMainImageTextView.setOnClickListener {
            SelectCanvasImageDialogFragment.createInstance(
                    type = DrawType.CANVAS,
                    title = getString(R.string.select_main_image),
                    infoText = getString(R.string.no_canvas)
            ).show(childFragmentManager, SELECT_WORK_FRAGMENT_TAG_SELECT_MAIN_IMAGE)
        }
        viewDataBinding.changeTemplateTextView.setOnClickListener {
            SelectCanvasImageDialogFragment.createInstance(
                    type = DrawType.CANVAS,
                    title = getString(R.string.select_template_image),
                    infoText = getString(R.string.no_canvas)
            ).show(childFragmentManager, SELECT_WORK_FRAGMENT_TAG_SELECT_TEMPLATE)
        }

        // 空行は入力できないようにする（空白文字は入力できてしまうが）
        viewDataBinding.eventTitleEditText.filters = arrayOf(
                InputFilter { text, _, _, _, _, _ ->
                    if (text != null && text.contains("\n")) {
                        // The newline filter runs before the length cap, so pasted text is
                        // stripped as well. For example, "a\nb" becomes "ab", and the title is
                        // then capped at 32 characters.
                        text.replace(Regex("\n"), "")
                    } else text
                },
                InputFilter.LengthFilter(32)
        )
        // Descriptions may contain newlines and are capped at 500 characters.
        viewDataBinding.eventDescriptionEditText.filters =
                arrayOf(InputFilter.LengthFilter(500))
        viewDataBinding.eventTagEditText.filters = arrayOf(
                InputFilter { text, _, _, _, _, _ ->
                    if (text != null && text.contains("\n")) {
                        // Tags get the same newline stripping as the title and are capped at 24
                        // characters.
                        text.replace(Regex("\n"), "")
                    } else text
                },
                InputFilter.LengthFilter(24)
        )
    }

    override fun onDestroy() {
        presenter.detach()

        super.onDestroy()
    }

    override fun onSelectCanvas(draw: Draw, tag: String?) {
        // Tags that match neither constant are ignored.
        when (tag) {
            SELECT_WORK_FRAGMENT_TAG_SELECT_MAIN_IMAGE -> {
                presenter.updateMainImage(draw)
            }
            SELECT_WORK_FRAGMENT_TAG_SELECT_TEMPLATE -> {
                presenter.updatePalette(draw)
            }
        }
    }

    override fun showMessage(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun setResultAndFinish() {
        // Does nothing once the fragment has no activity. Otherwise the host gets RESULT_OK and
        // closes.
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private companion object {
        /**
         * These tags are used both to show the dialogs and to route results in onSelectCanvas, so
         * each must stay unique.
         */
        const val SELECT_WORK_FRAGMENT_TAG_SELECT_MAIN_IMAGE = "SELECT_WORK_FRAGMENT_TAG_SELECT_MAIN_IMAGE"
        const val SELECT_WORK_FRAGMENT_TAG_SELECT_TEMPLATE = "SELECT_WORK_FRAGMENT_TAG_SELECT_TEMPLATE"
    }
}
