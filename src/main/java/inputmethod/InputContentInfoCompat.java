/*
 * Holds a content URI, its ClipDescription and a link URI for content that an input method
 * commits, behind one interface with two backings. From API 25 the data lives in a platform
 * InputContentInfo, which unwrap returns and requestPermission forwards to. Earlier, plain fields
 * hold the data; requestPermission does nothing and unwrap returns null. The three-argument
 * constructor picks the backing by SDK level, while the other constructor takes an existing API 25
 * backing.
 */
package inputmethod;

import android.content.ClipDescription;
import android.net.Uri;
import android.os.Build;
import android.view.inputmethod.InputContentInfo;

public final class InputContentInfoCompat {
    public final InputContentInfoImpl impl;

    public interface InputContentInfoImpl {
        Uri getContentUri();

        ClipDescription getDescription();

        Uri getLinkUri();

        Object unwrap();

        void requestPermission();
    }

    public static final class InputContentInfoApi25 implements InputContentInfoImpl {
        public final InputContentInfo mObject;

        /**
         * Takes Object and casts it, so any argument other than an InputContentInfo fails with
         * ClassCastException.
         */
        public InputContentInfoApi25(Object contentInfo) {
            this.mObject = (InputContentInfo) contentInfo;
        }

        @Override
        public final Uri getContentUri() {
            return this.mObject.getContentUri();
        }

        @Override
        public final ClipDescription getDescription() {
            return this.mObject.getDescription();
        }

        @Override
        public final Uri getLinkUri() {
            return this.mObject.getLinkUri();
        }

        @Override
        public final void requestPermission() {
            this.mObject.requestPermission();
        }

        @Override
        public final Object unwrap() {
            return this.mObject;
        }

        public InputContentInfoApi25(Uri uri, ClipDescription clipDescription, Uri uri2) {
            this.mObject = new InputContentInfo(uri, clipDescription, uri2);
        }
    }

    public static final class InputContentInfoBaseImpl implements InputContentInfoImpl {
        public final ClipDescription mDescription;
        public final Uri mLinkUri;
        public final Uri mContentUri;

        public InputContentInfoBaseImpl(Uri uri, ClipDescription descripition, Uri linkUri) {
            this.mContentUri = uri;
            this.mDescription = descripition;
            this.mLinkUri = linkUri;
        }

        @Override
        public final Uri getContentUri() {
            return this.mContentUri;
        }

        @Override
        public final ClipDescription getDescription() {
            return this.mDescription;
        }

        @Override
        public final Uri getLinkUri() {
            return this.mLinkUri;
        }

        @Override
        public final void requestPermission() {
        }

        @Override
        public final Object unwrap() {
            // Null shows that no platform object stands behind this instance.
            return null;
        }
    }

    public InputContentInfoCompat(Uri uri, ClipDescription clipDescription, Uri uri2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.impl = new InputContentInfoApi25(uri, clipDescription, uri2);
        } else {
            this.impl = new InputContentInfoBaseImpl(uri, clipDescription, uri2);
        }
    }

    /**
     * InputConnectionCallbackWrapper uses this to wrap an object it received from the platform.
     */
    public InputContentInfoCompat(InputContentInfoApi25 inputContentInfoImpl) {
        this.impl = inputContentInfoImpl;
    }
}
