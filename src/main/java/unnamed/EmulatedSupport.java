/*
 * Empty class that only carries nullness-default and GWT-compatibility annotations.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@NonnullByDefault
@GwtCompatible(emulated = true)
public class EmulatedSupport {}
