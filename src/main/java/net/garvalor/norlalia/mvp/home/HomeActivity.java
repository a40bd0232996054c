/*
 * Home screen that shows a grid of works loaded by a HomePresenter, with the activity acting as
 * the presenter's view. onCreate binds the views, creates the presenter, runs the rate and update
 * checks, and sizes the grid before asking for the first load. Pull-to-refresh reloads the works,
 * and scrolling near the end appends more. EventBus events, delivered only between onResume and
 * onPause, open a canvas, the new-canvas setup overlay or the gallery. The setup overlay reports a
 * chosen palette and size back here so a canvas can be started.
 */
package net.garvalor.norlalia.mvp.home;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import de.greenrobot.event.EventBus;

import hotchemi.android.rate.AppRate;

import java.util.List;

import net.garvalor.norlalia.NorlaLia;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activity.AdActivity;
import net.garvalor.norlalia.activity.GameSelectActivity;
import net.garvalor.norlalia.activity.ImportImageActivity;
import net.garvalor.norlalia.activity.PalletActivity;
import net.garvalor.norlalia.adapter.HomeFlexibleItemAdapter;
import net.garvalor.norlalia.adapter.RecyclerViewEndlessScrollListener;
import net.garvalor.norlalia.dialog.UpdateDialog;
import net.garvalor.norlalia.event.LoadCanvasEvent;
import net.garvalor.norlalia.event.NewCanvasEvent;
import net.garvalor.norlalia.event.OpenMyGalleryEvent;
import net.garvalor.norlalia.games.fish.FishActivity;
import net.garvalor.norlalia.mvp.canvas.CanvasActivity;
import net.garvalor.norlalia.mvp.mygallery.MyGalleryActivity;
import net.garvalor.norlalia.temp.NorlaliaWork;
import net.garvalor.norlalia.util.WindowUtils;
import net.garvalor.norlalia.view.CanvasSetupView;

public class HomeActivity extends AdActivity implements HomeContract.View{

    /**
     * Created in onCreate with this view, and setPresenter can replace it. The lambdas read this
     * field when they run, so they always use the current presenter.
     */
    private HomeContract.Presenter homePresenter;

    @Bind(R.id.home_recycler_view)
    RecyclerView homeRecyclerView;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @Bind(R.id.tool_bar)
    Toolbar toolbar;
    @Bind(R.id.fab)
    FloatingActionButton floatingActionButton;
    @Bind(R.id.canvas_setup_view)
    CanvasSetupView canvasSetupView;

    private RecyclerViewEndlessScrollListener recyclerViewEndlessScrollListener;
    private HomeFlexibleItemAdapter homeFlexibleItemAdapter;

    /**
     * columns, thumbnailMarginSize and thumbnailSize are computed once in setupRecyclerView and
     * reused each time the adapter is rebuilt.
     */
    private int columns;
    private int thumbnailMarginSize;
    private float thumbnailSize;


    /**
     * EventBus subscriber that runs only while this activity is registered in onResume.
     */
    public void onEvent(LoadCanvasEvent loadCanvasEvent) {
        startActivity(CanvasActivity.createIntent(this, loadCanvasEvent.canvasId));
    }

    /**
     * Adds a bottom gap under every cell. Single-span cells also get side gaps, so the outer edges
     * get a full margin and each inner gap splits into two halves. Wider items get the bottom gap
     * only.
     */
    private static class HomeItemDecoration extends RecyclerView.ItemDecoration {
        private GridLayoutManager.SpanSizeLookup mSpanSizeLookup;
        private int mColumns;
        private int mSpace;

