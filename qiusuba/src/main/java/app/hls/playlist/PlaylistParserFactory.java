package app.hls.playlist;

import com.google.android.exoplayer2.upstream.ParsingLoadable;

/** Interface for a factory for HLS playlist parsers. */
public interface PlaylistParserFactory {

    /** Creates a new parser for multivariant playlists. */
    ParsingLoadable.Parser<Playlist> createPlaylistParser();

    /** Creates a new parser for media playlists. */
    ParsingLoadable.Parser<Playlist> createMediaPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist);

}
