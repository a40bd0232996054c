/*
 * Row of radio-button dots that follows a ViewPager's page and can also change it. setupViewPager
 * builds one button per adapter page and adds a page change listener that checks the dot at the
 * selected index. It keeps that listener and pager so a later call can remove them first.
 */
package net.garvalor.norlalia.viewcommon.view.androidview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.viewpager.widget.ViewPager
import net.garvalor.norlalia.R


class PageControl(context: Context, attrs: AttributeSet?) : RadioGroup(context, attrs) {
    /**
     * Drawable used for every dot; the first PageControl styleable attribute replaces it when set
     * in XML, and when attrs is null this default stays.
     */
    private var indicatorRes: Int = R.drawable.indicator
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    private var listenedPager: ViewPager? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        attrs?.let {
            val typedArray =
                context.obtainStyledAttributes(
                    it,
                    R.styleable.PageControl,
                    0, 0
                )
            indicatorRes =
                typedArray.getResourceId(
                    0,
                    R.drawable.indicator
                )
            typedArray.recycle()
        }
    }

    fun setupViewPager(viewPager: ViewPager) {
        removeAllViews()
        // Throws if the pager has no adapter yet, so this must be called after the adapter is set.
        val adapter = viewPager.adapter!!
        // One button is added per page (0 until adapter.count). Each click moves the pager to that
        // index.
        for (i in 0 until adapter.count) {
            val button =
                RadioButton(context)
            button.buttonDrawable = androidx.core.content.ContextCompat.getDrawable(context, indicatorRes)
            button.setOnClickListener { viewPager.currentItem = i }
            addView(button)
        }
        // Removes the listener from an earlier call; otherwise the old pager would keep toggling
        // these new buttons.
        pageChangeListener?.let { listenedPager?.removeOnPageChangeListener(it) }
        val listener = object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {}
            override fun onPageScrolled(i: Int, f: Float, pixels: Int) {}
            override fun onPageSelected(i: Int) {
                for (j in 0 until childCount) {
                    val view =
                        getChildAt(j) as RadioButton
                    // Child index j matches page index, so after a selection only the dot at index
                    // i stays checked.
                    view.isChecked = j == i
                }
            }
        }
        viewPager.addOnPageChangeListener(listener)
        pageChangeListener = listener
        listenedPager = viewPager
        val adapter1 = viewPager.adapter!!
        // Marks the current page right away because onPageSelected fires only on later changes;
        // with an empty adapter the bounds check skips the child lookup.
        if (viewPager.currentItem < adapter1.count && viewPager.currentItem >= 0) {
            val view =
                getChildAt(viewPager.currentItem) as RadioButton
            view.isChecked = true
        }
    }
}
