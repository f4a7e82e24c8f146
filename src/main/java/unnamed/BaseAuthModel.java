package unnamed;

/**
 * Each subclass supplies its own three display strings.
 */
public abstract class BaseAuthModel extends BaseModel {

    @ta5
    public abstract String getPrimaryText();

    @ta5
    public abstract String getSecondaryText();

    @ta5
    public abstract String getTertiaryText();
}
