// Stand-in for Glide's DiskCacheStrategy: ALL keeps the downloaded bytes on disk.
package V0;

public enum CachePolicy {
    NONE, ALL
}
