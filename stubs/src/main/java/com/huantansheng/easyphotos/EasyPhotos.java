// Stand-in for EasyPhotos (com.huantansheng.easyphotos, not served): in place of its album screen, the system
// picker (ACTION_GET_CONTENT) for pictures, and videos with setVideo(true). A headless fragment takes the
// answer, copies each chosen file into the app's cache (callers read Photo.path as a file) and hands at most
// the allowed numbers of pictures and videos, no video longer than setVideoMaxSecond, to the SelectCallback;
// with nothing chosen it calls onCancel. The system picker offers no camera (so the file provider authority
// goes unused) and the puzzle and clean menus belong to the album screen it does not have.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.app.Fragment;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public final class EasyPhotos {
    private final Activity activity;
    private boolean video, mixed = true;
    private int maxVideos = 1, maxPictures = 1, videoMaxSecond = Integer.MAX_VALUE;

    private EasyPhotos(Activity activity) {
        this.activity = activity;
    }

    /** The camera, the other option and the image engine are taken as given (see the top). */
    public static EasyPhotos createAlbum(Activity activity, boolean showCamera, boolean option, ImageEngine imageEngine) {
        return new EasyPhotos(activity);
    }

    public EasyPhotos setFileProviderAuthority(String authority) {
        return this;
    }

    public EasyPhotos setPuzzleMenu(boolean hide) {
        return this;
    }

    public EasyPhotos setCleanMenu(boolean hide) {
        return this;
    }

    public EasyPhotos setVideo(boolean video) {
        this.video = video;
        return this;
    }

    /** mixed: one choice may hold pictures and videos, else only the kind of its first file. */
    public EasyPhotos complexSelector(boolean mixed, int videoCount, int pictureCount) {
        this.mixed = mixed;
        maxVideos = videoCount;
        maxPictures = pictureCount;
        return this;
    }

    public EasyPhotos setVideoMaxSecond(int seconds) {
        videoMaxSecond = seconds;
        return this;
    }

    public void start(SelectCallback callback) {
        PickFragment fragment = new PickFragment();
        fragment.options = this;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, PickFragment.class.getName()).commit();
    }

    /** Opens the picker, turns its answer into Photos, calls back and removes itself. */
    public static final class PickFragment extends Fragment {
        EasyPhotos options;
        SelectCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (callback == null) {   // re-created by the system without its request
                getFragmentManager().beginTransaction().remove(this).commit();
                return;
            }
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            if (options.video) {
                intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            } else {
                intent.setType("image/*");
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, options.maxPictures + (options.video ? options.maxVideos : 0) > 1);
            startActivityForResult(intent, 1);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<Uri> uris = new ArrayList<>();
            if (resultCode == Activity.RESULT_OK && data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
                else if (data.getData() != null) uris.add(data.getData());
            }
            ArrayList<Photo> photos = new ArrayList<>();
            int pictures = 0, videos = 0;
            Boolean firstIsVideo = null;
            for (Uri uri : uris) {
                String name = displayName(uri);
                String type = getActivity().getContentResolver().getType(uri);
                if (type == null) type = URLConnection.guessContentTypeFromName(name);
                if (type == null) type = "application/octet-stream";
                boolean isVideo = type.startsWith("video/");
                if (firstIsVideo == null) firstIsVideo = isVideo;
                if (!options.mixed && isVideo != firstIsVideo) continue;
                try {
                    if (isVideo ? !options.video || videos >= options.maxVideos || tooLong(uri) : pictures >= options.maxPictures) continue;
                    photos.add(new Photo(name, type, copy(uri, name)));
                    if (isVideo) videos++;
                    else pictures++;
                } catch (IOException | RuntimeException e) {   // unreadable: left out
                }
            }
            // isOriginal is always true in this stub, because the files are passed on
            // uncompressed; EasyPhotos passes whether the user ticked the original option on its
            // album screen.
            if (photos.isEmpty()) callback.onCancel();
            else callback.onResult(photos, true);
        }

        private String displayName(Uri uri) {
            try (Cursor c = getActivity().getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (c != null && c.moveToFirst() && c.getString(0) != null) return c.getString(0);
            } catch (RuntimeException ignored) {   // no provider answers for this uri
            }
            return uri.getLastPathSegment();
        }

        private boolean tooLong(Uri uri) throws IOException {
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(getActivity(), uri);
                String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                return ms != null && Long.parseLong(ms) > options.videoMaxSecond * 1000L;
            }
        }

        /** The file's path, or a copy in the cache for a content uri. */
        private String copy(Uri uri, String name) throws IOException {
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) return uri.getPath();
            Context context = getActivity();
            File dir = new File(context.getCacheDir(), "easyphotos");
            dir.mkdirs();
            File file = File.createTempFile("pick", "-" + name, dir);
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            return file.getPath();
        }
    }
}
