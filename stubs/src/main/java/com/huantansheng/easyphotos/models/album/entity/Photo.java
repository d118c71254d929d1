// Stand-in for EasyPhotos (not served): a chosen file.
package com.huantansheng.easyphotos.models.album.entity;

public class Photo {
    /** the file's name, its MIME type (such as image/jpeg) and its path on this device */
    public String name, type, path;

    public Photo(String name, String type, String path) {
        this.name = name;
        this.type = type;
        this.path = path;
    }
}
