/*
 * Client handle for the Google Play services API named AppSet.API, built with no options and
 * default settings. The Api descriptor is created once in the static block and shared by every
 * instance. The context and the availability checker are kept in fields.
 */
package com.google.android.gms.internal.appset;

import android.content.Context;

import androidx.collection.internal.Lock;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.signin.zaa;

public final class zzp extends GoogleApi {
    public static final Api zzc;
    public final Context zzd;
    public final GoogleApiAvailabilityLight zze;

    static {
        Lock lock = new Lock(17);
        zaa builder = new zaa(6);
        zzc = new Api("AppSet.API", builder, lock);
    }

    public zzp(Context context, GoogleApiAvailabilityLight googleApiAvailabilityLight) {
        super(context, null, zzc, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);
        this.zzd = context;
        this.zze = googleApiAvailabilityLight;
    }
}
