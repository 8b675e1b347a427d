/*
 * Promotes a running work item to the foreground and reports the outcome through a settable
 * future. Unless the future is cancelled, run looks up the work's state by id through the
 * wrapper's workSpecDao. It then starts foreground through the wrapper's foregroundProcessor and
 * sends a notify intent built by SystemForegroundDispatcher. The future is set to null at the end,
 * and any thrown error is delivered through it instead.
 */
package app.work.foreground;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;

/**
 * Moves a work item into the foreground and completes {@link #mFuture} with the outcome.
 */
public final class WorkForegroundRunnable implements Runnable {

    public final SettableFuture<Void> mFuture;
    public final Context mContext;
    public final UUID mWorkId;
    public final ForegroundInfo mForegroundInfo;
    public final WorkerWrapper wrapper;

    public WorkForegroundRunnable(
            WorkerWrapper wrapper,
            SettableFuture<Void> future,
            UUID workId,
            ForegroundInfo foregroundInfo,
            Context context) {

        this.wrapper = wrapper;
        mFuture = future;
        mContext = context;
        mWorkId = workId;
        mForegroundInfo = foregroundInfo;
    }

    @Override
    public final void run() {
        try {
            if (!mFuture.isCancelled()) {
                String id = mWorkId.toString();
                WorkInfo.State status = wrapper.workSpecDao.getState(id);
                // A missing state and a finished state are treated alike. Either way the worker
                // has already returned its Result, so the request is refused with an exception.
                if (status == null || status.isFinished()) {
                    throw new IllegalStateException(
                            "Calls to setForegroundAsync() must complete before a "
                                    + "ListenableWorker signals completion of work by "
                                    + "returning an instance of Result.");
                }
                ForegroundProcessor processor = wrapper.foregroundProcessor;
                processor.startForeground(id, mForegroundInfo);
                Context context = mContext;
                Intent intent = SystemForegroundDispatcher.createNotifyIntent(context, id, mForegroundInfo);
                context.startService(intent);
            }
            // This line is also reached when the future was cancelled. The set then has no effect,
            // because a cancelled future is already complete.
            mFuture.set(null);
        } catch (Throwable throwable) {
            mFuture.setException(throwable);
        }
    }
}
