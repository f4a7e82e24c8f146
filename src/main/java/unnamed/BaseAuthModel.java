/*
 * Abstract model that requires subclasses to supply three nullable text strings: primary,
 * secondary and tertiary.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class BaseAuthModel extends BaseModel {

    @Nullable
    public abstract String getPrimaryText();

    @Nullable
    public abstract String getSecondaryText();

    @Nullable
    public abstract String getTertiaryText();
}
