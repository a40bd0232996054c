/*
 * Listens to the home screen's search field. When the keyboard's search action fires, it starts
 * the search results screen for the typed text, opened on the title tab.
 */
package app.home;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.databinding2.FragmentHomeBinding;

import app.navigation.IntentNavigator;

import net.garvalor.norlalia.common.model.application.SearchResultTab;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final HomeFragment fragment;

    public SearchEditorActionListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        HomeFragment fragment = this.fragment;
        // Other actions, such as done or next, start nothing.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            IntentNavigator navigator = fragment.getNavigator();
            Context context = fragment.requireContext();
            FragmentHomeBinding binding = fragment.getBinding();
            // The text goes through toString without any check, so an empty field still starts a
            // search with an empty query.
            fragment.startActivity(navigator.createSearchResultIntent(context, binding.getHtlSearchField().getText().toString(), SearchResultTab.TITLE));
        }
        // Returning false, even after starting the search, leaves the action unconsumed, so the
        // TextView still applies its default handling.
        return false;
    }
}
