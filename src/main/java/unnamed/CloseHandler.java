package unnamed;

/** Called when a SilentCloseable is closed. */
public final class CloseHandler {
  public static void onClose() {
  }
}
