/*
 * Models one parsed HLS media playlist as immutable data. Segment and Part share their timing,
 * encryption and byte-range fields through SegmentBase, while ServerControl and ByteRangeUri hold
 * plain values, and HlsMediaPlaylist gathers them all with playlist-level flags. The constructor
 * copies the segment, part and rendition-report collections into Guava immutable ones. It then
 * derives durationUs from the last trailing part, or else from the last segment, and clamps
 * startOffsetUs into the range from 0 to that duration. copy returns the same instance whatever
 * stream keys it gets.
 */
package app.hls.playlist;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.offline.StreamKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Map;

/** Represents an HLS media playlist. */
public final class HlsMediaPlaylist extends Playlist {

    /**
     * A media segment. The list of parts passed in is stored through ImmutableList.copyOf, and the
     * parts are not read again here.
     */
    public static final class Segment extends SegmentBase {

        public final String programDateTime;
        public final ImmutableList<Part> parts;

        public Segment(String title, long byteRangeOffset, long byteRangeLength, String encryptionIv, String encryptionKeyUri) {
            // Fills the remaining fields with fixed values: no parent segment, empty
            // programDateTime, relative start 0, discontinuity sequence -1, start time
            // -9223372036854775807L, no key info, no gap tag, and parts from ImmutableList.of().
            this(title, null, "", 0, -1, -9223372036854775807L, null, encryptionIv, encryptionKeyUri, byteRangeOffset, byteRangeLength, false, ImmutableList.of());
        }

        public Segment(String title, Segment parentSegment, String programDateTime, long relativeStartTimeUs, int relativeDiscontinuitySequence, long startTimeUs, DrmInitData encryptionKeyInfo, String encryptionIv, String encryptionKeyUri, long byteRangeOffset, long byteRangeLength, boolean hasGapTag, List<Part> parts) {
            super(title, parentSegment, relativeStartTimeUs, relativeDiscontinuitySequence, startTimeUs, encryptionKeyInfo, encryptionIv, encryptionKeyUri, byteRangeOffset, byteRangeLength, hasGapTag);
            this.programDateTime = programDateTime;
            this.parts = ImmutableList.copyOf(parts);
        }

    }

    /**
     * A partial segment: the SegmentBase fields plus two flags. isGap is kept apart from the
     * inherited hasGapTag; the constructor sets each from its own argument and does not relate the
     * two.
     */
    public static final class Part extends SegmentBase {

        public final boolean isIndependent;
        public final boolean isGap;

        public Part(String title, Segment parentSegment, long relativeStartTimeUs, int relativeDiscontinuitySequence, long startTimeUs, DrmInitData encryptionKeyInfo, String encryptionIv, String encryptionKeyUri, long byteRangeOffset, long byteRangeLength, boolean hasGapTag, boolean isIndependent, boolean isGap) {
            super(title, parentSegment, relativeStartTimeUs, relativeDiscontinuitySequence, startTimeUs, encryptionKeyInfo, encryptionIv, encryptionKeyUri, byteRangeOffset, byteRangeLength, hasGapTag);
            this.isIndependent = isIndependent;
            this.isGap = isGap;
        }

    }

    /**
     * Plain holder of server control values; nothing here checks or converts them.
     */
    public static final class ServerControl {

        public final long skipUntilUs;
        public final boolean canSkipDateRanges;
        public final long holdBackUs;
        public final long partHoldBackUs;
        public final boolean canBlockReload;

        /**
         * Argument order differs from field order: skipUntilUs, canBlockReload, holdBackUs,
         * partHoldBackUs, canSkipDateRanges. A call site that swaps the two longs or the two
         * booleans still compiles.
         */
        public ServerControl(long skipUntilUs, boolean canBlockReload, long holdBackUs, long partHoldBackUs, boolean canSkipDateRanges) {
            this.skipUntilUs = skipUntilUs;
            this.canBlockReload = canBlockReload;
            this.holdBackUs = holdBackUs;
            this.partHoldBackUs = partHoldBackUs;
            this.canSkipDateRanges = canSkipDateRanges;
        }

    }

    /**
     * Fields shared by Segment and Part. Comparable<Long> orders a segment against a bare position
     * in microseconds, not against another segment.
     */
    public static class SegmentBase implements Comparable<Long> {

        public final String title;
        public final Segment parentSegment;
        public final long relativeStartTimeUs;
        public final int discontinuitySequence;
        public final long startTimeUs;
        public final DrmInitData encryptionKeyInfo;
        public final String encryptionIv;
        public final long byteRangeOffset;
        public final long byteRangeLength;
        public final boolean hasGapTag;
        public final String encryptionKeyUri;

        public SegmentBase(String title, Segment parentSegment, long relativeStartTimeUs, int relativeDiscontinuitySequence, long startTimeUs, DrmInitData encryptionKeyInfo, String encryptionIv, String encryptionKeyUri, long byteRangeOffset, long byteRangeLength, boolean hasGapTag) {
            this.title = title;
            this.parentSegment = parentSegment;
            this.relativeStartTimeUs = relativeStartTimeUs;
            // The relative discontinuity sequence argument is stored under the name
            // discontinuitySequence, with no offset added.
            this.discontinuitySequence = relativeDiscontinuitySequence;
            this.startTimeUs = startTimeUs;
            this.encryptionKeyInfo = encryptionKeyInfo;
            this.encryptionIv = encryptionIv;
            this.encryptionKeyUri = encryptionKeyUri;
            this.byteRangeOffset = byteRangeOffset;
            this.byteRangeLength = byteRangeLength;
            this.hasGapTag = hasGapTag;
        }

