package app.hls.playlist;

import t5.c0_2;

/** Interface for a factory for HLS playlist parsers. */
public interface PlaylistParserFactory {

    /** Creates a new parser for multivariant playlists. */
    c0_2.a_2<Playlist> createPlaylistParser();

    /** Creates a new parser for media playlists. */
    c0_2.a_2<Playlist> createMediaPlaylistParser(HlsMultivariantPlaylist multivariantPlaylist, HlsMediaPlaylist previousMediaPlaylist);

}
