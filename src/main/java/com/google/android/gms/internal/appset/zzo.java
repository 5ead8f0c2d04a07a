/*
 * Receives the asynchronous answer to an app-set ID request over Binder and completes a
 * TaskCompletionSource with it. The constructor attaches the callback interface descriptor so that
 * incoming calls can be checked against it. onTransact then unpacks a Status and the ID payload
 * and hands both to TaskUtil, which sets the task's result on success or fails it with an
 * ApiException.
 */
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
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // codes above the last user call code are system transactions handled by Binder
        if (i > IBinder.LAST_CALL_TRANSACTION) {
            if (super.onTransact(i, parcel, parcel2, i2)) {
                return true;
            }
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        // Transaction 1 is the only call this callback understands; any other code returns false,
        // including system codes that Binder declined.
        if (i != 1) {
            return false;
        }
        Parcelable.Creator creator = Status.CREATOR;
        int i3 = zzc.$r8$clinit;
        // Each nullable parcelable is preceded by an int flag, where 0 means absent. The Status
        // must be read before the ID fields because they follow it in the parcel.
        Status status = parcel.readInt() == 0 ? null : (Status) creator.createFromParcel(parcel);
        Parcelable.Creator<com.google.android.gms.appset.zzc> creator2 = com.google.android.gms.appset.zzc.CREATOR;
        com.google.android.gms.appset.zzc idParams = parcel.readInt() != 0 ? creator2.createFromParcel(parcel) : null;
        // When the ID payload is absent the value passed is null, so a successful Status then
        // completes the task with a null result.
        TaskUtil.setResultOrApiException(status, idParams != null ? new AppSetIdInfo(idParams.zza, idParams.zzb) : null, this.zza);
        return true;
    }
}
