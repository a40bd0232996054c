/*
 * Click listener with two behaviours, chosen by variant. Variant 0 builds a tooltip for the
 * clicked view from the shape menu fragment's TooltipFactory and the binding's container, then
 * passes it to C1 with the fragment's I0 and a tag string. Any other variant runs a callback at
 * most once per second for each view, using a view tag to remember the last accepted click. first
 * and second hold that variant's two captured values, in the order they are cast.
 */
package toolmenu;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding3.ShapeMenuBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import tooltip.TooltipFactory;

public final class DebouncedClickListener implements View.OnClickListener {
    public final int variant;
    public final Object first;
    public final Object second;

    public DebouncedClickListener(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ShapeMenuDialogFragment shapeMenuDialogFragment = (ShapeMenuDialogFragment) this.first;
                ShapeMenuBinding shapeMenuBinding = (ShapeMenuBinding) this.second;
                int i = ShapeMenuDialogFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(shapeMenuDialogFragment, "this$0");
                // The value held by the fragment's settings must be a TooltipFactory; anything
                // else throws ClassCastException.
                TooltipFactory tooltipFactory = (TooltipFactory) shapeMenuDialogFragment.settings.getValue();
                Context context = shapeMenuDialogFragment.q1();
                ConstraintLayout container = shapeMenuBinding.container;
                Intrinsics.checkNotNullExpressionValue(container, "binding.container");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                tooltipFactory.createTooltip(context, container, view).C1(shapeMenuDialogFragment.I0(), "TooltipDialogFragment");
                return;
            default:
                View view2 = (View) this.first;
                Function1 function1 = (Function1) this.second;
                Intrinsics.checkNotNullParameter(view2, "$this_setOnOneClickListener");
                Intrinsics.checkNotNullParameter(function1, "$onClick");
                // The time of the last accepted click is kept in a view tag; clicks within a second are ignored.
                Object tag = view2.getTag(123456789);
                Long l = null;
                if (tag instanceof Long) {
                    l = (Long) tag;
                }
                // A missing or non-Long tag counts as time 0, so the first click passes once the
                // clock has run at least a second.
                long longValue = l != null ? l.longValue() : 0L;
                // Example: the last accepted click was at 5000 ms. A click at 5600 is ignored and
                // leaves the tag alone, so the window does not extend. A click at 6000 is
                // accepted.
                if (SystemClock.elapsedRealtime() - longValue >= 1000L) {
                    // The stamp is written before the callback runs, so a click raised during the
                    // callback falls inside the window and is ignored.
                    view2.setTag(123456789, Long.valueOf(SystemClock.elapsedRealtime()));
                    function1.invoke(view);
                    return;
                }
                return;
        }
    }
}
