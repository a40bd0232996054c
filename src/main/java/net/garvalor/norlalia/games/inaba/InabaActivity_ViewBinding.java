/*
 * Binds InabaActivity's view fields and click handlers against a root view and undoes that in
 * unbind. The constructor looks up each id in source, checks its type and stores it on the target.
 * It attaches debouncing click listeners that call the activity's share and continue handlers. The
 * two clickable views are kept in fields so unbind can detach their listeners, and unbind works
 * once per binding.
 */
package net.garvalor.norlalia.games.inaba;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.garvalor.norlalia.R;
import net.garvalor.norlalia.view.MisakiTextView;

public class InabaActivity_ViewBinding implements Unbinder {
  private InabaActivity target;

  private View view2131296457;

  private View view2131296456;

  @UiThread
  public InabaActivity_ViewBinding(InabaActivity target) {
    // Without an explicit root the activity window's decor view is searched, so the content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InabaActivity_ViewBinding(final InabaActivity target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions only feed the error raised when a required view is missing or has
    // the wrong type.
    target.mGameView = Utils.findRequiredViewAsType(source, R.id.game_view, "field 'mGameView'", InabaView.class);
    view = Utils.findRequiredView(source, R.id.game_button_share, "field 'mShareButton' and method 'onGameShareButtonClicked'");
    target.mShareButton = Utils.castView(view, R.id.game_button_share, "field 'mShareButton'", Button.class);
    view2131296457 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick forwards them to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameShareButtonClicked();
      }
    });
    target.mResultContainer = Utils.findRequiredView(source, R.id.game_container_result, "field 'mResultContainer'");
    view = Utils.findRequiredView(source, R.id.game_button_continue, "field 'mContinueButton' and method 'onGameContinueButtonClicked'");
    target.mContinueButton = Utils.castView(view, R.id.game_button_continue, "field 'mContinueButton'", Button.class);
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGameContinueButtonClicked();
      }
    });
    target.mCountTextView = Utils.findRequiredViewAsType(source, R.id.game_text_count, "field 'mCountTextView'", MisakiTextView.class);
    target.mStartTextView = Utils.findRequiredViewAsType(source, R.id.game_text_start, "field 'mStartTextView'", MisakiTextView.class);
    target.mTitleImageView = Utils.findRequiredViewAsType(source, R.id.game_image_title, "field 'mTitleImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InabaActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGameView = null;
    target.mShareButton = null;
    target.mResultContainer = null;
    target.mContinueButton = null;
    target.mCountTextView = null;
    target.mStartTextView = null;
    target.mTitleImageView = null;

    // Detaching the listeners stops the views from calling into the activity after unbinding.
    view2131296457.setOnClickListener(null);
    view2131296457 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
  }
}
