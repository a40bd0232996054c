/*
 * Binds the fragment's list view and loading indicator by id, failing when either id is missing,
 * while reset clears both; mFooterView is not bound here because the fragment inflates it itself.
 */
package net.garvalor.norlalia.fragments;

import butterknife.ButterKnife;

import net.garvalor.norlalia.R;

public class LoadCanvasListFragment$$ViewInjector implements ButterKnife.Injector<LoadCanvasListFragment> {
    @Override public void inject(ButterKnife.Finder finder, final net.garvalor.norlalia.fragments.LoadCanvasListFragment target, Object source) {
        target.mListView = (android.widget.ListView) finder.findRequiredView(source, R.id.loadCanvasList, "field 'mListView'");
        target.mLoadingView = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    }

    @Override public void reset(net.garvalor.norlalia.fragments.LoadCanvasListFragment target) {
        target.mListView = null;
        target.mLoadingView = null;
    }
}
