/*
 * Shows a paged drawing tutorial. onCreate inflates the data-bound layout, pads the fragment
 * container by the system bar insets, attaches a TutorialPagerAdapter and links the page indicator
 * to the pager. The step callbacks then move the pager one page back or forward, and the forward
 * step closes the activity when it is on the last page.
 */
package net.garvalor.norlalia.ui.draw.canvas;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import net.garvalor.norlalia.R;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;

import app.draw.TutorialPagerAdapter;
import app.draw.TutorialStepListener;

import net.garvalor.norlalia.databinding.ActivityDrawTutorialBinding;

public final class DrawTutorialActivity extends AppCompatActivity implements TutorialStepListener {
    /**
     * Assigned in onCreate, and the step callbacks read it, so they rely on onCreate having run
     * first.
     */
    public ActivityDrawTutorialBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityDrawTutorialBinding tutorialBinding = DataBindingUtil.setContentView(this, R.layout.activity_draw_tutorial);
        this.binding = tutorialBinding;
        // Padding the container by the system bar insets keeps the tutorial content out from under
        // the status and navigation bars. Returning the insets unconsumed lets child views still
        // see them.
        ViewCompat.setOnApplyWindowInsetsListener(tutorialBinding.fragmentContainer, (v, insets) -> {
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
            return insets;
        });
        this.binding.pager.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager()));
        this.binding.pageControl.setupViewPager(this.binding.pager);
    }

    @Override
    public void onPreviousStep(int position) {
        // From the first page this asks for item -1, which ViewPager clamps to page 0, so the
        // pager stays where it is.
        binding.pager.setCurrentItem(position - 1, true);
    }

    // The last page's button closes the tutorial.
    @Override
    public void onNextStep(int position) {
        // For example, with 4 pages, position 2 moves to page 3, while position 3 gives 4, which
        // is not less than 4, so the activity finishes.
        if (position + 1 < binding.pager.getAdapter().getCount()) {
            binding.pager.setCurrentItem(position + 1, true);
        } else {
            finish();
        }
    }
}