        public HomeItemDecoration(GridLayoutManager layoutManager, int columns, int thumbnailMarginSize) {
            mColumns = columns;
            mSpace = thumbnailMarginSize;
            mSpanSizeLookup = layoutManager.getSpanSizeLookup();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            final int spanSize = mSpanSizeLookup.getSpanSize(position);
            outRect.bottom = mSpace;
            // Example: 3 columns with mSpace 8 gives span index 0 left 8 / right 4, index 1 left 4
            // / right 4, and index 2 left 4 / right 8. Each inner gap then totals 8, matching the
            // edges. With one column the index is always 0, giving left 8 / right 4.
            if (spanSize == 1) {
                int spanIndex = mSpanSizeLookup.getSpanIndex(position, mColumns);
                if (spanIndex == 0) {
                    outRect.left = mSpace;
                    outRect.right = mSpace / 2;
                } else if (mColumns - 1 == mSpanSizeLookup.getSpanIndex(position, mColumns)) {
                    outRect.left = mSpace / 2;
                    outRect.right = mSpace;
                } else {
                    outRect.left = mSpace / 2;
                    outRect.right = mSpace / 2;
                }
            }
        }
    }

    public void onEvent(NewCanvasEvent newCanvasEvent) {
        // Passes the event's cancelable flag through to the setup overlay.
        canvasSetupView.show(newCanvasEvent.cancelable);
    }

    public void onEvent(OpenMyGalleryEvent openMyGalleryEvent) {
        startActivity(MyGalleryActivity.createIntent(this));
    }

    @Override
    protected void onDestroy() {
        // The scroll listener is removed before the presenter is detached, so no loadMoreWorks
        // call reaches it afterwards.
        homeRecyclerView.removeOnScrollListener(recyclerViewEndlessScrollListener);
        homePresenter.detouch();
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        homePresenter = new HomePresenter(this);

        // The rate and update checks run before any layout setup or loading.
        homePresenter.checkForRate();
        homePresenter.checkForUpdate();

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");

        setupRefreshLayout();
        setupRecyclerView();
        // Must follow setupRecyclerView, because showWorksWithPopularWorks builds its adapter from
        // columns and thumbnailSize.
        homePresenter.reloadWorks();

        try {
            // Fetches with a 3600-second cache expiry and activates the values only on success. An
            // exception thrown while starting the fetch is logged to Crashlytics rather than
            // ending onCreate.
            FirebaseRemoteConfig
                    .getInstance()
                    .fetch(3600)
                    .addOnCompleteListener(task -> {
                                if (task.isSuccessful()) {
                                    FirebaseRemoteConfig.getInstance().activateFetched();
                                }
                            }
                    );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The action button always opens the setup overlay as cancelable.
        floatingActionButton.setOnClickListener(view -> canvasSetupView.show(true));

        canvasSetupView.setCanvasSetupListener(new CanvasSetupView.CanvasSetupListener() {
            @Override
            public void onSetupFinished(int[] palette, int size) {
                startActivity(CanvasActivity.createIntent(HomeActivity.this, palette, size));
            }

            @Override
            public void onDownloadPaletteButtonClick() {
                startActivity(new Intent(HomeActivity.this, PalletActivity.class));
            }
        });
    }

    @Override
    protected void onPause() {
        // Unregistering here pairs with the register in onResume, so events arrive only while the
        // screen is in the foreground.
        EventBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);

        // Refreshes the header item each time the screen returns to the foreground.
        if (homeFlexibleItemAdapter != null) {
            homeFlexibleItemAdapter.updateHomeHeaderSolidItem();
        }
    }

