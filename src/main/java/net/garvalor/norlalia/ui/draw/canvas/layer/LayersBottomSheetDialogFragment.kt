/*
 * Shows the drawing's layers in a bottom sheet and lets the user select, show or hide, clear,
 * merge down, alpha-lock and reorder them by dragging, and pick a background color. Layer data
 * flows in from the activity-scoped DrawViewModel's layerColorMaps into LayerAdapter, and every
 * user action goes out to the activity-scoped DrawPresenter. A drag is tracked across
 * ItemTouchHelper callbacks in fromPosition and toPosition, and it is reported once, when the drag
 * goes idle. A chosen background color comes back through the
 * SelectColorBottomSheetDialogFragmentListener methods, and the swatch is redrawn by observing
 * backgroundColor.
 */
package net.garvalor.norlalia.ui.draw.canvas.layer

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.LazyThreadSafetyMode
import net.garvalor.norlalia.R
import net.garvalor.norlalia.databinding.BottomSheetDialogFragmentLayersBinding
import net.garvalor.norlalia.extension.dp
import net.garvalor.norlalia.extension.setOnOneClickListener
import net.garvalor.norlalia.ui.common.CustomItemDecoration
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import net.garvalor.norlalia.ui.draw.canvas.DrawViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

class LayersBottomSheetDialogFragment : BottomSheetDialogFragment(), SelectColorBottomSheetDialogFragmentListener {

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Not focusable
    dialog?.window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    // isImmersiveの状態をActivityから取得してStatusBar/NavigationBarの挙動をActivityと合わせる
    dialog?.window?.decorView?.systemUiVisibility = requireActivity().window.decorView.systemUiVisibility
    // 表示後にFocusableを戻す
    dialog?.setOnShowListener {
      // run yields null when the dialog has no window, which falls to the early return.
      // updateViewLayout is needed so the cleared flag takes effect on a window that is already
      // attached.
      dialog?.window?.run {
        clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        (activity?.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.updateViewLayout(decorView, attributes)
      } ?: return@setOnShowListener
    }
    // The binding is inflated without a parent and kept in _binding until onDestroyView nulls it.
    // After that, the binding getter throws.
    _binding = BottomSheetDialogFragmentLayersBinding.inflate(
      LayoutInflater.from(requireContext()),
      null,
      false
    )
    return binding.root
  }

