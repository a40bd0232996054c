/*
 * Connects a FishActivity to its layout. The constructor finds each view by id, casts it into the
 * activity's fields, and routes best-label clicks and fish-button touches to the activity's
 * handlers. unbind() reverses this by clearing the fields and detaching both listeners; the two
 * listener views are kept here only for that purpose. The one-argument constructor searches the
 * window's decor view.
 */
package net.garvalor.norlalia.games.fish;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.DotImageView;
import net.garvalor.norlalia.view.MisakiTextView;

public class FishActivity_ViewBinding implements Unbinder {
  private FishActivity target;

  private View viewBestText;

  private View viewFishButton;

  @UiThread
  public FishActivity_ViewBinding(FishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public FishActivity_ViewBinding(final FishActivity target, View source) {
    this.target = target;

    View view;
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text_view, "field 'timeTextView'", TextView.class);
    target.mainImageView = Utils.findRequiredViewAsType(source, R.id.main_image_view, "field 'mainImageView'", DotImageView.class);
    target.saoStopImageView = Utils.findRequiredViewAsType(source, R.id.sao_stop_image_view, "field 'saoStopImageView'", DotImageView.class);
    target.saoImageView = Utils.findRequiredViewAsType(source, R.id.sao_image_view, "field 'saoImageView'", DotImageView.class);
    target.saoHitImageView = Utils.findRequiredViewAsType(source, R.id.sao_hit_image_view, "field 'saoHitImageView'", DotImageView.class);
    // The description names both the field and the handler, so if the view is missing or of the
    // wrong type, the error says what depends on it.
    view = Utils.findRequiredView(source, R.id.best_text_view, "field 'bestTextView' and method 'onBestTextViewClick'");
    target.bestTextView = Utils.castView(view, R.id.best_text_view, "field 'bestTextView'", MisakiTextView.class);
    viewBestText = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap does not stack two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBestTextViewClick();
      }
    });
    target.gameStartTextView = Utils.findRequiredViewAsType(source, R.id.game_start_text_view, "field 'gameStartTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fish_button, "field 'fishButton' and method 'onFishButtonTouch'");
    target.fishButton = Utils.castView(view, R.id.fish_button, "field 'fishButton'", FishButton.class);
    viewFishButton = view;
    // Touches are not debounced, and the handler's boolean is returned as is, so onFishButtonTouch
    // decides whether each event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onFishButtonTouch(v, event);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FishActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.mainImageView = null;
    target.saoStopImageView = null;
    target.saoImageView = null;
    target.saoHitImageView = null;
    target.bestTextView = null;
    target.gameStartTextView = null;
    target.fishButton = null;

    // Removing the listeners keeps the views from holding anonymous classes that still reference
    // the activity.
    viewBestText.setOnClickListener(null);
    viewBestText = null;
    viewFishButton.setOnTouchListener(null);
    viewFishButton = null;
  }
}
