package unnamed;

/** The remote client a CallbackForwarder listens to. */
public class RemoteClient {}
