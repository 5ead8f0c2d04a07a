/*
 * Holds the views of a help topic's details screen together with the DataTexts they show. The
 * constructor fills each of the 47 view fields once from its arguments, and the fields stay final.
 * The texts live in mTexts and are replaced through setTexts, which stores them and calls
 * invalidateAll() instead of writing to any view itself. The views are 14 HTMLTextView and 23
 * TextView fields, plus four ImageViews and a few containers and one Group.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.meltafen.view.activity.settings.InfoDetailsActivity;
import com.meltafen.view.custom.HTMLTextView;

/** Binding of a help topic's details (activity_info_details): its views and the texts it shows. */
public abstract class ActivityInfoDetailsBinding extends MappedBinding {
    /**
     * Fields are declared in ASCII name order, with uppercase before lowercase, so
     * superLikeTextview comes before superlikeLikeDescription. The constructor's parameters follow
     * that same order.
     */
    public final ImageView aboutSuperlikeSuperlike;
    public final ImageView backButtonImageView;
    public final TextView blockChatDialogsTextView;
    public final TextView blockChatTextView;
    public final TextView chatInnerOptionsTextView;
    public final TextView chatOptionsTextView;
    public final LinearLayout closeProfileLayout;
    public final TextView closeProfileTextView;
    public final ConstraintLayout container;
    public final TextView deleteChatTextView;
    public final TextView deleteChatTextViewDialogs;
    public final TextView deleteTextView;
    /**
     * This is the first of the 14 HTMLTextView fields. The other 23 text fields are plain
     * TextView, so each field's declared type tells which views use the custom class.
     */
    public final HTMLTextView dialogsBottomInstruction;
    public final HTMLTextView expressBlockDescription;
    public final LinearLayout expressChatLayoutFeedInfo;
    public final TextView instructionTextView;
    public final ImageView lentaSuperlike;
    public final HTMLTextView likeDescription;
    public final HTMLTextView likeText;
    public final TextView missTextView;
    public final HTMLTextView mutualLikeText;
    public final ImageView mutualsDialog;
    public final HTMLTextView newChatDescription;
    public final TextView placeLikeTextView;
    public final HTMLTextView removeLikeTextView;
    public final HTMLTextView removeSuperLikeAboutTextView;
    public final HTMLTextView removeSuperLikeTextView;
    public final TextView reportChatDialogsTextView;
    public final TextView reportChatTextView;
    public final TextView reportTextView;
    public final TextView returnTextView;
    public final TextView sendMessageTextView;
    public final TextView shareTextView;
    public final CoordinatorLayout snackbarLayout;
    public final RelativeLayout subscribeInfo;
    /**
     * A ConstraintLayout Group applies its own visibility to every view it references, so a
     * visibility set on one member alone can be overridden through this group.
     */
    public final Group subscribeInfoGroup;
    public final TextView subscribeInfoText;
    public final HTMLTextView superLikeHTMLTextView;
    public final HTMLTextView superLikeText;
    public final TextView superLikeTextview;
    public final HTMLTextView superlikeLikeDescription;
    public final TextView switchPhotoTextViewAnketa;
    public final TextView switchPhotoTextViewFeed;
    public final TextView textViewTitle;
    public final HTMLTextView unreadTextView;
    public final TextView writeTextView;
    public final HTMLTextView yourMessageTextView;
    /**
     * Holds the last texts passed to setTexts. It is null until the first call, and it is the only
     * state this class keeps besides the views.
     */
    protected InfoDetailsActivity.DataTexts mTexts;

