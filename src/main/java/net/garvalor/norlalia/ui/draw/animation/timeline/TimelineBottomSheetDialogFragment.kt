/*
 * Shows the animation timeline in a bottom sheet: a horizontal list of frames followed by an
 * optional add-frame item, a layer visibility strip and a background color swatch. State flows in
 * from the shared DrawViewModel through LiveData observers, and every user action is forwarded to
 * the shared DrawPresenter. Tapping a frame number or an active cell stores the target indices and
 * opens a child DrawMenuDialogFragment, whose choice comes back through
 * onClickMenuDrawMenuListener. Frame drags are tracked by an ItemTouchHelper and reported to the
 * presenter only once, when the drag ends.
 */
package net.garvalor.norlalia.ui.draw.animation.timeline

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.BottomSheetDialogFragmentTimelineBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityAdapterListener
import net.garvalor.norlalia.ui.draw.animation.timeline.layeroptions.TimelineLayerVisibilityViewModel
import net.garvalor.norlalia.ui.draw.animation.timeline.menu.DrawMenuDialogFragment
import net.garvalor.norlalia.ui.draw.animation.timeline.menu.DrawMenuListener
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.layer.SelectColorBottomSheetDialogFragment
import net.garvalor.norlalia.ui.draw.canvas.layer.SelectColorBottomSheetDialogFragmentListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class TimelineBottomSheetDialogFragment :
    BottomSheetDialogFragment(),
    SelectColorBottomSheetDialogFragmentListener,
    DrawMenuListener {
    companion object {
        /**
         * Menu keys passed to DrawMenuDialogFragment and matched in onClickMenuDrawMenuListener to
         * tell which menu made the choice.
         */
        private const val KEY_FRAME_MENU = "KEY_FRAME_MENU"
        private const val KEY_CELL_MENU = "KEY_CELL_MENU"
    }

    /**
     * Both are obtained with Koin's sharedViewModel, so this sheet works on the same instances as
     * its host activity.
     */
    private val viewModel: DrawViewModel by sharedViewModel()

    internal val presenter: DrawPresenter by sharedViewModel()

    private var _binding: BottomSheetDialogFragmentTimelineBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws
     * because of the non-null assertion.
     */
    private val binding get() = _binding!!

    /**
     * Indices captured when a menu opens and read when its item is chosen; they keep their last
     * values if a menu is dismissed.
     */
    private var menuFrameIndex = 0
    private var menuLayerIndex = 0
    private var moving = false
    /**
     * Adapter positions of the current drag: -1 means no drag in progress; fromPosition is fixed
     * at the first onMove and toPosition follows the latest target.
     */
    private var fromPosition = -1
    private var toPosition = -1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Stay unfocusable until shown so the activity's system UI visibility is kept
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        )
        // Copies the activity's system UI flags so showing the sheet does not change them.
        dialog?.window?.decorView?.systemUiVisibility =
            requireActivity().window.decorView.systemUiVisibility
        // Once shown, focus is allowed again and the changed attributes are pushed to the window
        // manager so the dialog window picks them up.
        dialog?.setOnShowListener {
            val dialog = dialog ?: return@setOnShowListener
            val window = dialog.window ?: return@setOnShowListener
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            val windowManager = activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager
            windowManager?.updateViewLayout(window.decorView, window.attributes)
        }
        // Inflated without a parent; the dialog attaches the returned root.
        _binding = BottomSheetDialogFragmentTimelineBinding.inflate(LayoutInflater.from(requireContext()))
        return binding.root
    }

    override fun onDestroyView() {
        // Dropped here so views are not held after the view lifecycle ends.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.timelineRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.timelineRecyclerView.addItemDecoration(CustomItemDecoration(dp(1), 0, 0, 0, 0, 0))
        val frameAdapter =
            AnimationFrameAdapter(viewLifecycleOwner, object : AnimationFrameAdapterListener {
                override fun onClickFrameNumber(frameItemView: View, frameViewModel: AnimationFrameViewModel) {
                    // A frame without an index opens no menu.
                    menuFrameIndex = frameViewModel.frameIndex.value ?: return
                    DrawMenuDialogFragment.createInstance(
                        KEY_FRAME_MENU, listOf(
                            getString(R.string.copy),
                            getString(R.string.delete)
                        ),
                        frameItemView, dp(120)
                    )
                        .show(childFragmentManager, "DrawMenuDialogFragment")
                }

                // An active cell opens a one-item Clear menu; an inactive cell is passed to the
                // presenter instead.
                override fun onClickCell(cellItemView: View, cellViewModel: AnimationCellViewModel) {
                    val frameIndex = cellViewModel.frameIndex.value ?: return
                    if (cellViewModel.isActive.value == true) {
                        menuFrameIndex = frameIndex
                        menuLayerIndex = cellViewModel.layerIndex
                        DrawMenuDialogFragment.createInstance(
                            KEY_CELL_MENU, listOf(
                                getString(R.string.clear)
                            ),
                            cellItemView, dp(80)
                        ).show(childFragmentManager, "DrawMenuDialogFragment")
                    } else {
                        presenter.animationOnClickCell(frameIndex, cellViewModel.layerIndex)
                    }
                }
            })
        val addFrameAdapter = AnimationAddFrameAdapter {
            presenter.animationOnClickAddFrame()
        }
        // Frames come first and the add-frame item last, so frame positions in the RecyclerView
        // match positions in frameAdapter.
        binding.timelineRecyclerView.adapter = ConcatAdapter(frameAdapter, addFrameAdapter)

        ItemTouchHelper(object : ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
        ) {
            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                // Only the on-screen order is changed by notifyItemMoved; currentList keeps its
                // original order, so the saved positions still index the original frames at drag
                // end. Example: dragging position 1 over 2 and then over 3 calls onMove(1,2) and
                // onMove(2,3), leaving fromPosition 1 and toPosition 3.
                val tempFrom = viewHolder.adapterPosition
                if (fromPosition == -1) {
                    fromPosition = tempFrom
                }
                toPosition = target.adapterPosition
                frameAdapter.notifyItemMoved(tempFrom, toPosition)

                return true
            }

            // Swipe directions are 0, so no swipe is ever triggered.
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                when (actionState) {
                    ItemTouchHelper.ACTION_STATE_DRAG -> {
                        moving = true
                    }
                    ItemTouchHelper.ACTION_STATE_SWIPE -> {
                    }
                    // Drag end: the frames found at the saved positions in the unchanged list give
                    // the frame indices sent to the presenter, e.g. from 1 and to 3 reports
                    // currentList[1] and currentList[3].
                    ItemTouchHelper.ACTION_STATE_IDLE -> {
                        moving = false
                        // Both stay -1 when a drag ends without any onMove, so a plain long press
                        // reports nothing.
                        if (fromPosition >= 0 && toPosition >= 0) {
                            val items = frameAdapter.currentList
                            // The casts hold because getDragDirs and canDropOver keep the
                            // add-frame item out of every drag.
                            val from = items[fromPosition] as AnimationFrameViewModel
                            val fromFrameIndex = from.frameIndex.value
                            val to = items[toPosition] as AnimationFrameViewModel
                            val toFrameIndex = to.frameIndex.value
                            if (fromFrameIndex != null && toFrameIndex != null) {
                                presenter.animationOnMoveFrame(fromFrameIndex, toFrameIndex)
                            }
                        }
                        // Reset so the next drag starts fresh.
                        fromPosition = -1
                        toPosition = -1
                    }
                }
            }

            override fun getDragDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                // The add-frame item cannot be dragged.
                if (viewHolder is AnimationAddFrameViewHolder) return 0
                return super.getDragDirs(recyclerView, viewHolder)
            }

            override fun canDropOver(recyclerView: RecyclerView, current: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                // Nothing can be dropped onto the add-frame item, so toPosition always points at a
                // frame.
                if (target is AnimationAddFrameViewHolder) return false
                return super.canDropOver(recyclerView, current, target)
            }
        })
            .attachToRecyclerView(binding.timelineRecyclerView)

        viewModel.frameViewModels
            .observe(viewLifecycleOwner) {
                // A new list from the view model replaces any order left on screen by a drag.
                frameAdapter.submitList(it)
            }
        viewModel.isVisibleAddFrame
            .observe(viewLifecycleOwner) {
                // The add-frame item is shown as a one-element list and hidden with an empty one.
                addFrameAdapter.submitList(if (it) listOf(AnimationAddFrameViewModel()) else listOf())
            }
        viewModel.timelineLayerVisibilityViewModels
            .observe(viewLifecycleOwner) {
                // Rebinds the strip with a fresh listener on every emission.
                binding.timelineLayerVisibilityView.bind(
                    viewLifecycleOwner, it,
                    object : TimelineLayerVisibilityAdapterListener {
                        override fun onClickLayerVisibilityView(timelineLayerVisibilityViewModel: TimelineLayerVisibilityViewModel) {
                            presenter.animationOnClickLayerVisibilityView(timelineLayerVisibilityViewModel)
                        }
                    }
                )
            }
        binding.backgroundColorSettingTouchableView
            .setOnOneClickListener {
                // Both the palette and the current color must be loaded; if either is null the tap
                // does nothing.
                val colorPalette = viewModel.colorPalette.value ?: return@setOnOneClickListener
                val backgroundColor = viewModel.backgroundColor.value ?: return@setOnOneClickListener
                SelectColorBottomSheetDialogFragment.createInstance(
                    getString(R.string.background_color_setting), colorPalette.colors + intArrayOf(Color.TRANSPARENT), backgroundColor
                ).show(childFragmentManager, SelectColorBottomSheetDialogFragment::class.java.canonicalName)
            }
        viewModel.backgroundColor
            .observe(viewLifecycleOwner) {
                binding.currentBackgroundColorView.setColor(it)
            }
    }

    /**
     * Called by the child SelectColorBottomSheetDialogFragment with the chosen color.
     */
    override fun onSelectColorSelectColorBottomSheetDialogFragmentListener(color: Int) {
        presenter.onSelectBackgroundColor(color)
    }

    override fun onClickEditColorSelectColorBottomSheetDialogFragmentListener() {}

    /**
     * Titles are compared with the same localized strings used to build the menus, so the match
     * follows the current locale.
     */
    override fun onClickMenuDrawMenuListener(key: String, title: String) {
        when (key) {
            KEY_FRAME_MENU -> {
                when (title) {
                    getString(R.string.copy) -> {
                        presenter.animationOnClickCopyFrame(menuFrameIndex)
                    }
                    getString(R.string.delete) -> {
                        presenter.animationOnClickDeleteFrame(menuFrameIndex)
                    }
                }
            }
            KEY_CELL_MENU -> {
                // The cell menu has a single item, so any title from it clears the stored cell.
                presenter.animationOnClickClearCell(menuFrameIndex, menuLayerIndex)
            }
        }
    }
}
