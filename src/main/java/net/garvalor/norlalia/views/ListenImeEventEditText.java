/*
 * An edit text that reports a back key press, seen before the input method handles it, to a
 * registered listener. The normal handling then continues.
 */
package net.garvalor.norlalia.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import net.garvalor.norlalia.component.MisakiEditText;

public class ListenImeEventEditText extends MisakiEditText {
    private OnImeEventListener mOnImeEventListener;

    public ListenImeEventEditText(Context context) {
        super(context);
    }

    public ListenImeEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenImeEventEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {
            // Only the key-up is reported, so one back press calls onImeBack once.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                if (mOnImeEventListener != null) {
                    mOnImeEventListener.onImeBack();
                }
            }
        }
        // The event is still passed on, so the default back behavior is not consumed here.
        return super.onKeyPreIme(keyCode, event);
    }

    public interface OnImeEventListener {
        void onImeBack();
    }

    public void setOnImeEventListener(OnImeEventListener onImeEventListener) {
        mOnImeEventListener = onImeEventListener;
    }
}
