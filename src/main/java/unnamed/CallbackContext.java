package unnamed;

/** The context a ByteArrayCallback is made with. */
public class CallbackContext {}
