/*
 * Binds the code entry step: twelve views as final fields plus three click listeners. Each
 * listener has a getter and a setter, and the setter stores the listener in a private field and
 * attaches it to one view. Cancel goes to the back image, next to relativeLayoutNext, and resend
 * to the resend button.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public abstract class FragmentCodeVerificationBinding extends MappedBinding {
    public final TextView additionalTextView;
    public final TextView alreadySignedInEmailtTextView;
    public final ImageView backButtonImageView;
    public final LinearLayout bottomContainer;
    public final AppCompatEditText codeNumberEditText;
    public final ConstraintLayout constraintRoot;
    public final TextView proceedTextView;
    public final RelativeLayout relativeLayoutNext;
    public final Button resendSmsTextView;
    public final TextView timerTextView;
    public final TextView topDescrTextView;
    public final TextView topTextView;
    /**
     * These fields only mirror what the setters last attached. If a listener is set straight on a
     * view, they go stale and the getters report the old listener.
     */
    private View.OnClickListener cancelClickListener;
    private View.OnClickListener nextClickListener;
    private View.OnClickListener resendTheCodeClickListener;

    protected FragmentCodeVerificationBinding(DataBindingComponent bindingComponent, View root,
            TextView additionalTextView, TextView alreadySignedInEmailtTextView, ImageView backButtonImageView,
            LinearLayout bottomContainer, AppCompatEditText codeNumberEditText, ConstraintLayout constraintRoot,
            TextView proceedTextView, RelativeLayout relativeLayoutNext, Button resendSmsTextView,
            TextView timerTextView, TextView topDescrTextView, TextView topTextView) {
        super(bindingComponent, root, 0);
        this.additionalTextView = additionalTextView;
        this.alreadySignedInEmailtTextView = alreadySignedInEmailtTextView;
        this.backButtonImageView = backButtonImageView;
        this.bottomContainer = bottomContainer;
        this.codeNumberEditText = codeNumberEditText;
        this.constraintRoot = constraintRoot;
        this.proceedTextView = proceedTextView;
        this.relativeLayoutNext = relativeLayoutNext;
        this.resendSmsTextView = resendSmsTextView;
        this.timerTextView = timerTextView;
        this.topDescrTextView = topDescrTextView;
        this.topTextView = topTextView;
    }

    public View.OnClickListener getCancelClickListener() {
        return cancelClickListener;
    }

    /**
     * Passing null clears both the stored value and the back image's listener. A second call
     * replaces the previous listener on the view rather than adding another.
     */
    public void setCancelClickListener(View.OnClickListener listener) {
        cancelClickListener = listener;
        backButtonImageView.setOnClickListener(listener);
    }

    public View.OnClickListener getNextClickListener() {
        return nextClickListener;
    }

    /**
     * The listener is attached to relativeLayoutNext, not proceedTextView, so the text view gets
     * no listener from this setter.
     */
    public void setNextClickListener(View.OnClickListener listener) {
        nextClickListener = listener;
        relativeLayoutNext.setOnClickListener(listener);
    }

    public View.OnClickListener getResendTheCodeClickListener() {
        return resendTheCodeClickListener;
    }

    /**
     * Only the resend Button gets this listener, and timerTextView receives nothing from this
     * setter.
     */
    public void setResendTheCodeClickListener(View.OnClickListener listener) {
        resendTheCodeClickListener = listener;
        resendSmsTextView.setOnClickListener(listener);
    }
}
