/*
 * Holds the three navigation arguments of the confirmation screen: flow type, login type and the
 * typed email or number. fromBundle is the only public way to build an instance. It requires all
 * three keys, written under the same names by the Email and Sms Directions actions, and casts the
 * two enums back from their serialized form.
 */
package com.meltafen.view.activity.auth.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.meltafen.view.activity.intro.AuthType;
import com.meltafen.view.activity.intro.LoginType;

/**
 * The arguments of AreYouSureFragment, as the navigation plugin writes them.
 */
public class AreYouSureFragmentArgs implements NavArgs {
    private final AuthType ARGSAUTHTYPE;
    private final LoginType type;
    private final String result;

    private AreYouSureFragmentArgs(AuthType ARGSAUTHTYPE, LoginType type, String result) {
        this.ARGSAUTHTYPE = ARGSAUTHTYPE;
        this.type = type;
        this.result = result;
    }

    @NonNull
    public static AreYouSureFragmentArgs fromBundle(@NonNull Bundle bundle) {
        // Set before reading so getSerializable can resolve the app's enum classes from the
        // Bundle.
        bundle.setClassLoader(AreYouSureFragmentArgs.class.getClassLoader());
        // Throws when any one of the three keys is absent, so a navigation without them fails here
        // at once. Only presence is checked, not the values.
        if (!bundle.containsKey("ARGS_AUTH_TYPE") || !bundle.containsKey("type") || !bundle.containsKey("result")) {
            throw new IllegalArgumentException("Required arguments \"ARGS_AUTH_TYPE\", \"type\" and \"result\" are missing");
        }
        // The casts assume each key holds the matching enum type; another Serializable stored
        // under that key throws ClassCastException.
        return new AreYouSureFragmentArgs((AuthType) bundle.getSerializable("ARGS_AUTH_TYPE"),
                (LoginType) bundle.getSerializable("type"), bundle.getString("result"));
    }

    @NonNull
    public AuthType getARGSAUTHTYPE() {
        return ARGSAUTHTYPE;
    }

    @NonNull
    public LoginType getType() {
        return type;
    }

    @NonNull
    public String getResult() {
        return result;
    }
}
