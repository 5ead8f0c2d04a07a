/*
 * Abstract binding that stores one FrameLayout container supplied by its caller, forwarding the
 * root view to MappedBinding with a null component and 0.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.FrameLayout;

public abstract class FragmentDialogExpressSubscriptionBinding extends MappedBinding {
    public final FrameLayout fragmentExpressContainer;

    public FragmentDialogExpressSubscriptionBinding(View view, FrameLayout fragmentExpressContainer) {
        super(null, view, 0);
        this.fragmentExpressContainer = fragmentExpressContainer;
    }
}
