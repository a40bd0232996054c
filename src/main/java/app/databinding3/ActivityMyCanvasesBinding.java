/*
 * Abstract binding for the my-canvases screen that exposes its back image, RecyclerView and
 * InfoView. The constructor takes the root first and the binding component fourth, then hands both
 * to ViewDataBinding in its own order, with no observed local fields.
 */
package app.databinding3;

import android.view.View;

public abstract class ActivityMyCanvasesBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView backImageView;
  public final androidx.recyclerview.widget.RecyclerView recyclerView;
  public final net.garvalor.norlalia.viewcommon.view.androidview.InfoView infoView;

  public ActivityMyCanvasesBinding(View root, android.widget.ImageView backImageView, androidx.recyclerview.widget.RecyclerView recyclerView, Object bindingComponent, net.garvalor.norlalia.viewcommon.view.androidview.InfoView infoView) {
    super(bindingComponent, root, 0);
        this.backImageView = backImageView;
        this.recyclerView = recyclerView;
        this.infoView = infoView;
  }
}
