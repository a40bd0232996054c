/*
 * Callback given a FloatingActionButton that moves the button horizontally to the offset the bar's
 * y method returns for the stored index, then calls the button's k with a nested callback and
 * true.
 */
package bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class BarFabTranslationCallback extends FloatingActionButton.a_2 {

  public final BottomAppBar bar;
  public final int index;

  public BarFabTranslationCallback(BottomAppBar bar, int index) {
    this.bar = bar;
    this.index = index;
  }

  @Override
  public final void a(FloatingActionButton fab) {
    fab.setTranslationX(this.bar.y(this.index));
    // The nested callback's b only reads the bar's j0 constant and touches the bar reference; it
    // changes no state.
    fab.k(
        new FloatingActionButton.a_2() {
          @Override
          public final void b() {
            BottomAppBar bar = BarFabTranslationCallback.this.bar;
            int BOTTOM_APP_BAR_STYLE = BottomAppBar.j0;
            bar.getClass();
          }
        },
        true);
  }
}
