/*
 * Binds the confirmation step: seven views, among them a back ImageView, the continue
 * RelativeLayout and a resend Button, are kept as final fields set once by the constructor. The
 * base class adds no texts or listeners, and its implementation fills three of the texts.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentAreYouSureAuthBinding extends MappedBinding {
    public final ImageView backButtonImageView;
    public final ConstraintLayout constraintRoot;
    public final TextView proceedTextView;
    public final RelativeLayout relativeLayoutNext;
    /**
     * This field is typed Button, which is a TextView subclass, so setText works on it as on the
     * TextView fields.
     */
    public final Button resendSmsTextView;
    public final TextView resultTextView;
    public final TextView topTextView;

    protected FragmentAreYouSureAuthBinding(DataBindingComponent bindingComponent, View root,
            ImageView backButtonImageView, ConstraintLayout constraintRoot, TextView proceedTextView,
            RelativeLayout relativeLayoutNext, Button resendSmsTextView, TextView resultTextView,
            TextView topTextView) {
        super(bindingComponent, root, 0);
        this.backButtonImageView = backButtonImageView;
        this.constraintRoot = constraintRoot;
        this.proceedTextView = proceedTextView;
        this.relativeLayoutNext = relativeLayoutNext;
        this.resendSmsTextView = resendSmsTextView;
        this.resultTextView = resultTextView;
        this.topTextView = topTextView;
    }
}
