package app.databinding3;

import android.view.View;

/**
 * Takes root first and bindingComponent fourth, after the recycler view. Callers pass arguments
 * positionally, so keep this order.
 */
public abstract class RecyclerBaseBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView backImage;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final net.garvalor.norlalia.viewcommon.view.androidview.InfoView infoView;

  public RecyclerBaseBinding(View root, android.widget.ImageView backImage, androidx.recyclerview.widget.RecyclerView recyclerView, Object bindingComponent, net.garvalor.norlalia.viewcommon.view.androidview.InfoView infoView) {
    super(0, root, bindingComponent);
        this.backImage = backImage;
        this.recyclerView = recyclerView;
        this.infoView = infoView;
  }
}
