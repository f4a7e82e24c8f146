package unnamed;

import java.util.List;

/**
 * A grouped list source with a title, rows, and visibility and enabled states.
 */
public interface Section extends ListItemSource {

  String getTitle();

  int getCount();

  Option getOption();

  List<Row> getRows();

  Row getRow(int position);

  boolean isVisible();

  Appearance getAppearance();

  boolean isEnabled();
}
