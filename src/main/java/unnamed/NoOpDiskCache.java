/*
 * Implements Glide's DiskCache so that nothing is kept: get always returns null, so every lookup
 * misses, and put, delete and clear do nothing; Factory builds a new instance on each call.
 */
package unnamed;

import java.io.File;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

/**
 * Disk cache that stores nothing.
 */
public class NoOpDiskCache implements DiskCache {

  @Override public File get(Key key) {
    return null;
  }

  @Override public void delete(Key key) {
  }

  @Override public void put(Key key, DiskCache.Writer writer) {
  }

  @Override public void clear() {
  }

  public static final class Factory implements DiskCache.Factory {
    @Override public DiskCache build() {
      return new NoOpDiskCache();
    }
  }
}
