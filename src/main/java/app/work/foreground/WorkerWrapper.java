package app.work.foreground;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;

/**
 * What {@link WorkForegroundRunnable} reads to move work into the foreground: the work spec store
 * and the processor that starts foreground work.
 */
public final class WorkerWrapper {

    public final WorkSpecDao workSpecDao;
    public final ForegroundProcessor foregroundProcessor;

    public WorkerWrapper(WorkSpecDao workSpecDao, ForegroundProcessor foregroundProcessor) {
        this.workSpecDao = workSpecDao;
        this.foregroundProcessor = foregroundProcessor;
    }
}
