/*
 * Abstract binding that holds direct references to the views of a messages screen: app bar,
 * toolbar, back button, title, avatar, message list, message input, progress bar and root
 * container. The constructor forwards the root view to MappedBinding and stores each passed view
 * in its final field. Subclasses therefore get views that are already resolved.
 */
package com.meltafen.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.yalantis.ucrop.view.TopCropImageView;

public abstract class ActivityCustomHolderMessagesBinding extends MappedBinding {
    public final AppBarLayout appBarLayout;
    public final ImageView backButtonImageView;
    public final MessageInput input;
    public final TopCropImageView messageUserAvatar;
    public final MessagesList messagesList;
    public final ProgressBar progressBar;
    public final RelativeLayout rootContainer;
    public final TextView textViewTitle;
    public final Toolbar toolbar;

    /**
     * Nothing here looks up or checks the views. A null argument leaves the matching field null.
     */
    public ActivityCustomHolderMessagesBinding(View view, AppBarLayout appBarLayout, ImageView backButtonImageView, MessageInput input, TopCropImageView messageUserAvatar, MessagesList messagesList, ProgressBar progressBar, RelativeLayout rootContainer, TextView textViewTitle, Toolbar toolbar) {
        super(null, view, 0);
        this.appBarLayout = appBarLayout;
        this.backButtonImageView = backButtonImageView;
        this.input = input;
        this.messageUserAvatar = messageUserAvatar;
        this.messagesList = messagesList;
        this.progressBar = progressBar;
        this.rootContainer = rootContainer;
        this.textViewTitle = textViewTitle;
        this.toolbar = toolbar;
    }
}
