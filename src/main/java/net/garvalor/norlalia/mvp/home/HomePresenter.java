/*
 * Drives the home screen: it loads a first page of works plus popular works, then pages further
 * works on demand, and decides whether to show rating, update and fish-game prompts. The
 * constructor binds itself to the view and may fire a one-off request whose response can open the
 * fish game. reloadWorks resets the paging state and fetches the first page; loadMoreWorks then
 * pages with the mMaxIdStr cursor taken from each response, guarded by the boolean flags. Requests
 * run on a new thread and deliver on the main thread, and detouch cancels both subscription
 * groups. checkForRate stores mShownRate, which checkForUpdate reads, so the rate check has to run
 * first for the update dialog to be suppressed.
 */
package net.garvalor.norlalia.mvp.home;

import android.support.annotation.NonNull;

import hotchemi.android.rate.AppRate;
import hotchemi.android.rate.OnClickButtonListener;

import net.garvalor.norlalia.NorlaLia;
import net.garvalor.norlalia.api.models.Version;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.temp.NorlaliaApiClient;
import net.garvalor.norlalia.temp.NorlaliaResponse;
import net.garvalor.norlalia.temp.NorlaliaWork;
import net.garvalor.norlalia.util.NetworkUtilis;
import net.garvalor.norlalia.util.VersionChecker;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class HomePresenter implements HomeContract.Presenter {

    /**
     * Page size sent with both the first-page and the more-works requests.
     */
    private static final int GET_WORKS_COUNT_AT_ONCE = 50;
    /**
     * Cap compared with the adapter's item count; once it is reached, loadMoreWorks stops
     * requesting.
     */
    private static final int MAX_WORKS_COUNT = 500;

    /**
     * Paging cursor read from the last response; it is null before the first success and after
     * each reset, and loadMoreWorks does nothing while it is null.
     */
    private String mMaxIdStr;

    @NonNull
    private final HomeContract.View mHomeView;

    private boolean mDidFinishFirstLoad;
    private boolean mDidFinishLoad;
    /**
     * Set while a more-works request is in flight, so repeated scroll triggers cannot start
     * overlapping pages.
     */
    private boolean mLoadingMoreWorks;
    /**
     * True when the rate dialog was shown, which makes checkForUpdate skip the version check.
     */
    private boolean mShownRate;

    private CompositeSubscription mSubscription = new CompositeSubscription();
    /**
     * Kept apart from mSubscription because reloadWorks clears that one, which would otherwise
     * cancel this request too.
     */
    private CompositeSubscription mFishSubscription = new CompositeSubscription();

    public HomePresenter(@NonNull HomeContract.View homeView) {
        mHomeView = homeView;
        mHomeView.setPresenter(this);

        // The request is made only when the fish game has not been played yet and the tutorials
        // are done.
        if (!NorlaLiaPreferences.isFishPlayed() && NorlaLiaPreferences.didTutorials()) {
            mFishSubscription.add(
                    NorlaliaApiClient.getInstance()
                            .service
                            .getAprilFool2017()
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((NorlaliaResponse norlaliaResponse) -> {
                                if (norlaliaResponse.data.aprilFool.shouldShow) {
                                    mHomeView.showFishGame();
                                }
                            }, throwable -> {
                            }));
        }
    }

    @Override
    public void checkForRate() {
        // monitor() records this launch against the 3-day install, 10-launch and 1-day remind
        // thresholds; showRateDialog below then reports whether a dialog was actually shown.
        AppRate.with(NorlaLia.getContext())
                .setInstallDays(3)
                .setLaunchTimes(10)
                .setRemindInterval(1)
                .setDebug(false)
                .setOnClickButtonListener(new OnClickButtonListener() {
                    @Override
                    public void onClickButton(int which) {
                        // Only button value 2 opens the store; any other button does nothing here.
                        if (which == 2) {
                            mHomeView.showStore();
                        }
                    }
                })
                .monitor();
        mShownRate = mHomeView.showRateDialog();
    }


    @Override
    public void checkForUpdate() {
        if (!mShownRate) {
            VersionChecker.checkForUpdate(new VersionChecker.VersionCheckCallbacks() {
                @Override
                public void update(Version version) {
                    update();
                }

                @Override
                public void noUpdate(Version version) {
                    // アップデートなし
                }

                @Override
                public void failure(String message) {
                    // 例外発生
                }

                private void update() {
                    mHomeView.showUpdateDialog();
                }
            });
        }
    }

    @Override
    public void reloadWorks() {
        // Paging state is reset before the network check, so after a reload that fails offline
        // loadMoreWorks stays blocked until a reload succeeds.
        mDidFinishFirstLoad = false;
        mDidFinishLoad = false;
        mLoadingMoreWorks = false;
        mMaxIdStr = null;

        if (!NetworkUtilis.isNetworkConnected()) {
            mHomeView.showErrorNetworkConnectivity();
        } else {
            // Clearing cancels any in-flight page request, so its results cannot be appended to
            // the freshly loaded list.
            mSubscription.clear();
            mSubscription.add(
                    NorlaliaApiClient.getInstance()
                            .service
                            .getWorksWithPopularWorks(GET_WORKS_COUNT_AT_ONCE)
                            .subscribeOn(Schedulers.newThread())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe((NorlaliaResponse response) -> {
                                        // The cursor and the first-load flag are set before the
                                        // view is updated, so a scroll caused by the new items is
                                        // already accepted by loadMoreWorks.
                                        mMaxIdStr = NorlaliaWork.getMaxIdStr(response);
                                        mDidFinishFirstLoad = true;
                                        mHomeView.didFinishLoading();
                                        mHomeView.showWorksWithPopularWorks(response.data.works, response.data.popularWorks);
                                    }, throwable -> {
                                        mHomeView.didFinishLoading();
                                        mHomeView.showErrorLoadWorks();
                                    })
            );
        }
    }

    @Override
    public void loadMoreWorks() {
        // Each guard returns silently: no first page yet, a page already loading, no cursor, or
        // paging finished.
        if (!mDidFinishFirstLoad
                || mLoadingMoreWorks
                || mMaxIdStr == null
                || mDidFinishLoad) return;

        if (!NetworkUtilis.isNetworkConnected()) {
            mHomeView.showErrorNetworkConnectivity();
            return;
        }

        mLoadingMoreWorks = true;

        mSubscription.add(
                NorlaliaApiClient.getInstance()
                        .service
                        .getWorks(GET_WORKS_COUNT_AT_ONCE, mMaxIdStr)
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((NorlaliaResponse response) -> {
                                    mMaxIdStr = NorlaliaWork.getMaxIdStr(response);
                                    // The count is read before showMoreWorks adds this page. For
                                    // example, if each page adds 50 items, the response that finds
                                    // 500 already in the adapter still appends its page, so the
                                    // list ends at 550.
                                    mDidFinishLoad = mHomeView.getAdapterItemCount() >= MAX_WORKS_COUNT;
                                    mLoadingMoreWorks = false;
                                    mHomeView.didFinishLoading();
                                    mHomeView.showMoreWorks(response.data.works);
                                }, throwable -> {
                                    mLoadingMoreWorks = false;
                                    // An error ends paging as well; only reloadWorks clears
                                    // mDidFinishLoad again.
                                    mDidFinishLoad = true;
                                    mHomeView.didFinishLoading();
                                    mHomeView.showErrorLoadWorks();
                                }
                        )
        );
    }

    @Override
    public void detouch() {
        // Cancels both the fish request and any works request, so no callback reaches a detached
        // view.
        mFishSubscription.clear();
        mSubscription.clear();
    }
}
