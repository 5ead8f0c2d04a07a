/*
 * Wires fifteen click listeners to the buttons and frame layouts of a dialog layout that also
 * holds text fields and switches. Each setter stores its listener, sets its own bit (0x1 through
 * 0x4000) in mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the
 * flags under the object lock and calls setOnClickListener on each view whose mask matches. Every
 * mask is 0x8000 plus one listener bit, so a full refresh from invalidateAll rebinds all fifteen
 * views, while a single setter rebinds only one. Nothing here binds text or switch state; those
 * views are only handed to the base class.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import com.meltafen.R;

public final class FragmentDialogApiPathBindingImpl extends FragmentDialogApiPathBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // These ids map to slots 16 to 40 of the bindings array; slots 0 to 15 are not listed
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.currentEnvTextView, 16);
        sViewsWithIds.put(R.id.customLAyout, 17);
        sViewsWithIds.put(R.id.customApiPathText, 18);
        sViewsWithIds.put(R.id.userTokenTextView, 19);
        sViewsWithIds.put(R.id.customTokenLayout, 20);
        sViewsWithIds.put(R.id.customTokenEditText, 21);
        sViewsWithIds.put(R.id.promocodeLayout, 22);
        sViewsWithIds.put(R.id.promocode, 23);
        sViewsWithIds.put(R.id.testAdaptyLayout, 24);
        sViewsWithIds.put(R.id.adapty_variant_edit_text, 25);
        sViewsWithIds.put(R.id.user_id_text_view, 26);
        sViewsWithIds.put(R.id.userIdLayout, 27);
        sViewsWithIds.put(R.id.user_id, 28);
        sViewsWithIds.put(R.id.firebase_token_text_view, 29);
        sViewsWithIds.put(R.id.firebaseInstLayout, 30);
        sViewsWithIds.put(R.id.firebaseInstallationToken, 31);
        sViewsWithIds.put(R.id.switchLayout, 32);
        sViewsWithIds.put(R.id.switchFasterFeedTimeout, 33);
        sViewsWithIds.put(R.id.switchAdaptyLayout, 34);
        sViewsWithIds.put(R.id.switch_toast_adapty, 35);
        sViewsWithIds.put(R.id.switchIgnoreSaleLayout, 36);
        sViewsWithIds.put(R.id.switch_ignore_sale, 37);
        sViewsWithIds.put(R.id.text_view_online, 38);
        sViewsWithIds.put(R.id.onlineTimeLayout, 39);
        sViewsWithIds.put(R.id.online_edit_text, 40);
    }
    // views
    public final android.widget.Button mboundView12;
    public final android.widget.Button mboundView13;
    public final android.widget.Button mboundView15;
    public final android.widget.Button mboundView5;
    public final android.widget.Button mboundView6;
    public final android.widget.Button mboundView7;
    public final android.widget.Button mboundView8;

    public FragmentDialogApiPathBindingImpl(View root) {
        // The count 41 covers slots 0 to 40, the highest index used both in sViewsWithIds and in
        // the casts below.
        this(root, mapBindings(root, 41, null, sViewsWithIds));
    }
    private FragmentDialogApiPathBindingImpl(View root, Object[] bindings) {
        // Slots 1 to 15 are split between the base-class arguments (slots 1, 2, 3, 4, 9, 10, 11
        // and 14) and the seven mboundView fields. Slot 0 is a FrameLayout that is only retagged,
        // and the id-mapped views from slot 16 upward go straight to the base class.
        super(null, root
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[40]
            , (android.widget.EditText) bindings[23]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[33]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[37]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[35]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[28]
            );
        // Tags are cleared on eight base-class views, on the seven mboundView buttons and on slot
        // 0, but not on any id-mapped view.
        this.dLayout.setTag(null);
        this.devLayout.setTag(null);
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        mboundView12 = (android.widget.Button) bindings[12];
        this.mboundView12.setTag(null);
        mboundView13 = (android.widget.Button) bindings[13];
        this.mboundView13.setTag(null);
        mboundView15 = (android.widget.Button) bindings[15];
        this.mboundView15.setTag(null);
        mboundView5 = (android.widget.Button) bindings[5];
        this.mboundView5.setTag(null);
        mboundView6 = (android.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        mboundView7 = (android.widget.Button) bindings[7];
        this.mboundView7.setTag(null);
        mboundView8 = (android.widget.Button) bindings[8];
        this.mboundView8.setTag(null);
        this.releaseLayout.setTag(null);
        this.removeDislikes.setTag(null);
        this.resetFeedBtn.setTag(null);
        this.saveLogsButton.setTag(null);
        this.showPromocodeBtn.setTag(null);
        this.topLayout.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the first pass can reach all fifteen
        // listener views.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8000 lies outside every listener bit but inside every mask, so on its own it
                // forces all fifteen listeners to be reapplied; dropping the pending bits loses
                // nothing. This call also replaces the all-ones starting value during
                // construction.
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true while any bit remains, including the single bit of a setter whose
            // rebind has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2; executeBindings tests mask 0x8002 and puts this listener on releaseLayout. Every
     * setter below follows the same order: store the field, OR in its bit under the lock, notify,
     * then request a rebind.
     */
    @Override
    public final void setReleaseClickListener(android.view.View.OnClickListener ReleaseClickListener) {
        this.mReleaseClickListener = ReleaseClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x8; mask 0x8008 puts this listener on mboundView12.
     */
    @Override
    public final void setUserIdCopy(android.view.View.OnClickListener UserIdCopy) {
        this.mUserIdCopy = UserIdCopy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x80; mask 0x8080 puts this listener on mboundView13.
     */
    @Override
    public final void setFirebaseTokenCopy(android.view.View.OnClickListener FirebaseTokenCopy) {
        this.mFirebaseTokenCopy = FirebaseTokenCopy;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x20; mask 0x8020 puts this listener on mboundView5.
     */
    @Override
    public final void setCustomClickListener(android.view.View.OnClickListener CustomClickListener) {
        this.mCustomClickListener = CustomClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x200; mask 0x8200 puts this listener on mboundView6.
     */
    @Override
    public final void setUserTokenClickListener(android.view.View.OnClickListener UserTokenClickListener) {
        this.mUserTokenClickListener = UserTokenClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x10; mask 0x8010 puts this listener on topLayout.
     */
    @Override
    public final void setProdClickListener(android.view.View.OnClickListener ProdClickListener) {
        this.mProdClickListener = ProdClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x400; mask 0x8400 puts this listener on dLayout.
     */
    @Override
    public final void setDClickListener(android.view.View.OnClickListener DClickListener) {
        this.mDClickListener = DClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x1000; mask 0x9000 puts this listener on devLayout.
     */
    @Override
    public final void setDevClickListener(android.view.View.OnClickListener DevClickListener) {
        this.mDevClickListener = DevClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x2000; mask 0xa000 puts this listener on resetFeedBtn.
     */
    @Override
    public final void setResetLimitClickListener(android.view.View.OnClickListener ResetLimitClickListener) {
        this.mResetLimitClickListener = ResetLimitClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    /**
     * Bit 0x1; mask 0x8001 puts this listener on mboundView7.
     */
    @Override
    public final void setPromoCodeLinkClickListener(android.view.View.OnClickListener PromoCodeLinkClickListener) {
        this.mPromoCodeLinkClickListener = PromoCodeLinkClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x4; mask 0x8004 puts this listener on mboundView8.
     */
    @Override
    public final void setShowTestSubscriptionDialogClickListener(android.view.View.OnClickListener ShowTestSubscriptionDialogClickListener) {
        this.mShowTestSubscriptionDialogClickListener = ShowTestSubscriptionDialogClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x40; mask 0x8040 puts this listener on removeDislikes.
     */
    @Override
    public final void setDeleteDislikesClickListener(android.view.View.OnClickListener DeleteDislikesClickListener) {
        this.mDeleteDislikesClickListener = DeleteDislikesClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x100; mask 0x8100 puts this listener on mboundView15.
     */
    @Override
    public final void setOnlineTimeClickListener(android.view.View.OnClickListener OnlineTimeClickListener) {
        this.mOnlineTimeClickListener = OnlineTimeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x800; mask 0x8800 puts this listener on saveLogsButton.
     */
    @Override
    public final void setSaveSessionLogs(android.view.View.OnClickListener SaveSessionLogs) {
        this.mSaveSessionLogs = SaveSessionLogs;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }
    /**
     * Bit 0x4000; mask 0xc000 puts this listener on showPromocodeBtn.
     */
    @Override
    public final void setShowPromoClickListener(android.view.View.OnClickListener ShowPromoClickListener) {
        this.mShowPromoClickListener = ShowPromoClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen in one locked step, so a setter called during this
            // pass sets its bit in the fresh mDirtyFlags and is handled by a later pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // promoCodeLinkClickListener
        android.view.View.OnClickListener promoCodeLinkClickListener = mPromoCodeLinkClickListener;
        // releaseClickListener
        android.view.View.OnClickListener releaseClickListener = mReleaseClickListener;
        // showTestSubscriptionDialogClickListener
        android.view.View.OnClickListener showTestSubscriptionDialogClickListener = mShowTestSubscriptionDialogClickListener;
        // userIdCopy
        android.view.View.OnClickListener userIdCopy = mUserIdCopy;
        // prodClickListener
        android.view.View.OnClickListener prodClickListener = mProdClickListener;
        // customClickListener
        android.view.View.OnClickListener customClickListener = mCustomClickListener;
        // deleteDislikesClickListener
        android.view.View.OnClickListener deleteDislikesClickListener = mDeleteDislikesClickListener;
        // firebaseTokenCopy
        android.view.View.OnClickListener firebaseTokenCopy = mFirebaseTokenCopy;
        // onlineTimeClickListener
        android.view.View.OnClickListener onlineTimeClickListener = mOnlineTimeClickListener;
        // userTokenClickListener
        android.view.View.OnClickListener userTokenClickListener = mUserTokenClickListener;
        // dClickListener
        android.view.View.OnClickListener dClickListener = mDClickListener;
        // saveSessionLogs
        android.view.View.OnClickListener saveSessionLogs = mSaveSessionLogs;
        // devClickListener
        android.view.View.OnClickListener devClickListener = mDevClickListener;
        // resetLimitClickListener
        android.view.View.OnClickListener resetLimitClickListener = mResetLimitClickListener;
        // showPromoClickListener
        android.view.View.OnClickListener showPromoClickListener = mShowPromoClickListener;

        // Example: after only setDClickListener, dirtyFlags is 0x400. 0x400 & 0x8400 is nonzero,
        // so dLayout is rebound, while 0x400 & 0x9000 and every other mask give zero and those
        // views are skipped. A null listener is passed on as is, which removes the view's
        // listener.
        if ((dirtyFlags & 0x8400L) != 0) {

            this.dLayout.setOnClickListener(dClickListener);
        }
        // 0x9000 is 0x8000 | 0x1000, the bit for devClickListener; 0xa000 and 0xc000 below follow
        // the same pattern.
        if ((dirtyFlags & 0x9000L) != 0) {

            this.devLayout.setOnClickListener(devClickListener);
        }
        if ((dirtyFlags & 0x8008L) != 0) {

            this.mboundView12.setOnClickListener(userIdCopy);
        }
        if ((dirtyFlags & 0x8080L) != 0) {

            this.mboundView13.setOnClickListener(firebaseTokenCopy);
        }
        if ((dirtyFlags & 0x8100L) != 0) {

            this.mboundView15.setOnClickListener(onlineTimeClickListener);
        }
        if ((dirtyFlags & 0x8020L) != 0) {

            this.mboundView5.setOnClickListener(customClickListener);
        }
        if ((dirtyFlags & 0x8200L) != 0) {

            this.mboundView6.setOnClickListener(userTokenClickListener);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            this.mboundView7.setOnClickListener(promoCodeLinkClickListener);
        }
        if ((dirtyFlags & 0x8004L) != 0) {

            this.mboundView8.setOnClickListener(showTestSubscriptionDialogClickListener);
        }
        if ((dirtyFlags & 0x8002L) != 0) {

            this.releaseLayout.setOnClickListener(releaseClickListener);
        }
        if ((dirtyFlags & 0x8040L) != 0) {

            this.removeDislikes.setOnClickListener(deleteDislikesClickListener);
        }
        if ((dirtyFlags & 0xa000L) != 0) {

            this.resetFeedBtn.setOnClickListener(resetLimitClickListener);
        }
        if ((dirtyFlags & 0x8800L) != 0) {

            this.saveLogsButton.setOnClickListener(saveSessionLogs);
        }
        if ((dirtyFlags & 0xc000L) != 0) {

            this.showPromocodeBtn.setOnClickListener(showPromoClickListener);
        }
        if ((dirtyFlags & 0x8010L) != 0) {

            // Each check touches a different view, so the order of the fifteen checks does not
            // change the result.
            this.topLayout.setOnClickListener(prodClickListener);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
