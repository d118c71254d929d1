/*
 * A Runnable whose run method does nothing when called.
 */
package app.ui2;

public final class VideoPlayActivityRunnable implements Runnable {

    @Override
    public final void run() {
    }

}
