package com.live.shuoqiudi.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image loader handed to EasyPhotos' album (Glide loads the app's images).
 */
public class GlideEngine implements ImageEngine {
}
