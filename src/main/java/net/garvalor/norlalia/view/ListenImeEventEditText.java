/*
 * Reports back-key releases seen before the input method handles them to one optional listener,
 * then passes the key on unchanged.
 */
package net.garvalor.norlalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

/**
 * IME back をListenできる
 */
public class ListenImeEventEditText extends MisakiEditText {

    public ListenImeEventEditText(Context context) {
        super(context);
    }

    public ListenImeEventEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListenImeEventEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private OnImeEventListener mOnImeEventListener;

    public interface OnImeEventListener {
        void onImeBack();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of back fires the callback, so one press notifies once. The event still
        // goes to super, so the keyboard's usual back handling continues, and the keyCode
        // parameter itself is not read.
        if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
            if(event.getAction() == KeyEvent.ACTION_UP){
                if(mOnImeEventListener != null){
                    mOnImeEventListener.onImeBack();
                }
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }

    public void setOnImeEventListener(OnImeEventListener onImeEventListener) {
        this.mOnImeEventListener = onImeEventListener;
    }
}
