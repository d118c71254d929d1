package app.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;

/** Tracks playlists associated to an HLS stream and provides snapshots. */
public interface HlsPlaylistTracker {

    /**
     * Receives change and load-error events for tracked playlists. onPlaylistError returns a
     * boolean, and its Javadoc does not say what that value means.
     */
    interface PlaylistEventListener {

        /**
         * Called when a playlist changes.
         */
        void onPlaylistChanged();

        /**
         * Called when a playlist load encounters an error.
         *
         * @param url              The {@link Uri} whose load encountered the error.
         * @param loadErrorInfo    A {@link LoadErrorHandlingPolicy.LoadErrorInfo} describing the error.
         * @param exclusionRequested Whether excluding the playlist is requested.
         */
        boolean onPlaylistError(Uri url, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, boolean exclusionRequested);

    }

    /**
     * Callback for the primary playlist of an HLS stream.
     */
    interface PlaylistTrackerCallback {
    }

    /**
     * Has no members and is told apart from other errors by its type alone. Being an IOException,
     * it can surface through the maybeThrow methods, which declare only IOException.
     */
    final class PlaylistStuckException extends IOException {

    }

    /**
     * Likewise carries nothing but its type, and as an IOException it can be thrown from the same
     * refresh-error methods.
     */
    final class PlaylistResetException extends IOException {

    }

    /**
     * Starts the tracker.
     *
     * @param url The {@link Uri} to the master playlist.
     * @param eventDispatcher A dispatcher to notify of events.
     * @param callback A callback for the master playlist.
     */
    void start(Uri url, MediaSourceEventListener.EventDispatcher eventDispatcher, PlaylistTrackerCallback callback);

    /** Stops the tracker. */
    void stop();

    /**
     * Registers a listener to receive events from the playlist tracker.
     *
     * @param listener The listener.
     */
    void addListener(PlaylistEventListener listener);

    /**
     * Unregister a listener.
     *
     * @param listener The listener to unregister.
     */
    void removeListener(PlaylistEventListener listener);

    /** Returns the multivariant playlist. */
    HlsMultivariantPlaylist getMultivariantPlaylist();

    /** Returns a snapshot of the media playlist identified by {@code url}. */
    HlsMediaPlaylist getPlaylistSnapshot(boolean isMultivariantPlaylist, Uri url);

    /** Returns the starting timestamp of the first media playlist to be loaded. */
    long getInitialStartTimeUs();

    /** Returns whether the stream is live. */
    boolean isLive();

    /** Returns whether the snapshot of the playlist at {@code url} is valid. */
    boolean isSnapshotValid(Uri url);

    /**
     * Requests a media playlist load for the given playlist URL.
     *
     * @param url The URL of the playlist to load.
     */
    void refreshPlaylist(Uri url);

    /**
     * Excludes a media playlist.
     *
     * @param playlistUrl The {@link Uri} of the playlist.
     * @param blacklistDurationMs The duration in milliseconds for which the playlist should be
     *     excluded.
     */
    boolean excludeMediaPlaylist(Uri playlistUrl, long blacklistDurationMs);

    /**
     * Throws any fatal error encountered while loading the multivariant playlist.
     *
     * @throws IOException The underlying error.
     */
    void maybeThrowPrimaryPlaylistRefreshError() throws IOException;

    /**
     * Throws any error encountered while loading a media playlist.
     *
     * @throws IOException The underlying error.
     */
    void maybeThrowPlaylistRefreshError(Uri url) throws IOException;

}
