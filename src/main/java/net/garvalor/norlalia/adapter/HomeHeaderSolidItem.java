/*
 * Provides the home grid's header cell: a horizontal carousel of saved canvases led by a
 * create-new tile, plus a load-more link. The solid item reads up to twenty canvases from the
 * local database, most recently updated first, and passes that list to the holder it creates; the
 * holder builds a fresh carousel adapter on each bind. updateCanvases re-queries and hands the new
 * list to the last created holder, but the carousel only shows it once that holder is bound again.
 * Taps post events on the default EventBus rather than calling other screens directly.
 */
package net.garvalor.norlalia.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.activeandroid.query.Select;
import com.github.valletra.flexibleitemadapter.FlexibleItemAdapterSolidItem;
import com.github.valletra.flexibleitemadapter.SolidItemViewHolder;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.event.LoadCanvasEvent;
import net.garvalor.norlalia.event.OpenMyGalleryEvent;
import net.garvalor.norlalia.model.Canvas;
import net.garvalor.norlalia.mvp.home.HomeCarouselItemDecoration;
import net.garvalor.norlalia.view.HomeMyCanvasView;
import net.garvalor.norlalia.view.HomeNewCanvasView;

public class HomeHeaderSolidItem extends FlexibleItemAdapterSolidItem {

    /**
     * Only the most recently created holder is kept, so updateCanvases reaches that one alone.
     */
    private HomeHeaderViewHolder homeHeaderViewHolder;

    private List<Canvas> canvases;
    private int spanSize;

    public HomeHeaderSolidItem(int spanSize) {
        this.spanSize = spanSize;
        setupCanvases();
    }

    /**
     * Ordered by updated_at descending and capped at 20 rows; the result replaces the list field,
     * while a holder keeps its own reference until setCanvases gives it the new one.
     */
    public void setupCanvases() {
        canvases = new Select()
                .from(Canvas.class)
                .orderBy("updated_at desc")
                .limit(20)
                .execute();
    }

    /**
     * The list is re-read before it is passed on; a holder not yet created picks up the new list
     * in onCreateViewHolder instead.
     */
    public void updateCanvases() {
        setupCanvases();
        if (homeHeaderViewHolder != null) {
            homeHeaderViewHolder.setCanvases(canvases);
        }
    }

    @Override
    public SolidItemViewHolder onCreateViewHolder(ViewGroup parent) {
        homeHeaderViewHolder = HomeHeaderViewHolder.createViewHolder(parent, canvases);
        return homeHeaderViewHolder;
    }

    @Override
    public boolean shouldBeInserted(int baseItemPosition, int flexibleItemCount, int solidItemCount, int amountOfSpanCount) {
        // Returns true only while no solid item has been counted, so once any solid item exists
        // the header is not offered again.
        return solidItemCount == 0;
    }

    @Override
    public int getSpanSize() {
        // Lets the header cover as many grid columns as given at construction, e.g. the full width
        // when spanSize equals the grid's span count.
        return spanSize;
    }

    static class HomeHeaderViewHolder extends SolidItemViewHolder {

        @Bind(R.id.load_more_text_view) TextView loadMoreTextView;
        @Bind(R.id.recycler_view) RecyclerView recyclerView;

        /**
         * Starts empty, but the constructor always replaces it with the list passed in.
         */
        List<Canvas> canvases = new ArrayList<>();

        public static HomeHeaderViewHolder createViewHolder(ViewGroup parent, List<Canvas> canvases) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_header_home, parent, false);
            return new HomeHeaderViewHolder(view, canvases);
        }

        public HomeHeaderViewHolder(View itemView, List<Canvas> canvases) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.canvases = canvases;
            // The carousel scrolls horizontally, and the decoration spaces items by the
            // home_carousel_item_margin_size dimension.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(new HomeCarouselItemDecoration(itemView.getContext().getResources().getDimensionPixelSize(R.dimen.home_carousel_item_margin_size)));
        }

        public void setCanvases(List<Canvas> canvases) {
            this.canvases = canvases;
        }

        @OnClick(R.id.load_more_text_view)
        public void onLoadMoreClick() {
            EventBus.getDefault().post(new OpenMyGalleryEvent());
        }

        @Override
        public void onBindViewHolder(int position) {
            // A new adapter is set on every bind, so the carousel shows whatever list setCanvases
            // last stored.
            recyclerView.setAdapter(new HomeMyCanvasAdapter(canvases));
        }

        /**
         * Position 0 is the create-new tile and every later position shows canvases.get(position -
         * 1).
         */
        static class HomeMyCanvasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            private static final int VIEW_TYPE_CREATE_NEW_CANVAS = 0;
            private static final int VIEW_TYPE_CANVASES = 1;

            private List<Canvas> canvases;

            public HomeMyCanvasAdapter(List<Canvas> canvases) {
                this.canvases = canvases;
            }

            @Override
            public int getItemViewType(int position) {
                // The view type depends only on position, so a holder made for the create-new tile
                // is never reused for a canvas.
                return position == 0 ? VIEW_TYPE_CREATE_NEW_CANVAS : VIEW_TYPE_CANVASES;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return viewType == VIEW_TYPE_CREATE_NEW_CANVAS ? NewCanvasViewHolder.createViewHoler(parent) : MyCanvasViewHolder.createViewHoler(parent);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The create-new tile gets no data or click listener here. With three canvases
                // there are four items, and position 2 shows canvases.get(1).
                if (position > 0) {
                    ((HomeMyCanvasView) holder.itemView).setCanvas(canvases.get(position - 1));
                    // The id is read back from the tapped view at click time, so the event names
                    // the canvas the view shows then.
                    holder.itemView.setOnClickListener(v -> EventBus.getDefault().post(new LoadCanvasEvent(((HomeMyCanvasView) v).getCanvasId())));
                }
            }

            @Override
            public int getItemCount() {
                // One extra slot for the create-new tile at position 0.
                return canvases.size() + 1;
            }

            static class MyCanvasViewHolder extends RecyclerView.ViewHolder {

                public static MyCanvasViewHolder createViewHoler(ViewGroup parent) {
                    // Item views are built in code rather than inflated, so they get no layout
                    // params from the parent here.
                    HomeMyCanvasView myCanvasView = new HomeMyCanvasView(parent.getContext());
                    return new MyCanvasViewHolder(myCanvasView);
                }

                public MyCanvasViewHolder(View itemView) {
                    super(itemView);
                }
            }

            static class NewCanvasViewHolder extends RecyclerView.ViewHolder {

                public static NewCanvasViewHolder createViewHoler(ViewGroup parent) {
                    HomeNewCanvasView newCanvasView = new HomeNewCanvasView(parent.getContext());
                    return new NewCanvasViewHolder(newCanvasView);
                }

                public NewCanvasViewHolder(View itemView) {
                    super(itemView);
                }
            }
        }
    }
}
