/*
 * The concrete confirmation binding sets the title, continue and change texts once, at
 * construction, by looking up keys through ContextExtKt.getTexts with the root's context.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meltafen.ext.ContextExtKt;

public class FragmentAreYouSureAuthBindingImpl extends FragmentAreYouSureAuthBinding {
    public static final SparseIntArray sViewsWithIds = null;

    public FragmentAreYouSureAuthBindingImpl(DataBindingComponent bindingComponent, View root,
            ImageView backButtonImageView, ConstraintLayout constraintRoot, TextView proceedTextView,
            RelativeLayout relativeLayoutNext, Button resendSmsTextView, TextView resultTextView,
            TextView topTextView) {
        super(bindingComponent, root, backButtonImageView, constraintRoot, proceedTextView, relativeLayoutNext,
                resendSmsTextView, resultTextView, topTextView);
        // These calls run after super and use the passed views. The strings are read only here, so
        // a later change to what getTexts returns appears only in a newly built binding. Each line
        // calls getTexts() again.
        topTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_are_you_sure_title"));
        proceedTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_are_you_sure_continue"));
        resendSmsTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_are_you_sure_change"));
    }
}