    @Override
    public void onBackPressed() {
        // When hideIfCancelable returns false, back falls through to the default behaviour.
        if (!canvasSetupView.hideIfCancelable()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void setupRefreshLayout() {
        refreshLayout.setOnRefreshListener(() -> homePresenter.reloadWorks());
    }

    /**
     * Example: 1080 px at density 3 is 360 dp, and ceil(360 / 120) gives 3 columns. With a 24 px
     * margin, thumbnailSize = (1080 - 24 * 4 - 3 * 3) / 3 = 325 px. Rounding up means a 361 dp
     * screen gets 4 columns. The columns + 1 margins and one density-sized pixel per column are
     * subtracted before dividing.
     */
    private void setupRecyclerView() {
        float density = getResources().getDisplayMetrics().density;
        float widthPixels = WindowUtils.getWidth(this);
        float thumbnailWidth = 120; // DP
        columns = (int) Math.ceil((widthPixels / density) / thumbnailWidth);
        thumbnailMarginSize = getResources().getDimensionPixelSize(R.dimen.home_grid_item_margin_size);
        thumbnailSize = (widthPixels - (thumbnailMarginSize * (columns + 1)) - columns * density) / columns;

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, columns);
        // Span size is delegated to the current adapter. A position the adapter rejects is logged
        // and treated as one span.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                try {
                    return homeFlexibleItemAdapter.getSpanSize(position);
                } catch (IndexOutOfBoundsException e) {
                    Crashlytics.logException(e);
                    return 1;
                }
            }
        });
        // The decoration captures the lookup in its constructor, so setSpanSizeLookup must run
        // first. Otherwise it would keep the manager's default lookup.
        homeRecyclerView.addItemDecoration(new HomeItemDecoration(gridLayoutManager, columns, thumbnailMarginSize));
        homeRecyclerView.setLayoutManager(gridLayoutManager);
        homeRecyclerView.setHasFixedSize(true);

        recyclerViewEndlessScrollListener = new RecyclerViewEndlessScrollListener(gridLayoutManager, () -> homePresenter.loadMoreWorks());
        homeRecyclerView.addOnScrollListener(recyclerViewEndlessScrollListener);

        // A data-free adapter is installed up front, so getAdapterItemCount and span lookups work
        // before the first load finishes.
        homeFlexibleItemAdapter =  new HomeFlexibleItemAdapter(columns, (int)thumbnailSize);
        homeRecyclerView.setAdapter(homeFlexibleItemAdapter);
    }

    @Override
    public boolean showRateDialog() {
        return AppRate.showRateDialogIfMeetsConditions(this);
    }

    @Override
    public void showStore() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=net.garvalor.norlalia")));
    }

    @Override
    public void showUpdateDialog() {
        new UpdateDialog().show(getFragmentManager(), "update");
    }

    @Override
    public void showWorksWithPopularWorks(List<NorlaliaWork> works, List<NorlaliaWork> popularWorks) {
        // Each reload swaps in a new adapter. The span lookup and showMoreWorks then use it
        // because they read the field at call time.
        homeFlexibleItemAdapter = new HomeFlexibleItemAdapter(works, popularWorks, columns, (int)thumbnailSize);
        homeRecyclerView.setAdapter(homeFlexibleItemAdapter);
    }

    @Override
    public void showMoreWorks(List<NorlaliaWork> works) {
        homeFlexibleItemAdapter.addBaseItems(works);
    }

    @Override
    public void showErrorNetworkConnectivity() {
        // Stops the refresh spinner before showing the message. showErrorLoadWorks shows the same
        // text but leaves the spinner as it is.
        refreshLayout.setRefreshing(false);
        Toast.makeText(this, getString(R.string.error_network_connectivity), Toast.LENGTH_LONG).show();
    }

    @Override
    public void didFinishLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showErrorLoadWorks() {
        Toast.makeText(this, getString(R.string.error_network_connectivity), Toast.LENGTH_LONG).show();
    }

    @Override
    public int getAdapterItemCount() {
        // Reports 0 when no adapter exists yet.
        return homeFlexibleItemAdapter == null ? 0 : homeFlexibleItemAdapter.getItemCount();
    }

    @Override
    public void showFishGame() {
        // The game select screen starts first, so the fish game sits above it in the back stack.
        startActivity(GameSelectActivity.createIntent(this));
        startActivity(FishActivity.createIntent(true));
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        this.homePresenter = presenter;
    }

    @OnClick(R.id.image_app_icon)
    public void onAppImageIconClick() {
        startActivity(GameSelectActivity.createIntent(this));
    }

    /**
     * Always returns true, so the long press is consumed even when developer mode is off.
     */
    @OnLongClick(R.id.image_app_icon)
    public boolean onAppImageIconLongClick() {
        if (NorlaLia.getDeveloperMode()) {
            startActivity(ImportImageActivity.createIntent(this));
        }
        return true;
    }
}
