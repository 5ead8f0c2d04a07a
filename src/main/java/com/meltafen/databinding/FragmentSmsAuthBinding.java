/*
 * Base binding of a phone sign-in screen, holding ten views as public final fields, among them
 * separate dial-code and phone-number fields, plus cancel and next click listeners. Both setters
 * are concrete and apply the listener immediately: cancel to the back-button image and next to the
 * relativeLayoutNext container. Each getter returns the last value set, or null before any call.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentSmsAuthBinding extends MappedBinding {
    public final TextView alreadySignedInPhoneTextView;
    public final ImageView backButtonImageView;
    public final LinearLayout bottomContainer;
    public final ConstraintLayout constraintRoot;
    public final AppCompatEditText dialCodeEditText;
    public final AppCompatEditText phoneNumberEditText;
    public final TextView proceedTextView;
    public final RelativeLayout relativeLayoutNext;
    public final TextView timerTextView;
    public final TextView topTextView;
    /**
     * Private, so the only way to change them is through the setters, which keep field and view in
     * step.
     */
    private View.OnClickListener cancelClickListener;
    private View.OnClickListener nextClickListener;

    protected FragmentSmsAuthBinding(DataBindingComponent bindingComponent, View root,
            TextView alreadySignedInPhoneTextView, ImageView backButtonImageView, LinearLayout bottomContainer,
            ConstraintLayout constraintRoot, AppCompatEditText dialCodeEditText,
            AppCompatEditText phoneNumberEditText, TextView proceedTextView, RelativeLayout relativeLayoutNext,
            TextView timerTextView, TextView topTextView) {
        super(bindingComponent, root, 0);
        this.alreadySignedInPhoneTextView = alreadySignedInPhoneTextView;
        this.backButtonImageView = backButtonImageView;
        this.bottomContainer = bottomContainer;
        this.constraintRoot = constraintRoot;
        this.dialCodeEditText = dialCodeEditText;
        this.phoneNumberEditText = phoneNumberEditText;
        this.proceedTextView = proceedTextView;
        this.relativeLayoutNext = relativeLayoutNext;
        this.timerTextView = timerTextView;
        this.topTextView = topTextView;
    }

    public View.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        // Null detaches the back button's listener, and the getter then returns null.
        backButtonImageView.setOnClickListener(listener);
    }

    public View.OnClickListener getNextClickListener() {
        return nextClickListener;
    }

    public void setNextClickListener(View.OnClickListener listener) {
        nextClickListener = listener;
        // Applied to the container rather than to proceedTextView. Setting a listener on
        // relativeLayoutNext directly elsewhere would replace this one while
        // getNextClickListener() kept the old value.
        relativeLayoutNext.setOnClickListener(listener);
    }
}
