// Stand-in for Glide's Transformation: turns a decoded resource into one for the target size.
package load;

import com.bumptech.glide.GlideContext;

import resource.Resource;

public interface Transformation extends CacheKey {
    Resource transform(GlideContext glideContext, Resource resource, int width, int height);
}
