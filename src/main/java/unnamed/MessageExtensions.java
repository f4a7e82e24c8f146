/*
 * Declares three protobuf lite extensions: a singular ProfileData on ProfileHolder at field 1055,
 * a repeated ItemData on ItemsHolder at 1053, and a singular ItemData on ItemHolder at 1053.
 * registerAllExtensions adds all three to a registry. A parse that uses that registry fills the
 * extension fields instead of keeping them as unknown fields. The int constants repeat the numbers
 * that are passed literally to the factory calls.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.WireFormat;

public final class MessageExtensions {

  public static final int PROFILE_EXTENSION_FIELD_NUMBER = 1055;
  public static final int ITEMS_EXTENSION_FIELD_NUMBER = 1053;
  /**
   * This has the same number as ITEMS_EXTENSION_FIELD_NUMBER; the two extensions extend different
   * holder types.
   */
  public static final int ITEM_EXTENSION_FIELD_NUMBER = 1053;

  /**
   * The first ProfileData instance is the value reported when the extension is absent, and the
   * second is the message type used to parse it.
   */
  public static final GeneratedMessageLite.GeneratedExtension<
          ExtendableMessages.ProfileHolder, ProfileData>
      profileExtension =
          GeneratedMessageLite.newSingularGeneratedExtension(
              ExtendableMessages.ProfileHolder.getDefaultInstance(),
              ProfileData.getDefaultInstance(),
              ProfileData.getDefaultInstance(),
              null,
              1055,
              WireFormat.FieldType.MESSAGE,
              ProfileData.class);
  /**
   * null is the enum lookup, which message-typed fields don't use, and false marks the repeated
   * field as not packed.
   */
  public static final GeneratedMessageLite.GeneratedExtension<
          ExtendableMessages.ItemsHolder, List<ItemData>>
      itemsExtension =
          GeneratedMessageLite.newRepeatedGeneratedExtension(
              ExtendableMessages.ItemsHolder.getDefaultInstance(),
              ItemData.getDefaultInstance(),
              null,
              1053,
              WireFormat.FieldType.MESSAGE,
              false,
              ItemData.class);
  public static final GeneratedMessageLite.GeneratedExtension<
      ExtendableMessages.ItemHolder, ItemData> itemExtension =
          GeneratedMessageLite.newSingularGeneratedExtension(
              ExtendableMessages.ItemHolder.getDefaultInstance(),
              ItemData.getDefaultInstance(),
              ItemData.getDefaultInstance(),
              null,
              1053,
              WireFormat.FieldType.MESSAGE,
              ItemData.class);

  public static void registerAllExtensions(ExtensionRegistryLite registry) {
    registry.add(profileExtension);
    registry.add(itemsExtension);
    registry.add(itemExtension);
  }
}
