/*
 * Keeps the intro screen's four views as final fields: a Button, a ProgressBar and two TextViews,
 * given to the constructor in that order. The binding carries no texts or listeners, so whatever
 * these views show or do is set from outside through the fields.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ActivityIntroBinding extends MappedBinding {
    public final Button introImageViewDebugSettings;
    public final ProgressBar progressBar;
    public final TextView textViewNoInternet;
    public final TextView textViewSlogan;

    protected ActivityIntroBinding(DataBindingComponent bindingComponent, View root,
            Button introImageViewDebugSettings, ProgressBar progressBar, TextView textViewNoInternet,
            TextView textViewSlogan) {
        super(bindingComponent, root, 0);
        this.introImageViewDebugSettings = introImageViewDebugSettings;
        this.progressBar = progressBar;
        this.textViewNoInternet = textViewNoInternet;
        this.textViewSlogan = textViewSlogan;
    }
}
