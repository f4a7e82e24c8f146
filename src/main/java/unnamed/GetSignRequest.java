package unnamed;

/** A sign request (RequestOptionsHelper). */
public class GetSignRequest {}
