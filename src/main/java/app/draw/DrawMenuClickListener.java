/*
 * Forwards a click on one of the drawing screen's menu controls to the activity's presenter. The
 * action code given at construction selects which panel to open: menu, layers, colour or settings.
 */
package app.draw;

import android.view.View;

import ei.Intrinsics;

import net.garvalor.norlalia.ui.draw.canvas.DrawActivity;

public final class DrawMenuClickListener implements View.OnClickListener {
    /**
     * Code 0 opens the menu, 1 the layers and 2 the colour picker. Every other value, including
     * negatives and 3, opens settings, so settings is the fallback for any unknown code.
     */
    public final int action;
    public final DrawActivity activity;

    public DrawMenuClickListener(DrawActivity drawActivity, int i) {
        this.action = i;
        this.activity = drawActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        DrawActivity drawActivity = this.activity;
        switch (i) {
            case 0:
                DrawActivity this$0 = drawActivity;
                int i2 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$0, "this$0");
                // The presenter is fetched on each click instead of cached, so the click goes to
                // the presenter current at that moment.
                this$0.getPresenter().openMenu();
                return;
            case 1:
                DrawActivity this$02 = drawActivity;
                int i3 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$02, "this$0");
                this$02.getPresenter().openLayers();
                return;
            case 2:
                DrawActivity this$03 = drawActivity;
                int i4 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$03, "this$0");
                this$03.getPresenter().openColor();
                return;
            default:
                DrawActivity this$04 = drawActivity;
                int i5 = DrawActivity.INITIAL_INDEX;
                Intrinsics.f(this$04, "this$0");
                this$04.getPresenter().openSettings();
                return;
        }
    }
}
