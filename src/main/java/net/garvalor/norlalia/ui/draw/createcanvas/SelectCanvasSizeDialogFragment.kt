/*
 * Shows the canvas size choices as a fixed-width dialog and leaves decisions to a presenter
 * resolved from Koin. The presenter receives this fragment as its View, a
 * SelectCanvasSizeViewModel whose items LiveData fills the list, and the source and optional
 * palette from the arguments. The hosting context serves as Navigator between onAttach and
 * onDetach. Row taps go to presenter.itemClicked with the size.
 */
package net.garvalor.norlalia.ui.draw.createcanvas

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.LazyThreadSafetyMode
import net.garvalor.norlalia.R
import net.garvalor.norlalia.analytics.Source
import net.garvalor.norlalia.databinding.FragmentSelectCanvasSizeBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.model.Palette
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class SelectCanvasSizeDialogFragment : DialogFragment(), SelectCanvasSizeContract.View {

    companion object {

        private const val BUNDLE_KEY_SOURCE = "BUNDLE_KEY_SOURCE"
        private const val BUNDLE_KEY_PALETTE = "BUNDLE_KEY_PALETTE"

        val TAG: String = SelectCanvasSizeDialogFragment::class.java.simpleName

        /**
         * Both values go into the arguments bundle so they survive fragment recreation. A null
         * palette comes back as null through the safe cast.
         */
        fun createInstance(source: Source, palette: Palette? = null): SelectCanvasSizeDialogFragment =
            SelectCanvasSizeDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_KEY_SOURCE, source)
                    putParcelable(BUNDLE_KEY_PALETTE, palette)
                }
            }
    }

    private lateinit var binding: FragmentSelectCanvasSizeBinding
    /**
     * Built with the fragment and handed to the presenter as a parameter. The dialog itself only
     * observes its items.
     */
    private val viewModel = SelectCanvasSizeViewModel()

    /**
     * Resolved on first access, which onAttach triggers, so arguments must already be set. The
     * non-null assertions throw for an instance not made through createInstance. NONE skips
     * locking because lifecycle callbacks run on the main thread.
     */
    private val presenter: SelectCanvasSizePresenter by lazy(LazyThreadSafetyMode.NONE) {
        getKoin()._scopeRegistry.rootScope.get<SelectCanvasSizePresenter>(null) {
            parametersOf(
                this@SelectCanvasSizeDialogFragment,
                viewModel,
                arguments!!.getParcelable<Parcelable>(BUNDLE_KEY_SOURCE) as? Source,
                arguments!!.getParcelable<Parcelable>(BUNDLE_KEY_PALETTE) as? Palette)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement Navigator is attached as null.
        presenter.attach(context as? SelectCanvasSizeContract.Navigator)
    }

    override fun onDetach() {
        presenter.detach()
        super.onDetach()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No parent is given because the root becomes the dialog's content view below.
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.fragment_select_canvas_size,
                null,
                false)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(CustomItemDecoration(dp(1), 0, dp(1), 0, 0))
            adapter = CanvasSizeAdapter().apply {
                itemClickListener = { presenter.itemClicked(it) }
            }
        }

        // Tied to the fragment's lifecycle. Each emitted list replaces the adapter's viewModels,
        // which chooses between an insert and a full refresh.
        viewModel.items.observe(this, Observer {
            (binding.recyclerView.adapter as? CanvasSizeAdapter)?.viewModels = it
        })

        // Runs only after the adapter and observer exist, so items set during reload reach the
        // list.
        presenter.reload()

        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog).apply {
            setContentView(binding.root)
            // Width is fixed at 280 dp and height wraps the list.
            window?.setLayout(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun close() {
        // Allowing state loss lets the presenter close the dialog even after the host has saved
        // its state.
        dismissAllowingStateLoss()
    }
}
