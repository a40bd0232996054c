package net.garvalor.norlalia.mvp.mygallery;

import java.util.Date;
import java.util.List;

import net.garvalor.norlalia.mvp.BasePresenter;
import net.garvalor.norlalia.mvp.BaseView;

public class MyGalleryContract {
    /**
     * The presenter casts its view to a Fragment, so each implementation must be one.
     */
    interface View extends BaseView<Presenter> {
        void showWorks(List<MyGalleryCanvasItem> canvases);

        void showMoreWorks(List<MyGalleryCanvasItem> canvases);

        void showLoadingView();

        void didFinishLoading();
    }

    interface Presenter extends BasePresenter {
        void reloadWorks();

        /**
         * Loads the page of canvases that come after the given update time.
         */
        void loadMoreWorks(Date oldestUpdatedAt);
    }
}
