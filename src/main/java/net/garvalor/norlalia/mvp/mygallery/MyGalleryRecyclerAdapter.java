/*
 * Shows saved canvases as RecyclerView rows, each with title, size, creation and update dates,
 * thumbnail and colour palette. The list given to the constructor is kept by reference, and
 * addItems and deleteCanvasById change it in place before redrawing every row. Tapping a row posts
 * a LoadCanvasEvent on the default EventBus. The row's menu button opens a ListPopupWindow whose
 * four choices go to the MyGalleryMenuListener set through setMyGalleryMenuListener.
 */
package net.garvalor.norlalia.mvp.mygallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import net.garvalor.norlalia.NorlaLia;
import net.garvalor.norlalia.R;
import net.garvalor.norlalia.event.LoadCanvasEvent;
import net.garvalor.norlalia.model.Canvas;
import net.garvalor.norlalia.util.AnalyticsUtils;
import net.garvalor.norlalia.util.DateUtils;
import net.garvalor.norlalia.util.Utils;
import net.garvalor.norlalia.view.ColorPaletteView;
import net.garvalor.norlalia.view.SampleColorPalletView;

public class MyGalleryRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These values are positions in the load_popup_menu_items string array, so the order of that
     * array decides which listener method each entry calls.
     */
    private static final int POPUP_MENU_LOAD = 0;
    private static final int POPUP_MENU_EDIT_TITLE = 1;
    private static final int POPUP_MENU_COPY = 2;
    private static final int POPUP_MENU_DELETE = 3;

    /**
     * May stay null, in which case popup choices are ignored.
     */
    private MyGalleryMenuListener mMyGalleryMenuListener;
    private List<MyGalleryCanvasItem> mMyGalleryCanvasItems;
    private Context mContext;

    public MyGalleryRecyclerAdapter(List<MyGalleryCanvasItem> myGalleryCanvasItems) {
        mMyGalleryCanvasItems = myGalleryCanvasItems;
    }

    public void setMyGalleryMenuListener(MyGalleryMenuListener myGalleryMenuListener) {
        mMyGalleryMenuListener = myGalleryMenuListener;
    }

    public void addItems(List<MyGalleryCanvasItem> myGalleryCanvasItems) {
        mMyGalleryCanvasItems.addAll(myGalleryCanvasItems);
        notifyDataSetChanged();
    }

    /**
     * Removes only the first item whose canvas id matches. The loop breaks right after remove, so
     * the for-each iterator never advances over the changed list. When nothing matches, the list
     * and the views stay as they were.
     */
    public void deleteCanvasById(long canvasId) {
        for (MyGalleryCanvasItem item : mMyGalleryCanvasItems) {
            if (item.canvas.getId() == canvasId) {
                mMyGalleryCanvasItems.remove(item);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * ロードされたキャンバス一覧の最終IDを返す
     *
     * @return long CanvasID
     */
    public long getLastCanvasId() {
        // On an empty list the index is -1 and get throws IndexOutOfBoundsException.
        return mMyGalleryCanvasItems.get(mMyGalleryCanvasItems.size() - 1).canvas.getId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. Passing parent still
        // lets the row's layout params be resolved.
        return new MyGalleryViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_load_canvas, parent, false));
    }

    @Override
    public int getItemCount() {
        return mMyGalleryCanvasItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MyGalleryViewHolder myGalleryViewHolder = (MyGalleryViewHolder) holder;
        final Canvas canvas = mMyGalleryCanvasItems.get(position).canvas;
        Bitmap image = mMyGalleryCanvasItems.get(position).image;

        // All texts are formatted from the application context's string resources, each filling in
        // one canvas value.
        Context context = NorlaLia.getContext();

        myGalleryViewHolder.title.setText(canvas.title);
        myGalleryViewHolder.size.setText(
                String.format(context.getString(R.string.info_canvas_size), canvas.size));
        myGalleryViewHolder.createdAt.setText(
                String.format(context.getString(R.string.info_created_at), DateUtils.convertDateToString(canvas.createdAt)));
        myGalleryViewHolder.updatedAt.setText(
                String.format(context.getString(R.string.info_updated_at), DateUtils.convertDateToString(canvas.updatedAt)));
        myGalleryViewHolder.image.setImageBitmap(image);

        // デフォルト以外のカラーパレットが設定されている場合はそちらを利用
        if (canvas.colors != null) {
            // canvas.colors holds the palette as a string, which Utils.stringToColors turns into
            // colours.
            myGalleryViewHolder.colorPallet.setColors(Utils.stringToColors(canvas.colors));
        } else {
            myGalleryViewHolder.colorPallet.setColors(ColorPaletteView.getDefaultColorPalette());
        }

        // Both listeners are set again on every bind. A recycled holder therefore acts on the
        // canvas at its current position, not the one it showed before.
        myGalleryViewHolder.menuPopup.setOnClickListener(
                v -> showPopupMenu(myGalleryViewHolder.menuPopup, canvas));

        myGalleryViewHolder.container.setOnClickListener(
                v -> EventBus.getDefault().post(new LoadCanvasEvent(canvas.getId())));
    }

    private void showPopupMenu(View anchorView, Canvas canvas) {
        Context context = NorlaLia.getContext();

        ListPopupWindow popupMenu;
        String[] menuItems = context.getResources().getStringArray(R.array.load_popup_menu_items);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, R.layout.listpopup_item, android.R.id.text1,
                menuItems);

        DisplayMetrics displayMetrix = context.getResources().getDisplayMetrics();
        // Converts 180 dp to pixels, for example 360 px at a density of 2.
        int popupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, displayMetrix);
        popupMenu = new ListPopupWindow(context);
        popupMenu.setModal(true);
        popupMenu.setWidth(popupWidth);
        // The offset is the screen width minus the popup width. On a 1080 px wide screen with a
        // 360 px popup, the popup is shifted 720 px from the anchor's left edge.
        popupMenu.setHorizontalOffset(displayMetrix.widthPixels - popupWidth);
        popupMenu.setAnchorView(anchorView);

        popupMenu.setAdapter(adapter);
        popupMenu.setOnItemClickListener((parent, v, position, id) -> {
            if (mMyGalleryMenuListener != null) {
                // A position outside 0 to 3 matches no case, so no action is taken, but the popup
                // is still dismissed.
                switch (position) {
                    case POPUP_MENU_LOAD:
                        mMyGalleryMenuListener.loadCanvas(canvas.getId());
                        break;
                    case POPUP_MENU_EDIT_TITLE:
                        mMyGalleryMenuListener.editTitle(canvas);
                        break;
                    case POPUP_MENU_COPY:
                        mMyGalleryMenuListener.copyCanvas(canvas);
                        break;
                    case POPUP_MENU_DELETE:
                        mMyGalleryMenuListener.deleteCanvas(canvas);
                        break;
                }
                popupMenu.dismiss();
            }
        });
        popupMenu.show();

        // Logged each time the menu opens, whatever the user then picks.
        AnalyticsUtils.logCanvasEvent("menu_via_load");
    }

    /**
     * The fields are not private so the ViewBinder in this package can assign them during
     * ButterKnife.bind.
     */
    static class MyGalleryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.container) View container;
        @Bind(R.id.title) TextView title;
        @Bind(R.id.size) TextView size;
        @Bind(R.id.created_at) TextView createdAt;
        @Bind(R.id.updated_at) TextView updatedAt;
        @Bind(R.id.image) ImageView image;
        @Bind(R.id.menu_popup) View menuPopup;
        @Bind(R.id.color_pallet) SampleColorPalletView colorPallet;

        MyGalleryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the popup choices: loadCanvas gets only the canvas id, while the other three get
     * the whole Canvas.
     */
    public interface MyGalleryMenuListener {

        void loadCanvas(long id);

        void editTitle(Canvas canvas);

        void copyCanvas(Canvas canvas);

        void deleteCanvas(Canvas canvas);
    }

}
