/*
 * Shows a full-screen, non-focusable view-settings card with controls for preview, guide
 * visibility, guide divisions and guide color, plus an onion-skin section for animations. The
 * fragment is its own CoroutineScope backed by a MainScope. onViewCreated launches collector
 * objects that keep the bound views in step with the view models, while click and seek-bar
 * listeners send changes to DrawPresenter. The card is placed at once or, if layout isn't final,
 * through CombineMenuAnchorLayoutListener. Helpers receive this fragment, so the view models and
 * anchorRect are public for them to read.
 */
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
import app.canvas.Divisions
import app.databinding3.PenOptionsBaseBinding
import app.draw.controller.DrawViewModel
import net.garvalor.norlalia.ui.draw.canvas.DrawPresenter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ui.util.cardarrow.CardArrow

class ViewSettingsMenuDialogFragment : DialogFragment(R.layout.dialog_fragment_view_settings_menu), CoroutineScope {
    /**
     * Every launch below runs in this scope on the main thread. Cancelling it in onDestroyView stops all
     * collectors at once.
     */
    private val scope = MainScope()

    val toolViewModel: DrawPresenter by activityViewModel()

    val settingsViewModel: DrawViewModel by activityViewModel()

    /**
     * Read from the arguments on first .value; the !! throws when no Rect was passed.
     */
    val anchorRect: Lazy<Rect> = lazy {
        requireArguments().getParcelable<Rect>("BUNDLE_KEY_ANCHOR_VIEW_RECT")!!
    }

    override fun onDestroyView() {
        // This calls the CoroutineScope.cancel extension on the fragment itself, and
        // coroutineContext forwards to scope, so it cancels scope's job. It runs before super, so
        // collectors stop while the views they write to still exist.
        cancel()
        super.onDestroyView()
    }

    /**
     * Delegating to scope lets the plain launch calls in onViewCreated run inside scope.
     */
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

        val binding = androidx.databinding.DataBindingUtil.bind<PenOptionsBaseBinding>(view)!!

        // The onion-skin section, its three collectors and its listeners are set up only for an
        // animation. Otherwise, the section is hidden and none of them exist.
        if (settingsViewModel.isAnimation.value) {
            binding.onionSkinContainer.visibility = View.VISIBLE
            launch { ViewSettingsOnionSkinPreviousCollector(this@ViewSettingsMenuDialogFragment, binding).collect() }
            launch { ViewSettingsOnionSkinNextCollector(this@ViewSettingsMenuDialogFragment, binding).collect() }
            launch { ViewSettingsOpacityCollector(this@ViewSettingsMenuDialogFragment, binding).collect() }

            binding.onionSkinHelpClickable.setOnClick(OnionSkinTooltipClick(binding, this))
            binding.onionSkinPreviousFrameSwitch.setOnClickListener {
                // Sends the opposite of the switch's shown checked value; this listener never sets
                // checked itself.
                toolViewModel.setOnionSkinPrevious(!binding.onionSkinPreviousFrameSwitch.checked)
            }
            binding.onionSkinAfterFrameSwitch.setOnClickListener {
                toolViewModel.setOnionSkinNext(!binding.onionSkinAfterFrameSwitch.checked)
            }
            binding.onionSkinOpacitySeekBar.setOnSeekBarChangeListener(OpacitySeekBarListener(this))
        } else {
            binding.onionSkinContainer.visibility = View.GONE
        }

        // The swatches get fixed colors that match the values the two color containers send to
        // setGuideColor.
        binding.guideColorBlackView.color = Color.BLACK
        binding.guideColorWhiteView.color = Color.WHITE

        val rootView = binding.root
        val card = binding.cardView
        val space = binding.anchorSpace
        val anchorViewWidth = card.width
        val container = binding.container
        if (!ViewCompat.isLaidOut(rootView) || rootView.isLayoutRequested) {
            // Placement is deferred when layout isn't final, as in the other menus. Here the arrow
            // is drawn only in the immediate branch.
            rootView.addOnLayoutChangeListener(CombineMenuAnchorLayoutListener(binding, this))
        } else {
            val constraintSet = ConstraintSet().also { set -> set.clone(container) }
            val anchorRect = anchorRect.value
            placeCard(constraintSet, space, anchorRect, card, anchorViewWidth)
            constraintSet.applyTo(container)
            CardArrow.drawArrowDefault(card, space)
        }
        container.setOnClick(DismissOnClick(this))
        binding.previewSettingSwitch.setOnClickListener {
            // As with the onion-skin switches, the negation of the shown state is sent and checked
            // is left unchanged here.
            toolViewModel.onCheckedChangedPreviewSwitch(!binding.previewSettingSwitch.checked)
        }
        binding.previewHelpClickable.setOnClickListener {
            // Opens a tooltip with the preview description, positioned from
            // previewHelpButtonView's screen rect. It is shown through parentFragmentManager, not
            // as a child of this dialog.
            TooltipDialogFragment.newInstance(listOf(getString(R.string.show_preview_description)), emptyList(), binding.previewHelpButtonView.screenRect())
                .show(parentFragmentManager, "TooltipDialogFragment")
        }
        binding.guideVisibleSwitch.setOnClickListener {
            toolViewModel.onClickGuideVisibility()
        }
        // Container-to-value pairs: section1 to ALL, section4 to TWO, section9 to THREE.
        binding.guideSection1Container.setOnClickListener { toolViewModel.setGuideDivisions(Divisions.ALL) }
        binding.guideSection4Container.setOnClickListener { toolViewModel.setGuideDivisions(Divisions.TWO) }
        binding.guideSection9Container.setOnClickListener { toolViewModel.setGuideDivisions(Divisions.THREE) }
        binding.guideColorBlackContainer.setOnClickListener { toolViewModel.setGuideColor(Color.BLACK) }
        binding.guideColorWhiteContainer.setOnClickListener { toolViewModel.setGuideColor(Color.WHITE) }

        // These four collectors run whether or not the project is an animation, unlike the
        // onion-skin three. All of them stop when onDestroyView cancels the scope.
        launch { ViewSettingsPreviewCollector(this@ViewSettingsMenuDialogFragment, binding).collect() }
        launch { ViewSettingsGridCollector(this@ViewSettingsMenuDialogFragment, binding).collect() }
        launch { ViewSettingsVisibilityCollector(this@ViewSettingsMenuDialogFragment, binding).collect() }
        launch { ViewSettingsColorCollector(this@ViewSettingsMenuDialogFragment, binding).collect() }
    }

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): Dialog {
        // Uses DrawMenuDialogTheme plus FLAG_NOT_FOCUSABLE, the same setup as the other menu
        // dialogs.
        return Dialog(requireContext(), R.style.DrawMenuDialogTheme)
            .apply {
                window?.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                )
            }
    }
}
