/*
 * Logs every uncaught exception, then chains to the handler that was the default before this one.
 */
package crash

import android.util.Log

/**
 * The app's handler of uncaught exceptions: logs the crash, then hands it on to the handler that was
 * installed before (the platform's, which ends the process).
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Read when the instance is built, so that handler receives the crash; with none, the log is
     * all that happens.
     */
    private val previous = Thread.getDefaultUncaughtExceptionHandler()

    override fun uncaughtException(thread: Thread, error: Throwable) {
        Log.e("CrashHandler", "uncaught exception in ${thread.name}", error)
        previous?.uncaughtException(thread, error)
    }
}
