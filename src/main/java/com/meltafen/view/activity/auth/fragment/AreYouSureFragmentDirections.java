/*
 * Builds the navigation action from the confirmation screen to code verification. The static
 * factory wraps the three values in an action whose Bundle uses the keys ARGS_AUTH_TYPE, type and
 * result. These are the keys that CodeVerificationFragmentArgs.fromBundle requires, so renaming
 * one on either side alone makes fromBundle throw.
 */
package com.meltafen.view.activity.auth.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.meltafen.R;
import com.meltafen.view.activity.intro.AuthType;
import com.meltafen.view.activity.intro.LoginType;

/**
 * The actions that lead on from AreYouSureFragment, as the navigation plugin writes them.
 */
public class AreYouSureFragmentDirections {
    private AreYouSureFragmentDirections() {
    }

    @NonNull
    public static ActionAreYouSureFragmentToCodeVerificationFragment actionAreYouSureFragmentToCodeVerificationFragment(@NonNull AuthType ARGSAUTHTYPE,
            @NonNull LoginType type, @NonNull String result) {
        return new ActionAreYouSureFragmentToCodeVerificationFragment(ARGSAUTHTYPE, type, result);
    }

    public static class ActionAreYouSureFragmentToCodeVerificationFragment implements NavDirections {
        private final Bundle arguments = new Bundle();

        /**
         * The enums go in as Serializable and the value as a String, the forms fromBundle reads
         * back with getSerializable and getString.
         */
        private ActionAreYouSureFragmentToCodeVerificationFragment(AuthType ARGSAUTHTYPE, LoginType type, String result) {
            arguments.putSerializable("ARGS_AUTH_TYPE", ARGSAUTHTYPE);
            arguments.putSerializable("type", type);
            arguments.putString("result", result);
        }

        @Override
        public int getActionId() {
            // NavController looks up this action id in the navigation graph to find the
            // destination.
            return R.id.action_areYouSureFragment_to_codeVerificationFragment;
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            return arguments;
        }
    }
}
