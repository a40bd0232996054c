/*
 * Shows the saved canvases as a paged list of thumbnails, most recently updated first, with
 * per-row actions to open, rename, copy, delete or upload each one. onViewCreated counts the rows
 * and starts a background task that reads the first page and decodes thumbnails, then installs a
 * CanvasAdapter on the list. Scrolling to the last row calls loadMore, which appends the next page
 * at an offset equal to the rows already shown. The mLoading and mLoadMoreDisable flags, read and
 * written on the UI thread, stop overlapping or useless page loads. Row actions edit the adapter's
 * list directly and then refresh it.
 */
package net.garvalor.norlalia.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.ButterKnife;

import com.activeandroid.query.Select;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.activities.CanvasActivity;
import net.garvalor.norlalia.apis.ApiCallbacks;
import net.garvalor.norlalia.apis.models.Picture;
import net.garvalor.norlalia.apis.models.Response;
import net.garvalor.norlalia.apis.requests.PictureRequestPost;
import net.garvalor.norlalia.database.NorlaLiaPreferences;
import net.garvalor.norlalia.dialogs.TitleDialogListener;
import net.garvalor.norlalia.models.Canvas;
import net.garvalor.norlalia.utils.AnalyticsUtils;
import net.garvalor.norlalia.utils.DateUtils;
import net.garvalor.norlalia.utils.DialogUtils;
import net.garvalor.norlalia.utils.ToastUtils;
import net.garvalor.norlalia.utils.Utils;
import net.garvalor.norlalia.util.WindowUtils;
import net.garvalor.norlalia.views.ColorPaletteView;
import net.garvalor.norlalia.views.SampleColorPalletView;

public class MyGalleryFragment extends BaseFragment {

    /**
     * Both page queries use this same order; paging by offset only lines up if the order stays
     * identical between loads.
     */
    private static final String ORDER_BY = "updated_at desc";
    /**
     * Page size, and also the threshold: with this many canvases or fewer, setupListView adds no
     * footer and disables paging.
     */
    private static final int NUM_OF_CANVASES_AT_ONCE = 15;
    /**
     * These indices must match the positions of the entries in the load_popup_menu_items string
     * array, because the popup's item click switches on the clicked position.
     */
    private static final int POPUP_MENU_LOAD = 0;
    private static final int POPUP_MENU_EDIT_TITLE = 1;
    private static final int POPUP_MENU_COPY = 2;
    private static final int POPUP_MENU_DELETE = 3;
    private static final int POPUP_MENU_UPLOAD = 4;

    @InjectView(R.id.my_gallery_list)
    ListView mListView;
    @InjectView(R.id.loading)
    View mLoadingView;

    private CanvasAdapter mCanvasAdapter;
    private View mFooterView;
    /**
     * Holds whichever load task started last, so onDestroyView can cancel it; loadMore replaces it
     * on each page.
     */
    private AsyncTask<Void, Void, Void> mLoadCanvasTask;

