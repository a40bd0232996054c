/*
 * Exposes a dismiss action to accessibility services for a bottom sheet dialog, controlled by the
 * dialog's l flag. When l is set, the node is marked dismissable and a dismiss request cancels the
 * dialog. Otherwise the node is not dismissable and the request goes to the default handling.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.NodeInfo;

import compat.NodeAccessibilityDelegate;

public final class BottomSheetAccessibilityDelegate extends NodeAccessibilityDelegate {
    public final com.google.android.material.bottomsheet.b_2 dialog;

    public BottomSheetAccessibilityDelegate(com.google.android.material.bottomsheet.b_2 dialog) {
        this.dialog = dialog;
    }

    @Override // compat.NodeAccessibilityDelegate
    public final void onInitializeNodeInfo(View view, NodeInfo nodeInfo) {
        // The default node setup runs first, so the dismiss settings below override whatever it
        // set.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfo.info);
        if (this.dialog.l) {
            nodeInfo.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
            nodeInfo.info.setDismissable(true);
            return;
        }
        nodeInfo.info.setDismissable(false);
    }

    @Override // compat.NodeAccessibilityDelegate
    public final boolean performAction(View view, int action, Bundle bundle) {
        // Dismiss is consumed only while l is set. Any other action, or a dismiss while l is
        // false, falls through to the superclass.
        if (action == AccessibilityNodeInfo.ACTION_DISMISS) {
            com.google.android.material.bottomsheet.b_2 dialog = this.dialog;
            if (dialog.l) {
                dialog.cancel();
                return true;
            }
        }
        return super.performAction(view, action, bundle);
    }
}
