/*
 * Base binding of a promo-code dialog with three views stored as public final fields. It passes a
 * null binding component up, so it needs only the root view. It binds no values, leaving texts and
 * the button's clicks to callers.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/** The promo-code dialog's views: its title, the code and the redeem button. */
public abstract class FragmentDialogPromocodeBinding extends MappedBinding {
    public final TextView titleTextView;
    public final TextView promoCodeTextView;
    public final Button redeemButton;

    protected FragmentDialogPromocodeBinding(View root, TextView titleTextView, TextView promoCodeTextView,
            Button redeemButton) {
        super(null, root, 0);
        this.titleTextView = titleTextView;
        this.promoCodeTextView = promoCodeTextView;
        this.redeemButton = redeemButton;
    }
}
