/*
 * Shared Binder base for several callback interfaces, chosen by the $r8$classId value given at
 * construction. onTransact first offers system transaction codes to Binder and checks the
 * interface token for the rest, then routes by id. Ids 0, 2, 3 and 4 go to the hooks below, while
 * id 1 and any other id decode an indexing Status or a review Bundle inline. A subclass picks the
 * id and supplies the hook for its branch; the two-argument constructor also attaches the
 * descriptor string.
 */
package com.google.android.gms.internal.base;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import androidx.privacysandbox.ads.adservices.java.internal.CoroutineAdapterKt$$ExternalSyntheticLambda0;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.appindex.zzc;
import com.google.android.gms.internal.appindex.zze;
import com.google.android.gms.internal.appindex.zzx;
import com.google.android.gms.internal.appindex.zzy;
import com.google.android.play.core.review.zzh;

public abstract class zab extends Binder implements IInterface {
    /**
     * Selects which branch of onTransact runs and never changes afterwards. It must match the
     * subclass, because id 1 and the default branch cast this to a concrete type.
     */
    public final /* synthetic */ int $r8$classId;

    /**
     * Attaches no interface, unlike the two-argument constructor.
     */
    public zab(int i) {
        this.$r8$classId = i;
    }

    /**
     * Hook for id 3; unless a subclass overrides it, no transaction code is handled.
     */
    public boolean zza(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

    /**
     * Hook for id 4, which takes the parcel first and the code second, unlike the other hooks.
     */
    public abstract boolean zza(Parcel parcel, int i);

    /**
     * Hook for id 2.
     */
    public abstract boolean zba(int i, Parcel parcel, Parcel parcel2);

    /**
     * Hook for id 0.
     */
    public abstract boolean zaa(int i, Parcel parcel, Parcel parcel2);

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        int dataAvail;
        // in every case, codes above the last user call code are system transactions handled by Binder
        switch (this.$r8$classId) {
            case 0:
                // When Binder declines a system code, that code still falls through to the hook,
                // which then sees it without an interface check.
                if (i > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return zaa(i, parcel, parcel2);
            case 1:
                if (i > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // This cast works only when the object is a zzy; any other subclass given id 1
                // fails here with ClassCastException.
                zzy indexingCallback = (zzy) this;
                boolean indexingHandled = false;
                // Only code 1 is handled; every other code returns false.
                if (i == 1) {
                    Parcelable.Creator creator = Status.CREATOR;
                    int i3 = zzc.$r8$clinit;
                    Status status = parcel.readInt() == 0 ? null : (Status) creator.createFromParcel(parcel);
                    // Bytes left over after the Status mean the sender wrote more than this side
                    // reads, so the call is rejected with BadParcelableException instead of being
                    // handled in part.
                    dataAvail = parcel.dataAvail();
                    if (dataAvail > 0) {
                        throw new BadParcelableException(CoroutineAdapterKt$$ExternalSyntheticLambda0.m(dataAvail, "Parcel data not fully consumed, unread size: "));
                    }
                    zzx pendingCall = indexingCallback.zza;
                    // On success the pending call's zzb gets setResult(null); otherwise
                    // setException receives an exception built from the status and a fixed
                    // message.
                    if (status.isSuccess()) {
                        pendingCall.zzb.setResult((Object) null);
                    } else {
                        pendingCall.zzb.setException(zze.zza(status, "User Action indexing error, please try again."));
                    }
                    indexingHandled = true;
                }
                return indexingHandled;
            case 2:
                if (i > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return zba(i, parcel, parcel2);
            case 3:
                if (i > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return zza(i, parcel, parcel2);
            case 4:
                if (i > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                return zza(parcel, i);
            default:
                if (i > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Every id not listed above ends up here and must belong to a zzh subclass, or
                // this cast throws.
                zzh reviewCallback = (zzh) this;
                boolean reviewHandled = false;
                // Only code 2 is handled: it reads an optional Bundle (flag 0 means null),
                // requires the parcel to be fully consumed, then passes the Bundle, possibly null,
                // to zzb.
                if (i == 2) {
                    Parcelable.Creator creator2 = Bundle.CREATOR;
                    int i4 = com.google.android.play.core.review.internal.zzc.$r8$clinit;
                    Bundle bundle = parcel.readInt() != 0 ? (Bundle) creator2.createFromParcel(parcel) : null;
                    dataAvail = parcel.dataAvail();
                    if (dataAvail > 0) {
                        throw new BadParcelableException(CoroutineAdapterKt$$ExternalSyntheticLambda0.m(dataAvail, "Parcel data not fully consumed, unread size: "));
                    }
                    reviewCallback.zzb(bundle);
                    reviewHandled = true;
                }
                return reviewHandled;
        }
    }

    /**
     * Attaches str as the interface descriptor; every id branch does the same, so the id only
     * affects later dispatch.
     */
    public zab(String str, int i) {
        this.$r8$classId = i;
        switch (i) {
            case 2:
                attachInterface(this, str);
                return;
            case 3:
                attachInterface(this, str);
                return;
            case 4:
                attachInterface(this, str);
                return;
            default:
                attachInterface(this, str);
                return;
        }
    }
}
