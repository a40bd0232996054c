/*
 * Fragment that shows the animation timeline inside a bottom sheet. onCreateView inflates the
 * binding. onViewCreated sets up the sheet behavior and the reveal animation, which runs at once
 * if the view is already laid out and otherwise from a layout listener. It also sets up the click
 * handlers, two lists, the frame adapter with its drag helper, and four collector coroutines in
 * the fragment's MainScope. onDestroyView clears the binding and cancels those collectors.
 * DrawViewModel and DrawPresenter come from Koin's sharedViewModel, so they are shared with the
 * host activity.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import textfield.setOnClick
import app.colorselect.ColorSelectListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.databinding3.AnimationLayerOptionsBinding
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import net.garvalor.norlalia.viewcommon.view.SpacingItemDecoration
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.settings.AppSettings
import app.ui.dpToPxInt
import kotlin.coroutines.CoroutineContext

class AnimationTimelineFragment :
    Fragment(R.layout.fragment_animation_timeline),
    ColorSelectListener,
    CoroutineScope {

    /**
     * Non-null only between onCreateView and onDestroyView. Every binding!! access outside that
     * window throws.
     */
    var binding: AnimationLayerOptionsBinding? = null
    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null
    var hasAnimatedIn = false

    /**
     * MainScope runs on the main dispatcher with a supervisor job. Only its children are cancelled
     * in onDestroyView, so the scope stays usable if the view is created again.
     */
    val coroutineScope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = coroutineScope.coroutineContext

    val animationViewModel: DrawViewModel by sharedViewModel()
    val presenter: DrawPresenter by sharedViewModel()
    val settings: AppSettings by inject()

    var selectedIndex: Int = -1
    var previousIndex = -1
    var pendingIndex = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the root is not given layout params from the container.
        binding = androidx.databinding.DataBindingUtil.inflate<AnimationLayerOptionsBinding>(inflater, R.layout.fragment_animation_timeline, null, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        // Cancels the MainScope job's children, which stops the four collectors started in onViewCreated.
        coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onColorClick(anchorView: View, index: Int, key: String) {
        presenter.onSelectBackgroundColor(index)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // from throws if contentLayout has no BottomSheetBehavior in its layout params.
        bottomSheetBehavior = BottomSheetBehavior.from(binding!!.contentLayout)

        val rootView = binding!!.root
        // Once layout has finished, real heights exist, so the peek height and slide distance can
        // be computed right away. Otherwise the reveal waits for the next layout pass.
        if (ViewCompat.isLaidOut(rootView) && !rootView.isLayoutRequested) {
            updatePeekHeight()
            // fillAfter keeps the overlay at half opacity after the 200ms fade ends.
            val fadeIn: Animation = AlphaAnimation(0f, 0.5f)
            fadeIn.duration = 200L
            fadeIn.fillAfter = true
            binding!!.optionsLayout.startAnimation(fadeIn)
            // Slides the sheet up from one full content height below its final position.
            val slideIn: Animation = TranslateAnimation(0f, 0f, binding!!.contentLayout.height.toFloat(), 0f)
            slideIn.duration = 200L
            slideIn.interpolator = DecelerateInterpolator()
            binding!!.contentLayout.startAnimation(slideIn)
        } else {
            rootView.addOnLayoutChangeListener(LayoutChangeRevealListener(this))
        }

        binding!!.optionsLayout.setOnClick(HideSheetAction(this))
        binding!!.previewImage.setOnClick(PlayPauseAction(this))
        binding!!.layerList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding!!.optionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding!!.optionList.addItemDecoration(
            SpacingItemDecoration(
                dpToPxInt(2),
                dpToPxInt(2),
                0,
                dpToPxInt(24),
                0,
                0,
            ),
        )

        // Rows get the view lifecycle owner rather than the fragment, so their bindings end with
        // the view.
        val adapter = AnimationFrameAdapter(viewLifecycleOwner, TimelineEventForwarder(this))
        binding!!.optionList.adapter = adapter
        val helper = ItemTouchHelper(TimelineDragCallback(this))
        helper.attachToRecyclerView(binding!!.optionList)

        // Launched in the fragment's own scope, so the cancelChildren call in onDestroyView stops
        // all four collectors.
        launch {
            collectTimelineCount(this@AnimationTimelineFragment, adapter)
        }
        launch {
            collectLayerOptions(this@AnimationTimelineFragment)
        }
        launch {
            LayerCountCoroutine(this@AnimationTimelineFragment).run()
        }
        launch {
            ColorUpdateCoroutine(this@AnimationTimelineFragment).run()
        }

        binding!!.overlayView.setOnClick(BackgroundColorClickHandler(this))
        // Making the sheet hideable allows it to reach the hidden state, which the registered
        // callback handles.
        bottomSheetBehavior?.isHideable = true
        bottomSheetBehavior?.addBottomSheetCallback(
            BottomSheetHiddenCallback(this),
        )
    }

    /**
     * No-op: this fragment takes no action on section confirmation.
     */
    override fun onSectionConfirm(key: String) {
    }

    fun updatePeekHeight() {
        // A null layer list counts as 0 layers, giving (0 + 1) * 43 - 5 = 38dp of rows.
        val itemCount = animationViewModel.layers.value?.size ?: 0
        // Measured heights are 0 before layout, which is why this runs only after the view is laid
        // out.
        val emptyTextHeight = binding!!.emptyText.height
        // One extra row at 43dp each, minus 5dp; with 3 layers: (3 + 1) * 43 - 5 = 167dp.
        val layerRowsHeight = dpToPxInt((itemCount + 1) * 43 - 5)
        val colorPencilHeight = binding!!.colorPencilView.height
        // The fixed gaps add up to 20 + 16 + 24 + 24 = 84dp on top of the measured views and the
        // layer rows.
        val total = emptyTextHeight + dpToPxInt(20) + layerRowsHeight + dpToPxInt(16) + colorPencilHeight + dpToPxInt(24) + dpToPxInt(24)
        // Passing true animates the move to the new peek height.
        bottomSheetBehavior?.setPeekHeight(total, true)
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
