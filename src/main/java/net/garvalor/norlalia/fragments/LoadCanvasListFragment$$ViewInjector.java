package net.garvalor.norlalia.fragments;

import butterknife.ButterKnife.Finder;

import net.garvalor.norlalia.R;

/**
 * Fills the fragment's list and loading views from the inflated layout. mFooterView is not bound
 * here; it is inflated in code.
 */
public class LoadCanvasListFragment$$ViewInjector {
    public static void inject(Finder finder, final net.garvalor.norlalia.fragments.LoadCanvasListFragment target, Object source) {
        target.mListView = (android.widget.ListView) finder.findRequiredView(source, R.id.loadCanvasList, "field 'mListView'");
        target.mLoadingView = finder.findRequiredView(source, R.id.loading, "field 'mLoadingView'");
    }

    /**
     * Clears the bound views so the fragment does not hold them after its view is gone.
     */
    public static void reset(net.garvalor.norlalia.fragments.LoadCanvasListFragment target) {
        target.mListView = null;
        target.mLoadingView = null;
    }
}
