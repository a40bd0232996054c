/*
 * Shows stored canvases, most recently updated first, in pages of LIMIT rows, and returns the
 * chosen canvas id to the calling activity. onViewCreated counts all canvases and adds a loading
 * footer only when there is more than one page. It then starts a background task that reads the
 * first page, builds thumbnails off the main thread and creates the CanvasAdapter when done.
 * Scrolling to the last row starts another task that reads the next page at an offset equal to the
 * rows already shown and appends them. mLoading and mEndReached are set only on the main thread;
 * they keep to one paging task at a time and stop paging after a short page.
 */
package net.garvalor.norlalia.fragments;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.activeandroid.query.Select;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activities.CanvasActivity;
import net.garvalor.norlalia.models.Canvas;
import net.garvalor.norlalia.utils.AnalyticsUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.util.WindowUtils;

public class LoadCanvasListFragment extends BaseFragment {

    /**
     * Page size for both queries and for the test that decides whether the last page has been
     * reached.
     */
    private static final int LIMIT = 15;
    ListView mListView;
    View mLoadingView;
    View mFooterView;
    CanvasAdapter mAdapter;
    /**
     * Set true in onViewCreated before the first task starts, so scroll events that arrive while
     * mAdapter is still null start nothing.
     */
    boolean mLoading;
    boolean mEndReached;
    /**
     * Read once per view creation and shared with CanvasAdapter.insertCanvas, so every thumbnail
     * uses the same scale.
     */
    float mThumbnailScale;
    /**
     * Holds only the most recently started task, first page or later page, and that is the one
     * onDestroyView cancels.
     */
    AsyncTask<Void, Void, Void> loadTask;
    /**
     * Counted once in onViewCreated and used only to decide whether the first page is the last;
     * later pages end when a query returns fewer than LIMIT rows.
     */
    int mTotalCount;

    public LoadCanvasListFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_load_canvas, null);
        return setupButterKnife(view);
    }

    @Override
    public void onDestroyView() {
        // Cancelling with interruption means a pending onPostExecute does not run, so a finished
        // query cannot touch the destroyed list or loading views.
        super.onDestroyView();

        // ビュー破棄時にタスクを中断
        loadTask.cancel(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTotalCount = Canvas.count();
        mThumbnailScale = WindowUtils.getScale(getActivity());
        mLoading = true;

        // フッターインスタンス生成
        if (mTotalCount <= LIMIT) {
            // For example, with 15 canvases there is one page, no footer and no paging; with 16
            // the footer is added, and the first scroll to the end reads offset 15, gets 1 row,
            // fewer than 15, and ends paging.
            mEndReached = true;
        } else {
            mFooterView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.list_item_footer_loading, null);
            // The footer is added here, before the first task's onPostExecute sets the adapter,
            // which ListView on older Android versions requires.
            mListView.addFooterView(mFooterView);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item id is the canvas's database id, so it can be returned as the
                // result directly.
                long selectedId = mAdapter.getItemId(position);
                getActivity().setResult(Activity.RESULT_OK, CanvasActivity.createResultData(selectedId));
                getActivity().finish();
                AnalyticsUtils.logCanvasEvent("load");
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {}

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // True when the last row, counting the footer, is on screen; the check for more
                // than 0 rows skips the empty state before any rows exist.
                if (totalItemCount > 0 && totalItemCount == (firstVisibleItem + visibleItemCount)) {
                    // mAdapter.getCount counts only canvas rows, not the footer, so the next
                    // query's offset equals the rows already loaded, e.g. 15 after the first page.
                    if (!mLoading && !mEndReached) {
                        // AsyncTask更新
                        loadTask = new AsyncTask<Void, Void, Void>() {
                            // Filled in the background and read only in onPostExecute, once the
                            // query has finished.
                            private List<CanvasItem> items = new ArrayList<>();

                            @Override
                            protected Void doInBackground(Void[] params) {
                                // 表示されているアイテム数を取得
                                int offset = mAdapter.getCount();

                                // 更新日時降順＆LIMITで取得
                                List<Canvas> canvases = new Select().from(Canvas.class)
                                        .orderBy("updated_at desc")
                                        .limit(LIMIT)
                                        .offset(offset)
                                        .execute();

                                // Thumbnail scale: the same as the first page, (96.0 / size)
                                // multiplied by the display density, truncated to an int.
                                for (Canvas canvas : canvases) {
                                    // サイズ変換
                                    int pixels = (int) ((96.0 / canvas.size) * mThumbnailScale);
                                    int[][] friendlyPixels = Utils.stringToPixelData(canvas.pixelData, canvas.size);
                                    Bitmap bitmap = Utils.pixelDataToResizedBitmap(friendlyPixels, (float) pixels);
                                    CanvasItem item = new CanvasItem(LoadCanvasListFragment.this, canvas, bitmap);
                                    items.add(item);
                                }

                                return null;
                            }

                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                mLoading = true;
                                // mFooterView is never null here, because paging runs only while
                                // mEndReached is false, and that is exactly when the footer was
                                // inflated.
                                mFooterView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            protected void onPostExecute(Void unused) {
                                super.onPostExecute(null);
                                mLoading = false;
                                mFooterView.setVisibility(View.GONE);

                                // Rows are appended on the main thread, after the last row already
                                // shown.
                                for (CanvasItem item : items) {
                                    mAdapter.addItem(item);
                                }

                                // すべて読み込んだかの判定
                                if (items.size() < LIMIT) {
                                    // フッター削除
                                    mListView.removeFooterView(mFooterView);
                                    // A page shorter than LIMIT, e.g. 7 rows, means the table is
                                    // used up, so the footer goes away and later scrolls start no
                                    // task.
                                    mEndReached = true;
                                } else {
                                    // A full page may not be the last, so the footer stays and the
                                    // next scroll to the end loads again.
                                    mAdapter.notifyDataSetChanged();
                                }
                            }
                        };
                        loadTask.execute();
                    }
                }
            }
        });

        // AsyncTask更新
        loadTask = new AsyncTask<Void, Void, Void>() {
            private List<CanvasItem> items = new ArrayList<>();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mLoading = true;
                mLoadingView.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void[] params) {

                // The first page has no offset and uses the same order and limit as later pages,
                // so the offsets used when paging line up with it.
                List<Canvas> canvases = new Select().from(Canvas.class)
                        .orderBy("updated_at desc")
                        .limit(LIMIT)
                        .execute();

                for (Canvas canvas : canvases) {
                    // サイズ変換
                    int pixels = (int) ((96.0 / canvas.size) * mThumbnailScale);

                    int[][] friendlyPixels = Utils.stringToPixelData(canvas.pixelData, canvas.size);
                    Bitmap bitmap = Utils.pixelDataToResizedBitmap(friendlyPixels, (float) pixels);
                    CanvasItem item = new CanvasItem(LoadCanvasListFragment.this, canvas, bitmap);
                    items.add(item);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void unused) {
                super.onPostExecute(null);
                mLoadingView.setVisibility(View.GONE);
                mLoading = false;

                // The adapter takes this list directly, so later pages and prepended canvases
                // extend it; mLoading is already false, so scrolling may now start paging.
                mAdapter = new CanvasAdapter(LoadCanvasListFragment.this, getActivity(), items);
                mListView.setAdapter(mAdapter);
            }
        };
        loadTask.execute();
    }

    /**
     * Prepends a canvas and redraws; mAdapter is only assigned when the first page finishes, so it
     * is null before then.
     */
    public final void addCanvas(final Canvas canvas) {
        mAdapter.insertCanvas(0, canvas);
        mAdapter.notifyDataSetChanged();
    }
}
