/*
 * Runs one of many small jobs, picked by the case selector fixed at construction, with zza and zzb
 * holding the two objects that job needs. The task cases take a finished Task and pass its result,
 * failure or continuation output to a zzd, zzh or zzw target. Other cases hand work to measurement
 * service objects, the card-stack listener, reactive observers, coroutine continuations, a limited
 * dispatcher or the event bus. For the SequentialExecutor case, zza holds the Runnable being run,
 * and workOnQueue moves the executor between RUNNING and IDLE under its queue lock. The
 * constructors take their arguments in different orders, so which field holds which object depends
 * on the constructor used.
 */
package com.google.android.gms.tasks;

import android.content.ComponentName;
import android.os.RemoteException;

import com.google.android.gms.common.internal.zzah;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzgb;
import com.google.android.gms.measurement.internal.zzhy;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;
import com.google.android.gms.measurement.internal.zzls;
import com.google.android.gms.measurement.internal.zzmq;
import com.google.android.gms.measurement.internal.zznv;
import com.google.android.gms.signin.zaa;
import com.google.firebase.concurrent.SequentialExecutor;
import com.google.firebase.concurrent.SequentialExecutor$WorkerRunningState;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;

import io.reactivex.internal.operators.observable.ObservableDelay$DelayObserver;
import io.reactivex.internal.operators.observable.ObservableSubscribeOn$SubscribeOnObserver;
import io.reactivex.internal.operators.observable.ObservableToList;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.logging.Level;

import kotlin.ResultKt;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.android.HandlerContext;
import kotlinx.coroutines.internal.LimitedDispatcher;

import okhttp3.internal.cache.CacheStrategy;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.PendingPost;
import org.greenrobot.eventbus.PendingPostQueue;

import retrofit2.KotlinExtensions$suspendAndThrow$1;

public final class zzc implements Runnable {
    /**
     * Picks the branch that run and toString take. Each constructor fixes it, and any value
     * without its own case falls to the default branch of run.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * Not final because the worker cases reassign it: case 18 swaps in the next task, and
     * workOnQueue sets it to the running Runnable and then back to null.
     */
    public Object zza;
    public final Object zzb;

