/*
 * Builds the home grid's header: a horizontal carousel of up to 20 saved canvases, led by a
 * new-canvas tile. The canvas list is queried from the database on construction and again in
 * updateCanvases, which also pushes the list into the last created header holder. Binding that
 * holder gives its RecyclerView a fresh inner adapter over the current list, so a list change
 * shows only after a rebind. Tapping a canvas tile posts LoadCanvasEvent with its id, and the
 * load-more label posts OpenMyGalleryEvent, both on the default EventBus.
 */
package net.garvalor.norlalia.adapters;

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
import net.garvalor.norlalia.events.LoadCanvasEvent;
import net.garvalor.norlalia.events.OpenMyGalleryEvent;
import net.garvalor.norlalia.models.Canvas;
import net.garvalor.norlalia.mvp.home.HomeCarouselItemDecoration;
import net.garvalor.norlalia.views.HomeMyCanvasView;
import net.garvalor.norlalia.views.HomeNewCanvasView;

public class HomeHeaderSolidItem extends FlexibleItemAdapterSolidItem {

    private List<Canvas> canvases;
    /**
     * Only the most recently created holder is kept, and updateCanvases reaches no other.
     */
    private HomeHeaderViewHolder homeHeaderViewHolder;

    private int spanSize;

    public HomeHeaderSolidItem(int spanSize) {
        this.spanSize = spanSize;
        setupCanvases();
    }

    public void setupCanvases() {
        // Runs the query synchronously on the calling thread, newest update first, capped at 20
        // rows.
        canvases = new Select().from(Canvas.class).orderBy("updated_at desc").limit(20).execute();
    }

    public void updateCanvases() {
        setupCanvases();
        // Before the first onCreateViewHolder there is no holder, so the new list waits in the
        // field until the holder is created.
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
    public boolean shouldBeInserted(int baseItemPosition, int itemCount, int solidItemCount, int amountOfSpanCount) {
        // True only when no solid item has been placed yet, so the header takes the first slot and
        // updateHomeHeaderSolidItem can notify position 0.
        return solidItemCount == 0;
    }

    @Override
    public int getSpanSize() {
        // Returns the span count passed in by the adapter's constructor, letting the header take
        // that many grid columns.
        return spanSize;
    }

    static class HomeHeaderViewHolder extends SolidItemViewHolder {

        @Bind(R.id.recycler_view)
        RecyclerView recyclerView;

        @Bind(R.id.load_more_text_view)
        TextView loadMoreTextView;

        List<Canvas> canvases = new ArrayList<>();;

        public static HomeHeaderViewHolder createViewHolder(ViewGroup parent, List<Canvas> canvases) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_header_home, parent, false);
            return new HomeHeaderViewHolder(view, canvases);
        }

        public HomeHeaderViewHolder(View itemView, List<Canvas> canvases) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The list is shared by reference with the solid item until setCanvases replaces it.
            this.canvases = canvases;
            // The layout manager and decoration are set once here, not on bind, so rebinding does
            // not stack decorations.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.addItemDecoration(
                    new HomeCarouselItemDecoration(
                            itemView.getContext().getResources().getDimensionPixelSize(R.dimen.home_carousel_item_margin_size)));
        }

        public void setCanvases(List<Canvas> canvases) {
            this.canvases = canvases;
        }

        @Override
        public void onBindViewHolder(int position) {
            // Creating a new adapter on each bind is how a replaced list reaches the carousel; the
            // old adapter keeps its own list reference.
            recyclerView.setAdapter(new HomeMyCanvasAdapter(canvases));
        }

        @OnClick(R.id.load_more_text_view)
        public void onLoadMoreClick() {
            EventBus.getDefault().post(new OpenMyGalleryEvent());
        }

        static class HomeMyCanvasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

            private static final int VIEW_TYPE_CREATE_NEW_CANVAS = 0;
            private static final int VIEW_TYPE_CANVASES = 1;

            private List<Canvas> canvases;

            public HomeMyCanvasAdapter(List<Canvas> canvases) {
                this.canvases = canvases;
            }

            @Override
            public int getItemViewType(int position) {
                // Position 0 is always the new-canvas tile, and every other position is a saved
                // canvas.
                return position == 0 ? VIEW_TYPE_CREATE_NEW_CANVAS : VIEW_TYPE_CANVASES;
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return (viewType == VIEW_TYPE_CREATE_NEW_CANVAS) ? NewCanvasViewHolder.createViewHoler(parent) : MyCanvasViewHolder.createViewHoler(parent);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // Position 0 gets no binding here. With 3 canvases there are 4 items, and
                // positions 1..3 show canvases.get(0..2).
                if (position > 0) {
                    ((HomeMyCanvasView)holder.itemView).setCanvas(canvases.get(position - 1));
                    holder.itemView.setOnClickListener(view -> {
                        // Reads the id back from the clicked view rather than capturing a canvas,
                        // so a recycled view reports the canvas it currently shows.
                        EventBus.getDefault().post(new LoadCanvasEvent(((HomeMyCanvasView)view).getCanvasId()));
                    });
                }
            }

            @Override
            public int getItemCount() {
                // create new canvas ぶん
                return canvases.size() + 1;
            }

            static class NewCanvasViewHolder extends RecyclerView.ViewHolder {
                public static NewCanvasViewHolder createViewHoler(ViewGroup parent) {
                    // Builds the tile in code instead of inflating a layout, so no layout params
                    // are set here.
                    HomeNewCanvasView view = new HomeNewCanvasView(parent.getContext());
                    return new NewCanvasViewHolder(view);
                }
                public NewCanvasViewHolder(View itemView) {
                    super(itemView);
                }
            }

            static class MyCanvasViewHolder extends RecyclerView.ViewHolder {
                public static MyCanvasViewHolder createViewHoler(ViewGroup parent) {
                    HomeMyCanvasView view = new HomeMyCanvasView(parent.getContext());
                    return new MyCanvasViewHolder(view);
                }
                public MyCanvasViewHolder(View itemView) {
                    super(itemView);
                }
            }

        }

    }

}
