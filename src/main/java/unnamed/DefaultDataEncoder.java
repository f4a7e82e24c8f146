/*
 * Maps DataEncoder onto the process-wide TracingController: registerCallback starts tracing with
 * the given config, isAvailable reports whether tracing runs, and writeTo stops it and streams the
 * trace out.
 */
package unnamed;

import android.webkit.TracingConfig;
import android.webkit.TracingController;
import java.io.OutputStream;
import java.util.concurrent.Executor;

/** The DataEncoder over the platform TracingController. */
final class DefaultDataEncoder extends DataEncoder {
  private TracingController controller() {
    return TracingController.getInstance();
  }

  @Override
  public void registerCallback(TracingConfig callback) {
    controller().start(callback);
  }

  @Override
  public boolean isAvailable() {
    return controller().isTracing();
  }

  @Override
  public boolean writeTo(OutputStream outputStream, Executor executor) {
    // Returns false when tracing was not running.
    return controller().stop(outputStream, executor);
  }
}
