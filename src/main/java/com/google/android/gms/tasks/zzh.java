/*
 * Pairs a Task listener or a success continuation with the Executor it must run on. When a task
 * completes, zzd filters by outcome and posts a zzc job to that executor. Cases 0 to 3 keep the
 * listener in zzc and a private lock in zzb. Calling zzc() clears the listener under that lock, so
 * callbacks posted later, or already posted, find null and do nothing. Case 4 instead holds a
 * SuccessContinuation in zzb and a zzw in zzc, and its On* methods pass each outcome of the
 * continuation's task on to that zzw.
 */
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class zzh implements zzq, OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final /* synthetic */ int $r8$classId;
    public final Object zzb;
    /**
     * Not final so zzc() can drop the listener. For cases 0 to 3 it is only read under the lock in
     * zzb.
     */
    public Object zzc;
    public final Executor zza;

    @Override // com.google.android.gms.tasks.OnCanceledListener
    public final void onCanceled() {
        ((zzw) this.zzc).zzc();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        ((zzw) this.zzc).zza(exc);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        ((zzw) this.zzc).zzb(obj);
    }

    @Override // com.google.android.gms.tasks.zzq
    public final void zzc() {
        switch (this.$r8$classId) {
            case 0:
                synchronized (this.zzb) {
                    this.zzc = null;
                }
                return;
            case 1:
                synchronized (this.zzb) {
                    this.zzc = null;
                }
                return;
            case 2:
                synchronized (this.zzb) {
                    this.zzc = null;
                }
                return;
            case 3:
                synchronized (this.zzb) {
                    this.zzc = null;
                }
                return;
            default:
                // Case 4 cannot be detached; its zzc slot holds the target task, not a listener.
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.google.android.gms.tasks.zzq
    public final void zzd(Task task) {
        switch (this.$r8$classId) {
            case 0:
                // Only tasks with the zzd flag set reach the cancel listener, through a zzg job
                // that is given this object.
                if (((zzw) task).zzd) {
                    synchronized (this.zzb) {
                        if (((OnCanceledListener) this.zzc) == null) {
                            return;
                        }
                    }
                    this.zza.execute(new zzg(0, this));
                    return;
                }
                return;
            case 1:
                // This null check under the lock only skips the posting. The posted job checks
                // again, because zzc() may run in between.
                synchronized (this.zzb) {
                    if (((OnCompleteListener) this.zzc) == null) {
                        return;
                    }
                }
                this.zza.execute(new zzc(this, 6, task));
                return;
            case 2:
                // Successful and zzd-flagged tasks are skipped, which is why zzc case 7 can
                // require a non-null exception.
                if (task.isSuccessful() || ((zzw) task).zzd) {
                    return;
                }
                synchronized (this.zzb) {
                    if (((OnFailureListener) this.zzc) == null) {
                        return;
                    }
                }
                this.zza.execute(new zzc(this, 7, task));
                return;
            case 3:
                if (task.isSuccessful()) {
                    synchronized (this.zzb) {
                        if (((OnSuccessListener) this.zzc) == null) {
                            return;
                        }
                    }
                    this.zza.execute(new zzc(this, 8, task));
                    return;
                }
                return;
            default:
                // The continuation case posts for every outcome without filtering. zzc case 9
                // catches the exceptions thrown while reading the result or running the
                // continuation.
                this.zza.execute(new zzc(this, 9, task));
                return;
        }
    }

    public zzh(Executor executor, OnCanceledListener onCanceledListener) {
        this.$r8$classId = 0;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onCanceledListener;
    }

    public zzh(Executor executor, OnCompleteListener onCompleteListener) {
        this.$r8$classId = 1;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onCompleteListener;
    }

    public zzh(Executor executor, OnFailureListener onFailureListener) {
        this.$r8$classId = 2;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onFailureListener;
    }

    public zzh(Executor executor, OnSuccessListener onSuccessListener) {
        this.$r8$classId = 3;
        this.zzb = new Object();
        this.zza = executor;
        this.zzc = onSuccessListener;
    }

    public zzh(Executor executor, SuccessContinuation successContinuation, zzw task) {
        this.$r8$classId = 4;
        this.zza = executor;
        this.zzb = successContinuation;
        this.zzc = task;
    }
}
