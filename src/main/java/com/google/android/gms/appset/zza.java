/*
 * Carries two strings across a Parcel. writeToParcel stores them as fields 1 and 2 between an
 * opening call and a closing call, and the static CREATOR is the reader side that Parcelable
 * requires.
 */
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import kotlin.io.TextStreamsKt;

public final class zza extends AbstractSafeParcelable {
    public final String zza;
    public final String zzb;

    public static final Parcelable.Creator<zza> CREATOR = new zzb(0);

    public zza(String str, String str2) {
        this.zza = str;
        this.zzb = str2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The int returned here must be handed to the closing call at the end, so the two calls
        // enclose every field written in between.
        int zza = TextStreamsKt.zza(parcel, 20293);
        TextStreamsKt.writeString(parcel, 1, this.zza);
        TextStreamsKt.writeString(parcel, 2, this.zzb);
        TextStreamsKt.zzb(parcel, zza);
    }
}
