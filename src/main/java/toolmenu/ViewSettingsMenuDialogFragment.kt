package toolmenu

import textfield.setOnClick
import tooltip.placeCard
import tooltip.TooltipDialogFragment
import tooltip.screenRect
import android.app.Dialog
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.databinding3.PenOptionsBaseBinding
import app.draw.controller.DrawViewModel
import app.draw.controller.EditorViewModel
import app.ui.clicks.ScreenClickListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listener.ClickDispatcher
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import textfield.ClickHandler
import textfield.FragmentClickHandler
import textfield.MenuClickHandler
import ui.util.cardarrow.CardArrow

class ViewSettingsMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_view_settings_menu), CoroutineScope {
    /**
     * Every launch below runs in this scope on the main thread. Cancelling it in onDestroyView stops all
     * collectors at once.
     */
    private val scope = MainScope()

    val toolViewModel: EditorViewModel by activityViewModel()

    val settingsViewModel: DrawViewModel by activityViewModel()

    val anchorRect: Lazy<Rect> = lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun onDestroyView() {
        // Cancelled before the superclass call. A cancelled MainScope stays cancelled, so later
        // launches on this fragment would not run.
        cancel()
        super.onDestroyView()
    }

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        val binding = androidx.databinding.DataBindingUtil.bind<PenOptionsBaseBinding>(view)!!

        // The onion-skin section, its three collectors and its listeners are set up only when
        // isLoading is true at this point. Otherwise, the section is hidden and none of them
        // exist.
        if (settingsViewModel.isLoading.value) {
            binding.onionSkinContainer.visibility = View.VISIBLE
            launch(block = ViewSettingsCollector(this, binding, null))
            launch(block = ViewSettingsCollect(this, binding, null))
            launch(block = ViewSettingsOpacityCollector(this, binding, null))

            binding.onionSkinHelpClickable.setOnClick(OnionSkinTooltipClick(binding, this))
            binding.divider4.run {
                setOnClickListener { toolViewModel.onSwitchToggled(!binding.switch3.checked) }
            }
            binding.switch3.run {
                setOnClickListener { toolViewModel.setValue(!binding.switch2.checked) }
            }
            binding.seekBar.run {
                setOnSeekBarChangeListener(OpacitySeekBarListener(this@ViewSettingsMenuDialogFragment))
            }
        } else {
            binding.onionSkinContainer.visibility = View.GONE
        }

        binding.firstGuideColor.setColor(Color.WHITE)
        binding.secondGuideColor.setColor(Color.BLACK)

        val rootView = binding.root
        val card = binding.cardView
        val space = binding.anchorSpace
        // Captured before the layout check. It is used only on the branch where the root is
        // already laid out, so it is the measured width there.
        val anchorViewWidth = card.width
        val container = binding.container
        // If sizes are not known yet, the listener positions the card and draws the arrow after
        // the next layout pass instead of here.
        if (!ViewCompat.isLaidOut(rootView) || rootView.isLayoutRequested) {
            rootView.addOnLayoutChangeListener(ViewSettingsMenuLayoutListener(binding, this))
        } else {
            val constraintSet = ConstraintSet().also { set -> set.clone(container) }
            val anchorRect = anchorRect.value
            placeCard(constraintSet, space, anchorRect, card, anchorViewWidth)
            constraintSet.applyTo(container)
            CardArrow.drawArrowDefault(card, space)
        }
        container.setOnClick(DismissOnClick(this))
        binding.divider5.run {
            setOnClickListener {
                toolViewModel.setViewSettingsOptionEnabled(!settingsViewModel.viewSettingsOptionEnabled.value!!)
            }
        }
        binding.switch4.run {
            setOnClickListener {
                TooltipDialogFragment.newInstance(listOf(getString(R.string.show_preview_description)), emptyList(), binding.previewHelpButtonView.screenRect())
                    .show(parentFragmentManager, "TooltipDialogFragment")
            }
        }
        binding.switch1.run {
            setOnClickListener {
                toolViewModel.onViewSettingToggled(!settingsViewModel.enabledState.value!!)
            }
        }
        binding.section2.run {
            setOnClickListener(ClickDispatcher(this@ViewSettingsMenuDialogFragment, 15))
        }
        binding.section3.run {
            setOnClickListener(ClickHandler(this@ViewSettingsMenuDialogFragment, 13))
        }
        binding.section1.run {
            setOnClickListener(FragmentClickHandler(this@ViewSettingsMenuDialogFragment, 15))
        }
        binding.thirdRow.run {
            setOnClickListener(MenuClickHandler(this@ViewSettingsMenuDialogFragment, 12))
        }
        binding.firstRow.run {
            setOnClickListener(ScreenClickListener(this@ViewSettingsMenuDialogFragment, 11))
        }

        // These four collectors run on every open, regardless of the onion-skin branch. All of
        // them end when the scope is cancelled.
        launch(block = ViewSettingsMenuCollector(this, binding, null))
        launch(block = ViewSettingsBindingCollector(this, binding, null))
        launch(block = ViewSettingsVisibilityCollector(this, binding, null))
        launch(block = ViewSettingsColorCollector(this, binding, null))
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme)
            .apply {
                // Not focusable, so key input stays with the window behind the menu.
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                )
            }
    }
}
