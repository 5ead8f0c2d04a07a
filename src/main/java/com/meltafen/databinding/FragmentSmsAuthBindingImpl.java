/*
 * Binds the SMS sign-in screen's views and fills three of their texts from the backend's
 * translations while the binding is built. The constructor hands every view to the superclass
 * first, then sets the title, the phone hint and the proceed label through
 * ContextExtKt.getTexts(), looking each key up for the root's context. A key with no translation
 * shows as the key itself.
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

public class FragmentSmsAuthBindingImpl extends FragmentSmsAuthBinding {
    /**
     * Maps four layout ids to their index in the array that binding mapping fills. It is filled
     * once, when the class is loaded.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dialCodeEditText, 7);
        sViewsWithIds.put(R.id.timerTextView, 8);
        sViewsWithIds.put(R.id.bottomContainer, 10);
        sViewsWithIds.put(R.id.alreadySignedInPhoneTextView, 11);
    }

    public FragmentSmsAuthBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView alreadySignedInPhoneTextView, ImageView backButtonImageView, LinearLayout bottomContainer,
            ConstraintLayout constraintRoot, AppCompatEditText dialCodeEditText,
            AppCompatEditText phoneNumberEditText, TextView proceedTextView, RelativeLayout relativeLayoutNext,
            TextView timerTextView, TextView topTextView) {
        super(bindingComponent, root, alreadySignedInPhoneTextView, backButtonImageView, bottomContainer,
                constraintRoot, dialCodeEditText, phoneNumberEditText, proceedTextView, relativeLayoutNext,
                timerTextView, topTextView);
        // The texts are read only here, so after a change of language they change only in a newly
        // built binding.
        topTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_phone_title"));
        phoneNumberEditText.setHint(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_phone_hint"));
        proceedTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "next_button"));
    }
}
