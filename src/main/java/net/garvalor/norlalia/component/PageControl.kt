/*
 * Shows a row of radio-button indicators, one per page of a `ViewPager` or item of a
 * `RecyclerView`. Each setup call removes the old buttons, builds new ones from the item count,
 * and makes each button jump to its item when clicked. It then registers this control's single
 * listener, so the checked button follows the scroll position. A custom drawable can replace the
 * default indicator through the first attribute of the `PageControl` styleable.
 */
package net.garvalor.norlalia.component

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import net.garvalor.norlalia.R

class PageControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    /**
     * Declared before the `init` block so it already holds the default when the styled attribute
     * is read.
     */
    @DrawableRes
    private var indicatorDrawableResourceId = R.drawable.indicator

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PageControl, 0, 0)
            indicatorDrawableResourceId = typedArray.getResourceId(0, R.drawable.indicator)
            typedArray.recycle()
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        // Checks only the button whose index equals the selected page and clears the rest.
        override fun onPageSelected(position: Int) {
            (0 until this@PageControl.childCount).forEach {
                (this@PageControl.getChildAt(it) as RadioButton).isChecked = position == it
            }
        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
    }

    fun setupViewPager(viewPager: ViewPager) {
        removeAllViews()
        // The pager must already have an adapter, since the button count comes from it.
        val itemCount = viewPager.adapter!!.count
        for (i in 0 until itemCount) {
            val indicator = RadioButton(context)
            indicator.setButtonDrawable(ContextCompat.getDrawable(context, indicatorDrawableResourceId))
            indicator.setOnClickListener {
                viewPager.setCurrentItem(i, true)
            }
            addView(indicator)
        }

        // One listener per PageControl, so a repeated setup on the same pager doesn't stack them.
        viewPager.removeOnPageChangeListener(pageChangeListener)
        viewPager.addOnPageChangeListener(pageChangeListener)

        // With an empty adapter, or a current item out of range, no button is checked.
        if (viewPager.currentItem < viewPager.adapter!!.count && viewPager.currentItem >= 0) {
            (getChildAt(viewPager.currentItem) as RadioButton).isChecked = true
        }
    }

    private val recyclerScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Indicators update only once scrolling stops, not during a drag or fling.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            // Layout managers other than `LinearLayoutManager` leave the indicators unchanged.
            val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            // This is `NO_POSITION` (-1) when no item is fully visible, and then every button ends
            // up unchecked.
            val position = manager.findFirstCompletelyVisibleItemPosition()
            (0 until this@PageControl.childCount).forEach {
                (this@PageControl.getChildAt(it) as RadioButton).isChecked = position == it
            }
        }
    }

    /**
     * The count defaults to the adapter's item count, so an adapter is required unless a count is
     * passed.
     */
    fun setupRecyclerView(recyclerView: RecyclerView, itemCount: Int = recyclerView.adapter!!.itemCount) {
        removeAllViews()
        (0 until itemCount).forEach { i ->
            val indicator = RadioButton(context)
            indicator.setButtonDrawable(ContextCompat.getDrawable(context, indicatorDrawableResourceId))
            indicator.setOnClickListener {
                // Jumps without animation, unlike the pager's smooth `setCurrentItem`.
                recyclerView.scrollToPosition(i)
            }
            this@PageControl.addView(indicator)
        }

        // One listener per PageControl, so a view holder that sets it up on every bind doesn't stack them.
        recyclerView.removeOnScrollListener(recyclerScrollListener)
        recyclerView.addOnScrollListener(recyclerScrollListener)

        recyclerView.layoutManager?.let {
            // This `return` leaves `setupRecyclerView` itself, because `let` is inline.
            val manager = it as? LinearLayoutManager ?: return
            val position = manager.findFirstCompletelyVisibleItemPosition()
            // Before layout no position is known, so the first button is checked. With zero items,
            // the safe cast makes this a no-op.
            if (position == RecyclerView.NO_POSITION) {
                (this@PageControl.getChildAt(0) as? RadioButton)?.isChecked = true
            } else {
                (0 until this@PageControl.childCount).forEach {
                    (this@PageControl.getChildAt(it) as RadioButton).isChecked = position == it
                }
            }
        }
    }
}
