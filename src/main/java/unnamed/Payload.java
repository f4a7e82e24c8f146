package unnamed;

/** What Payloads.apply takes. */
public interface Payload {}
