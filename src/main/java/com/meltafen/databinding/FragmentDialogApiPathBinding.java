/*
 * Base binding of a debug settings sheet. It keeps nineteen views as public final fields, ranging
 * from text fields and environment layouts to action buttons and three switches, plus fifteen
 * protected click-listener fields. Every listener has an abstract setter, so the subclass alone
 * decides when and how a listener reaches its view. This class stores the views and exposes six of
 * the listeners through getters, and wiring happens by calling the setters after construction.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** The debug sheet's views and click listeners (fragment_dialog_api_path). */
public abstract class FragmentDialogApiPathBinding extends MappedBinding {
    /**
     * Each view is stored exactly as passed, with no null check, and cannot be reassigned
     * afterwards.
     */
    public final EditText adaptyVariantEditText;
    public final TextView currentEnvTextView;
    public final EditText customApiPathText;
    public final EditText customTokenEditText;
    public final FrameLayout dLayout;
    public final FrameLayout devLayout;
    public final TextView firebaseInstallationToken;
    public final EditText onlineEditText;
    public final EditText promocode;
    public final FrameLayout releaseLayout;
    public final Button removeDislikes;
    public final Button resetFeedBtn;
    public final Button saveLogsButton;
    public final Button showPromocodeBtn;
    public final SwitchMaterial switchFasterFeedTimeout;
    public final SwitchMaterial switchIgnoreSale;
    public final SwitchMaterial switchToastAdapty;
    public final FrameLayout topLayout;
    public final TextView userId;

    /**
     * Protected, so only subclasses and classes in this package can write them. This class itself
     * never assigns them, so each stays null until a subclass setter stores it.
     */
    protected View.OnClickListener mPromoCodeLinkClickListener;
    protected View.OnClickListener mReleaseClickListener;
    protected View.OnClickListener mShowTestSubscriptionDialogClickListener;
    protected View.OnClickListener mUserIdCopy;
    protected View.OnClickListener mProdClickListener;
    protected View.OnClickListener mCustomClickListener;
    protected View.OnClickListener mDeleteDislikesClickListener;
    protected View.OnClickListener mFirebaseTokenCopy;
    protected View.OnClickListener mOnlineTimeClickListener;
    protected View.OnClickListener mUserTokenClickListener;
    protected View.OnClickListener mDClickListener;
    protected View.OnClickListener mSaveSessionLogs;
    protected View.OnClickListener mDevClickListener;
    protected View.OnClickListener mResetLimitClickListener;
    protected View.OnClickListener mShowPromoClickListener;

    /**
     * Unlike its sibling bindings, this constructor types the component as Object and hands it
     * straight to the parent, adding no type rule of its own.
     */
    protected FragmentDialogApiPathBinding(Object bindingComponent, View root,
            EditText adaptyVariantEditText, TextView currentEnvTextView, EditText customApiPathText,
            EditText customTokenEditText, FrameLayout dLayout, FrameLayout devLayout,
            TextView firebaseInstallationToken, EditText onlineEditText, EditText promocode,
            FrameLayout releaseLayout, Button removeDislikes, Button resetFeedBtn,
            Button saveLogsButton, Button showPromocodeBtn, SwitchMaterial switchFasterFeedTimeout,
            SwitchMaterial switchIgnoreSale, SwitchMaterial switchToastAdapty, FrameLayout topLayout,
            TextView userId) {
        super(bindingComponent, root, 0);
        this.adaptyVariantEditText = adaptyVariantEditText;
        this.currentEnvTextView = currentEnvTextView;
        this.customApiPathText = customApiPathText;
        this.customTokenEditText = customTokenEditText;
        this.dLayout = dLayout;
        this.devLayout = devLayout;
        this.firebaseInstallationToken = firebaseInstallationToken;
        this.onlineEditText = onlineEditText;
        this.promocode = promocode;
        this.releaseLayout = releaseLayout;
        this.removeDislikes = removeDislikes;
        this.resetFeedBtn = resetFeedBtn;
        this.saveLogsButton = saveLogsButton;
        this.showPromocodeBtn = showPromocodeBtn;
        this.switchFasterFeedTimeout = switchFasterFeedTimeout;
        this.switchIgnoreSale = switchIgnoreSale;
        this.switchToastAdapty = switchToastAdapty;
        this.topLayout = topLayout;
        this.userId = userId;
    }

    /**
     * Each of the six getters reads its protected field directly. It reflects a setter call only
     * if the subclass's setter writes that field, and returns null before that.
     */
    public View.OnClickListener getPromoCodeLinkClickListener() {
        return mPromoCodeLinkClickListener;
    }

    public abstract void setPromoCodeLinkClickListener(View.OnClickListener listener);

    public View.OnClickListener getShowTestSubscriptionDialogClickListener() {
        return mShowTestSubscriptionDialogClickListener;
    }

    public abstract void setShowTestSubscriptionDialogClickListener(View.OnClickListener listener);

    public View.OnClickListener getDeleteDislikesClickListener() {
        return mDeleteDislikesClickListener;
    }

    public abstract void setDeleteDislikesClickListener(View.OnClickListener listener);

    public View.OnClickListener getOnlineTimeClickListener() {
        return mOnlineTimeClickListener;
    }

    public abstract void setOnlineTimeClickListener(View.OnClickListener listener);

    public View.OnClickListener getSaveSessionLogs() {
        return mSaveSessionLogs;
    }

    public abstract void setSaveSessionLogs(View.OnClickListener listener);

    public View.OnClickListener getShowPromoClickListener() {
        return mShowPromoClickListener;
    }

    public abstract void setShowPromoClickListener(View.OnClickListener listener);

    /**
     * The nine setters from here on have no matching getter in this class, so their current
     * listener is readable only through the protected fields.
     */
    public abstract void setReleaseClickListener(View.OnClickListener listener);

    public abstract void setUserIdCopy(View.OnClickListener listener);

    public abstract void setFirebaseTokenCopy(View.OnClickListener listener);

    public abstract void setCustomClickListener(View.OnClickListener listener);

    public abstract void setUserTokenClickListener(View.OnClickListener listener);

    public abstract void setProdClickListener(View.OnClickListener listener);

    public abstract void setDClickListener(View.OnClickListener listener);

    public abstract void setDevClickListener(View.OnClickListener listener);

    /**
     * Because all fifteen setters are abstract, adding a listener means adding a field here and an
     * implementation in every concrete subclass.
     */
    public abstract void setResetLimitClickListener(View.OnClickListener listener);
}
