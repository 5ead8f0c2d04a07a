/*
 * Adapts several posting targets to Executor, chosen by the case selector. The targets are a zau
 * handler on the main looper or a given looper, a Handler taken from a Dispatcher field, an
 * ExecutorService that gets each Runnable wrapped, and the zzl() object of a zzjq.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.base.zau;
import com.google.android.gms.measurement.internal.zzjq;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import okhttp3.Dispatcher;

public final class zzu implements Executor {
    public final /* synthetic */ int $r8$classId;
    public final Object zza;

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.$r8$classId) {
            case 0:
                ((zau) this.zza).post(runnable);
                return;
            case 1:
                ((Handler) ((Dispatcher) this.zza).runningAsyncCalls).post(runnable);
                return;
            case 2:
                ((ExecutorService) this.zza).execute(new com.google.android.gms.common.util.concurrent.zza(runnable, 2));
                return;
            case 3:
                ((zau) this.zza).post(runnable);
                return;
            case 4:
                ((zau) this.zza).post(runnable);
                return;
            default:
                ((zzjq) this.zza).zzl().zzb(runnable);
                return;
        }
    }

    public /* synthetic */ zzu(int i, Object obj) {
        this.$r8$classId = i;
        this.zza = obj;
    }

    /**
     * The no-argument form posts to the main thread's looper.
     */
    public zzu() {
        this.$r8$classId = 0;
        zau handler = new zau(Looper.getMainLooper());
        Looper.getMainLooper();
        this.zza = handler;
    }

    /**
     * Case 4 builds its zau on the given looper, passing the extra argument 3.
     */
    public zzu(Looper looper) {
        this.$r8$classId = 4;
        this.zza = new zau(looper, 3);
    }
}
