package com.meltafen.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

public abstract class ActivityIntroBinding extends MappedBinding {
    public final Button adActivityIntroButtonActive;
    public final ProgressBar progressBar;
    public final TextView textViewNoInternet;
    public final TextView textViewNoInternetLoading;

    protected ActivityIntroBinding(DataBindingComponent bindingComponent, View root,
            Button adActivityIntroButtonActive, ProgressBar progressBar, TextView textViewNoInternet,
            TextView textViewNoInternetLoading) {
        super(bindingComponent, root, 0);
        this.adActivityIntroButtonActive = adActivityIntroButtonActive;
        this.progressBar = progressBar;
        this.textViewNoInternet = textViewNoInternet;
        this.textViewNoInternetLoading = textViewNoInternetLoading;
    }
}
