/*
 * Shows the tutorial as a swipeable pager with a circle indicator, one page per entry of LAYOUTS.
 * The child fragment manager is fetched in onAttach and given to the adapter, which builds a
 * HelpItemFragment per page carrying the layout id as an argument.
 */
package net.garvalor.norlalia.fragment;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.viewpagerindicator.CirclePageIndicator;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.fragments.BaseFragment;

public class HelpFragment extends BaseFragment {
    /**
     * Page order follows array order, and the array length sets the page count.
     */
    public static final int[] LAYOUTS = {
            R.layout.fragment_help_item1,
            R.layout.fragment_help_item2,
            R.layout.fragment_help_item3,
            R.layout.fragment_help_item4,
    };
    @InjectView(R.id.help_pager)
    ViewPager mPager;
    @InjectView(R.id.help_indicator)
    CirclePageIndicator mIndicator;
    /**
     * Child manager, so the page fragments are nested inside this fragment.
     */
    FragmentManager mManager;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return setupButterKnife(inflater.inflate(R.layout.fragment_help, null));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is set before the indicator is linked, since the indicator reads pages from
        // the pager's adapter.
        mPager.setAdapter(new TestFragmentAdapter(mManager));
        mIndicator.setViewPager(mPager);
    }

    class TestFragmentAdapter extends FragmentPagerAdapter {
        private int mCount = LAYOUTS.length;

        public TestFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position indexes LAYOUTS directly, e.g. position 2 passes fragment_help_item3; the
            // count keeps positions in range.
            final HelpItemFragment fragment = new HelpItemFragment();
            final Bundle bundle = new Bundle();
            bundle.putInt(HelpItemFragment.PARAM_RES_ID, LAYOUTS[position]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return mCount;
        }
    }
}
