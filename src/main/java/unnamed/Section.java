/*
 * Read side of a protobuf message for a titled section: count, option bytes, rows by list or
 * position, visibility, appearance and enabled flag.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface Section extends MessageLiteOrBuilder {

  String getTitle();

  int getCount();

  ByteString getOption();

  List<Row> getRows();

  Row getRow(int position);

  boolean isVisible();

  Appearance getAppearance();

  boolean isEnabled();
}
