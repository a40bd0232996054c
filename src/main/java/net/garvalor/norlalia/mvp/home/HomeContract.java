/*
 * Contract between the home screen and its presenter: the presenter drives loading and the rate
 * and update checks, and the view renders works, errors and dialogs. HomeActivity implements View
 * and creates a HomePresenter with itself.
 */
package net.garvalor.norlalia.mvp.home;

import java.util.List;

import net.garvalor.norlalia.mvp.BasePresenter;
import net.garvalor.norlalia.mvp.BaseView;
import net.garvalor.norlalia.temp.NorlaliaWork;

public class HomeContract {

    interface View extends BaseView<Presenter> {

        /**
         * HomeActivity returns whether AppRate actually showed its dialog.
         */
        boolean showRateDialog();

        void showStore();

        void showUpdateDialog();

        void showWorksWithPopularWorks(List<NorlaliaWork> works, List<NorlaliaWork> popularWorks);

        void showMoreWorks(List<NorlaliaWork> works);

        void showErrorNetworkConnectivity();

        void didFinishLoading();

        void showErrorLoadWorks();

        /**
         * HomeActivity reports 0 before any adapter exists.
         */
        int getAdapterItemCount();

        void showFishGame();

    }

    interface Presenter extends BasePresenter {

        void checkForRate();

        void checkForUpdate();

        void reloadWorks();

        void loadMoreWorks();

    }

}
