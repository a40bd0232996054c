/*
 * Builds the form for posting a user event and connects it to the presenter and a view model they
 * share. Three text fields copy typed text into the view model. Observers show the chosen
 * thumbnails and the loading state from the view model. Tapping an image opens a canvas picker,
 * and its result comes back through onDrawSelected, which loads the canvas through the presenter's
 * DAO and writes thumbnails and template colors into the view model. Submit hands validation and
 * posting to the presenter, which calls back onSubmitSuccess or showError. onDestroy clears the
 * presenter's subscriptions.
 */
package createuserevent

import android.app.Activity
import android.text.InputFilter
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import analytics.Action
import app.drawlist.SelectDrawDialogFragment
import net.garvalor.norlalia.common.model.application.DrawType
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import net.garvalor.norlalia.viewcommon.view.androidview.InfoView
import app.drawlist.SelectDrawListener
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.Draw
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class CreateUserEventFragment : Fragment(R.layout.fragment_create_user_event), SelectDrawListener, UserEventView {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * A plain class built with each fragment instance, not an AndroidX ViewModel, so the form
     * state lives only as long as this fragment object.
     */
    val viewModel: CreateUserEventViewModel = CreateUserEventViewModel()

    /**
     * Koin gets this fragment as the view and the same viewModel instance, so presenter writes
     * reach the screen; resolved lazily on first use.
     */
    private val presenter: CreateUserEventPresenter by inject { parametersOf(this, viewModel) }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        // The button does no checks of its own; postEventClicked reads the current view model
        // values and decides what to show.
        view.findViewById<TextView>(R.id.submit_button)!!.setOnClickListener { presenter.postEventClicked() }
        // The tag string is the only way onDrawSelected can tell the two pickers apart, so it must
        // match the literal compared there exactly.
        view.findViewById<ImageView>(R.id.main_image_view)!!.setOnClickListener { selectDraw(R.string.select_main_image, "SELECT_WORK_FRAGMENT_TAG_SELECT_MAIN_IMAGE") }
        view.findViewById<ImageView>(R.id.template_image_view)!!.setOnClickListener { selectDraw(R.string.select_template_image, "SELECT_WORK_FRAGMENT_TAG_SELECT_TEMPLATE") }
        // Limits 32, 500 and 24 match the counter denominators in CreateUserEventViewModel; the
        // description keeps line breaks.
        bindInput(view.findViewById<EditText>(R.id.title_edit_text)!!, viewModel.title, SingleLineFilter(), InputFilter.LengthFilter(32))
        bindInput(view.findViewById<EditText>(R.id.description_edit_text)!!, viewModel.description, InputFilter.LengthFilter(500))
        bindInput(view.findViewById<EditText>(R.id.tag_edit_text)!!, viewModel.userName, SingleLineTextFilter(), InputFilter.LengthFilter(24))
        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again if the view is recreated.
        viewModel.mainImageThumbnail.observe(viewLifecycleOwner) { view.findViewById<ImageView>(R.id.main_image_view)!!.setImageBitmap(it) }
        viewModel.templateThumbnail.observe(viewLifecycleOwner) { view.findViewById<ImageView>(R.id.template_image_view)!!.setImageBitmap(it) }
        viewModel.infoState.observe(viewLifecycleOwner) { view.findViewById<InfoView>(R.id.info_view)!!.setType(it) }

        // Runs on every onViewCreated, so a recreated view is tracked again.
        presenter.tracker.trackScreen(Action.Action74())
    }

    /**
     * Copies what is typed into the given field of the view model.
     */
    private fun bindInput(editText: EditText, target: MutableLiveData<String>, vararg filters: InputFilter) {
        // Replaces any filters set in the layout with only the ones passed here.
        editText.filters = arrayOf(*filters)
        // Runs before the listener is attached, so filling in the stored value does not write back
        // into the view model.
        editText.setText(target.value)
        // A null Editable is stored as an empty string, so the target never receives null from
        // typing.
        editText.doAfterTextChanged { target.value = it?.toString().orEmpty() }
    }

    /**
     * Opens the canvas picker; its result comes back to onDrawSelected under tag.
     */
    private fun selectDraw(titleId: Int, tag: String) {
        SelectDrawDialogFragment.SelectDrawDialogFactory.newInstance(getString(titleId), DrawType.CANVAS, false)
            .show(childFragmentManager, tag)
    }

    override fun onDrawSelected(draw: Draw, tag: String?) {
        // Any other tag, including null, is ignored.
        if (tag == "SELECT_WORK_FRAGMENT_TAG_SELECT_MAIN_IMAGE") {
            // If no canvas exists for the id, the elvis return leaves the view model unchanged.
            presenter.viewModel.mainImageThumbnail.setValue(presenter.canvasDao.findById(draw.id)?.createThumbnailImage() ?: return)
            presenter.viewModel.submitEnabled.setValue(false)
        } else if (tag == "SELECT_WORK_FRAGMENT_TAG_SELECT_TEMPLATE") {
            // The template gives both a thumbnail and its canvas colors; the presenter sends both
            // with the post.
            val canvasAndLayers = presenter.canvasDao.findById(draw.id) ?: return
            val colors = canvasAndLayers.canvas.colors
            presenter.viewModel.templateThumbnail.setValue(canvasAndLayers.createThumbnailImage())
            presenter.viewModel.templateColors.setValue(colors)
            presenter.viewModel.templateLoading.setValue(false)
        }
    }

    override fun onSubmitSuccess() {
        // When the fragment is detached, activity is null and nothing happens.
        activity?.apply {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun showError(message: String) {
        // requireContext throws if this runs while the fragment is not attached.
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

    override fun onDestroy() {
        // Clearing drops a pending post subscription, so its callbacks do not reach this fragment
        // after it is destroyed; clear, unlike dispose, leaves the container usable.
        presenter.disposables.clear()
        super.onDestroy()
    }
}
