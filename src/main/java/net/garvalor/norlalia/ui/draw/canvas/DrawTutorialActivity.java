package net.garvalor.norlalia.ui.draw.canvas;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.viewcommon.view.androidview.PageControl;

import unnamed.ActivityDrawTutorialBinding;
import unnamed.BackPressCallback;
import unnamed.BindingBase;
import unnamed.BindingUtil;
import unnamed.InsetsHelper;
import unnamed.Lazies;
import unnamed.LazyInitializers;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.TutorialPagerAdapter;

public final class DrawTutorialActivity extends AppCompatActivity {
    /**
     * Built on first access. Synchronized mode gives one instance even if several threads touch it
     * first.
     */
    public final LazyValue viewModel = Lazies.lazy(LazyMode.SYNCHRONIZED, new LazyInitializers(this, 19));
    public ActivityDrawTutorialBinding binding;

    public DrawTutorialActivity() {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        BindingBase contentBinding = BindingUtil.setContentView(this, R.layout.activity_draw_tutorial);
        ActivityDrawTutorialBinding tutorialBinding = (ActivityDrawTutorialBinding) contentBinding;
        // Stored before the views are wired, so every later use of binding sees this inflation.
        this.binding = tutorialBinding;
        FrameLayout frameLayout = tutorialBinding.fragmentContainer;
        InsetsHelper.applyInsets(31, frameLayout);
        this.binding.pager.setAdapter(new TutorialPagerAdapter(getSupportFragmentManager(), 0));
        PageControl pageControl = this.binding.pageControl;
        ViewPager viewPager = this.binding.pager;
        pageControl.setupViewPager(viewPager);
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // started and is removed on destroy.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(0, true));
    }
}
