/*
 * Binds one InfoDetailsActivity.DataTexts object onto the text views of the info-details layout.
 * The constructor maps the inflated view tree into a 102-slot array and hands the named views to
 * the superclass. It keeps the other bound text views as fields, clears their tags, and then
 * requests a first pass through invalidateAll. Later, invalidateAll sets a dirty bit under this
 * object's lock and requests a rebind; executeBindings then takes and clears the bits, copies the
 * strings out of mTexts and writes them into the views. Data only flows from the DataTexts fields
 * into the views; nothing is read back.
 */
package com.meltafen.databinding;

import android.view.View;

import com.meltafen.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class ActivityInfoDetailsBindingImpl extends ActivityInfoDetailsBinding  {

    /**
     * Maps each layout view id that is not found by binding tag to its slot in the array that
     * mapBindings fills. The slots used here run from 26 to 101, which is why the constructor asks
     * for 102 slots, while slots 0 to 25 are located through the layout's binding tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.info_details_scroll, 29);
        sViewsWithIds.put(R.id.instructionTextView, 32);
        sViewsWithIds.put(R.id.placeLikeTextView, 37);
        sViewsWithIds.put(R.id.missTextView, 41);
        sViewsWithIds.put(R.id.returnTextView, 43);
        sViewsWithIds.put(R.id.sendMessageTextView, 35);
        sViewsWithIds.put(R.id.superLikeTextview, 39);
        sViewsWithIds.put(R.id.switchPhotoTextViewFeed, 44);
        sViewsWithIds.put(R.id.linearLayoutAnketa, 45);
        sViewsWithIds.put(R.id.close_profile_layout, 46);
        sViewsWithIds.put(R.id.profile_close_image, 47);
        sViewsWithIds.put(R.id.close_profile_text_view, 48);
        sViewsWithIds.put(R.id.switchPhotoTextViewAnketa, 49);
        sViewsWithIds.put(R.id.shareTextView, 50);
        sViewsWithIds.put(R.id.reportTextView, 51);
        sViewsWithIds.put(R.id.linearLayoutDialog, 52);
        sViewsWithIds.put(R.id.new_chat_description, 53);
        sViewsWithIds.put(R.id.unreadTextView, 54);
        sViewsWithIds.put(R.id.yourMessageTextView, 55);
        sViewsWithIds.put(R.id.dialogs_bottom_instruction, 56);
        sViewsWithIds.put(R.id.delete_chat_dialogs, 57);
        sViewsWithIds.put(R.id.delete_chat_text_view_dialogs, 58);
        sViewsWithIds.put(R.id.report_chat_dialogs, 59);
        sViewsWithIds.put(R.id.report_chat_dialogs_text_view, 60);
        sViewsWithIds.put(R.id.block_chat_dialogs, 61);
        sViewsWithIds.put(R.id.block_chat_dialogs_text_view, 62);
        sViewsWithIds.put(R.id.linearLayoutChat, 63);
        sViewsWithIds.put(R.id.delete_chat, 64);
        sViewsWithIds.put(R.id.delete_chat_text_view, 65);
        sViewsWithIds.put(R.id.report_chat, 66);
        sViewsWithIds.put(R.id.report_chat_text_view, 67);
        sViewsWithIds.put(R.id.block_chat, 68);
        sViewsWithIds.put(R.id.block_chat_text_view, 69);
        sViewsWithIds.put(R.id.linearLayoutLikes, 70);
        sViewsWithIds.put(R.id.like_description, 73);
        sViewsWithIds.put(R.id.removeLikeTextView, 75);
        sViewsWithIds.put(R.id.linearLayoutSuperLike, 76);
        sViewsWithIds.put(R.id.superLikeHTMLTextView, 79);
        sViewsWithIds.put(R.id.removeSuperLikeTextView, 81);
        sViewsWithIds.put(R.id.linearLayoutAboutSuperLike, 82);
        sViewsWithIds.put(R.id.about_superlike_like, 84);
        sViewsWithIds.put(R.id.superlike_like_description, 85);
        sViewsWithIds.put(R.id.about_superlike_dislike, 86);
        sViewsWithIds.put(R.id.removeSuperLikeAboutTextView, 87);
        sViewsWithIds.put(R.id.linearLayoutExpress, 88);
        sViewsWithIds.put(R.id.linearLayoutVzaimno, 90);
        sViewsWithIds.put(R.id.writeTextView, 93);
        sViewsWithIds.put(R.id.subscribe_info_group, 96);
        sViewsWithIds.put(R.id.gradient_white_info_view, 97);
        sViewsWithIds.put(R.id.solid_white_info_view, 98);
        sViewsWithIds.put(R.id.subscribe_info, 99);
        sViewsWithIds.put(R.id.subscribe_info_text, 100);
        sViewsWithIds.put(R.id.snackbar_layout, 101);
        // Put order does not matter because SparseIntArray is keyed by view id, so these entries
        // for slots 26 to 28 can sit anywhere in the block, as long as each id and each slot
        // appears once.
        sViewsWithIds.put(R.id.toolbar, 26);
        sViewsWithIds.put(R.id.backButtonImageView, 27);
        sViewsWithIds.put(R.id.textViewTitle, 28);
        sViewsWithIds.put(R.id.linearLayoutLenta, 30);
        sViewsWithIds.put(R.id.lenta_open_profile, 31);
        sViewsWithIds.put(R.id.express_chat_layout_feed_info, 33);
        sViewsWithIds.put(R.id.lenta_send_message, 34);
        sViewsWithIds.put(R.id.lenta_like, 36);
        sViewsWithIds.put(R.id.lenta_superlike, 38);
        sViewsWithIds.put(R.id.lenta_dislike, 40);
        sViewsWithIds.put(R.id.lenta_rollback, 42);
        sViewsWithIds.put(R.id.like_text, 71);
        sViewsWithIds.put(R.id.likes_like, 72);
        sViewsWithIds.put(R.id.likes_dislike, 74);
        sViewsWithIds.put(R.id.super_like_text, 77);
        sViewsWithIds.put(R.id.superlike_like, 78);
        sViewsWithIds.put(R.id.superlike_dislike, 80);
        sViewsWithIds.put(R.id.express_block_description, 89);
        sViewsWithIds.put(R.id.mutual_like_text, 91);
        sViewsWithIds.put(R.id.about_superlike_superlike, 83);
        sViewsWithIds.put(R.id.mutuals_dialog, 92);
        sViewsWithIds.put(R.id.mutuals_dislike, 94);
        sViewsWithIds.put(R.id.deleteTextView, 95);
    }
    // views
    public final com.meltafen.view.custom.HTMLTextView mboundView10;
    /**
     * Each mboundViewN field holds the HTMLTextView at slot N of the mapped array, so mboundView11
     * is bindings[11]. Slot 4 has no such field because, like slots 0 and 1, its view is passed to
     * the superclass constructor instead.
     */
    public final com.meltafen.view.custom.HTMLTextView mboundView11;
    public final com.meltafen.view.custom.HTMLTextView mboundView12;
    public final com.meltafen.view.custom.HTMLTextView mboundView13;
    public final com.meltafen.view.custom.HTMLTextView mboundView14;
    public final com.meltafen.view.custom.HTMLTextView mboundView15;
    public final com.meltafen.view.custom.HTMLTextView mboundView16;
    public final com.meltafen.view.custom.HTMLTextView mboundView17;
    public final com.meltafen.view.custom.HTMLTextView mboundView18;
    public final com.meltafen.view.custom.HTMLTextView mboundView19;
    /**
     * The fields follow their names sorted as text, which is why mboundView2 sits between 19 and
     * 20; the order has no effect on binding.
     */
    public final com.meltafen.view.custom.HTMLTextView mboundView2;
    public final com.meltafen.view.custom.HTMLTextView mboundView20;
    public final com.meltafen.view.custom.HTMLTextView mboundView21;
    public final com.meltafen.view.custom.HTMLTextView mboundView22;
    public final com.meltafen.view.custom.HTMLTextView mboundView23;
    public final com.meltafen.view.custom.HTMLTextView mboundView24;
    public final com.meltafen.view.custom.HTMLTextView mboundView25;
    public final com.meltafen.view.custom.HTMLTextView mboundView3;
    public final com.meltafen.view.custom.HTMLTextView mboundView5;
    public final com.meltafen.view.custom.HTMLTextView mboundView6;
    public final com.meltafen.view.custom.HTMLTextView mboundView7;
    public final com.meltafen.view.custom.HTMLTextView mboundView8;
    public final com.meltafen.view.custom.HTMLTextView mboundView9;

    /**
     * Builds the binding from an already inflated root: mapBindings walks the tree and returns 102
     * entries, one per slot 0 to 101. The layout must contain every view the slots expect, because
     * the constructor calls setTag on several of them without a null check.
     */
    public ActivityInfoDetailsBindingImpl(View root) {
        this(root, mapBindings(root, 102, null, sViewsWithIds));
    }
    /**
     * Kept private so the array always comes from mapBindings with this class's own id table;
     * every cast and index below relies on that slot layout.
     */
    private ActivityInfoDetailsBindingImpl(View root, Object[] bindings) {
        // Passes a null DataBindingComponent, so the static TextViewBindingAdapter methods are
        // used directly, and hands over the named views in the order of the superclass parameters.
        // Each cast must match the view's real class, or construction fails with
        // ClassCastException. For example, bindings[27] is the backButtonImageView slot from the
        // table above and is cast to ImageView.
        super(null, root
            , (android.widget.ImageView) bindings[83]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[95]
            , (com.meltafen.view.custom.HTMLTextView) bindings[56]
            , (com.meltafen.view.custom.HTMLTextView) bindings[89]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[38]
            , (com.meltafen.view.custom.HTMLTextView) bindings[73]
            , (com.meltafen.view.custom.HTMLTextView) bindings[71]
            , (android.widget.TextView) bindings[41]
            , (com.meltafen.view.custom.HTMLTextView) bindings[91]
            , (android.widget.ImageView) bindings[92]
            , (com.meltafen.view.custom.HTMLTextView) bindings[53]
            , (android.widget.TextView) bindings[37]
            , (com.meltafen.view.custom.HTMLTextView) bindings[75]
            , (com.meltafen.view.custom.HTMLTextView) bindings[87]
            , (com.meltafen.view.custom.HTMLTextView) bindings[81]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[50]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[101]
            , (android.widget.RelativeLayout) bindings[99]
            , (androidx.constraintlayout.widget.Group) bindings[96]
            , (android.widget.TextView) bindings[100]
            , (com.meltafen.view.custom.HTMLTextView) bindings[79]
            , (com.meltafen.view.custom.HTMLTextView) bindings[77]
            , (android.widget.TextView) bindings[39]
            , (com.meltafen.view.custom.HTMLTextView) bindings[85]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[28]
            , (com.meltafen.view.custom.HTMLTextView) bindings[54]
            , (android.widget.TextView) bindings[93]
            , (com.meltafen.view.custom.HTMLTextView) bindings[55]
            );
        // Clears the binding tag the layout used so mapBindings could find these views, leaving
        // the view's tag free for other use.
        this.chatInnerOptionsTextView.setTag(null);
        this.chatOptionsTextView.setTag(null);
        this.container.setTag(null);
        // Slots 2, 3 and 5 to 25 are kept as fields because executeBindings writes text into them;
        // each tag is cleared right after, as with the superclass views.
        this.mboundView10 = (com.meltafen.view.custom.HTMLTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.meltafen.view.custom.HTMLTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.meltafen.view.custom.HTMLTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.meltafen.view.custom.HTMLTextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.meltafen.view.custom.HTMLTextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.meltafen.view.custom.HTMLTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.meltafen.view.custom.HTMLTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (com.meltafen.view.custom.HTMLTextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (com.meltafen.view.custom.HTMLTextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (com.meltafen.view.custom.HTMLTextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (com.meltafen.view.custom.HTMLTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (com.meltafen.view.custom.HTMLTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (com.meltafen.view.custom.HTMLTextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (com.meltafen.view.custom.HTMLTextView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (com.meltafen.view.custom.HTMLTextView) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (com.meltafen.view.custom.HTMLTextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (com.meltafen.view.custom.HTMLTextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView3 = (com.meltafen.view.custom.HTMLTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.meltafen.view.custom.HTMLTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.meltafen.view.custom.HTMLTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.meltafen.view.custom.HTMLTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.meltafen.view.custom.HTMLTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.meltafen.view.custom.HTMLTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the library's lookup from a view back to its
        // binding, such as DataBindingUtil.getBinding, can find it.
        setRootTag(root);
        // Runs last, after every field is assigned, because the pass it requests reads those
        // fields. It also replaces the all-ones initial value of mDirtyFlags with 0x2.
        invalidateAll();
    }

    /**
     * Marks everything dirty by setting bit 0x2, which falls inside the 0x3 mask that
     * executeBindings tests, so the next pass rewrites every text view even when mTexts is
     * unchanged.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any other pending bit is dropped; nothing is lost,
                // because any bit inside the 0x3 mask triggers the same full rewrite.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock; requestRebind only schedules a later pass, so executeBindings
        // does not run inside this synchronized block.
        requestRebind();
    }

    /**
     * Reports work waiting whenever any dirty bit is set. The check uses the same lock as
     * invalidateAll and executeBindings, so it never sees a half-written long.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Applies pending changes by taking the dirty bits, reading 24 strings from mTexts, and
     * setting them on 25 text views; the chatOptions string goes to two of them.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. A change marked while this pass runs then
        // sets a fresh bit and gets its own later pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mTexts once into a local so every view in this pass gets strings from the same
        // object, even if the field is replaced mid-pass.
        com.meltafen.view.activity.settings.InfoDetailsActivity.DataTexts texts = mTexts;
        // Each string starts as null, so when mTexts is null the pass still runs and clears every
        // bound view rather than leaving old text.
        java.lang.String superLikeTitleDescr = null;
        java.lang.String expressChatTitleAdvantageDescr = null;
        java.lang.String howToStartExpressTitle = null;
        java.lang.String superlikeTitle3 = null;
        java.lang.String superlikeDescr3 = null;
        java.lang.String accidentlySent = null;
        java.lang.String pressChatAndWrite = null;
        java.lang.String superlikeTitle4 = null;
        java.lang.String superLikeTitle = null;
        java.lang.String whatHappensWhenWriteDescr = null;
        java.lang.String expressChatTitle = null;
        java.lang.String tapPhoto = null;
        java.lang.String superlikeDescr4 = null;
        java.lang.String superLikeAdvantageTitle = null;
        java.lang.String superlikeTitle5 = null;
        java.lang.String superLikeAdvantageDescr = null;
        java.lang.String expressChatAdvantageDescr = null;
        java.lang.String expressLimit = null;
        java.lang.String dontWantToSpeak = null;
        java.lang.String expressLimitTitle = null;
        java.lang.String expressTitle = null;
        java.lang.String whatHappensWhenWrite = null;
        java.lang.String chatOptions = null;
        java.lang.String superlikeDescr5 = null;

        // Mask 0x3 covers bit 0x2 from invalidateAll and bit 0x1. With dirtyFlags 0x2, the test
        // gives 0x2 & 0x3 = 2, which is nonzero, so the strings are read; with 0, both this block
        // and the writes below are skipped and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null mTexts skips every read, leaving all 24 locals null.
                if (texts != null) {
                    // read texts.superLikeTitleDescr
                    superLikeTitleDescr = texts.superLikeTitleDescr;
                    // read texts.expressChatTitleAdvantageDescr
                    expressChatTitleAdvantageDescr = texts.expressChatTitleAdvantageDescr;
                    // read texts.howToStartExpressTitle
                    howToStartExpressTitle = texts.howToStartExpressTitle;
                    // read texts.superlikeTitle3
                    superlikeTitle3 = texts.superlikeTitle3;
                    // read texts.superlikeDescr3
                    superlikeDescr3 = texts.superlikeDescr3;
                    // read texts.accidentlySent
                    accidentlySent = texts.accidentlySent;
                    // read texts.pressChatAndWrite
                    pressChatAndWrite = texts.pressChatAndWrite;
                    // read texts.superlikeTitle4
                    superlikeTitle4 = texts.superlikeTitle4;
                    // read texts.superLikeTitle
                    superLikeTitle = texts.superLikeTitle;
                    // read texts.whatHappensWhenWriteDescr
                    whatHappensWhenWriteDescr = texts.whatHappensWhenWriteDescr;
                    // read texts.expressChatTitle
                    expressChatTitle = texts.expressChatTitle;
                    // read texts.tapPhoto
                    tapPhoto = texts.tapPhoto;
                    // read texts.superlikeDescr4
                    superlikeDescr4 = texts.superlikeDescr4;
                    // read texts.superLikeAdvantageTitle
                    superLikeAdvantageTitle = texts.superLikeAdvantageTitle;
                    // read texts.superlikeTitle5
                    superlikeTitle5 = texts.superlikeTitle5;
                    // read texts.superLikeAdvantageDescr
                    superLikeAdvantageDescr = texts.superLikeAdvantageDescr;
                    // read texts.expressChatAdvantageDescr
                    expressChatAdvantageDescr = texts.expressChatAdvantageDescr;
                    // read texts.expressLimit
                    expressLimit = texts.expressLimit;
                    // read texts.dontWantToSpeak
                    dontWantToSpeak = texts.dontWantToSpeak;
                    // read texts.expressLimitTitle
                    expressLimitTitle = texts.expressLimitTitle;
                    // read texts.expressTitle
                    expressTitle = texts.expressTitle;
                    // read texts.whatHappensWhenWrite
                    whatHappensWhenWrite = texts.whatHappensWhenWrite;
                    // read texts.chatOptions
                    chatOptions = texts.chatOptions;
                    // read texts.superlikeDescr5
                    superlikeDescr5 = texts.superlikeDescr5;
                }






        }
        // Repeats the same mask test for the write step, so every read has finished before any
        // view is changed.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both chat options views take the same chatOptions string, so they show identical
            // text after each pass.
            TextViewBindingAdapter.setText(this.chatInnerOptionsTextView, chatOptions);
            TextViewBindingAdapter.setText(this.chatOptionsTextView, chatOptions);
            // TextViewBindingAdapter.setText leaves a view alone when its current text already
            // equals the new value, so repeated passes with the same strings do not reset views; a
            // null value clears the text.
            TextViewBindingAdapter.setText(this.mboundView10, superlikeDescr3);
            TextViewBindingAdapter.setText(this.mboundView11, superlikeTitle4);
            TextViewBindingAdapter.setText(this.mboundView12, superlikeDescr4);
            TextViewBindingAdapter.setText(this.mboundView13, superlikeTitle5);
            TextViewBindingAdapter.setText(this.mboundView14, superlikeDescr5);
            TextViewBindingAdapter.setText(this.mboundView15, expressChatTitle);
            TextViewBindingAdapter.setText(this.mboundView16, expressChatAdvantageDescr);
            TextViewBindingAdapter.setText(this.mboundView17, expressTitle);
            TextViewBindingAdapter.setText(this.mboundView18, expressChatTitleAdvantageDescr);
            TextViewBindingAdapter.setText(this.mboundView19, howToStartExpressTitle);
            TextViewBindingAdapter.setText(this.mboundView2, tapPhoto);
            TextViewBindingAdapter.setText(this.mboundView20, pressChatAndWrite);
            TextViewBindingAdapter.setText(this.mboundView21, whatHappensWhenWrite);
            TextViewBindingAdapter.setText(this.mboundView22, whatHappensWhenWriteDescr);
            TextViewBindingAdapter.setText(this.mboundView23, dontWantToSpeak);
            TextViewBindingAdapter.setText(this.mboundView24, expressLimit);
            TextViewBindingAdapter.setText(this.mboundView25, expressLimitTitle);
            TextViewBindingAdapter.setText(this.mboundView3, accidentlySent);
            // Slot 4 is absent from this run of calls because its view belongs to the superclass;
            // the only superclass text views set here are the two chat options views above.
            TextViewBindingAdapter.setText(this.mboundView5, superLikeAdvantageTitle);
            TextViewBindingAdapter.setText(this.mboundView6, superLikeAdvantageDescr);
            TextViewBindingAdapter.setText(this.mboundView7, superLikeTitle);
            TextViewBindingAdapter.setText(this.mboundView8, superLikeTitleDescr);
            TextViewBindingAdapter.setText(this.mboundView9, superlikeTitle3);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
