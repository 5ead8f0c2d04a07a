/*
 * Binds a date-of-birth registration layout to three variables: a next-button click listener, a
 * back-button click listener and a texts object that supplies a title and a description. A setter
 * stores its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings then takes
 * and clears the flags under the object lock and updates only the views whose bits are set. Bit
 * 0x8 means a full refresh and is part of every test mask, so invalidateAll, which the constructor
 * calls, reapplies everything.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.meltafen.R;

public final class FragmentDateOfBirthRegistrationBindingImpl extends FragmentDateOfBirthRegistrationBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.top_guideline, 6);
        sViewsWithIds.put(R.id.editTextBirthday, 7);
        sViewsWithIds.put(R.id.guideline_center_horizontal, 8);
        sViewsWithIds.put(R.id.datePickerContainer, 9);
    }
    // views
    public final android.widget.TextView mboundView4;

    public FragmentDateOfBirthRegistrationBindingImpl(View root) {
        // mapBindings fills a ten-slot view array from root, and sViewsWithIds places the five
        // listed ids in slots 5 to 9.
        this(root, mapBindings(root, 10, null, sViewsWithIds));
    }
    private FragmentDateOfBirthRegistrationBindingImpl(View root, Object[] bindings) {
        super(root
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , null
            );
        this.backButtonImageView.setTag(null);
        this.container.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.relativeLayoutNext.setTag(null);
        this.textViewLoginText.setTag(null);
        // invalidateAll comes last so that the first binding pass finds every field already
        // assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending single bits are dropped; nothing is
                // lost, because 0x8 alone passes every mask in executeBindings. It also replaces
                // the all-ones starting value during construction.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setNextClickListener(View.OnClickListener NextClickListener) {
        // The field is written before the lock is taken, and bit 0x1 then limits the next pass to
        // the next button, through mask 0x9.
        this.mNextClickListener = NextClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the flags are cleared in the same locked step as the read, a setter that
            // runs during this pass leaves its bit set for a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // nextClickListener
        View.OnClickListener nextClickListener = mNextClickListener;
        // goBackClickListener
        View.OnClickListener goBackClickListener = mGoBackClickListener;
        // texts
        Data texts = mTexts;
        // texts.title
        java.lang.String textsTitle = null;
        // texts.description
        java.lang.String textsDescription = null;

        // Example: with dirtyFlags 0x4, 0x4 & 0xc is nonzero, so both texts are read. A null texts
        // leaves both strings null, and both text views then get null.
        if ((dirtyFlags & 0xcL) != 0) {

                if (texts != null) {
                    // read texts.title
                    textsTitle = texts.getTitle();
                    // read texts.description
                    textsDescription = texts.getDescription();
                }
        }
        // 0xa is 0x8 | 0x2, the bit for goBackClickListener.
        if ((dirtyFlags & 0xaL) != 0) {

            this.backButtonImageView.setOnClickListener(goBackClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, textsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewLoginText, textsDescription);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.relativeLayoutNext.setOnClickListener(nextClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
