package net.garvalor.norlalia.ui.draw.canvas.layer

import android.annotation.SuppressLint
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
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding3.ToolSettingsBaseBinding
import app.draw.controller.DrawViewModel
import app.draw.controller.EditorViewModel
import extensions.setClickListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import kotlin.coroutines.CoroutineContext

class CanvasLayersFragment : Fragment(), ColorSelectListener, CoroutineScope {

    private var binding: ToolSettingsBaseBinding? = null
    var sheetHidden: Boolean = false
    private var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    /**
     * Every launch below runs on the main thread, and onDestroyView cancels this scope.
     */
    private val contextHolder = MainScope()
    override val coroutineContext: CoroutineContext get() = contextHolder.coroutineContext

    private val layersViewModel: EditorViewModel by activityViewModel()
    private val backgroundViewModel: DrawViewModel by activityViewModel()

    var pendingPosition: Int = -1
    var pendingTargetPosition: Int = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = ToolSettingsBaseBinding.inflate(inflater, null, false).also {
            binding = it
        }
        return view.root
    }

    override fun onDestroyView() {
        binding = null
        cancel()
        super.onDestroyView()
    }

    /**
     * Color clicks select the layer at that position; the key is ignored.
     */
    override fun onColorClick(anchorView: View, position: Int, key: String) {
        layersViewModel.selectLayer(position)
    }

    override fun onSectionConfirm(key: String) {
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.toolContainer)

        // Fade in the background and slide the sheet up once the root has been laid out.
        val root = binding!!.root
        // The slide needs toolContainer's measured height, so the intro waits for the first layout
        // unless the view is already laid out.
        if (root.isLaidOut && !root.isLayoutRequested) {
            val toValue = 0.5f
            val after = AlphaAnimation(0f, toValue).apply {
                duration = 200L
                // Keeps the background at half alpha after the animation ends.
                fillAfter = true
            }
            binding!!.fragmentBackgroundContainer.startAnimation(after)

            // Starts one full sheet height below its resting place. For a 600px sheet, y goes from
            // 600 to 0.
            val toYDelta = binding!!.toolContainer.height.toFloat()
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
                    // Removed on first call, so the intro plays only once.
                    view.removeOnLayoutChangeListener(this)
                    val alphaTo = 0.5f
                    val after = AlphaAnimation(0f, alphaTo).apply {
                        duration = 200L
                        fillAfter = true
                    }
                    binding!!.fragmentBackgroundContainer.startAnimation(after)

                    val toYDelta = binding!!.toolContainer.height.toFloat()
                    val translate = TranslateAnimation(0f, 0f, toYDelta, 0f).apply {
                        duration = 200L
                        interpolator = DecelerateInterpolator()
                    }
                    binding!!.toolContainer.startAnimation(translate)
                }
            })
        }

        // Tapping the dimmed area outside the sheet hides it.
        binding!!.fragmentBackgroundContainer.setClickListener { hideBottomSheet(this) }
        binding!!.toggleSwitchView.setOnClickListener { layersViewModel.onClickToggleSwitch() }
        binding!!.moveImageView.setClickListener { layersViewModel.onClickMove() }
        binding!!.flipHorizontalImageView.setClickListener { layersViewModel.onClickFlipHorizontal() }
        binding!!.flipVerticalImageView.setClickListener { layersViewModel.onClickFlipVertical() }

        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        binding!!.recyclerView.addItemDecoration(LayerDividerDecoration(requireContext()))

        val adapter = LayerListAdapter(viewLifecycleOwner)

        adapter.onItemClick = { index -> layersViewModel.selectLayer(index) }
        adapter.onItemLongClick = { index -> layersViewModel.onLayerLongClick(index) }
        adapter.onAnchorMenuClick = { index -> layersViewModel.onLayerMenuClick(index) }
        // Sent on every drag step without committing; the value is committed once when the drag
        // finishes.
        adapter.onOpacityChange = { index, opacity ->
            layersViewModel.changeLayerOpacity(index, opacity, false)
        }
        adapter.onOpacityChangeFinished = { index, opacity ->
            layersViewModel.commitLayerOpacity(opacity, index)
        }

        binding!!.recyclerView.adapter = adapter
        ItemTouchHelper(LayerItemTouchCallback(this)).attachToRecyclerView(binding!!.recyclerView)

        launch { layersViewModel.layers.collect { layers -> adapter.submitList(layers) } }
        // Keeps the selected layer scrolled into view.
        launch { layersViewModel.currentSelect.collect { index -> binding!!.recyclerView.scrollToPosition(index) } }

        binding!!.backgroundColorContainer.setClickListener { layersViewModel.onClickBackgroundColor() }
        binding!!.backgroundImageSettingContainer.setClickListener { layersViewModel.onClickBackgroundImageSetting() }
        launch { backgroundViewModel.backgroundColor.collect { color -> binding!!.backgroundColorView.setColor(color) } }
        // The background image row shows only while an image is set.
        launch { layersViewModel.backgroundImage.collect { image -> binding!!.backgroundImageSettingContainer.isVisible = image != null } }
        launch { layersViewModel.visibilities.collect { visible -> binding!!.rightImageView.isSelected = visible } }
        launch { layersViewModel.opacities.collect { opacity -> binding!!.seekBar.progress = opacity } }
        binding!!.rightImageView.setOnClickListener { layersViewModel.onClickBackgroundImageVisibility() }
        binding!!.seekBar.setOnSeekBarChangeListener(OpacitySeekListener(this))
        binding!!.iconImageView.setOnClickListener { layersViewModel.onClickBackgroundImageIcon() }

        // Must be hideable, or STATE_HIDDEN in hideBottomSheet would not take effect.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.addBottomSheetCallback(LayersBottomSheetCallback(this))

        super.onViewCreated(view, savedInstanceState)
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * Fades the whole root to 0 and holds it there. It also sets sheetHidden before requesting
         * the hidden state.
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
