/*
 * Builds the help list's binding from a root view. mapBindings fills a 13-slot array: slots 1 to
 * 10 become the topic titles, 11 and 12 the back button and express row, and slot 0 only has its
 * tag cleared. setTexts then writes one string into each title.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meltafen.R;
import com.meltafen.view.activity.settings.Texts;

import java.util.List;

/** The list's title and the ten topic titles are the bound views binding_1 to binding_10. */
public class ActivityInfoBindingImpl extends ActivityInfoBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.backButtonImageView, 11);
        sViewsWithIds.put(R.id.relativeLayoutExpress, 12);
    }

    /**
     * Index i holds bindings[i + 1], so titles[0] is binding_1 and titles[9] is binding_10.
     */
    private final TextView[] titles = new TextView[10];

    public ActivityInfoBindingImpl(View root) {
        this(root, mapBindings(root, 13, null, sViewsWithIds));
    }

    private ActivityInfoBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[11], (RelativeLayout) bindings[12]);
        for (int i = 0; i < titles.length; i++) {
            titles[i] = (TextView) bindings[i + 1];
            titles[i].setTag(null);
        }
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setTexts(Texts texts) {
        mTexts = texts;
        List<String> values = texts == null ? null : texts.all();
        for (int i = 0; i < titles.length; i++) {
            // all() must give at least ten entries, because entry i lands in titles[i]. For
            // example, entry 0 fills binding_1. A null texts clears all ten titles.
            titles[i].setText(values == null ? null : values.get(i));
        }
    }
}
