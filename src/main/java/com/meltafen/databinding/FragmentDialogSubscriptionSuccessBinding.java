/*
 * Success-dialog binding built from a root view. mapBindings, given no id table, fills a
 * three-slot array, and setTexts writes the title and noChat fields of MainDialogsFragment.Data
 * into the two text views at once.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.TextView;

import com.meltafen.view.fragment.mainDialogs.MainDialogsFragment;

/** Binding of a purchase's success screen: its title (binding_1) and text (binding_2). */
public class FragmentDialogSubscriptionSuccessBinding extends MappedBinding {
    private final TextView title;
    private final TextView description;
    private MainDialogsFragment.Data texts;

    public FragmentDialogSubscriptionSuccessBinding(View root) {
        this(root, mapBindings(root, 3, null, null));
    }

    private FragmentDialogSubscriptionSuccessBinding(View root, Object[] bindings) {
        super(null, root, 0);
        title = (TextView) bindings[1];
        description = (TextView) bindings[2];
        for (int i = 0; i <= 2; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
    }

    public MainDialogsFragment.Data getTexts() {
        return texts;
    }

    public void setTexts(MainDialogsFragment.Data data) {
        texts = data;
        // Null data clears both texts instead of throwing, and getTexts() then returns null.
        title.setText(data == null ? null : data.title);
        description.setText(data == null ? null : data.noChat);
    }
}
