/*
 * Decides, for one kind of constraint chosen by classId, whether a WorkSpec asks for it and
 * whether a given value blocks it. classId 0 reads requiresBatteryNotLow, 1 reads
 * requiresCharging, 2 checks for a CONNECTED network, 3 checks for an unmetered network, and any
 * other value reads requiresStorageNotLow. Boolean values block when false, and NetworkState
 * values block unless the network state passes the rule for classId. The constructor fixes reason
 * from classId, and getReason returns it unchanged.
 */
package androidx.work.impl.constraints.controllers;

import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.model.WorkSpec;

import kotlin.jvm.internal.Intrinsics;

public final class BatteryNotLowController extends ConstraintController {
    /**
     * Selects the branch in every switch below. The tracker-typed constructor fixes it at 0, and
     * the other constructor accepts any int; values outside 0 to 3 fall to the storage branches.
     */
    public final int classId;
    /**
     * Value that getReason returns. It is 5 from the first constructor; otherwise it depends on
     * classId: 7 for 2 or 3, 9 for 4, and 6 for anything else, including 0 and 1.
     */
    public final int reason;

    public BatteryNotLowController(BatteryNotLowTracker batteryNotLowTracker) {
        super(batteryNotLowTracker);
        this.classId = 0;
        // Runs after super, so the superclass constructor has already received the tracker by the
        // time a null one is rejected here.
        Intrinsics.checkNotNullParameter(batteryNotLowTracker, "tracker");
        this.reason = 5;
    }

    public BatteryNotLowController(ConstraintTracker constraintTracker, int i) {
        super(constraintTracker);
        this.classId = i;
        Intrinsics.checkNotNullParameter(constraintTracker, "tracker");
        // Example: classId 4 gives reason 9. classId 0 passed through this constructor gives 6,
        // not the 5 that the tracker-typed constructor assigns.
        switch (i) {
            case 2:
                this.reason = 7;
                return;
            case 3:
                this.reason = 7;
                return;
            case 4:
                this.reason = 9;
                return;
            default:
                this.reason = 6;
                return;
        }
    }

    @Override // androidx.work.impl.constraints.controllers.ConstraintController
    public final int getReason() {
        // Every branch returns the same field, so classId affects the result only through the
        // value the constructor stored.
        switch (this.classId) {
            case 0:
                return this.reason;
            case 1:
                return this.reason;
            case 2:
                return this.reason;
            case 3:
                return this.reason;
            default:
                return this.reason;
        }
    }

    @Override // androidx.work.impl.constraints.controllers.ConstraintController
    public final boolean hasConstraint(WorkSpec workSpec) {
        // Starts true and is cleared when the required network type does not match, so the network
        // branches return true only on a match.
        boolean required = true;
        NetworkType networkType;
        switch (this.classId) {
            case 0:
                return workSpec.constraints.requiresBatteryNotLow;
            case 1:
                return workSpec.constraints.requiresCharging;
            case 2:
                networkType = workSpec.constraints.requiredNetworkType;
                if (networkType != NetworkType.CONNECTED) {
                    required = false;
                }
                return required;
            case 3:
                NetworkType requiredType = workSpec.constraints.requiredNetworkType;
                // True for UNMETERED on any SDK level, and for TEMPORARILY_UNMETERED only when
                // SDK_INT is 30 or higher. For example, TEMPORARILY_UNMETERED on SDK 29 yields
                // false.
                if (requiredType != NetworkType.UNMETERED && (Build.VERSION.SDK_INT < 30 || requiredType != NetworkType.TEMPORARILY_UNMETERED)) {
                    required = false;
                }
                return required;
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }
    }

    @Override // androidx.work.impl.constraints.controllers.ConstraintController
    public final boolean isConstrained(Object obj) {
        switch (this.classId) {
            case 0:
                // For this classId, obj must be a non-null Boolean, or the cast or unboxing
                // throws. False returns true, meaning constrained.
                return !((Boolean) obj).booleanValue();
            case 1:
                return !((Boolean) obj).booleanValue();
            case 2:
                // Passes the value to the NetworkState overload, which switches on classId a
                // second time.
                return isConstrained((NetworkState) obj);
            case 3:
                return isConstrained((NetworkState) obj);
            default:
                return !((Boolean) obj).booleanValue();
        }
    }

    /**
     * Any classId other than 2 takes the connected-and-unmetered rule. A null networkState is
     * rejected in both branches.
     */
    public final boolean isConstrained(NetworkState networkState) {
        boolean constrained = true;
        switch (this.classId) {
            case 2:
                Intrinsics.checkNotNullParameter(networkState, "value");
                // From SDK 26, the network must be both connected and validated. Below 26, a
                // connection alone clears the constraint. Example: connected but unvalidated on
                // SDK 28 stays constrained.
                if (Build.VERSION.SDK_INT >= 26) {
                    if (networkState.isConnected && networkState.isValidated) {
                        constrained = false;
                    }
                } else if (networkState.isConnected) {
                    constrained = false;
                }
                return constrained;
            default:
                Intrinsics.checkNotNullParameter(networkState, "value");
                // Cleared only when connected and not metered. A connected metered network stays
                // constrained.
                if (networkState.isConnected && !networkState.isMetered) {
                    constrained = false;
                }
                return constrained;
        }
    }
}
