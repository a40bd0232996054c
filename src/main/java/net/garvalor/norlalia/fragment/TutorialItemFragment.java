/*
 * Shows one tutorial page whose layout id arrives in the arguments. Pages 1 and 2 fill their
 * message view from HTML string resources. Page 4's start button posts a FinishTutorialEvent on
 * the default EventBus, so any subscriber there can end the tutorial.
 */
package net.garvalor.norlalia.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.event.FinishTutorialEvent;

public class TutorialItemFragment extends Fragment {

    /**
     * Key for the layout resource id. The fragment must be created with an arguments Bundle
     * holding it, because onCreate reads it unconditionally.
     */
    public static final String PARAM_RES_ID = "res_id";

    int mResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResId = getArguments().getInt(PARAM_RES_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container is not used and the framework attaches the
        // returned view itself.
        return inflater.inflate(mResId, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up on every page, but only pages 1 and 2 write to it.
        TextView textView = (TextView) getView().findViewById(R.id.tutorial_message);

        // The page is chosen by comparing layout ids, so any layout not listed here gets neither
        // text nor a button handler.
        if (mResId == R.layout.fragment_tutorial_item1) {
            textView.setText(Html.fromHtml(getString(R.string.tutorial1)));
        } else if (mResId == R.layout.fragment_tutorial_item2) {
            textView.setText(Html.fromHtml(getString(R.string.tutorial2)));
        } else if (mResId == R.layout.fragment_tutorial_item4) {
            getView().findViewById(R.id.start_norlalia_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new FinishTutorialEvent());
                }
            });
        }
    }
}