    /**
     * Stores obj in zza and obj2 in zzb in the order given; the boolean is not used.
     */
    public zzc(int i, Object obj, Object obj2, boolean z) {
        this.$r8$classId = i;
        this.zza = obj;
        this.zzb = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.$r8$classId) {
            case 0:
                // When the source task's zzd flag is set, the continuation is not run and zzc is
                // called on the zzd target instead.
                if (((zzw) ((Task) this.zza)).zzd) {
                    ((zzd) this.zzb).zzc.zzc();
                    return;
                }
                Object result;
                try {
                    // Runs the continuation on the finished task. Its return value, or the
                    // exception it throws, is what settles the target.
                    result = ((zzd) this.zzb).zzb.then((Task) this.zza);
                } catch (RuntimeExecutionException e) {
                    // A RuntimeExecutionException that wraps an Exception is unwrapped, so the
                    // target gets the underlying cause. A cause that is not an Exception leaves
                    // the wrapper itself as the failure.
                    if (e.getCause() instanceof Exception) {
                        ((zzd) this.zzb).zzc.zza((Exception) e.getCause());
                    } else {
                        ((zzd) this.zzb).zzc.zza(e);
                    }
                    return;
                } catch (Exception e) {
                    ((zzd) this.zzb).zzc.zza(e);
                    return;
                }
                ((zzd) this.zzb).zzc.zzb(result);
                return;
            case 1:
                // zzhy.zza is called on the fetched object before it is used, and zzt and zzu run
                // before the current strategy is read and replaced.
                zzjq measurement = ((AppMeasurementDynamiteService) this.zzb).zza.zzr;
                zzhy.zza(measurement);
                CacheStrategy cacheStrategy = (CacheStrategy) this.zza;
                measurement.zzt();
                measurement.zzu();
                CacheStrategy currentStrategy = measurement.zzc;
                // Clearing the interceptor (null) or setting the same one again is allowed;
                // replacing a different one fails the state check unless none was set yet.
                if (cacheStrategy != null && cacheStrategy != currentStrategy) {
                    zzah.checkState("EventInterceptor already set.", currentStrategy == null);
                }
                measurement.zzc = cacheStrategy;
                return;
            case 2:
                zzlk currentScreen = (zzlk) this.zza;
                zzls serviceClient = (zzls) this.zzb;
                zzgb service = serviceClient.zzb;
                // Without a bound service the screen is not sent, and only an error is logged.
                if (service == null) {
                    serviceClient.zzj().zzd.zza("Failed to send current screen to service");
                    return;
                }
                try {
                    // A null screen is still reported, as 0L and two nulls together with the
                    // package name.
                    if (currentScreen == null) {
                        service.zza(0L, null, null, ((zzhy) serviceClient.mBuilder).zzc.getPackageName());
                    } else {
                        service.zza(currentScreen.zzc, currentScreen.zza, currentScreen.zzb, ((zzhy) serviceClient.mBuilder).zzc.getPackageName());
                    }
                    // Runs only after the remote call returned without a RemoteException.
                    serviceClient.zzar$1();
                } catch (RemoteException e) {
                    serviceClient.zzj().zzd.zza(e, "Failed to send current screen to the service");
                }
                return;
            case 3:
                zzls client = ((zzmq) this.zzb).zza;
                client.zzt();
                // Acts only while a service reference is held, so a second disconnect notice does
                // nothing.
                if (client.zzb != null) {
                    client.zzb = null;
                    client.zzj().zzl.zza((ComponentName) this.zza, "Disconnected from device MeasurementService");
                    client.zzt();
                    client.zzae();
                    return;
                }
                return;
            case 4:
                zznv queueOwner = (zznv) this.zza;
                queueOwner.zzr();
                queueOwner.zzl().zzt();
                // Creates the pending list lazily on first use; the Runnable in zzb is then
                // appended and zzw is called.
                if (queueOwner.zzq == null) {
                    queueOwner.zzq = new ArrayList<>();
                }
                queueOwner.zzq.add((Runnable) this.zzb);
                queueOwner.zzw();
                return;
            case 5:
                zzd continuationRunner = (zzd) this.zzb;
                Task nextTask;
                try {
                    nextTask = (Task) continuationRunner.zzb.then((Task) this.zza);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        continuationRunner.zzc.zza((Exception) e.getCause());
                    } else {
                        continuationRunner.zzc.zza(e);
                    }
                    return;
                } catch (Exception e) {
                    continuationRunner.zzc.zza(e);
                    return;
                }
                // A continuation that returns null instead of a Task fails the chain with a
                // NullPointerException through the runner's onFailure.
                if (nextTask == null) {
                    continuationRunner.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // Registers the runner as success, failure and cancel listener of the returned
                // task, all on TaskExecutors.zza.
                zzt executorHolder = TaskExecutors.zza;
                nextTask.addOnSuccessListener(executorHolder, continuationRunner);
                nextTask.addOnFailureListener(executorHolder, continuationRunner);
                nextTask.addOnCanceledListener(executorHolder, continuationRunner);
                return;
            case 6:
                // Reads the listener under zzh's lock, so a concurrent zzh.zzc() that clears it
                // either runs first and suppresses the call, or waits until the callback returns.
                synchronized (((zzh) this.zzb).zzb) {
                    OnCompleteListener onCompleteListener = (OnCompleteListener) ((zzh) this.zzb).zzc;
                    if (onCompleteListener != null) {
                        onCompleteListener.onComplete((Task) this.zza);
                    }
                }
                return;
            case 7:
                synchronized (((zzh) this.zzb).zzb) {
                    OnFailureListener onFailureListener = (OnFailureListener) ((zzh) this.zzb).zzc;
                    if (onFailureListener != null) {
                        // Checked non-null because zzh posts this case only for a task that was
                        // neither successful nor zzd-flagged.
                        Exception exception = ((Task) this.zza).getException();
                        zzah.checkNotNull(exception);
                        onFailureListener.onFailure(exception);
                    }
                }
                return;
            case 8:
                synchronized (((zzh) this.zzb).zzb) {
                    OnSuccessListener onSuccessListener = (OnSuccessListener) ((zzh) this.zzb).zzc;
                    if (onSuccessListener != null) {
                        // zzh posts this case only after isSuccessful returned true.
                        onSuccessListener.onSuccess(((Task) this.zza).getResult());
                    }
                }
                return;
            case 9:
                zzh listenerForwarder = (zzh) this.zzb;
                Task continuationTask;
                try {
                    // Passes the task's result to the SuccessContinuation held in zzh.zzb, which
                    // returns the next Task.
                    continuationTask = ((SuccessContinuation) listenerForwarder.zzb).then(((Task) this.zza).getResult());
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        listenerForwarder.onFailure((Exception) e.getCause());
                    } else {
                        listenerForwarder.onFailure(e);
                    }
                    return;
                } catch (CancellationException e) {
                    listenerForwarder.onCanceled();
                    return;
                } catch (Exception e) {
                    listenerForwarder.onFailure(e);
                    return;
                }
                // A null Task fails the target with a NullPointerException, as in case 5.
                if (continuationTask == null) {
                    listenerForwarder.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // zzh listens on the returned task, and its onSuccess, onFailure and onCanceled
                // pass each outcome on to the zzw it holds in zzc.
                zzt listenerExecutor = TaskExecutors.zza;
                continuationTask.addOnSuccessListener(listenerExecutor, listenerForwarder);
                continuationTask.addOnFailureListener(listenerExecutor, listenerForwarder);
                continuationTask.addOnCanceledListener(listenerExecutor, listenerForwarder);
                return;
            case 10:
                zzw task = (zzw) this.zza;
                try {
                    // The Callable's value completes the task through zzb, and an Exception fails
                    // it unchanged.
                    task.zzb(((Callable) this.zzb).call());
                    return;
                } catch (Exception e) {
                    task.zza(e);
                    return;
                } catch (Throwable t) {
                    task.zza(new RuntimeException(t));
                    return;
                }
            case 11:
                try {
                    workOnQueue();
                    return;
                } catch (Error e) {
                    synchronized (((SequentialExecutor) this.zzb).queue) {
                        ((SequentialExecutor) this.zzb).workerRunningState = SequentialExecutor$WorkerRunningState.IDLE;
                    }
                    throw e;
                }
            case 12:
                CardStackLayoutManager cardStackLayoutManager = (CardStackLayoutManager) this.zzb;
                // Passes the swipe direction held in zza to the layout manager's listener.
                cardStackLayoutManager.listener.onCardSwiped((Direction) this.zza);
                if (cardStackLayoutManager.getTopView() != null) {
                    CardStackListener listener = cardStackLayoutManager.listener;
                    cardStackLayoutManager.getTopView();
                    int topPosition = cardStackLayoutManager.state.topPosition;
                    listener.getClass();
                    return;
                }
                return;
            case 13:
                ObservableDelay$DelayObserver delayObserver = (ObservableDelay$DelayObserver) this.zzb;
                try {
                    // The finally disposes w even when onError throws.
                    delayObserver.downstream.onError((Throwable) this.zza);
                    return;
                } finally {
                    delayObserver.w.dispose();
                }
            case 14:
                ((ObservableDelay$DelayObserver) this.zzb).downstream.onNext(this.zza);
                return;
            case 15:
                ((ObservableToList) this.zzb).source.subscribe((ObservableSubscribeOn$SubscribeOnObserver) this.zza);
                return;
            case 16:
                ((CancellableContinuationImpl) this.zzb).resumeUndispatched((ExecutorCoroutineDispatcherImpl) this.zza);
                return;
            case 17:
                ((CancellableContinuationImpl) this.zza).resumeUndispatched((HandlerContext) this.zzb);
                return;
            case 18:
                Runnable runnable = (Runnable) this.zza;
                // Counts the follow-on tasks taken from the dispatcher during this run.
                int tasksRun = 0;
                while (true) {
                    try {
                        runnable.run();
                    } catch (Throwable t) {
                        // A failing task goes to the coroutine exception handler with an empty
                        // context, so the loop carries on with the next task.
                        JobKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, t);
                    }
                    // Ends the run when the dispatcher hands back no further task.
                    Runnable next = ((LimitedDispatcher) this.zzb).obtainTaskOrDeallocateWorker();
                    if (next != null) {
                        // Storing the next task in zza lets the re-dispatched worker resume with
                        // it. For example, when the 16th follow-on task is fetched, run returns
                        // without running it, and the dispatched worker starts with that task.
                        this.zza = next;
                        tasksRun++;
                        // After 16 tasks in a row, yield by re-dispatching this worker
                        if (tasksRun >= 16) {
                            LimitedDispatcher limitedDispatcher = (LimitedDispatcher) this.zzb;
                            limitedDispatcher.dispatcher.dispatch(limitedDispatcher, this);
                            return;
                        }
                        runnable = next;
                    } else {
                        return;
                    }
                }
            case 19:
                // Takes exactly one post per run; if the queue is empty it throws
                // IllegalStateException.
                PendingPost poll = ((PendingPostQueue) this.zza).poll();
                if (poll != null) {
                    ((EventBus) this.zzb).invokeSubscriber(poll);
                    return;
                }
                throw new IllegalStateException("No pending post available");
            default:
                // Every selector not listed above lands here. It resumes the intercepted
                // continuation of zza with a failure built from the Exception in zzb.
                zaa.intercepted((KotlinExtensions$suspendAndThrow$1) this.zza).resumeWith(ResultKt.createFailure((Exception) this.zzb));
                return;
        }
    }

    @Override // java.lang.Object
    public final String toString() {
        // Only the SequentialExecutor worker has its own description. It shows the Runnable while
        // one is held in zza, and otherwise the executor's state.
        switch (this.$r8$classId) {
            case 11:
                Runnable runnable = (Runnable) this.zza;
                if (runnable != null) {
                    StringBuilder sb = new StringBuilder("SequentialExecutorWorker{running=");
                    sb.append(runnable);
                    sb.append("}");
                    return sb.toString();
                }
                StringBuilder sb = new StringBuilder("SequentialExecutorWorker{state=");
                sb.append(((SequentialExecutor) this.zzb).workerRunningState);
                sb.append("}");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Drains the executor's queue on the calling thread until the queue is empty. The RUNNING
     * state is claimed once per call, and a worker that finds RUNNING already set returns without
     * running anything.
     */
    public final void workOnQueue() {
        boolean hasSetRunning = false;
        boolean interruptedDuringTask = false;
        try {
            while (true) {
                synchronized (((SequentialExecutor) this.zzb).queue) {
                    // The state is claimed only on the first pass; later passes keep RUNNING and
                    // only poll.
                    if (!hasSetRunning) {
                        SequentialExecutor sequentialExecutor = (SequentialExecutor) this.zzb;
                        SequentialExecutor$WorkerRunningState currentState = sequentialExecutor.workerRunningState;
                        SequentialExecutor$WorkerRunningState runningState = SequentialExecutor$WorkerRunningState.RUNNING;
                        if (currentState == runningState) {
                            return;
                        }
                        // Counts each time a worker takes over the queue.
                        sequentialExecutor.workerRunCount++;
                        sequentialExecutor.workerRunningState = runningState;
                        hasSetRunning = true;
                    }
                    // Polling and setting IDLE on an empty queue happen inside the same lock, so
                    // the emptiness check and the state change cannot be separated.
                    this.zza = (Runnable) ((SequentialExecutor) this.zzb).queue.poll();
                    if (this.zza == null) {
                        ((SequentialExecutor) this.zzb).workerRunningState = SequentialExecutor$WorkerRunningState.IDLE;
                        return;
                    }
                }
                // Clears the thread's interrupt flag before each task, so one task's interrupt
                // does not reach the next. The flag is remembered so the outer finally can restore
                // it when the loop ends.
                interruptedDuringTask |= Thread.interrupted();
                try {
                    ((Runnable) this.zza).run();
                } catch (RuntimeException e) {
                    SequentialExecutor.log.log(Level.SEVERE, "Exception while executing runnable " + this.zza, e);
                } finally {
                    // Clearing zza makes toString fall back to reporting the executor state.
                    this.zza = null;
                }
            }
        } finally {
            if (interruptedDuringTask) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * obj goes to zzb and obj2 to zza. zzh uses this form for cases 6 to 9, with itself in zzb and
     * the task in zza.
     */
    public zzc(Object obj, int i, Object obj2) {
        this.$r8$classId = i;
        this.zza = obj2;
        this.zzb = obj;
    }

    /**
     * Event-bus form: zza gets a new PendingPostQueue that this object owns.
     */
    public zzc(EventBus eventBus) {
        this.$r8$classId = 19;
        this.zzb = eventBus;
        this.zza = new PendingPostQueue(0);
    }

    /**
     * Worker form: zza starts null, so toString reports the executor state until a task is
     * running.
     */
    public zzc(SequentialExecutor sequentialExecutor) {
        this.$r8$classId = 11;
        this.zzb = sequentialExecutor;
    }
}
