/*
 * Concrete binding for an express superlike purchase dialog, built from a root view alone.
 * mapBindings fills a nine-slot array: slots 4 to 8 are found through the id table and kept as
 * public fields, and slots 1 to 3 become the private close, description and subscribe views. Every
 * setter applies its value to the views at once, and each getter returns the last value passed.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.meltafen.R;
import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment;

/**
 * Binding of the express superlike paywall (fragment_dialog_express_superlike_buy): close
 * (binding_1), description (binding_2) and the subscription link (binding_3), set as they come.
 */
public class FragmentDialogExpressSuperlikeBuyBinding extends MappedBinding {
    /**
     * Each slot number here is read back by the same index in the private constructor, so changing
     * one means changing both.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.slImageViewExpressProfilePhoto, 4);
        sViewsWithIds.put(R.id.superlikeTitleText, 5);
        sViewsWithIds.put(R.id.priceText, 6);
        sViewsWithIds.put(R.id.buySuperlike, 7);
        sViewsWithIds.put(R.id.otherWaysTextView, 8);
    }

    public final ImageView slImageViewExpressProfilePhoto;
    public final TextView superlikeTitleText;
    public final TextView priceText;
    public final MaterialButton buySuperlike;
    public final TextView otherWaysTextView;
    private final View close;
    private final TextView description;
    private final TextView subscribe;
    private View.OnClickListener closeClickListener;
    private View.OnClickListener subscribeClickListener;
    private MainDialogsFragment.Data texts;

    public FragmentDialogExpressSuperlikeBuyBinding(View root) {
        this(root, mapBindings(root, 9, null, sViewsWithIds));
    }

    private FragmentDialogExpressSuperlikeBuyBinding(View root, Object[] bindings) {
        super(null, root, 0);
        slImageViewExpressProfilePhoto = (ImageView) bindings[4];
        superlikeTitleText = (TextView) bindings[5];
        priceText = (TextView) bindings[6];
        buySuperlike = (MaterialButton) bindings[7];
        otherWaysTextView = (TextView) bindings[8];
        close = (View) bindings[1];
        description = (TextView) bindings[2];
        subscribe = (TextView) bindings[3];
        // Clears the tags of slots 0 to 3, the ones not in the id table; slots 4 to 8 keep theirs.
        for (int i = 0; i <= 3; i++) {
            ((View) bindings[i]).setTag(null);
        }
        // Runs after the loop, so the tag it puts on the root is not wiped if the root is one of
        // the cleared slots.
        setRootTag(root);
    }

    public View.OnClickListener getCloseClickListener() {
        return closeClickListener;
    }

    public void setCloseClickListener(View.OnClickListener listener) {
        closeClickListener = listener;
        // Null detaches the listener from the close view, and the getter then returns null.
        close.setOnClickListener(listener);
    }

    public View.OnClickListener getSubscribeClickListener() {
        return subscribeClickListener;
    }

    public void setSubscribeClickListener(View.OnClickListener listener) {
        subscribeClickListener = listener;
        subscribe.setOnClickListener(listener);
    }

    public MainDialogsFragment.Data getTexts() {
        return texts;
    }

    public void setTexts(MainDialogsFragment.Data data) {
        texts = data;
        // Null data clears all four texts instead of throwing. Otherwise, for example, data whose
        // noChat is "Hi" shows "Hi" as the description, and hereChat becomes the buy button's
        // label.
        description.setText(data == null ? null : data.noChat);
        buySuperlike.setText(data == null ? null : data.hereChat);
        otherWaysTextView.setText(data == null ? null : data.internetLost);
        subscribe.setText(data == null ? null : data.choose_partner);
    }
}
