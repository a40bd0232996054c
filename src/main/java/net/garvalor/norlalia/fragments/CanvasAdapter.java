/*
 * Backs the saved-canvas list: each row pairs a stored Canvas with a prebuilt thumbnail Bitmap,
 * and getView fills a recycled CanvasViewHolder with the title, size, dates, thumbnail and color
 * palette. Each row also gets a popup menu whose actions load, rename, copy, delete or upload that
 * canvas. These actions change the database and this adapter's list and then ask the list to
 * redraw. The adapter shares state with LoadCanvasListFragment: it reads the fragment's resources
 * and thumbnail scale, and menu actions reach the list again through fragment.mAdapter.
 */
package net.garvalor.norlalia.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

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
import net.garvalor.norlalia.views.ColorPaletteView;

class CanvasAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * The constructor stores the caller's list itself, so this initial ArrayList is replaced and
     * later adds and removes act on the list the caller passed in.
     */
    private List<CanvasItem> items = new ArrayList<>();
    /**
     * Supplies resources, the hosting activity and the thumbnail scale, and lets menu callbacks
     * reach the adapter through fragment.mAdapter.
     */
    final LoadCanvasListFragment fragment;

    public CanvasAdapter(LoadCanvasListFragment fragment, Context context, List<CanvasItem> items) {
        super();
        this.fragment = fragment;
        mContext = context;
        this.items = items;
    }

    public final CanvasItem getItemAt(final int position) {
        return items.get(position);
    }

    /**
     * Builds the thumbnail the same way the fragment's page loads do and prepends the item at
     * index 0, so a new or copied canvas appears first; the caller must call notifyDataSetChanged.
     * For example, a canvas of size 32 at a scale of 2.0 gives 96.0 / 32 = 3.0, times 2.0 = 6.0,
     * so 6 is passed on as the resize value.
     */
    public final void insertCanvas(final int position, final Canvas canvas) {
        // サイズ変換
        int pixels = (int) ((96.0 / canvas.size) * fragment.mThumbnailScale);
        int[][] friendlyPixels = Utils.stringToPixelData(canvas.pixelData, canvas.size);
        Bitmap bitmap = Utils.pixelDataToResizedBitmap(friendlyPixels, (float) pixels);
        CanvasItem item = new CanvasItem(fragment, canvas, bitmap);
        items.add(0, item);
    }

    public final void addItem(final CanvasItem item) {
        items.add(item);
    }

    public final void removeItem(final int position) {
        items.remove(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    /**
     * Returns the canvas's database id rather than the row index, so the fragment's row-click
     * handler can pass it straight to CanvasActivity.createResultData.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).canvas.getId();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final CanvasViewHolder holder;

        // A recycled row already carries its holder in the tag, so its views are not looked up
        // again.
        if (convertView != null) {
            holder = (CanvasViewHolder) convertView.getTag();
        } else {
            // Inflating with the parent but attachToRoot false takes layout params from the list
            // while leaving it to the ListView to add the row.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_item_load_canvas,
                    parent, false);
            holder = new CanvasViewHolder(CanvasAdapter.this, convertView);
            convertView.setTag(holder);
        }

        final Resources res = fragment.getResources();
        final Canvas canvas = items.get(position).canvas;
        final Bitmap bitmap = items.get(position).bitmap;
        // テキスト設定
        holder.titleText.setText(canvas.title);
        // Each format string is filled with one value: the size here and a formatted date in the
        // next two lines.
        holder.sizeText.setText(String.format(res.getString(R.string.info_canvas_size), canvas.size));
        holder.createdAtText.setText(String.format(res.getString(R.string.info_created_at), DateUtils.convertDateToString(canvas.createdAt)));
        holder.updatedAtText.setText(String.format(res.getString(R.string.info_updated_at), DateUtils.convertDateToString(canvas.updatedAt)));
        // サムネイルを設定
        holder.thumbnail.setImageBitmap(bitmap);


                // カラーパレット設定
        if (canvas.colors != null) {
            int[] colors = Utils.stringToColors(canvas.colors);
            holder.colorPalette.setColors(colors);
        } else {
            // A canvas with no saved colors shows the default palette instead.
            holder.colorPalette.setColors(ColorPaletteView.getDefaultColorPalette());
        }

        // ポップアップメニューを表示
        holder.menuPopup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dimensionを解析して計算するためにResourceクラスの取得
                Resources res = fragment.getResources();

                // The labels come from this array, and their order must match the switch on index
                // below: 0 load, 1 rename, 2 copy, 3 delete, 4 upload.
                final String[] items = res.getStringArray(R.array.load_popup_menu_items);
                ListAdapter adapter = new ArrayAdapter<>(
                        fragment.getActivity(),
                        R.layout.listpopup_item,
                        android.R.id.text1,
                        items);

                // ポップアップの横幅を180dpに設定
                DisplayMetrics metrics = res.getDisplayMetrics();
                // Converts 180dp to pixels for this screen, e.g. 360 px at a density of 2.0.
                int width = (int)TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        180,
                        metrics);

                // ポップアップメニューを生成
                final ListPopupWindow window = new ListPopupWindow(fragment.getActivity());
                // A modal popup takes touches outside it, so tapping elsewhere closes the menu
                // without also hitting the list.
                window.setModal(true);
                window.setWidth(width);
                // Shifts the popup right by the screen width minus its own width, e.g. 1080 - 360
                // = 720 px, so it lines up with the right edge.
                window.setHorizontalOffset(metrics.widthPixels - width);
                window.setAnchorView(holder.menuPopup);
                window.setAdapter(adapter);
                window.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                        // position is the one captured when getView bound this row, and the canvas
                        // is looked up again from the adapter at click time.
                        Canvas canvas = fragment.mAdapter.getItemAt(position).canvas;
                        switch (index) {
                            // Returns this canvas's id to the caller and closes the activity, the
                            // same as tapping the row itself.
                            case 0:
                                // 読み込み
                                fragment.getActivity().setResult(Activity.RESULT_OK, CanvasActivity.createResultData(canvas.getId()));
                                fragment.getActivity().finish();
                                AnalyticsUtils.logCanvasEvent("load");
                                break;
                            case 1:
                                // Canvasタイトル変更
                                DialogUtils.showTitleEditDialog(
                                        fragment.getActivity(),
                                        fragment.getString(R.string.change_title),
                                        canvas.title,
                                        new TitleDialogListener() {
                                            @Override
                                            public final void OnPositiveButtonPushed(String title) {
                                                // The Canvas object in the list is changed in place,
                                                // so the redraw shows the new title without
                                                // reloading from the database.
                                                canvas.title = title;
                                                canvas.save();
                                                fragment.mAdapter.notifyDataSetChanged();
                                                AnalyticsUtils.logCanvasEvent("change_title_via_load");
                                            }

                                            @Override
                                            public final void OnNegativeButtonPushed() {
                                            }
                                        }
                                );
                                break;
                            case 2:
                                // 複製
                                Canvas copyCanvas = new Canvas();
                                // The copy takes the source's size, pixel data and colors, and its
                                // title comes from the copy_file_name format applied to the source
                                // title.
                                copyCanvas.title = String.format(fragment.getString(R.string.copy_file_name), canvas.title);
                                copyCanvas.size = canvas.size;
                                copyCanvas.pixelData = canvas.pixelData;
                                copyCanvas.colors = canvas.colors;
                                // The copy is saved before insertCanvas adds it, so the database
                                // already holds the row that now appears first in the list.
                                copyCanvas.save();

                                // Adapterに登録して再描画
                                fragment.mAdapter.insertCanvas(0, copyCanvas);
                                fragment.mAdapter.notifyDataSetChanged();

                                // The toast names the source canvas, not the copy's new title.
                                ToastUtils.showInfo(fragment.getActivity(), String.format(fragment.getString(R.string.copy_completed), canvas.title));

                                // Analytics送信
                                AnalyticsUtils.logCanvasEvent("copy_via_load");
                                break;
                            case 3:
                                // 削除
                                final long canvasId = canvas.getId();
                                // The canvas whose id matches the last opened one in preferences
                                // cannot be deleted; breaking here skips the confirmation dialog
                                // but still reaches window.dismiss.
                                if (canvasId == NorlaLiaPreferences.getLastOpenedCanvasId()) {
                                    ToastUtils.showAlert(
                                            fragment.getActivity(),
                                            fragment.getString(R.string.cannot_delete_canvas)
                                    );
                                    break;
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                                builder.setTitle(fragment.getString(R.string.dialog_delete_canvas_title));
                                // Deletion happens only on OK: the database row is removed first,
                                // then the list item at position, then the list redraws; Cancel
                                // has no listener and only closes the dialog.
                                builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        // 削除
                                        Canvas.deleteById(canvasId);

                                        AnalyticsUtils.logCanvasEvent("delete_via_load");

                                        // 削除
                                        fragment.mAdapter.removeItem(position);
                                        // 再描画
                                        fragment.mAdapter.notifyDataSetChanged();
                                    }
                                });
                                builder.setNegativeButton(android.R.string.cancel, null).show();
                                break;
                            case 4:
                                // アップロード
                                Bitmap photo = fragment.mAdapter.getItemAt(position).bitmap;
                                // Uploads the row's thumbnail bitmap, not the canvas's full pixel
                                // data.
                                PictureRequestPost request = new PictureRequestPost(fragment.getActivity(), photo, new ApiCallbacks() {
                                    @Override
                                    public final void onSuccess(Response response) {
                                        // アップロードした画像を読み込み
                                        Picture picture = response.data.pictures.get(0);
                                        // On success only the first returned picture is used:
                                        // ImageLoader's shared instance is set up with a default
                                        // configuration from the activity before its URL is
                                        // fetched.
                                        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(fragment.getActivity()).build();
                                        ImageLoader.getInstance().init(config);
                                        ImageLoader.getInstance().loadImage(picture.url,
                                                new SimpleImageLoadingListener() {
                                                    @Override
                                                    public final void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                                        // A failed download after a successful upload shows
                                                        // only this toast.
                                                        Utils.toast("Load Failed");
                                                    }

                                                    @Override
                                                    public final void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                                                        // The downloaded image is shown back to the user
                                                        // through a toast.
                                                        Utils.toastBitmap(bitmap);
                                                    }
                                                }
                                        );
                                    }

                                    @Override
                                    public final void onFailure(String response) {
                                        Utils.toast("Upload failed.");
                                    }
                                });
                                // Starts the upload request; the callbacks above handle its
                                // outcome.
                                request.execute();
                                break;
                        }
                        // Runs after every case, including the refused delete, so the popup always
                        // closes once an item is picked.
                        window.dismiss();
                    }
                });
                window.show();
                // Logged each time the menu opens, whether or not an item is picked.
                AnalyticsUtils.logCanvasEvent("menu_via_load");
            }
        });


        return convertView;
    }

}
