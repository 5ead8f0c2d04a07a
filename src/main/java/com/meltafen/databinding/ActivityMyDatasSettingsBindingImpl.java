/*
 * Builds the personal data binding from a root view. mapBindings fills nine slots: 1 and 2 are the
 * title and height-title TextViews, 3 to 8 are the views named in sViewsWithIds, and slot 0 only
 * has its tag cleared. setTexts copies PersonalDataTexts onto two TextViews and four hints.
 */
package com.meltafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.meltafen.R;
import com.meltafen.view.activity.editProfile.PersonalDataTexts;

/** The title is binding_1 and the height's name binding_2; the fields' names are their hints. */
public class ActivityMyDatasSettingsBindingImpl extends ActivityMyDatasSettingsBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 to 8 follow the super constructor's argument order: back button, name, country,
        // city, birthday, height.
        sViewsWithIds.put(R.id.backButtonImageView, 3);
        sViewsWithIds.put(R.id.textViewName, 4);
        sViewsWithIds.put(R.id.textViewCountry, 5);
        sViewsWithIds.put(R.id.textViewCity, 6);
        sViewsWithIds.put(R.id.textViewBirthday, 7);
        sViewsWithIds.put(R.id.textViewHeight, 8);
    }

    private final TextView title;
    private final TextView heightTitle;

    public ActivityMyDatasSettingsBindingImpl(View root) {
        // Nine slots cover indices 0 to 8, and textViewHeight's 8 is the highest one read.
        this(root, mapBindings(root, 9, null, sViewsWithIds));
    }

    private ActivityMyDatasSettingsBindingImpl(View root, Object[] bindings) {
        super(null, root, (ImageView) bindings[3], (TextInputLayout) bindings[4], (TextInputLayout) bindings[5],
                (TextInputLayout) bindings[6], (TextInputLayout) bindings[7], (TextView) bindings[8]);
        title = (TextView) bindings[1];
        heightTitle = (TextView) bindings[2];
        title.setTag(null);
        heightTitle.setTag(null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void setTexts(PersonalDataTexts texts) {
        mTexts = texts;
        title.setText(texts == null ? null : texts.getTitle());
        // The height caption is plain text set from getHeightHint on heightTitle. The
        // textViewHeight field itself is not touched here.
        heightTitle.setText(texts == null ? null : texts.getHeightHint());
        // The four TextInputLayouts get hints, not text. A null texts clears every hint and both
        // titles.
        textViewName.setHint(texts == null ? null : texts.getNameHint());
        textViewCountry.setHint(texts == null ? null : texts.getCountryHint());
        textViewCity.setHint(texts == null ? null : texts.getCityHint());
        textViewBirthday.setHint(texts == null ? null : texts.getBirthdayHint());
    }
}
