/*
 * Shows one tutorial page whose layout id arrives in its arguments. Pages one and two get HTML
 * text from string resources; page four's button posts DoneTutorialsEvent, and page three only
 * shows its layout.
 */
package net.garvalor.norlalia.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.event.NorlaliaEvents;

public class HelpItemFragment extends Fragment {
    public static final String PARAM_RES_ID = "res_id";
    int mResId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding PARAM_RES_ID; getInt gives 0 if the key is absent.
        mResId = getArguments().getInt(PARAM_RES_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(mResId, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Looked up for every page but used only on pages one and two, so other layouts need not
        // contain it.
        final TextView message = (TextView) getView().findViewById(R.id.tutorial_message);
        if (mResId == R.layout.fragment_help_item1) {
            message.setText(Html.fromHtml(getString(R.string.tutorial1)));
        } else if (mResId == R.layout.fragment_help_item2) {
            message.setText(Html.fromHtml(getString(R.string.tutorial2)));
        } else if (mResId == R.layout.fragment_help_item4) {
            getView().findViewById(R.id.start_norlalia_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the event type signals the end of the tutorial; it carries no data.
                    EventBus.getDefault().post(new NorlaliaEvents.DoneTutorialsEvent());
                }
            });
        }
    }
}
