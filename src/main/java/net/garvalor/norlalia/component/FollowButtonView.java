/*
 * Follow button drawn with Compose for use in view layouts. The followed flag and the click
 * callback live in MutableState, so calling setFollowed or setOnClick from view code triggers
 * recomposition of Content, which renders FollowButton with the current values.
 */
package net.garvalor.norlalia.component;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.AbstractComposeView;

import helpers.Helpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import callbacks.EmptyCallbacks;

import composables.FollowButtonKt;

public final class FollowButtonView extends AbstractComposeView {

    private final MutableState<Boolean> followed = Helpers.mutableStateOf(false);

    private final MutableState<Function0<Unit>> onClick = Helpers.mutableStateOf(EmptyCallbacks.NO_OP);

    public FollowButtonView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public void Content(@Nullable Composer composer, int changed) {
        var composer2 = composer.startRestartGroup(1583083023);
        int dirty = changed;
        // When the change bits under mask 14 say nothing about this view, the composer is asked
        // whether it changed: 4 marks it changed and 2 marks it unchanged.
        if ((changed & 14) == 0) {
            dirty |= composer2.changed(FollowButtonView.this) ? 4 : 2;
        }
        // dirty & 11 equal to 2 means unchanged with nothing forced. For example, changed 0 with
        // the same view gives dirty 2, so while the composer is skipping the body is left alone.
        if (((dirty & 11) ^ 2) == 0 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            FollowButtonKt.FollowButton(
                    followed.getValue(),
                    getOnClick(),
                    composer2, 0
            );
        }
        var scope = composer2.endRestartGroup();
        if (scope != null) {
            // Registers how to rerun this group: recomposition calls Content again with changed |
            // 1.
            scope.updateScope(new Function2<Composer, Integer, Unit>() {
                @Override
                public Unit invoke(Composer composer, Integer composerChanged) {
                    FollowButtonView.this.Content(composer, changed | 1);
                    return Unit.INSTANCE;
                }
            });
        }
    }

    public void setFollowed(final boolean followed) {
        this.followed.setValue(followed);
    }

    public Function0<Unit> getOnClick() {
        return onClick.getValue();
    }

    public void setOnClick(final Function0<Unit> onClick) {
        this.onClick.setValue(onClick);
    }
}
