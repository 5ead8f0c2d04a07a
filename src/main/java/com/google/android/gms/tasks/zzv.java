/*
 * A lifecycle callback registered on a fragment under the name TaskOnStopCallback. On stop, it
 * detaches each zzq that its weak references still reach, then empties the list.
 */
package com.google.android.gms.tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class zzv extends LifecycleCallback {
    /**
     * Guarded by its own monitor. Entries are WeakReferences, so listeners that were already
     * collected are skipped.
     */
    public final ArrayList zza = new ArrayList();

    @Override // com.google.android.gms.common.api.internal.LifecycleCallback
    public final void onStop() {
        synchronized (this.zza) {
            Iterator it = this.zza.iterator();
            while (it.hasNext()) {
                zzq cancelableCompletionListener = (zzq) ((WeakReference) it.next()).get();
                if (cancelableCompletionListener != null) {
                    cancelableCompletionListener.zzc();
                }
            }
            // Emptied so that a later stop does not detach these listeners again.
            this.zza.clear();
        }
    }

    public zzv(LifecycleFragment lifecycleFragment) {
        super(lifecycleFragment);
        lifecycleFragment.addCallback("TaskOnStopCallback", this);
    }
}
