// Stand-in for EasyPhotos (not served): the answer of EasyPhotos.start.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface SelectCallback {
    /** isOriginal: the files are the originals, not compressed copies. */
    void onResult(ArrayList<Photo> photos, boolean isOriginal);

    void onCancel();
}
