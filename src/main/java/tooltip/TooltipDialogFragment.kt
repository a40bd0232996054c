/*
 * Shows a full-screen, non-focusable tooltip dialog. Its content and behaviour come from the
 * Bundle written by newInstance: text lines, labelled images, the anchor rectangle, display time,
 * margin and a pixel-art flag. onViewCreated builds the views first. It then places the card above
 * the anchor when it fits, or below it otherwise. This happens immediately, or through
 * TooltipAnchorLayoutListener, which reads anchorRect and margin back from this fragment. The
 * fragment is its own main-thread coroutine scope, whose timed dismiss is cancelled in
 * onDestroyView.
 */
package tooltip

import android.app.Dialog
import android.graphics.Rect
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import ui.util.cardarrow.CardArrow
import textfield.onClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.garvalor.norlalia.R
import app.databinding.CardTextsImagesBinding as DialogFragmentTooltipBinding
import net.garvalor.norlalia.viewcommon.view.DotImageView
import app.ui.dpToPx
import app.ui.dpToPxInt
import kotlin.coroutines.CoroutineContext

class TooltipDialogFragment : DialogFragment(R.layout.dialog_fragment_tooltip), CoroutineScope {

    private val scope = MainScope()
    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Each lazy argument throws through requireArguments if no arguments were set. The !! reads
     * also throw if their key is missing.
     */
    private val texts by lazy {
        requireArguments().getStringArrayList(BUNDLE_KEY_TEXTS)!!
    }

    internal val anchorRect by lazy {
        requireArguments().getParcelable<Rect>(BUNDLE_KEY_ANCHOR_VIEW_RECT)!!
    }

    private val images by lazy {
        requireArguments().getParcelableArrayList<TooltipImage>(BUNDLE_KEY_IMAGES)!!
    }

    /**
     * Read as a Long of seconds and multiplied by 1000 for the dismiss delay.
     */
    private val durationSeconds by lazy {
        requireArguments().getLong(BUNDLE_KEY_DURATION_SECONDS)
    }

    /**
     * The gap between the card and the anchor, in dp. TooltipAnchorLayoutListener reads it as
     * well.
     */
    internal val margin by lazy {
        requireArguments().getInt(BUNDLE_KEY_MARGIN)
    }

    /**
     * Chooses DotImageView instead of a plain ImageView for every image.
     */
    private val isPixelArt by lazy {
        requireArguments().getBoolean(BUNDLE_KEY_IS_PIXEL_ART)
    }

