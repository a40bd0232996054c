/*
 * Placeholder area that swaps its single child layout to show one state at a time: hidden, not
 * found (with or without the image), end of list, loading in two placements, a plain message, or
 * an error with retry. Callers pass a State to setType, which clears the previous children,
 * inflates the matching layout into this view, and fills in text, animation or click handling.
 * State is a closed set of subclasses. The argument-free ones are singletons reached through
 * INSTANCE, Message carries a text, and Error carries a text and a retry callback. Equality and
 * hashing look only at the subclass.
 */
package net.garvalor.norlalia.common.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import listeners.RetryClickListener;

import net.garvalor.norlalia.R;

public final class InfoView extends FrameLayout {

    public InfoView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public void setType(@NonNull final State type) {
        // Clearing first keeps exactly one state layout as the child. Without it, each call would
        // stack another layout on the last, and Hidden would leave the old layout in place while
        // gone.
        removeAllViews();

        if (type instanceof InfoView.State.Hidden) {
            setVisibility(GONE);

        } else if (type instanceof InfoView.State.NotFound) {
            setVisibility(VISIBLE);
            inflate(getContext(), R.layout.view_not_found, this);

        } else if (type instanceof InfoView.State.NotFoundNoImage) {
            setVisibility(VISIBLE);
            // inflate with a root returns the root itself, so findViewById searches this view's
            // new children and hides only the image from the shared not-found layout.
            inflate(getContext(), R.layout.view_not_found, this)
                    .findViewById(R.id.naiyo_image_view)
                    .setVisibility(GONE);

        } else if (type instanceof InfoView.State.End) {
            setVisibility(VISIBLE);
            inflate(getContext(), R.layout.view_end, this);

        } else if (type instanceof InfoView.State.Loading) {
            // loadingView is this InfoView, because inflate returns the root it attached to, so
            // this line is what makes the whole view visible for both loading states.
            final var loadingView = inflate(getContext(), R.layout.loading, this);
            loadingView.setVisibility(VISIBLE);

            // Only an AnimationDrawable is started; any other drawable in the loading image is
            // shown as a still picture.
            final var drawable = ((ImageView) loadingView.findViewById(R.id.loading_image_view)).getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }

        } else if (type instanceof InfoView.State.LoadingCenter) {
            final var loadingView = inflate(getContext(), R.layout.loading_center, this);
            loadingView.setVisibility(VISIBLE);

            final var drawable = ((ImageView) loadingView.findViewById(R.id.loading_image_view)).getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }

        } else if (type instanceof InfoView.State.Message) {
            final var view = inflate(getContext(), R.layout.view_message, this);
            view.setVisibility(VISIBLE);

            ((TextView) view.findViewById(R.id.message_text_view)).setText(((State.Message) type).getMessage());

        } else if (type instanceof InfoView.State.Error) {
            setVisibility(VISIBLE);

            final var view = inflate(getContext(), R.layout.view_error, this);
            var message = ((State.Error) type).getMessage();
            // A null message, as from the no-argument Error constructor, falls back to the generic
            // unknown-error string.
            if (message == null) message = getContext().getString(R.string.unknown_error);
            ((TextView) view.findViewById(R.id.error_message)).setText(message);

            // The listener receives the Error state itself, which carries the onRetry callback,
            // and the click area is the whole error container, not just one child.
            final var retryClickListener = new RetryClickListener(type, 0);
            view.findViewById(R.id.error_view_container)
                    .setOnClickListener(retryClickListener);
        }
    }

    public static abstract class State implements Serializable {

        /**
         * Two states are equal exactly when they are the same subclass, whatever their fields: new
         * Message("a").equals(new Message("b")) is true. A State subclass outside the listed ones
         * makes equals throw NoWhenBranchMatchedException.
         */
        @Override
        public final boolean equals(final Object obj) {
            final boolean isEquals;
            if (this instanceof State.Hidden) {
                isEquals = (obj instanceof State.Hidden);
            } else if (this instanceof State.NotFound) {
                isEquals = (obj instanceof State.NotFound);
            } else if (this instanceof State.NotFoundNoImage) {
                isEquals = (obj instanceof State.NotFoundNoImage);
            } else if (this instanceof State.End) {
                isEquals = (obj instanceof State.End);
            } else if (this instanceof State.Loading) {
                isEquals = (obj instanceof State.Loading);
            } else if (this instanceof State.LoadingCenter) {
                isEquals = (obj instanceof State.LoadingCenter);
            } else if (this instanceof State.Message) {
                isEquals = (obj instanceof State.Message);
            } else if (this instanceof State.Error) {
                isEquals = (obj instanceof State.Error);
            } else {
                throw new NoWhenBranchMatchedException();
            }
            return isEquals;
        }

        @Override
        public final int hashCode() {
            // Hashing by class keeps hashCode consistent with equals, since equal states always
            // share a class.
            return this.getClass().hashCode();
        }

        /** 表示されていない */
        public static final class Hidden extends State {

            /**
             * Shared instance; because equality is by class, a copy made by deserialization still
             * equals INSTANCE.
             */
            public static final Hidden INSTANCE = new Hidden();

            private Hidden() {}
        }

        /** 見つからない */
        public static final class NotFound extends State {

            public static final NotFound INSTANCE = new NotFound();

            private NotFound() {}
        }

        /** 見つからない（画像なし） */
        public static final class NotFoundNoImage extends State {

            public static final NotFoundNoImage INSTANCE = new NotFoundNoImage();

            private NotFoundNoImage() {}
        }

        /** 終端 */
        public static final class End extends State {

            public static final End INSTANCE = new End();

            private End() {}
        }

        public static final class Loading extends State {

            public static final Loading INSTANCE = new Loading();

            private Loading() {}
        }

        public static final class LoadingCenter extends State {

            public static final LoadingCenter INSTANCE = new LoadingCenter();

            private LoadingCenter() {}
        }

        /** メッセージ表示 */
        public static final class Message extends State {

            private final String message;

            public Message(final String message) {
                this.message = message;
            }

            @SuppressWarnings("unused")
            public String getMessage() {
                return message;
            }
        }

        /** エラー時のリトライ */
        public static final class Error extends State {

            private final String message;

            /**
             * Retry action handed over with the state; it is null when the state is built with the
             * no-argument constructor.
             */
            private final Function0<Unit> onRetry;

            @SuppressWarnings("unused")
            public Error(final String message, final Function0<Unit> onRetry) {
                this.message = message;
                this.onRetry = onRetry;
            }

            public Error() {
                this(null, null);
            }

            public String getMessage() {
                return message;
            }

            public Function0<Unit> getOnRetry() {
                return onRetry;
            }
        }
    }
}
