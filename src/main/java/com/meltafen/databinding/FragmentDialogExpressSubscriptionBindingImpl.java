package com.meltafen.databinding;

import android.view.View;
import android.widget.FrameLayout;

/** The express paywall's frame (fragment_dialog_express_subscription): the root is the container. */
public class FragmentDialogExpressSubscriptionBindingImpl extends FragmentDialogExpressSubscriptionBinding {

    public FragmentDialogExpressSubscriptionBindingImpl(View root) {
        // The root itself is the container, so it must be a FrameLayout or this cast fails.
        super(root, (FrameLayout) root);
        root.setTag(null);
        setRootTag(root);
    }
}