    override fun onDestroyView() {
        // Cancelling the scope stops the pending auto-dismiss before the view is torn down.
        cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        with(androidx.databinding.DataBindingUtil.bind<DialogFragmentTooltipBinding>(view)!!) {
            // Width of the image row: image widths plus 8dp gaps between them
            val rowWidth = if (images.isEmpty()) {
                // With no images the row width is 0, which falls to the 240dp floor below.
                0
            } else {
                // Each image contributes its width plus an 8 gap, then the trailing gap is
                // removed. Two 96-wide images give 96+8+96+8-8 = 200. That is at most 240, so the
                // minimum width becomes 240dp, while a row of 300 would set 300dp.
                images.sumOf { it.imageSize.width + 8 } - 8
            }
            (imagesContainer.layoutParams as? ConstraintLayout.LayoutParams)?.matchConstraintMinWidth =
                    if (rowWidth <= 240) this@TooltipDialogFragment.dpToPxInt(240) else this@TooltipDialogFragment.dpToPxInt(rowWidth)

            // Texts are added to imagesContainer, with an 8dp spacer before every text except the
            // first. For example, texts [a, b] produce a, spacer, b.
            texts.forEachIndexed { index, text ->
                if (index != 0) {
                    val spaceView = View(requireContext())
                    spaceView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, spaceView.dpToPxInt(8))
                    imagesContainer.addView(spaceView)
                }
                val textView = TextView(requireContext()).apply {
                    this.text = text
                    setTextColor(ContextCompat.getColor(requireContext(), R.color.text_white))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                }
                imagesContainer.addView(textView)
            }

            // Placement needs cardView's measured height and width. If layout has not completed,
            // TooltipAnchorLayoutListener repeats this same logic after the next layout.
            if (ViewCompat.isLaidOut(root) && !root.isLayoutRequested) {
                // A negative value means the card plus 32dp would extend past the top edge, so the
                // card is put below the anchor instead.
                val cardViewTop = anchorRect.top - cardView.height - dpToPx(32f)
                if (cardViewTop < 0) {
                    val constraintSet = ConstraintSet().apply {
                        clone(rootLayout)
                        // The bottom link is cleared so the card is connected only below the
                        // anchor.
                        clear(cardView.id, ConstraintSet.BOTTOM)
                        connect(cardView.id, ConstraintSet.TOP, anchorSpace.id, ConstraintSet.BOTTOM, this@TooltipDialogFragment.dpToPxInt(margin))
                        placeCardCentered(this, anchorSpace, anchorRect, cardView)
                    }
                    constraintSet.applyTo(rootLayout)
                    CardArrow.drawHorizontalArrow(
                            cardView,
                            anchorSpace,
                            ContextCompat.getColor(requireContext(), R.color.mono00_alpha80)
                    )

                } else {
                    val constraintSet = ConstraintSet().apply {
                        clone(rootLayout)
                        connect(cardView.id, ConstraintSet.BOTTOM, anchorSpace.id, ConstraintSet.TOP, this@TooltipDialogFragment.dpToPxInt(margin))
                        placeCard(this, anchorSpace, anchorRect, cardView, cardView.width)
                    }
                    constraintSet.applyTo(rootLayout)
                    CardArrow.drawArrow(
                            cardView,
                            anchorSpace,
                            ContextCompat.getColor(requireContext(), R.color.mono00_alpha80)
                    )
                }
            } else {
                // The listener removes itself after its first call, so placement happens once.
                root.addOnLayoutChangeListener(TooltipAnchorLayoutListener(this@TooltipDialogFragment, this))
            }

            // A tap anywhere on the root layout closes the tooltip.
            rootLayout.onClick {
                dismiss()
            }
            if (images.isEmpty()) {
                // textsContainer, which holds the images, is hidden when there are no images.
                textsContainer.visibility = View.GONE
            } else {
                textsContainer.visibility = View.VISIBLE
                images.forEachIndexed { index, tooltipImage ->
                    val container = LinearLayout(requireContext()).apply {
                        orientation = LinearLayout.VERTICAL
                        gravity = Gravity.CENTER
                        // Only images after the first get an 8dp left margin, matching the 8 gaps
                        // counted in rowWidth.
                        if (index > 0) {
                            layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply { setMargins(this@TooltipDialogFragment.dpToPxInt(8), 0, 0, 0) }
                        }
                    }

                    // 画像を追加
                    val imageView = if (isPixelArt) DotImageView(requireContext()) else ImageView(requireContext())
                    // imageSize is treated as dp and converted to pixels, so a 96x96 image shows
                    // at 96dp square.
                    imageView.layoutParams = LinearLayout.LayoutParams(
                            this@TooltipDialogFragment.dpToPxInt(tooltipImage.imageSize.width),
                            this@TooltipDialogFragment.dpToPxInt(tooltipImage.imageSize.height)
                    )
                    imageView.setImageResource(tooltipImage.imageRes)
                    container.addView(imageView)

                    // テキストを追加
                    if (tooltipImage.textRes != 0) {
                        // This is reached only for a non-zero textRes, since 0 means the image has
                        // no label. The label sits 4dp below the image.
                        val textView = TextView(requireContext()).apply {
                            setText(tooltipImage.textRes)
                            setTextColor(ContextCompat.getColor(requireContext(), R.color.mono00))
                            // A textSize assigned this way is in sp, the same 10sp as the text
                            // lines above.
                            textSize = 10F
                            layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                            ).apply { setMargins(0, this@TooltipDialogFragment.dpToPxInt(4), 0, 0) }
                        }
                        container.addView(textView)
                    }

                    // コンテナをtextsContainerに追加
                    textsContainer.addView(container)
                }
            }
        }
        launch {
            // For example, 3 seconds gives a 3000 ms delay, and the default of 10 gives 10,000 ms.
            delay(durationSeconds * 1000)
            // dismissAllowingStateLoss avoids a failure if the host has already saved its state.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = Dialog(requireContext(), R.style.DrawMenuDialogTheme).apply {
        // Because the window is not focusable, key input stays with the window behind the tooltip.
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
    }

    companion object {
        private const val BUNDLE_KEY_TEXTS = "BUNDLE_KEY_TEXTS"
        private const val BUNDLE_KEY_IMAGES = "BUNDLE_KEY_IMAGES"
        private const val BUNDLE_KEY_ANCHOR_VIEW_RECT = "BUNDLE_KEY_ANCHOR_VIEW_RECT"
        private const val BUNDLE_KEY_DURATION_SECONDS = "BUNDLE_KEY_DURATION_SECONDS"
        private const val BUNDLE_KEY_MARGIN = "BUNDLE_KEY_MARGIN"
        /**
         * This is in dp, like every margin read back from the arguments.
         */
        private const val DEFAULT_MARGIN = 8
        private const val BUNDLE_KEY_IS_PIXEL_ART = "BUNDLE_KEY_IS_PIXEL_ART"

        /**
         * By default the tooltip lasts 10 seconds, uses an 8dp margin and shows pixel-art images.
         * Both lists are copied into ArrayLists for the Bundle's array-list setters.
         */
        fun newInstance(
                texts: List<String>,
                images: List<TooltipImage>,
                anchorRect: Rect,
                durationSeconds: Long = 10L,
                margin: Int = DEFAULT_MARGIN,
                isPixelArt: Boolean = true
        ): TooltipDialogFragment {
            return TooltipDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(BUNDLE_KEY_TEXTS, ArrayList(texts))
                    putParcelableArrayList(BUNDLE_KEY_IMAGES, ArrayList(images))
                    putParcelable(BUNDLE_KEY_ANCHOR_VIEW_RECT, anchorRect)
                    putLong(BUNDLE_KEY_DURATION_SECONDS, durationSeconds)
                    putInt(BUNDLE_KEY_MARGIN, margin)
                    putBoolean(BUNDLE_KEY_IS_PIXEL_ART, isPixelArt)
                }
            }
        }
    }
}
