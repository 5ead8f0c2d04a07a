/*
 * A finished Task is passed in through zzd; zzc detaches the callback.
 */
package com.google.android.gms.tasks;

public interface zzq {
    void zzc();

    void zzd(Task task);
}
