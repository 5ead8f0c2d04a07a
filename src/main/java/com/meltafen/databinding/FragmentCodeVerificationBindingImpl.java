/*
 * Concrete binding of the one-time-code entry screen. Its constructor passes twelve views up to
 * the parent binding. It then fills the title, the spam-check description, the code field's hint,
 * the resend button and the proceed label with texts fetched by key through the root view's
 * context. A static table assigns four views, among them the code field and the timer, to fixed
 * slots by resource id.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.meltafen.R;
import com.meltafen.ext.ContextExtKt;

public class FragmentCodeVerificationBindingImpl extends FragmentCodeVerificationBinding {
    /**
     * Keys are view resource ids and values are slot positions: 9, 10, 12 and 13, which are not
     * contiguous.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.codeNumberEditText, 9);
        sViewsWithIds.put(R.id.timerTextView, 10);
        sViewsWithIds.put(R.id.bottomContainer, 12);
        sViewsWithIds.put(R.id.alreadySignedInEmailtTextView, 13);
    }

    public FragmentCodeVerificationBindingImpl(DataBindingComponent bindingComponent, View root,
            TextView additionalTextView, TextView alreadySignedInEmailtTextView, ImageView backButtonImageView,
            LinearLayout bottomContainer, AppCompatEditText codeNumberEditText, ConstraintLayout constraintRoot,
            TextView proceedTextView, RelativeLayout relativeLayoutNext, Button resendSmsTextView,
            TextView timerTextView, TextView topDescrTextView, TextView topTextView) {
        super(bindingComponent, root, additionalTextView, alreadySignedInEmailtTextView, backButtonImageView,
                bottomContainer, codeNumberEditText, constraintRoot, proceedTextView, relativeLayoutNext,
                resendSmsTextView, timerTextView, topDescrTextView, topTextView);
        // Each text is looked up with the context and a string key. The texts are applied only
        // here in the constructor, so a view keeps whatever the lookup returned at creation until
        // something else sets it.
        topTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_enter_otp_title"));
        topDescrTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_enter_otp_check_spam"));
        // The key's text is set as a hint, not as text, so it shows only while the code field is
        // empty.
        codeNumberEditText.setHint(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_enter_otp_hint"));
        resendSmsTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "sign_in_enter_otp_resend_button"));
        proceedTextView.setText(ContextExtKt.getTexts().invoke(root.getContext(), "next_button"));
    }
}