    /**
     * Assigns each argument to the field of the same name, in declared order. Many neighbours
     * share a type, such as runs of TextView and HTMLTextView, so two swapped arguments still
     * compile and simply bind the wrong views. Nothing here checks for null.
     */
    protected ActivityInfoDetailsBinding(DataBindingComponent bindingComponent, View root,
            ImageView aboutSuperlikeSuperlike,
            ImageView backButtonImageView,
            TextView blockChatDialogsTextView,
            TextView blockChatTextView,
            TextView chatInnerOptionsTextView,
            TextView chatOptionsTextView,
            LinearLayout closeProfileLayout,
            TextView closeProfileTextView,
            ConstraintLayout container,
            TextView deleteChatTextView,
            TextView deleteChatTextViewDialogs,
            TextView deleteTextView,
            HTMLTextView dialogsBottomInstruction,
            HTMLTextView expressBlockDescription,
            LinearLayout expressChatLayoutFeedInfo,
            TextView instructionTextView,
            ImageView lentaSuperlike,
            HTMLTextView likeDescription,
            HTMLTextView likeText,
            TextView missTextView,
            HTMLTextView mutualLikeText,
            ImageView mutualsDialog,
            HTMLTextView newChatDescription,
            TextView placeLikeTextView,
            HTMLTextView removeLikeTextView,
            HTMLTextView removeSuperLikeAboutTextView,
            HTMLTextView removeSuperLikeTextView,
            TextView reportChatDialogsTextView,
            TextView reportChatTextView,
            TextView reportTextView,
            TextView returnTextView,
            TextView sendMessageTextView,
            TextView shareTextView,
            CoordinatorLayout snackbarLayout,
            RelativeLayout subscribeInfo,
            Group subscribeInfoGroup,
            TextView subscribeInfoText,
            HTMLTextView superLikeHTMLTextView,
            HTMLTextView superLikeText,
            TextView superLikeTextview,
            HTMLTextView superlikeLikeDescription,
            TextView switchPhotoTextViewAnketa,
            TextView switchPhotoTextViewFeed,
            TextView textViewTitle,
            HTMLTextView unreadTextView,
            TextView writeTextView,
            HTMLTextView yourMessageTextView) {
        // Passes 0 as the third argument to MappedBinding, as every binding constructor in these
        // files does.
        super(bindingComponent, root, 0);
        this.aboutSuperlikeSuperlike = aboutSuperlikeSuperlike;
        this.backButtonImageView = backButtonImageView;
        this.blockChatDialogsTextView = blockChatDialogsTextView;
        this.blockChatTextView = blockChatTextView;
        this.chatInnerOptionsTextView = chatInnerOptionsTextView;
        this.chatOptionsTextView = chatOptionsTextView;
        this.closeProfileLayout = closeProfileLayout;
        this.closeProfileTextView = closeProfileTextView;
        this.container = container;
        this.deleteChatTextView = deleteChatTextView;
        this.deleteChatTextViewDialogs = deleteChatTextViewDialogs;
        this.deleteTextView = deleteTextView;
        this.dialogsBottomInstruction = dialogsBottomInstruction;
        this.expressBlockDescription = expressBlockDescription;
        this.expressChatLayoutFeedInfo = expressChatLayoutFeedInfo;
        this.instructionTextView = instructionTextView;
        this.lentaSuperlike = lentaSuperlike;
        this.likeDescription = likeDescription;
        this.likeText = likeText;
        this.missTextView = missTextView;
        this.mutualLikeText = mutualLikeText;
        this.mutualsDialog = mutualsDialog;
        this.newChatDescription = newChatDescription;
        this.placeLikeTextView = placeLikeTextView;
        this.removeLikeTextView = removeLikeTextView;
        this.removeSuperLikeAboutTextView = removeSuperLikeAboutTextView;
        this.removeSuperLikeTextView = removeSuperLikeTextView;
        this.reportChatDialogsTextView = reportChatDialogsTextView;
        this.reportChatTextView = reportChatTextView;
        this.reportTextView = reportTextView;
        this.returnTextView = returnTextView;
        this.sendMessageTextView = sendMessageTextView;
        this.shareTextView = shareTextView;
        this.snackbarLayout = snackbarLayout;
        this.subscribeInfo = subscribeInfo;
        this.subscribeInfoGroup = subscribeInfoGroup;
        this.subscribeInfoText = subscribeInfoText;
        this.superLikeHTMLTextView = superLikeHTMLTextView;
        this.superLikeText = superLikeText;
        this.superLikeTextview = superLikeTextview;
        this.superlikeLikeDescription = superlikeLikeDescription;
        this.switchPhotoTextViewAnketa = switchPhotoTextViewAnketa;
        this.switchPhotoTextViewFeed = switchPhotoTextViewFeed;
        this.textViewTitle = textViewTitle;
        this.unreadTextView = unreadTextView;
        this.writeTextView = writeTextView;
        this.yourMessageTextView = yourMessageTextView;
    }

    /**
     * No view is written here: the shown text changes only through the rebind that invalidateAll()
     * starts. A null argument is stored like any other value.
     */
    public void setTexts(InfoDetailsActivity.DataTexts texts) {
        mTexts = texts;
        invalidateAll();
    }

    /**
     * Returns the last stored texts, which is null before any setTexts call or after
     * setTexts(null).
     */
    public InfoDetailsActivity.DataTexts getTexts() {
        return mTexts;
    }
}
