// Stand-in for Glide's DiskCacheStrategy: ALL keeps the downloaded bytes on disk.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    NONE, ALL
}
