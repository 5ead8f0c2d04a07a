/*
 * Concrete email sign-in binding. Its constructor passes ten views to the parent, then sets the
 * title, the email field's hint and the proceed label from texts looked up by key through the
 * root's context. A static table maps four views, among them the timer and the tap-domain view, to
 * slots by resource id.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meltafen.R;
import com.meltafen.ext.ContextExtKt;
import com.meltafen.view.custom.TapEmailDomainView;

public class FragmentEmailAuthBindingImpl extends FragmentEmailAuthBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.timerTextView, 6);
        sViewsWithIds.put(R.id.bottomContainer, 8);
        sViewsWithIds.put(R.id.alreadySignedInEmailtTextView, 9);
        sViewsWithIds.put(R.id.tapDomainView, 10);
    }

    public FragmentEmailAuthBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView alreadySignedInEmailtTextView, ImageView backButtonImageView, LinearLayout bottomContainer,
            ConstraintLayout constraintRoot, AppCompatEditText emailEditText, TextView proceedTextView,
            RelativeLayout relativeLayoutNext, TapEmailDomainView tapDomainView, TextView timerTextView,
            TextView topTextView) {
        super(bindingComponent, root, alreadySignedInEmailtTextView, backButtonImageView, bottomContainer,
                constraintRoot, emailEditText, proceedTextView, relativeLayoutNext, tapDomainView, timerTextView,
                topTextView);
        topTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_email_title"));
        // Set as a hint, so it shows only while the email field is empty. next_button is the same
        // key the code-verification screen uses for its proceed label.
        emailEditText.setHint(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_email_hint"));
        proceedTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "next_button"));
    }
}
