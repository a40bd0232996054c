/*
 * A horizontal row of radio-button indicators kept in step with a ViewPager. Each page gets one
 * button, tapping a button scrolls the pager to that page, and a page change checks the matching
 * button. setupViewPager must run before setPosition, because setPosition reads the pager's
 * adapter.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import net.garvalor.norlalia.R;

public class PageControl extends RadioGroup {
    private ViewPager viewPager;
    /**
     * Kept so that a later setupViewPager call can detach it from the old pager.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    public PageControl(Context context) {
        this(context, null);
    }

    public PageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setupViewPager(final ViewPager viewPager) {
        if (this.viewPager != null && pageChangeListener != null) {
            this.viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        this.viewPager = viewPager;
        // Old buttons are removed first so a repeated setup does not stack indicators. The pager
        // must already have an adapter here.
        removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            RadioButton button = new RadioButton(getContext());
            Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.indicator, null);
            button.setButtonDrawable(drawable);
            final int pos = i;
            button.setOnClickListener(v -> {
                viewPager.setCurrentItem(pos, true);
            });
            addView(button);
        }
        viewPager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Syncs the indicator with the current page, because the listener was added after that
        // page was selected.
        setPosition(viewPager.getCurrentItem());
    }

    public void setPosition(final int index) {
        // Indexes outside the adapter's range are ignored. Checking one button unchecks the
        // others, since they share this RadioGroup.
        if (index >= viewPager.getAdapter().getCount() || index < 0) {
            return;
        }
        ((RadioButton) getChildAt(index)).setChecked(true);
    }
}
