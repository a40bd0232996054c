/*
 * Shows a full-screen dialog that lists palettes in a paged list, forwards user actions to a
 * presenter and renders the items the presenter publishes through the view model. The presenter is
 * built lazily through Koin from this fragment, its view model and the parameter stored in its
 * arguments, so it can only be built when the fragment was made with createInstance. The presenter
 * gets a navigator in onAttach and is detached in onDetach. It answers through close,
 * showConfirmDeletionDialog and showMessage.
 */
package net.garvalor.norlalia.ui.draw.create

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.garvalor.norlalia.R
import net.garvalor.norlalia.component.NorlaliaToastView
import net.garvalor.norlalia.databinding.DialogFragmentSelectPaletteBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.draw.dorsavan.DorsaVanAdapter
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SelectPaletteDialogFragment : DialogFragment(R.layout.dialog_fragment_select_palette), SelectPaletteContract.View {

    private var _binding: DialogFragmentSelectPaletteBinding? = null
    /**
     * Throws if read before onViewCreated has bound the view.
     */
    private val binding: DialogFragmentSelectPaletteBinding
        get() = _binding!!

    private val viewModel = SelectPaletteViewModel()

    /**
     * First accessed in onAttach; requireArguments and the non-null assertion fail if the fragment
     * lacks a SelectPaletteParam argument.
     */
    private val presenter: SelectPalettePresenter by inject {
        parametersOf(
            this,
            viewModel,
            requireArguments().getParcelable<SelectPaletteParam>(BUNDLE_KEY_PARAM)!!
        )
    }

    companion object {
        private const val BUNDLE_KEY_PARAM = "BUNDLE_KEY_PARAM"

        /**
         * The parameter goes into the arguments bundle, which is restored with the fragment, so
         * the presenter can be rebuilt after re-creation.
         */
        fun createInstance(param: SelectPaletteParam) = SelectPaletteDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_PARAM, param)
            }
        }

        const val TAG = "SelectPaletteDialogFragment"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent fragment takes precedence over the host context; the value is null when neither
        // implements the navigator contract.
        val navigator = (parentFragment as? SelectPaletteContract.Navigator) ?: (context as? SelectPaletteContract.Navigator)
        presenter.attach(navigator)
    }

    override fun onDetach() {
        // Detaches the presenter before the fragment finishes detaching.
        presenter.detach()
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses a plain themed Dialog, which onViewCreated stretches to the full window.
        return Dialog(requireContext(), R.style.Theme_AppCompat)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.setWindowAnimations(R.style.DialogModalAnimation)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        _binding = DialogFragmentSelectPaletteBinding.bind(view)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        // view setup
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(CustomItemDecoration(dp(8), 0, 0, 0, 0))
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                // Load the next page once the end of the list is within 10 items
                if ((binding.recyclerView.adapter as DorsaVanAdapter).viewModels.size <= layoutManager.findLastVisibleItemPosition() + 10) {
                    // This check runs on every scroll callback. With 30 items and the last visible
                    // position at 20, 30 <= 30 holds, so loadNext is called, and it can be called
                    // repeatedly while the list stays in that range.
                    presenter.loadNext()
                }
            }
        })

        // recyclerView
        binding.recyclerView.adapter = DorsaVanAdapter(this).apply {
            itemClickListener = {
                this@SelectPaletteDialogFragment.presenter.itemClicked(it)
            }
            deleteButtonClickListener = {
                this@SelectPaletteDialogFragment.presenter.deleteMenuClicked(it)
            }
        }

        // closeImageView
        binding.closeImageView.setOnOneClickListener {
            this@SelectPaletteDialogFragment.presenter.closeClicked()
        }

        // viewModel
        viewModel.items.observe(viewLifecycleOwner) {
            (binding.recyclerView.adapter as? DorsaVanAdapter)?.viewModels = it
        }

        // Runs after the adapter and the items observer are set, so the first items the presenter
        // publishes reach the list.
        presenter.reload()
    }

    override fun close() {
        // Dismissal still goes ahead if it is requested after the fragment's state has been saved.
        dismissAllowingStateLoss()
    }

    override fun showConfirmDeletionDialog(palette: Palette) {
        // Only OK sends the same palette back to the presenter; cancel just closes the alert.
        val alertDialogBuilder = AlertDialog.Builder(context)
            .setTitle(getString(R.string.delete_palette_title, palette.title))
            .setMessage(getString(R.string.delete_palette_message))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                this.presenter.onPositiveButtonClickConfirmDeletionDialog(palette)
            }
            .setNegativeButton(android.R.string.cancel, null)
        alertDialogBuilder.show()
    }

    override fun showMessage(message: String) {
        // Needs the binding, so it is valid only while the view exists.
        NorlaliaToastView.show(binding.root, message)
    }
}
