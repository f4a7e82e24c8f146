package unnamed;

/** Takes the results that a CallbackForwarder hands on. */
public interface ResultConsumer {
  void accept(RemoteCallbackStub.ResultHolder holder);
}
