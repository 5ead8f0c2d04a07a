/*
 * Holds the personal data screen's views, all final: a back ImageView, four TextInputLayout fields
 * and a TextView. The screen's PersonalDataTexts go through the abstract setTexts, which an
 * implementation writes into mTexts and onto the views, and getTexts reads them back from mTexts.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputLayout;
import com.meltafen.view.activity.editProfile.PersonalDataTexts;

/** Binding of the personal data screen (activity_my_datas_settings). */
public abstract class ActivityMyDatasSettingsBinding extends MappedBinding {
    public final ImageView backButtonImageView;
    public final TextInputLayout textViewName;
    public final TextInputLayout textViewCountry;
    public final TextInputLayout textViewCity;
    public final TextInputLayout textViewBirthday;
    public final TextView textViewHeight;
    protected PersonalDataTexts mTexts;

    protected ActivityMyDatasSettingsBinding(DataBindingComponent bindingComponent, View root,
            ImageView backButtonImageView, TextInputLayout textViewName, TextInputLayout textViewCountry,
            TextInputLayout textViewCity, TextInputLayout textViewBirthday, TextView textViewHeight) {
        super(bindingComponent, root, 0);
        this.backButtonImageView = backButtonImageView;
        this.textViewName = textViewName;
        this.textViewCountry = textViewCountry;
        this.textViewCity = textViewCity;
        this.textViewBirthday = textViewBirthday;
        this.textViewHeight = textViewHeight;
    }

    /**
     * An implementation must assign mTexts itself, because getTexts reads only that field.
     */
    public abstract void setTexts(PersonalDataTexts texts);

    /**
     * This is null until an implementation stores texts, and it returns the stored object itself,
     * with no copy.
     */
    public PersonalDataTexts getTexts() {
        return mTexts;
    }
}
