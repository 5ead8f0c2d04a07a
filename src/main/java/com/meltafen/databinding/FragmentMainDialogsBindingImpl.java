/*
 * Binds the dialogs screen from views the caller has already found. The constructor only forwards
 * those views to the base class. setTexts and invalidateAll raise bits in mDirtyFlags and schedule
 * a rebind, and executeBindings zeroes the bits and, if either was set, rereads every string and
 * writes it. mDirtyFlags has no initializer and the constructor neither sets it nor schedules a
 * pass, so nothing is pending until one of those two methods runs.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meltafen.R$id;
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding for the dialogs screen; sets eight strings from one MainDialogsFragment.Data into its
 * text views.
 */
public final class FragmentMainDialogsBindingImpl extends FragmentMainDialogsBinding {

    /**
     * Maps view ids to slots 9 to 22; the constructor here receives its views as parameters and
     * does not read this table.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R$id.image_view_info_top, 9);
        sViewsWithIds.put(R$id.goToMutualLikes, 10);
        sViewsWithIds.put(R$id.swipeContainer, 11);
        sViewsWithIds.put(R$id.dialogsList, 12);
        sViewsWithIds.put(R$id.image_view_empty_dialogs, 13);
        sViewsWithIds.put(R$id.empty_button_dialogs_guideline, 14);
        sViewsWithIds.put(R$id.open_info_empty, 15);
        sViewsWithIds.put(R$id.empty_dialogs_group, 16);
        sViewsWithIds.put(R$id.notification_snackbar, 17);
        sViewsWithIds.put(R$id.button_notification_snackbar, 18);
        sViewsWithIds.put(R$id.close_notification_snackbar, 19);
        sViewsWithIds.put(R$id.imageViewNoInternet, 20);
        sViewsWithIds.put(R$id.imageViewRefresh, 21);
        sViewsWithIds.put(R$id.relativeLayoutLoading, 22);
    }

    /**
     * Each view arrives as a parameter in the base class's order; none is looked up, retagged or
     * checked for null here.
     */
    public FragmentMainDialogsBindingImpl(DataBindingComponent bindingComponent, View root,
            RelativeLayout buttonNotificationSnackbar, TextView buttonNotificationSnackbarText,
            ImageView closeNotificationSnackbar, TextView descrNotificationSnackbar, RecyclerView dialogsList,
            Group emptyDialogsGroup, ImageView goToMutualLikes, ImageView imageViewEmptyDialogs,
            ImageView imageViewInfoTop, ConstraintLayout layoutNoInternet, ImageView imageViewRefresh,
            TextView infoButtonText, ConstraintLayout emptyDialogsLayout, RelativeLayout infoButtonLayout,
            ConstraintLayout notificationSnackbar, RelativeLayout relativeLayoutLoading,
            SwipeRefreshLayout swipeContainer, TextView textViewEmptyDialogsDescr, TextView textViewEmptyDialogsTitle,
            TextView textViewInfoInet, TextView textViewTitle, TextView titleNotificationSnackbar) {
        super(bindingComponent, root, buttonNotificationSnackbar, buttonNotificationSnackbarText,
                closeNotificationSnackbar, descrNotificationSnackbar, dialogsList, emptyDialogsGroup, goToMutualLikes,
                imageViewEmptyDialogs, imageViewInfoTop, layoutNoInternet, imageViewRefresh, infoButtonText,
                emptyDialogsLayout, infoButtonLayout, notificationSnackbar, relativeLayoutLoading, swipeContainer,
                textViewEmptyDialogsDescr, textViewEmptyDialogsTitle, textViewInfoInet, textViewTitle,
                titleNotificationSnackbar);
    }

    /**
     * Assigns 0x2, dropping a pending 0x1; either bit leads to the same full rewrite, so no update
     * is lost.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // True from the first setTexts or invalidateAll until executeBindings zeroes the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the Data before raising bit 0x1, then notifies observers with field id 0 and
     * schedules a pass; a null Data blanks all eight views on that pass.
     */
    @Override
    public final void setTexts(@Nullable MainDialogsFragment.Data Texts) {
        this.mTexts = Texts;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(0);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // Snapshot and reset happen together under the lock, so a setTexts made during the pass
        // raises a new bit and schedules another.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textsNoChatValue = null;
        java.lang.String textsSnackbarNotificationsReguestTitleValue = null;
        java.lang.String textsChoosePartnerValue = null;
        java.lang.String textsHereChatValue = null;
        java.lang.String textsAllowNotificationsButtonValue = null;
        // One read of mTexts keeps all eight strings from the same Data.
        MainDialogsFragment.Data texts = mTexts;
        java.lang.String textsInternetLostValue = null;
        java.lang.String textsTitleValue = null;
        java.lang.String textsSnackbarNotificationsReguestDiscriptionValue = null;

        // Either flag (0x1, 0x2 or both) triggers a full reread; only 0 skips it.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Data leaves all eight values null.
                if (texts != null) {
                    // read texts.noChat
                    textsNoChatValue = texts.noChat;
                    // read texts.snackbar_notifications_reguest_title
                    textsSnackbarNotificationsReguestTitleValue = texts.snackbar_notifications_reguest_title;
                    // read texts.choose_partner
                    textsChoosePartnerValue = texts.choose_partner;
                    // read texts.hereChat
                    textsHereChatValue = texts.hereChat;
                    // read texts.allow_notifications_button
                    textsAllowNotificationsButtonValue = texts.allow_notifications_button;
                    // read texts.internetLost
                    textsInternetLostValue = texts.internetLost;
                    // read texts.title
                    textsTitleValue = texts.title;
                    // read texts.snackbar_notifications_reguest_discription
                    textsSnackbarNotificationsReguestDiscriptionValue = texts.snackbar_notifications_reguest_discription;
                }
        }
        // Writes only on passes that read; TextViewBindingAdapter skips views whose text is
        // already the same.
        if ((dirtyFlags & 0x3L) != 0) {

            // Fields are not matched by name: infoButtonText gets choose_partner, and the
            // empty-dialogs title and description get hereChat and noChat.
            TextViewBindingAdapter.setText(this.descrNotificationSnackbar, textsSnackbarNotificationsReguestDiscriptionValue);
            TextViewBindingAdapter.setText(this.infoButtonText, textsChoosePartnerValue);
            TextViewBindingAdapter.setText(this.textViewEmptyDialogsDescr, textsNoChatValue);
            TextViewBindingAdapter.setText(this.textViewEmptyDialogsTitle, textsHereChatValue);
            TextViewBindingAdapter.setText(this.textViewInfoInet, textsInternetLostValue);
            TextViewBindingAdapter.setText(this.textViewTitle, textsTitleValue);
            TextViewBindingAdapter.setText(this.titleNotificationSnackbar, textsSnackbarNotificationsReguestTitleValue);
            TextViewBindingAdapter.setText(this.buttonNotificationSnackbarText, textsAllowNotificationsButtonValue);
        }
    }
    // dirty flag
    public  long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): texts
        flag 1 (0x2L): null
    flag mapping end*/
}
