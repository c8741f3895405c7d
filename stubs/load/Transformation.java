// Stand-in for Glide's Transformation: turns a decoded resource into one for the target size.
package load;

import com.bumptech.glide.f_2;

import resource.Resource;

public interface Transformation extends CacheKey {
    Resource transform(f_2 glideContext, Resource resource, int width, int height);
}
