/*
 * Shows the editor's layers and canvas background settings in a bottom sheet. onCreateView stores
 * the data binding, and onViewCreated then reads it with !! everywhere, so onCreateView must run
 * first. onViewCreated animates the sheet in and sends taps to the shared DrawPresenter or to the
 * host activity cast to EditorView. It also fills a RecyclerView with the layers. The fragment is
 * its own coroutine scope backed by a MainScope, and the collectors it launches keep the views in
 * step with DrawViewModel and the presenter. onDestroyView drops the binding and cancels that
 * scope, which ends every collector that touches the binding.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.colorselect.ColorSelectListener
import app.colorselect.SelectColorDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.databinding.DataBindingUtil
import app.databinding3.ToolSettingsBaseBinding
import app.draw.EditorView
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.R
import net.garvalor.norlalia.common.model.application.DPPalette
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import textfield.setOnClick as setClickListener
import tooltip.screenRect as getRect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.coroutines.CoroutineContext

class CanvasLayersFragment : Fragment(), ColorSelectListener, CoroutineScope {

    internal var binding: ToolSettingsBaseBinding? = null
    /**
     * Set to true by hideBottomSheet; nothing in this file sets it back to false.
     */
    var sheetHidden: Boolean = false
    internal var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    private val contextHolder = MainScope()
    /**
     * Delegates to contextHolder, so every launch here runs on the main dispatcher and a single
     * cancel() stops them all together.
     */
    override val coroutineContext: CoroutineContext get() = contextHolder.coroutineContext

    // The editor's presenter and view model, both held by DrawActivity's view model store.
    internal val presenter: DrawPresenter by activityViewModel()
    internal val viewModel: DrawViewModel by activityViewModel()

    var pendingPosition: Int = -1
    var pendingTargetPosition: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and not attached; the fragment manager adds the returned root to
        // the container itself.
        val view = DataBindingUtil.inflate<ToolSettingsBaseBinding>(inflater, R.layout.fragment_canvas_layers, null, false).also {
            binding = it
        }
        return view.root
    }

    override fun onDestroyView() {
        binding = null
        // Cancels the scope's collectors, each of which dereferences binding with !!.
        cancel()
        super.onDestroyView()
    }

    /**
     * A colour picked in the background colour dialog (position is the colour itself) becomes the
     * canvas background; the key is ignored.
     */
    override fun onColorClick(anchorView: View, position: Int, key: String) {
        presenter.onSelectBackgroundColor(position)
    }

    override fun onSectionConfirm(key: String) {
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // BottomSheetBehavior.from throws if toolContainer has no BottomSheetBehavior inside a
        // CoordinatorLayout; binding is non-null here only because onCreateView set it.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.toolContainer)

        // Fade in the background and slide the sheet up once the root has been laid out.
        val root = binding!!.root
        // The slide distance comes from toolContainer.height, which is only known after layout. So
        // the animation runs now if layout is already done, and otherwise on the first layout
        // change.
        if (root.isLaidOut && !root.isLayoutRequested) {
            val toValue = 0.5f
            // Fades bottomContainer from 0 to half opacity; fillAfter keeps it at 0.5 after the
            // 200 ms end.
            val after = AlphaAnimation(0f, toValue).apply {
                duration = 200L
                fillAfter = true
            }
            binding!!.bottomContainer.startAnimation(after)

            val toYDelta = binding!!.toolContainer.height.toFloat()
            // Starts toolContainer its own height below its place and eases it up to 0; for
            // example, a 600 px sheet rises 600 px over 200 ms.
            val animate = TranslateAnimation(0f, 0f, toYDelta, 0f).apply {
                duration = 200L
                interpolator = DecelerateInterpolator()
            }
            binding!!.toolContainer.startAnimation(animate)
        } else {
            root.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // Removed first so this one-shot animation runs on the first layout pass only,
                    // not on every later resize.
                    view.removeOnLayoutChangeListener(this)
                    val alphaTo = 0.5f
                    val after = AlphaAnimation(0f, alphaTo).apply {
                        duration = 200L
                        fillAfter = true
                    }
                    binding!!.bottomContainer.startAnimation(after)

                    val toYDelta = binding!!.toolContainer.height.toFloat()
                    val translate = TranslateAnimation(0f, 0f, toYDelta, 0f).apply {
                        duration = 200L
                        interpolator = DecelerateInterpolator()
                    }
                    binding!!.toolContainer.startAnimation(translate)
                }
            })
        }

        // A tap on bottomContainer fades the whole root and hides the sheet.
        binding!!.bottomContainer.setClickListener { hideBottomSheet(this) }
        // Checks every layer, or unchecks them all once every one is checked.
        binding!!.toggleSwitchView.setOnClickListener {
            val layers = viewModel.layers.value.orEmpty()
            // With 3 layers of which 2 are checked, check is true and all become checked. With all
            // 3 checked, check is false. An empty list also gives false, since all() is true on
            // nothing.
            val check = !layers.all { it.isChecked.value }
            layers.forEach { it.isChecked.value = check }
            binding!!.toggleSwitchView.checked = check
        }
        binding!!.closeImageView.setClickListener { presenter.onClickMove() }
        binding!!.thumbnailImageView.setClickListener { presenter.onClickFlipHorizontal() }
        binding!!.arrowImageView.setClickListener { presenter.onClickFlipVertical() }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.addItemDecoration(LayerDividerDecoration(requireContext()))

        // Rows are tied to the view's lifecycle owner, not the fragment's.
        val adapter = LayerListAdapter(viewLifecycleOwner)

        adapter.onItemClick = { index -> presenter.onClickLayerThumbnail(index) }
        // The row's eye icon.
        adapter.onItemLongClick = { index -> presenter.onClickLayerVisibility(index) }
        // The host activity must implement EditorView, or this cast throws ClassCastException; the
        // same holds for every EditorView cast below.
        adapter.onAnchorMenuClick = { anchor, index -> (requireActivity() as EditorView).showLayerMenu(index, anchor) }
        adapter.onOpacityChange = { index, opacity ->
            (requireActivity() as EditorView).updateLayerOpacity(opacity, index)
        }
        // Live changes and the end of tracking send the same update, so the final opacity is
        // applied once more when tracking stops.
        adapter.onOpacityTrackingStopped = { index, opacity ->
            (requireActivity() as EditorView).updateLayerOpacity(opacity, index)
        }

        binding!!.recyclerView.adapter = adapter
        // Drag and swipe gestures on rows go to LayerItemTouchCallback, which receives this
        // fragment.
        ItemTouchHelper(LayerItemTouchCallback(this)).attachToRecyclerView(binding!!.recyclerView)

        // The top layer comes first, so adapter positions follow the reversed layer order.
        launch { viewModel.layers.collect { layers -> adapter.submitList(layers?.reversed()) } }
        launch {
            viewModel.selectedIndex.collect { index ->
                val count = viewModel.layers.value?.size ?: 0
                // Maps a layer index to its reversed adapter position: with 5 layers, index 0
                // scrolls to position 4 and index 4 to position 0. An index outside 0 until count,
                // or an empty or null layer list, leaves the list where it is.
                if (index in 0 until count) binding!!.recyclerView.scrollToPosition(count - 1 - index)
            }
        }

        // The palette's colours and transparent.
        binding!!.containerLayout.setClickListener {
            // The dialog opens on the current background colour, anchored at colorPencilView's
            // screen rect.
            SelectColorDialogFragment.newInstance(
                "", getString(R.string.background_color), null,
                DPPalette.create(viewModel.palette.value.colors + Color.TRANSPARENT),
                viewModel.backgroundColor.value, binding!!.colorPencilView.getRect()
            ).show(childFragmentManager, "SelectDrawColorDialogFragment")
        }
        binding!!.optionsContainer.setClickListener { (requireActivity() as EditorView).requestImagePick() }
        // Keeps the swatch in step with the canvas background colour.
        launch { viewModel.backgroundColor.collect { color -> binding!!.colorPencilView.setColor(color) } }
        launch {
            // The image row is visible only while a background image exists; a null image also
            // clears the thumbnail.
            viewModel.backgroundImage.collect { image ->
                binding!!.rootLayout.isVisible = image != null
                binding!!.leftImageView.setImageBitmap(image)
            }
        }
        // The right icon's selected state mirrors whether the background image is shown; a tap on
        // it goes to the presenter below.
        launch { presenter.backgroundImageVisible.collect { visible -> binding!!.rightImageView.isSelected = visible } }
        launch {
            presenter.backgroundImageOpacity.collect { opacity ->
                // The title and seek bar show the inverse of opacity: 0.25 shows 75%.
                val alpha = ((1 - opacity) * 100).toInt()
                // toInt truncates, so an opacity of 0.333 gives 66% rather than 67%.
                binding!!.titleTextView.text = "${getString(R.string.opacity)} $alpha%"
                // Left alone while the user drags it.
                if (!binding!!.seekBar.isPressed) binding!!.seekBar.progress = alpha
            }
        }
        binding!!.rightImageView.setOnClickListener { presenter.onClickBackgroundImageVisibility() }
        // Seek bar changes are handled by OpacitySeekListener, which receives this fragment.
        binding!!.seekBar.setOnSeekBarChangeListener(OpacitySeekListener(this))
        binding!!.iconImageView.setOnClickListener { (requireActivity() as EditorView).requestImagePick() }

        // A sheet can only reach STATE_HIDDEN while it is hideable, and hideBottomSheet depends on
        // that.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.addBottomSheetCallback(BottomSheetHiddenCallback(this))

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Fades the whole root to 0 and keeps it there through fillAfter, marks the sheet hidden,
         * then sets STATE_HIDDEN. The view must exist when this is called, because binding is read
         * with !!.
         */
        private fun hideBottomSheet(fragment: CanvasLayersFragment) {
            AlphaAnimation(1f, 0f).apply {
                duration = 200L
                fillAfter = true
            }.also { fragment.binding!!.root.startAnimation(it) }
            fragment.sheetHidden = true
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }
}
