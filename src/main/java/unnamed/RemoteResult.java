package unnamed;

/** A result received from a remote client (CallbackForwarder). */
public class RemoteResult {}
