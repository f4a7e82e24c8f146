package unnamed;

/** Base of the display models (BaseAuthModel). */
public abstract class BaseModel {}