        @Override
        public int compareTo(Long positionUs) {
            // Returns the sign of startTimeUs minus positionUs without subtracting, so extreme
            // values cannot overflow. For example, startTimeUs 5_000_000 against 3_000_000 gives
            // 1, and against 5_000_000 gives 0. Unboxing a null positionUs throws
            // NullPointerException.
            return this.startTimeUs > positionUs ? 1 : (this.startTimeUs < positionUs ? -1 : 0);
        }

    }

    /**
     * A Uri plus a byte range; the length is a long while the offset is an int.
     */
    public final static class ByteRangeUri {

        public final Uri uri;

        public final long byteRangeLength;

        public final int byteRangeOffset;

        public ByteRangeUri(Uri uri, long byteRangeLength, int byteRangeOffset) {
            this.uri = uri;
            this.byteRangeLength = byteRangeLength;
            this.byteRangeOffset = byteRangeOffset;
        }

    }

    public final int playlistType;

    public final long startTimeUs;

    public final boolean preciseStart;

    public final boolean hasDiscontinuitySequence;

    public final int discontinuitySequence;

    public final long mediaSequence;

    public final int version;

    public final long targetDurationUs;

    public final long partTargetDurationUs;

    public final boolean hasEndTag;

    public final boolean hasProgramDateTime;

    public final DrmInitData partInfo;

    public final ImmutableList<Segment> segments;

    public final ImmutableList<Part> trailingParts;

    public final ServerControl serverControl;

    public final ImmutableMap<Uri, ByteRangeUri> renditionReports;

    public final long durationUs;

    public final long startOffsetUs;

    public final boolean hasPositiveStartOffset;

    public HlsMediaPlaylist(int playlistType, String baseUri, List<String> tags, long startOffsetUs, boolean preciseStart, long startTimeUs, boolean hasDiscontinuitySequence, int discontinuitySequence, long mediaSequence, int version, long targetDurationUs, long partTargetDurationUs, boolean hasIndependentSegments, boolean hasEndTag, boolean hasProgramDateTime, DrmInitData partInfo, List<Segment> segments, List<Part> trailingParts, ServerControl serverControl, Map<Uri, ByteRangeUri> rendtionReports) {
        super(baseUri, tags, hasIndependentSegments);
        this.playlistType = playlistType;
        this.startTimeUs = startTimeUs;
        this.preciseStart = preciseStart;
        this.hasDiscontinuitySequence = hasDiscontinuitySequence;
        this.discontinuitySequence = discontinuitySequence;
        this.mediaSequence = mediaSequence;
        this.version = version;
        this.targetDurationUs = targetDurationUs;
        this.partTargetDurationUs = partTargetDurationUs;
        this.hasEndTag = hasEndTag;
        this.hasProgramDateTime = hasProgramDateTime;
        this.partInfo = partInfo;
        // The immutable copies are taken here, but the duration step below reads the caller's
        // trailingParts and segments lists, which hold the same elements.
        this.segments = ImmutableList.copyOf(segments);
        this.trailingParts = ImmutableList.copyOf(trailingParts);
        this.renditionReports = ImmutableMap.copyOf(rendtionReports);
        // The last trailing part takes priority over the last segment. durationUs is its
        // startTimeUs plus relativeStartTimeUs, e.g. 10_000_000 + 6_000_000 = 16_000_000, and it
        // is 0 when both lists are empty.
        if (!trailingParts.isEmpty()) {
            Part lastPart = (Part) Iterables.getLast(trailingParts);
            this.durationUs = lastPart.startTimeUs + lastPart.relativeStartTimeUs;
        } else if (!segments.isEmpty()) {
            Segment lastSegment = (Segment) Iterables.getLast(segments);
            this.durationUs = lastSegment.startTimeUs + lastSegment.relativeStartTimeUs;
        } else {
            this.durationUs = 0;
        }
        // Any value other than -9223372036854775807L is clamped. With durationUs 16_000_000,
        // 20_000_000 becomes 16_000_000, -4_000_000 counts back from the end to 12_000_000, and
        // -20_000_000 stops at 0. That exact value passes through unchanged.
        if (startOffsetUs != -9223372036854775807L) {
            this.startOffsetUs = startOffsetUs >= 0L ? Math.min(this.durationUs, startOffsetUs) : Math.max(0, this.durationUs + startOffsetUs);
        } else {
            this.startOffsetUs = -9223372036854775807L;
        }
        // Tested on the raw argument, so 0 counts as positive and -9223372036854775807L gives
        // false.
        this.hasPositiveStartOffset = startOffsetUs >= 0L;
        this.serverControl = serverControl;
    }

    /**
     * Ignores the stream keys and returns this instance, so nothing is filtered out of a media
     * playlist.
     */
    @Override
    public final Playlist copy(List<StreamKey> list) {
        return this;
    }

}