    /**
     * Display scale from WindowUtils; the background tasks read it when they compute each
     * thumbnail's scale.
     */
    private float mScale;
    private int mCanvasCount;
    /**
     * True while a page task is between onPreExecute and onPostExecute; both are UI-thread
     * callbacks, as is onScroll, which reads it.
     */
    private boolean mLoading;
    /**
     * Set once no more pages exist and never cleared, so paging stays off for the rest of this
     * view's life.
     */
    private boolean mLoadMoreDisable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_gallery, null);
        return setupButterKnife(v);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The total read here decides whether paging is needed; each page load reads it again.
        mCanvasCount = Canvas.count();
        mScale = WindowUtils.getScale(getActivity());
        // Set before setupListView so scroll callbacks that arrive before the first page's adapter
        // exists cannot reach loadMore, which reads mCanvasAdapter.
        mLoading = true;

        setupListView();

        mLoadCanvasTask = new AsyncTask<Void, Void, Void>() {

            // Filled on the worker thread and handed whole to the adapter in onPostExecute; the
            // adapter adopts this list instead of copying it.
            private List<CanvasItem> mCanvasItems = new ArrayList<>();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mLoading = true;
                mLoadingView.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... params) {
                // The first page is read without an offset.
                List<Canvas> canvases = new Select()
                        .from(Canvas.class)
                        .orderBy(ORDER_BY)
                        .limit(NUM_OF_CANVASES_AT_ONCE)
                        .execute();

                for (Canvas c : canvases) {
                    // Integer thumbnail scale: for a 32-pixel canvas and mScale 2.0, 96.0 / 32 *
                    // 2.0 = 6; for size 64 and mScale 1.5 it is 2.25, truncated to 2.
                    int scale = (int) ((96.0 / c.size) * mScale);
                    int[][] pixelData = Utils.stringToPixelData(c.pixelData, c.size);
                    Bitmap image = Utils.pixelDataToResizedBitmap(pixelData, scale);
                    CanvasItem canvasItem = new CanvasItem(c, image);
                    mCanvasItems.add(canvasItem);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                // Runs only if the task was not cancelled; because onDestroyView cancels it, these
                // view calls do not run after the view is gone.
                mLoadingView.setVisibility(View.GONE);
                mLoading = false;
                // The adapter is created only here, so mCanvasAdapter stays null until the first
                // page arrives; the item click listener, loadMore and addCanvas all assume it
                // exists.
                mCanvasAdapter = new CanvasAdapter(getActivity(), mCanvasItems);
                mListView.setAdapter(mCanvasAdapter);
            }
        };
        mLoadCanvasTask.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // cancel(true) also interrupts the worker thread if doInBackground is still running.
        mLoadCanvasTask.cancel(true);
    }

    private void setupListView() {

        // Example: 15 canvases give one full page and no footer; 16 add the footer so a second
        // page holding one canvas can be loaded.
        if (mCanvasCount <= NUM_OF_CANVASES_AT_ONCE) {
            mLoadMoreDisable = true;
        } else {
            // The footer is added here, before the first setAdapter call in onPostExecute, so the
            // list wraps the adapter with footer support from the start.
            mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_footer_loading, null);
            mListView.addFooterView(mFooterView);
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // The footer row sits at position getCount(), so this check ignores taps on it.
                if (mCanvasAdapter.getCount() > position) {
                    long canvasId = mCanvasAdapter.getItemId(position);
                    AnalyticsUtils.logCanvasEvent("load");
                    // A request_code extra means the activity was started for a result: the canvas
                    // id is returned to the caller instead of opening a new CanvasActivity, and
                    // both paths finish this activity.
                    if (getActivity().getIntent().hasExtra("request_code")) {
                        getActivity().setResult(Activity.RESULT_OK, CanvasActivity.createResultData(canvasId));
                    } else {
                        getActivity().startActivity(CanvasActivity.createIntent(getActivity(), canvasId));
                    }
                    getActivity().finish();
                }
            }
        });

        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // totalItemCount includes the footer: with 15 rows plus the footer, first visible
                // 10 and 6 visible, 10 + 6 = 16 and a page load is requested. This fires
                // repeatedly while the bottom is shown; loadMore's flags absorb the repeats.
                if (totalItemCount > 0 && totalItemCount == firstVisibleItem + visibleItemCount) {
                    loadMore();
                }
            }
        });
    }

    private void loadMore() {
        // mLoading blocks a second task while one runs; mLoadMoreDisable is false only when
        // setupListView created mFooterView, so the footer calls below act on a non-null view.
        if (mLoading || mLoadMoreDisable)
            return;

        mLoadCanvasTask = new AsyncTask<Void, Void, Void>() {
            List<CanvasItem> mCanvasItems = new ArrayList<>();

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                mLoading = true;
                mFooterView.setVisibility(View.VISIBLE);
            }

            @Override
            protected Void doInBackground(Void... params) {
                // The number of shown items is the offset of the next page in the same order.
                int loadedCount = mCanvasAdapter.getCount();
                List<Canvas> canvases = new Select()
                        .from(Canvas.class)
                        .offset(loadedCount)
                        .orderBy(ORDER_BY)
                        .limit(NUM_OF_CANVASES_AT_ONCE)
                        .execute();

                for (Canvas c : canvases) {
                    int[][] pixelData = Utils.stringToPixelData(c.pixelData, c.size);
                    // Same thumbnail scale formula as the first page.
                    Bitmap image = Utils.pixelDataToResizedBitmap(pixelData, (int) ((96.0 / c.size) * mScale));
                    CanvasItem canvasItem = new CanvasItem(c, image);
                    mCanvasItems.add(canvasItem);
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);

                mLoading = false;
                mFooterView.setVisibility(View.GONE);
                // New rows are appended in query order after the rows already shown.
                for (CanvasItem item: mCanvasItems) {
                    mCanvasAdapter.addItem(item);
                }

                // Once the adapter holds at least the current count, the footer is removed
                // and paging stops for good.
                mCanvasCount = Canvas.count();
                // Example: 40 canvases load as 15, then 30, then 40; the third page returns 10
                // rows, 40 >= 40, and paging ends. The count is read again, so canvases added or
                // deleted since the last read are taken into account.
                if (mCanvasAdapter.getCount() >= mCanvasCount) {
                    mListView.removeFooterView(mFooterView);
                    mLoadMoreDisable = true;
                } else {
                    mCanvasAdapter.notifyDataSetChanged();
                }
            }
        };
        mLoadCanvasTask.execute();
    }

    private void showPopupMenu(View v, final int adapterItemPosition) {
        Resources res = getResources();
        String[] menuItems = res.getStringArray(R.array.load_popup_menu_items);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.listpopup_item, android.R.id.text1, menuItems);

        DisplayMetrics displayMetrix = res.getDisplayMetrics();
        // 180 dp converted to pixels: at density 2.0 this gives 360 px.
        int popupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,180, displayMetrix);
        final ListPopupWindow popupMenu = new ListPopupWindow(getActivity());
        popupMenu.setModal(true);
        popupMenu.setWidth(popupWidth);
        // The offset is measured from the anchor's left edge: on a 1080-pixel-wide screen with a
        // 360-pixel popup it is 720.
        popupMenu.setHorizontalOffset(displayMetrix.widthPixels - popupWidth);
        popupMenu.setAnchorView(v);
        popupMenu.setAdapter(adapter);
        popupMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // The row is fetched when the menu item is chosen, using the position captured
                // when the row was bound, so it reflects the adapter's list at that moment.
                final Canvas c = mCanvasAdapter.getItem(adapterItemPosition).canvas;
                switch (position) {
                    case POPUP_MENU_LOAD:
                        if (getActivity().getIntent().hasExtra("request_code")) {
                            getActivity().setResult(Activity.RESULT_OK, CanvasActivity.createResultData(c.getId()));
                        } else {
                            getActivity().startActivity(CanvasActivity.createIntent(getActivity(), c.getId()));
                        }
                        getActivity().finish();
                        // Logged after finish(); finish only schedules the activity's end, so this
                        // call still runs.
                        AnalyticsUtils.logCanvasEvent("load");
                        break;
                    case POPUP_MENU_EDIT_TITLE:
                        DialogUtils.showTitleEditDialog(getActivity(), getString(R.string.change_title), c.title, new TitleDialogListener() {
                            @Override
                            public void OnPositiveButtonPushed(String title) {
                                c.title = title;
                                // Saves the new title to the database, then redraws the list from
                                // the same in-memory object.
                                c.save();
                                mCanvasAdapter.notifyDataSetChanged();
                                AnalyticsUtils.logCanvasEvent("change_title_via_load");
                            }

                            @Override
                            public void OnNegativeButtonPushed() {

                            }
                        });
                        break;
                    case POPUP_MENU_COPY:
                        copyCanvas(c);
                        break;
                    case POPUP_MENU_DELETE:
                        showDeleteDialog(c.getId(), adapterItemPosition);
                        break;
                    case POPUP_MENU_UPLOAD:
                        // Uploads the stored thumbnail bitmap, not a bitmap rebuilt from the
                        // canvas pixel data.
                        upload(mCanvasAdapter.getItem(adapterItemPosition).image);
                        break;
                }
                // Every choice, including load, dismisses the popup.
                popupMenu.dismiss();
            }
        });
        popupMenu.show();
        AnalyticsUtils.logCanvasEvent("menu_via_load");
    }

    private void copyCanvas(Canvas canvas) {
        Canvas copyCanvas = new Canvas();
        // Only the title, size, pixel data and colours are copied; the copy is saved first so it
        // has a database id for getItemId.
        copyCanvas.title = String.format(getString(R.string.copy_file_name), canvas.title);
        copyCanvas.size = canvas.size;
        copyCanvas.pixelData = canvas.pixelData;
        copyCanvas.colors = canvas.colors;
        copyCanvas.save();
        // Inserting at index 0 rebuilds the thumbnail on the calling thread and shifts every other
        // row down by one.
        mCanvasAdapter.addItem(0, copyCanvas);
        mCanvasAdapter.notifyDataSetChanged();
        ToastUtils.showInfo(getActivity(), String.format(getString(R.string.copy_completed), canvas.title));
        AnalyticsUtils.logCanvasEvent("copy_via_load");
    }

    private void showDeleteDialog(final long canvasId, final int adapterItemPosition) {
        // When the activity was started for a result, the canvas stored as last opened in
        // NorlaLiaPreferences cannot be deleted; an alert toast is shown and no dialog opens.
        if (getActivity().getIntent().hasExtra("request_code") && canvasId == NorlaLiaPreferences.getLastOpenedCanvasId()) {
            ToastUtils.showAlert(getActivity(), getString(R.string.cannot_delete_canvas));
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.dialog_delete_canvas_title));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Deletes the database row first, then removes the adapter row at the position
                // captured when the menu opened.
                Canvas.deleteById(canvasId);
                AnalyticsUtils.logCanvasEvent("delete_via_load");
                mCanvasAdapter.removeItem(adapterItemPosition);
                mCanvasAdapter.notifyDataSetChanged();
            }
        });
        // A null listener on the cancel button just closes the dialog.
        builder.setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Callable only after the first page has loaded, since mCanvasAdapter is created in that
     * task's onPostExecute; the canvas goes to the top of the list.
     */
    public void addCanvas(Canvas canvas) {
        mCanvasAdapter.addItem(0, canvas);
        mCanvasAdapter.notifyDataSetChanged();
    }

    private void upload(Bitmap bitmap) {
        // Posts the bitmap; on success the first picture in the response is downloaded again from
        // its URL and shown in a toast.
        new PictureRequestPost(getActivity(), bitmap, new ApiCallbacks() {
            @Override
            public void onSuccess(Response response) {
                Picture picture = response.data.pictures.get(0);
                // ImageLoader is initialised with a default configuration on every successful
                // upload, just before loadImage.
                ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getActivity()).build();
                ImageLoader.getInstance().init(config);
                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.loadImage(picture.url, new SimpleImageLoadingListener(){
                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        Utils.toastBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        Utils.toast("Load Failed");
                    }
                });
            }

            @Override
            public void onFailure(String message) {
                Utils.toast("Upload failed.");
            }
        }).execute();
    }

    /**
     * Pairs a canvas row with its thumbnail, which is built once when the item is created, so
     * getView never decodes pixel data.
     */
    class CanvasItem {
        public Canvas canvas;
        public Bitmap image;

        public CanvasItem(Canvas canvas, Bitmap image) {
            this.canvas = canvas;
            this.image = image;
        }
    }

    /**
     * Backs the list with CanvasItems in display order; callers change the list through addItem
     * and removeItem and call notifyDataSetChanged themselves.
     */
    class CanvasAdapter extends BaseAdapter {

        class ViewHolder {
            @InjectView(R.id.title)
            TextView title;
            @InjectView(R.id.size)
            TextView size;
            @InjectView(R.id.created_at)
            TextView createdAt;
            @InjectView(R.id.updated_at)
            TextView updatedAt;
            @InjectView(R.id.image)
            ImageView image;
            @InjectView(R.id.menu_popup)
            View menuPopup;
            @InjectView(R.id.color_pallet)
            SampleColorPalletView colorPallet;

            /**
             * ButterKnife.inject fills the annotated fields through the holder's ViewBinder and
             * fails if any id is absent from the row.
             */
            public ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        private Context mContext;
        /**
         * This initial empty list is replaced by the constructor's argument.
         */
        private List<CanvasItem> mCanvasItems = new ArrayList<>();

        public CanvasAdapter(Context context, List<CanvasItem> canvasItems) {
            mContext = context;
            mCanvasItems = canvasItems;
        }

        @Override
        public int getCount() {
            return mCanvasItems.size();
        }

        @Override
        public CanvasItem getItem(int position) {
            return mCanvasItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returns the database id, which the list's item click passes on to CanvasActivity.
            return mCanvasItems.get(position).canvas.getId();
        }

        /**
         * Used for rows created on the UI thread (copies and addCanvas); it decodes the thumbnail
         * synchronously with the same scale as the page loads.
         */
        public void addItem(int location, Canvas canvas) {
            int scale = (int) ((96.0 / canvas.size) * mScale);
            int[][] pixelData = Utils.stringToPixelData(canvas.pixelData, canvas.size);
            Bitmap image = Utils.pixelDataToResizedBitmap(pixelData, scale);
            CanvasItem canvasItem = new CanvasItem(canvas, image);
            mCanvasItems.add(location, canvasItem);
        }

        public void addItem(Canvas canvas, Bitmap image) {
            mCanvasItems.add(new CanvasItem(canvas, image));
        }

        public void addItem(CanvasItem canvasItem) {
            mCanvasItems.add(canvasItem);
        }

        public void removeItem(int position) {
            // Removes by index, so every later row moves up one position.
            mCanvasItems.remove(position);
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            final ViewHolder holder;
            // Recycled rows carry their ViewHolder in the tag, so views are looked up only for
            // newly inflated rows.
            if (view != null) {
                holder = (ViewHolder) view.getTag();
            } else {
                view = LayoutInflater.from(mContext).inflate(R.layout.list_item_load_canvas, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
            }

            Resources res = getResources();
            final Canvas canvas = mCanvasItems.get(position).canvas;
            Bitmap image = mCanvasItems.get(position).image;

            holder.title.setText(canvas.title);
            holder.size.setText(String.format(res.getString(R.string.info_canvas_size), canvas.size));
            holder.createdAt.setText(String.format(res.getString(R.string.info_created_at), DateUtils.convertDateToString(canvas.createdAt)));
            holder.updatedAt.setText(String.format(res.getString(R.string.info_updated_at), DateUtils.convertDateToString(canvas.updatedAt)));
            holder.image.setImageBitmap(image);
            // A canvas with no stored colours shows the default palette instead.
            if (canvas.colors != null) {
                holder.colorPallet.setColors(Utils.stringToColors(canvas.colors));
            } else {
                holder.colorPallet.setColors(ColorPaletteView.getDefaultColorPalette());
            }

            // The listener is replaced on every bind so a recycled row opens the menu for its
            // current position, not the one it first showed.
            holder.menuPopup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPopupMenu(holder.menuPopup, position);
                }
            });

            return view;
        }
    }
}
