/*
 * Wraps an InputConnection so that content the input method commits through commitContent is first
 * offered to a callback. Only when the callback returns false does the call reach the wrapped
 * connection. The wrapper is built non-mutable, so its target cannot be replaced later.
 */
package inputmethod;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import app.callbacks.MultiActionCallback;

public final class InputConnectionCallbackWrapper extends InputConnectionWrapper {
    public final ContentCallback callback;

    public InputConnectionCallbackWrapper(InputConnection target, MultiActionCallback callback) {
        super(target, false);
        this.callback = callback;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        InputContentInfoCompat inputContentInfoCompat = null;
        // For null info, or below API 25, the callback receives null instead of a wrapper.
        if (inputContentInfo != null && Build.VERSION.SDK_INT >= 25) {
            inputContentInfoCompat = new InputContentInfoCompat(new InputContentInfoCompat.InputContentInfoApi25(inputContentInfo));
        }
        if (((MultiActionCallback) this.callback).onCommitContent(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
