/*
 * Models an HLS multivariant playlist: variants plus video, audio, subtitle and closed-caption
 * renditions, a default format, session data and session keys. The constructor builds uris, a
 * duplicate-free list of every playlist Uri with variants first and then renditions in group
 * order, and wraps the other collections in unmodifiable views. copy narrows variants, audios and
 * subtitles to the given stream keys through filterSelected with group indexes 0, 1 and 2, and
 * empties videos and closed captions.
 */
package app.hls.playlist;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;

/** Represents an HLS multivariant playlist. */
public class HlsMultivariantPlaylist extends Playlist {

    /**
     * Shared placeholder with an empty baseUri, empty lists and map, and a null defaultFormat.
     */
    public static final HlsMultivariantPlaylist EMPTY = new HlsMultivariantPlaylist("", Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), Collections.emptyList(), null, Collections.emptyList(), false, Collections.emptyMap(), Collections.emptyList());

    public static final class Rendition {

        public final Uri uri;

        public final Format format;

        public final String groupId;

        public Rendition(Uri uri, Format format, String groupId) {
            this.uri = uri;
            this.format = format;
            this.groupId = groupId;
        }
    }

    public static final class Variant {

        public final Uri uri;

        public final Format format;

        public final String videoGroupId;

        public final String audioGroupId;

        public final String subtitleGroupId;

        public final String closedCaptionsGroupId;

        public Variant(Uri uri, Format format, String videoGroupId, String audioGroupId, String subtitleGroupId, String closedCaptionsGroupId) {
            this.uri = uri;
            this.format = format;
            this.videoGroupId = videoGroupId;
            this.audioGroupId = audioGroupId;
            this.subtitleGroupId = subtitleGroupId;
            this.closedCaptionsGroupId = closedCaptionsGroupId;
        }

    }

    public final List<Uri> uris;

    public final List<Variant> variants;

    public final List<Rendition> audios;

    public final List<Rendition> videos;

    public final List<Rendition> subtitles;

    public final List<Rendition> closedCaptions;

    public final Format defaultFormat;

    public final List<Format> formats;

    public final Map<String, String> sessionData;

    public final List<DrmInitData> sessionKeys;

    public HlsMultivariantPlaylist(String baseUri, List<String> tags, List<Variant> variants, List<Rendition> videos, List<Rendition> audios, List<Rendition> subtitles, List<Rendition> closedCaptions, Format defaultFormat, List<Format> formats, boolean hasIndependentSegments, Map<String, String> sessionData, List<DrmInitData> sessionKeys) {
        super(baseUri, tags, hasIndependentSegments);
        // Variant uris are added even when null, while addUris skips null rendition uris. Because
        // contains scans the list, each add is linear and building is quadratic in the count. For
        // example, variant uris a, b, a and audio uris null, c, b give [a, b, c].
        ArrayList uris = new ArrayList<>();
        for (int v = 0; v < variants.size(); v++) {
            Uri uri = variants.get(v).uri;
            if (!uris.contains(uri)) {
                uris.add(uri);
            }
        }
        addUris(videos, uris);
        addUris(audios, uris);
        addUris(subtitles, uris);
        addUris(closedCaptions, uris);
        // Collections.unmodifiableList wraps the caller's lists without copying them, so later
        // changes made through the caller's own reference still show here.
        this.uris = Collections.unmodifiableList(uris);
        this.variants = Collections.unmodifiableList(variants);
        this.videos = Collections.unmodifiableList(videos);
        this.audios = Collections.unmodifiableList(audios);
        this.subtitles = Collections.unmodifiableList(subtitles);
        this.closedCaptions = Collections.unmodifiableList(closedCaptions);
        this.defaultFormat = defaultFormat;
        // A null formats stays null; the other collections here are wrapped unconditionally.
        this.formats = formats != null ? Collections.unmodifiableList(formats) : null;
        this.sessionData = Collections.unmodifiableMap(sessionData);
        this.sessionKeys = Collections.unmodifiableList(sessionKeys);
    }

    /**
     * Appends each non-null rendition Uri not yet present, keeping rendition order.
     */
    public static void addUris(List<Rendition> renditions, ArrayList<Uri> outputUris) {
        for (int i = 0; i < renditions.size(); i++) {
            Uri uri = renditions.get(i).uri;
            if (uri != null && !outputUris.contains(uri)) {
                outputUris.add(uri);
            }
        }
    }

    /**
     * Keeps source order and adds each item at most once. For example, with source [A, B, C],
     * selectedType 0, and tracks (group 0, stream 2), (group 0, stream 0), (group 1, stream 1), the
     * result is [A, C].
     */
    public static <T> ArrayList<T> filterSelected(int selectedType, List<T> sourceList, List<StreamKey> selectedTracks) {
        ArrayList filteredList = new ArrayList<>(selectedTracks.size());
        for (int si = 0; si < sourceList.size(); si++) {
            T sourceItem = sourceList.get(si);
            for (int ti = 0; ti < selectedTracks.size(); ti++) {
                StreamKey selectedTrack = selectedTracks.get(ti);
                // Matches a key by group and by position in sourceList; the break keeps duplicate
                // keys from adding the same item twice.
                if (selectedTrack.groupIndex == selectedType && selectedTrack.streamIndex == si) {
                    filteredList.add(sourceItem);
                    break;
                }
            }
        }
        return filteredList;
    }

    @Override
    public final Playlist copy(List<StreamKey> tracks) {
        // The new playlist keeps baseUri, tags, defaultFormat, formats, sessionData and
        // sessionKeys unchanged, and its constructor rebuilds uris from the filtered lists.
        return new HlsMultivariantPlaylist(baseUri, tags, filterSelected(0, variants, tracks), Collections.emptyList(), filterSelected(1, audios, tracks), filterSelected(2, subtitles, tracks), Collections.emptyList(), defaultFormat, formats, hasIndependentSegments, sessionData, sessionKeys);
    }

}
