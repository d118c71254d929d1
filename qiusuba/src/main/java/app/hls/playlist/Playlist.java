package app.hls.playlist;

import com.google.android.exoplayer2.offline.FilterableManifest;

import java.util.Collections;
import java.util.List;

public abstract class Playlist implements FilterableManifest<Playlist> {

    public final String baseUri;

    public final List<String> tags;

    /** Whether the playlist indicates that each segment is independently decodable. */
    public final boolean hasIndependentSegments;

    /**
     * @param baseUri See {@link #baseUri}.
     * @param tags See {@link #tags}.
     * @param hasIndependentSegments See {@link #hasIndependentSegments}.
     */
    public Playlist(String baseUri, List<String> tags, boolean hasIndependentSegments) {
        this.baseUri = baseUri;
        // An unmodifiable view rather than a copy, so changes to the caller's list stay visible.
        // Null tags throw.
        this.tags = Collections.unmodifiableList(tags);
        this.hasIndependentSegments = hasIndependentSegments;
    }

}
