/*
 * Base binding holding an icon, an InfoView and a RecyclerView, with nothing observed.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import net.garvalor.norlalia.viewcommon.view.androidview.InfoView;

public abstract class InfoListBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final InfoView infoView;

  public final RecyclerView listView;

  /**
   * The root comes first and the binding component fourth, unlike CardTextBinding or
   * LayerItemBinding, so callers cannot reuse their argument order.
   */
  public InfoListBinding(View _root, ImageView iconView, RecyclerView listView,
      Object _bindingComponent, InfoView infoView) {
    super(_bindingComponent, _root, 0);
    this.iconView = iconView;
    this.infoView = infoView;
    this.listView = listView;
  }
}
