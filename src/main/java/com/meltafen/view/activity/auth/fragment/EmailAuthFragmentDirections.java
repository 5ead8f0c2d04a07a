/*
 * Builds the navigation action from the email entry screen to the confirmation screen. The factory
 * puts the flow type, login type and typed email in a Bundle. Its keys match those that
 * AreYouSureFragmentArgs.fromBundle requires, so a key renamed on one side alone makes that screen
 * throw on open.
 */
package com.meltafen.view.activity.auth.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meltafen.R;
import com.meltafen.view.activity.intro.AuthType;
import com.meltafen.view.activity.intro.LoginType;

/**
 * The actions that lead on from EmailAuthFragment, as the navigation plugin writes them.
 */
public class EmailAuthFragmentDirections {
    private EmailAuthFragmentDirections() {
    }

    @NonNull
    public static ActionEmailAuthFragmentToAreYouSureFragment actionEmailAuthFragmentToAreYouSureFragment(@NonNull AuthType ARGSAUTHTYPE,
            @NonNull LoginType type, @NonNull String result) {
        return new ActionEmailAuthFragmentToAreYouSureFragment(ARGSAUTHTYPE, type, result);
    }

    public static class ActionEmailAuthFragmentToAreYouSureFragment implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * The enums are stored as Serializable and the email as a String, the forms fromBundle
         * reads back.
         */
        private ActionEmailAuthFragmentToAreYouSureFragment(AuthType ARGSAUTHTYPE, LoginType type, String result) {
            arguments.putSerializable("ARGS_AUTH_TYPE", ARGSAUTHTYPE);
            arguments.putSerializable("type", type);
            arguments.putString("result", result);
        }

        @Override
        public int getActionId() {
            // The navigation graph resolves the confirmation screen from this action id.
            return R.id.action_emailAuthFragment_to_areYouSureFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