  /**
   * Both lookups use the activity as owner, so this sheet shares its presenter and view model
   * instances with the canvas screen. They are resolved lazily on first use.
   */
  private val presenter: DrawPresenter by lazy(mode = LazyThreadSafetyMode.NONE) {
    getSharedViewModel<DrawPresenter>(owner = { requireActivity() })
  }
  private val viewModel: DrawViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
    getSharedViewModel<DrawViewModel>(owner = { requireActivity() })
  }

  /**
   * -1 means no drag is in progress. fromPosition is set only on the first onMove of a drag, and
   * toPosition on every call.
   */
  private var fromPosition: Int = -1
  private var toPosition: Int = -1
  private var moving: Boolean = false

  private var _binding: BottomSheetDialogFragmentLayersBinding? = null
  private val binding get() = _binding!!

  override fun onDestroyView() {
    _binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    // init RecyclerView
    binding.layerRecyclerView.layoutManager = LinearLayoutManager(context)
    binding.layerRecyclerView.addItemDecoration(CustomItemDecoration(dp(16)))
    val layerAdapter = LayerAdapter(viewLifecycleOwner).apply {
      setThumbnailClickListener { layerIndex ->
        presenter.onClickLayerThumbnail(layerIndex)
      }
      setVisibilityClickListener { layerIndex ->
        presenter.onClickLayerVisibility(layerIndex)
      }
      setMenuItemClearLayer { layerIndex ->
        presenter.onClickClearLayer(layerIndex)
      }
      setMenuItemMergeBottomLayer { layerIndex ->
        presenter.onClickMergeBottomLayer(layerIndex)
      }
      setMenuItemAlphaLockLayer { layerIndex ->
        presenter.onClickAlphaLockLayer(layerIndex)
      }
    }
    binding.layerRecyclerView.adapter = layerAdapter

    /**
     * hold > drag > drop
     */
    val helper = ItemTouchHelper(object :
      ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.RIGHT or ItemTouchHelper.LEFT, 0
      ) {

      // A drag from position 0 to 2 calls this twice: (0→1) sets from=0 and to=1, then (1→2) sets
      // to=2. This callback only notifies the adapter and does not reorder its items itself.
      override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
      ): Boolean {
        // 移動中のElementは並び替わり時に変動するので Adapterの変更を加える前に取得しておく
        val currentPosition = viewHolder.adapterPosition

        // 動かし始めのpositionを記録しておく
        if (fromPosition == -1) {
          fromPosition = currentPosition
        }

        // 最終的に入れ替わったpositionを記録しておく
        toPosition = target.adapterPosition

        // 並び替わりを画面に反映
        binding.layerRecyclerView.adapter?.notifyItemMoved(
          currentPosition,
          toPosition
        )
        // Returning true accepts the move, so ItemTouchHelper keeps calling onMove as the item
        // passes further rows.
        return true
      }

      // Swipe directions are 0 in the constructor, so no swipe is started.
      override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
      ) {
      }

      /**
       * ItemTouchHelper.ACTION_STATE_IDLE -> 並び替えをpresenterに通知
       * ItemTouchHelper.ACTION_STATE_SWIPE -> 処理をしない
       * ItemTouchHelper.ACTION_STATE_DRAG -> movingにする
       */
      override fun onSelectedChanged(
        viewHolder: RecyclerView.ViewHolder?,
        actionState: Int
      ) {
        super.onSelectedChanged(viewHolder, actionState)
        when (actionState) {
          ItemTouchHelper.ACTION_STATE_DRAG -> {
            moving = true
          }
          ItemTouchHelper.ACTION_STATE_IDLE -> {
            moving = false
            // A drag that never crossed another row leaves both at -1, and nothing is sent. The
            // reset below runs either way, so each drag starts clean.
            if (fromPosition >= 0 && toPosition >= 0) {
              val list = (binding.layerRecyclerView.adapter as LayerAdapter).getItems()
              // Adapter positions are translated into layer positions through the items, because
              // the list is shown reversed.
              presenter.onMoveLayer(list[fromPosition].layerPosition, list[toPosition].layerPosition)
            }
            // position初期化
            fromPosition = -1
            toPosition = -1
          }
          else -> {
          }
        }
      }
    })
    helper.attachToRecyclerView(binding.layerRecyclerView)

    // setup data
    viewModel.layerColorMaps
      .distinctUntilChanged()
      .observe(viewLifecycleOwner) { layerColorMaps ->
        val list = layerColorMaps
          .mapIndexed { index, layerUseCaseModel ->
            val data = layerUseCaseModel.colorMap
            // Each LayerViewModel keeps its index from before reversal. Its MediatorLiveData is
            // true only while activeLayerIndex equals that index: with activeLayerIndex 2, only
            // the item built at index 2 reports true.
            LayerViewModel(
              index,
              data,
              MutableLiveData(layerUseCaseModel.isVisible),
              MediatorLiveData<Boolean>().apply {
                addSource(viewModel.activeLayerIndex) { layerIndex ->
                  value = layerIndex == index
                }
              },
              MutableLiveData(layerUseCaseModel.isAlphaLock)
            )
          }
          .reversed()
        // With three layers, adapter position 0 holds index 2, so the last layer is listed first.
        layerAdapter.setItems(list)
      }
    // init backgroundColorView
    binding.backgroundColorSettingTouchableView.run {
      setOnOneClickListener {
        // Both palette and current background color must already be loaded; otherwise the click
        // does nothing.
        val colorPalette = viewModel.colorPalette.value ?: return@setOnOneClickListener
        val backgroundColor = viewModel.backgroundColor.value
          ?: return@setOnOneClickListener
        // Color.TRANSPARENT is appended after the palette colors as an extra choice, and the
        // current background color is passed as the preselected value.
        SelectColorBottomSheetDialogFragment.createInstance(
          getString(R.string.background_color_setting),
          colorPalette.colors + intArrayOf(Color.TRANSPARENT),
          backgroundColor
        )
          .show(
            childFragmentManager,
            SelectColorBottomSheetDialogFragment::class.java.canonicalName
          )
      }
    }
    // The swatch follows backgroundColor, so a selection made through the presenter shows up here
    // without an explicit refresh.
    viewModel.backgroundColor.observe(viewLifecycleOwner) { backgroundColor ->
      binding.currentBackgroundColorView.setColor(backgroundColor)
    }
  }

  /**
   * The chosen color is only forwarded here; the displayed swatch changes through the observer
   * above.
   */
  override fun onSelectColorSelectColorBottomSheetDialogFragmentListener(color: Int) {
    presenter.onSelectBackgroundColor(color)
  }

  override fun onClickEditColorSelectColorBottomSheetDialogFragmentListener() {
  }
}
