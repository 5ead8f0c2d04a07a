/*
 * Pairs a string with an int for parcel transport; zzo reads one of these and copies its two
 * fields into an AppSetIdInfo.
 */
package com.google.android.gms.appset;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import kotlin.io.TextStreamsKt;

public final class zzc extends AbstractSafeParcelable {
    public final int zzb;
    public final String zza;

    public static final Parcelable.Creator<zzc> CREATOR = new zzb(28);

    public zzc(String str, int i) {
        this.zza = str;
        this.zzb = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int zza = TextStreamsKt.zza(parcel, 20293);
        TextStreamsKt.writeString(parcel, 1, this.zza);
        // Field 2 is announced by this call and its raw int follows immediately, so these two
        // lines must stay together and in this order.
        TextStreamsKt.zzc(parcel, 2, 4);
        parcel.writeInt(this.zzb);
        TextStreamsKt.zzb(parcel, zza);
    }
}
