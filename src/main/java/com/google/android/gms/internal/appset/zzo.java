package com.google.android.gms.internal.appset;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Receives the single callback for an app set ID request and completes the held task with either
 * the result or an API exception.
 */
public final class zzo extends Binder implements IInterface {
    public final TaskCompletionSource zza;

    public zzo(TaskCompletionSource taskCompletionSource) {
        this.zza = taskCompletionSource;
        attachInterface(this, "com.google.android.gms.appset.internal.IAppSetIdCallback");
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // codes above the last user call code are system transactions handled by Binder
        if (code > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Rejects calls whose interface token does not match the descriptor attached in the
            // constructor.
            data.enforceInterface(getInterfaceDescriptor());
        }
        // Only call code 1 carries a result; any other code is reported as unhandled.
        if (code != 1) {
            return false;
        }
        Parcelable.Creator creator = Status.CREATOR;
        int i3 = zzc.$r8$clinit;
        // Each value is preceded by an int flag, and 0 means null, so the read order must match
        // the sender's write order: status first, then the ID parameters.
        Status status = data.readInt() == 0 ? null : (Status) creator.createFromParcel(data);
        Parcelable.Creator<com.google.android.gms.appset.zzc> creator2 = com.google.android.gms.appset.zzc.CREATOR;
        com.google.android.gms.appset.zzc idParams = data.readInt() != 0 ? creator2.createFromParcel(data) : null;
        // A null parameter object yields a null AppSetIdInfo rather than an error; the status
        // alone decides success.
        TaskUtil.setResultOrApiException(status, idParams != null ? new AppSetIdInfo(idParams.zza, idParams.zzb) : null, this.zza);
        return true;
    }
}
