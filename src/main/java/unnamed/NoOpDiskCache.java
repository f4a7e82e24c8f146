package unnamed;

import java.io.File;

/**
 * Disk cache that stores nothing.
 */
public class NoOpDiskCache implements mk1 {

  /**
   * Nothing is ever stored, so every lookup misses with null.
   */
  @Override public File a(kw3 key) {
    return null;
  }

  @Override public void b(kw3 key) {
  }

  /**
   * The writer is never invoked, so nothing reaches disk.
   */
  @Override public void c(kw3 key, mk1.b writer) {
  }

  @Override public void clear() {
  }

  public static final class Factory implements mk1.a {
    @Override public mk1 build() {
      return new NoOpDiskCache();
    }
  }
}
