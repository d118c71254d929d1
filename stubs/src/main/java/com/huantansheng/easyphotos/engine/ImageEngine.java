// Stand-in for EasyPhotos (not served): the image loader handed to EasyPhotos.createAlbum. The stand-in shows
// the system picker, which draws its own thumbnails, so it asks the engine for nothing.
package com.huantansheng.easyphotos.engine;

public interface ImageEngine {
}
