/*
 * Binds a fragment's annotated views through ButterKnife and, in onDestroyView, resets them only
 * if binding ran.
 */
package net.garvalor.norlalia.fragments;

import androidx.fragment.app.Fragment;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    private boolean mButterKnife = false;

    public View setupButterKnife(View v) {
        ButterKnife.inject(this, v);
        // The flag keeps reset from running when setupButterKnife was never called.
        mButterKnife = true;
        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mButterKnife) {
            ButterKnife.reset(this);
        }
    }
}
