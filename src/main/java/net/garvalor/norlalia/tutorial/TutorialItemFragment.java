/*
 * Shows one page of the tutorial, with the layout chosen by a resource id passed in the fragment
 * arguments. After the view is inflated, that id also selects the page's behaviour: pages 1 and 2
 * fill the tutorial_message view with HTML-formatted text, and page 4 posts FinishTutorialEvent on
 * the default EventBus when its start button is tapped.
 */
package net.garvalor.norlalia.tutorial;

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

/**
 * チュートリアルのフラグメント
 */
public class TutorialItemFragment extends Fragment {
    public static final String PARAM_RES_ID = "res_id";

    int mResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The caller must put the layout resource id into the arguments under PARAM_RES_ID. If the
        // key is absent, Bundle.getInt returns 0.
        mResId = getArguments().getInt(PARAM_RES_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(mResId, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView messageView = (TextView)getView().findViewById(R.id.tutorial_message);
        // Any other layout id keeps its inflated content unchanged. messageView is only used for
        // pages 1 and 2, so other layouts do not need a tutorial_message view.
        if (mResId == R.layout.fragment_tutorial_item1) {
            messageView.setText(Html.fromHtml(getString(R.string.tutorial1)));
        } else if (mResId == R.layout.fragment_tutorial_item2) {
            messageView.setText(Html.fromHtml(getString(R.string.tutorial2)));
        } else if (mResId == R.layout.fragment_tutorial_item4) {
            getView().findViewById(R.id.start_norlalia_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posting through EventBus leaves the response to whichever subscriber is
                    // registered for FinishTutorialEvent, and the fragment keeps no reference to
                    // it.
                    EventBus.getDefault().post(new FinishTutorialEvent());
                }
            });
        }
    }
}
