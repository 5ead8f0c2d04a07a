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

/**
 * One Binder base class serves several callback kinds, with $r8$classId choosing which branch of
 * onTransact runs.
 */
public abstract class zab extends Binder implements IInterface {
    public final /* synthetic */ int $r8$classId;

    /**
     * This constructor attaches no interface descriptor, unlike the (String, int) one below.
     */
    public zab(int classId) {
        this.$r8$classId = classId;
    }

    public boolean zza(int code, Parcel data, Parcel reply) {
        return false;
    }

    public abstract boolean zza(Parcel data, int code);

    public abstract boolean zba(int code, Parcel data, Parcel reply);

    public abstract boolean zaa(int code, Parcel data, Parcel reply);

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        int dataAvail;
        // in every case, codes above the last user call code are system transactions handled by Binder
        switch (this.$r8$classId) {
            case 0:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return zaa(code, data, reply);
            case 1:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                zzy indexingCallback = (zzy) this;
                boolean indexingHandled = false;
                // Only call code 1 is handled; other codes return false.
                if (code == 1) {
                    Parcelable.Creator creator = Status.CREATOR;
                    int i3 = zzc.$r8$clinit;
                    Status status = data.readInt() == 0 ? null : (Status) creator.createFromParcel(data);
                    // Any bytes left after the status mean sender and receiver disagree on the
                    // layout, so the call fails instead of acting on a partial read.
                    dataAvail = data.dataAvail();
                    if (dataAvail > 0) {
                        throw new BadParcelableException(CoroutineAdapterKt$$ExternalSyntheticLambda0.m(dataAvail, "Parcel data not fully consumed, unread size: "));
                    }
                    zzx pendingCall = indexingCallback.zza;
                    // The status is dereferenced without a null check, so a 0 flag, which decodes
                    // as null, throws here.
                    if (status.isSuccess()) {
                        // Success completes the pending task with a null result.
                        pendingCall.zzb.setResult((Object) null);
                    } else {
                        pendingCall.zzb.setException(zze.zza(status, "User Action indexing error, please try again."));
                    }
                    indexingHandled = true;
                }
                return indexingHandled;
            case 2:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return zba(code, data, reply);
            case 3:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return zza(code, data, reply);
            case 4:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                return zza(data, code);
            default:
                if (code > IBinder.LAST_CALL_TRANSACTION) {
                    if (super.onTransact(code, data, reply, flags)) {
                        return true;
                    }
                } else {
                    data.enforceInterface(getInterfaceDescriptor());
                }
                // The default case treats the instance as the review callback and accepts only
                // call code 2.
                zzh reviewCallback = (zzh) this;
                boolean reviewHandled = false;
                if (code == 2) {
                    Parcelable.Creator creator2 = Bundle.CREATOR;
                    int i4 = com.google.android.play.core.review.internal.zzc.$r8$clinit;
                    // The bundle may be null when its flag int is 0; it is passed on as is.
                    Bundle bundle = data.readInt() != 0 ? (Bundle) creator2.createFromParcel(data) : null;
                    dataAvail = data.dataAvail();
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
     * Every branch attaches the given descriptor; enforceInterface in onTransact compares incoming
     * calls against it.
     */
    public zab(String descriptor, int classId) {
        this.$r8$classId = classId;
        switch (classId) {
            case 2:
                attachInterface(this, descriptor);
                return;
            case 3:
                attachInterface(this, descriptor);
                return;
            case 4:
                attachInterface(this, descriptor);
                return;
            default:
                attachInterface(this, descriptor);
                return;
        }
    }
}
