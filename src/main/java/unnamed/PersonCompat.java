/*
 * Holds a person's name, icon, uri, key and two flags, and converts them to and from a Bundle, a
 * PersistableBundle (API 22 and up) and the platform android.app.Person (API 28 and up). Instances
 * come from the nested Builder, whose build copies its fields into a new object; toBuilder goes
 * the other way so a copy can be edited. Api22Impl and Api28Impl hold the conversions that touch
 * types only present from those API levels. Equality and hashing use the key when there is one,
 * and otherwise the name text, uri and flags.
 */
package unnamed;

import android.app.Person;
import android.graphics.drawable.Icon;
import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.RestrictTo;
import androidx.core.graphics.drawable.IconCompat;

import java.util.Objects;

public class PersonCompat {

   /**
    * The conversion methods below write and read these keys as string literals rather than through
    * the constants, so renaming only one side breaks round trips.
    */
   public static final String NAME_KEY = "name";

   public static final String ICON_KEY = "icon";

   public static final String URI_KEY = "uri";

   public static final String KEY_KEY = "key";

   public static final String IS_BOT_KEY = "isBot";

   public static final String IS_IMPORTANT_KEY = "isImportant";
   @Nullable
   public CharSequence name;
   @Nullable
   public IconCompat icon;
   @Nullable
   public String uri;
   @Nullable
   public String key;
   public boolean isBot;
   public boolean isImportant;

   /**
    * The fields are copied by reference, so the icon object is shared with the builder, not
    * cloned.
    */
   public PersonCompat(PersonCompat.Builder builder) {
      this.name = builder.name;
      this.icon = builder.icon;
      this.uri = builder.uri;
      this.key = builder.key;
      this.isBot = builder.isBot;
      this.isImportant = builder.isImportant;
   }

  @RequiresApi(
      api = 28
  )
  @NonNull
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
  public static PersonCompat fromPerson(@NonNull Person person) {
    return PersonCompat.Api28Impl.fromPerson(person);
   }

  @NonNull
  public static PersonCompat fromBundle(@NonNull Bundle bundle) {
      // A missing icon entry leads to a null icon, not an empty one.
      Bundle iconBundle = bundle.getBundle("icon");
    // Absent entries read as null for strings and false for the flags, so a bundle with missing
    // entries still builds a person.
    return (new PersonCompat.Builder()).setName(bundle.getCharSequence("name")).setIcon(iconBundle != null ? IconCompat.createFromBundle(iconBundle) : null).setUri(bundle.getString("uri")).setKey(bundle.getString("key")).setBot(bundle.getBoolean("isBot")).setImportant(bundle.getBoolean("isImportant")).build();
   }

  @RequiresApi(
      api = 22
  )
  @NonNull
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
  public static PersonCompat fromPersistableBundle(@NonNull PersistableBundle bundle) {
    return PersonCompat.Api22Impl.fromPersistableBundle(bundle);
   }

  @Nullable
  public IconCompat getIcon() {
    return this.icon;
   }

  @Nullable
  public String getKey() {
    return this.key;
   }

  @Nullable
  public CharSequence getName() {
    return this.name;
   }

  @Nullable
  public String getUri() {
    return this.uri;
   }

  public boolean isBot() {
    return this.isBot;
   }

  public boolean isImportant() {
    return this.isImportant;
   }

  // Two persons with keys compare by key; without keys they compare by their other fields.
  @Override
  public boolean equals(@Nullable Object other) {
    if(other == null) {
      return false;
    }
    if(!(other instanceof PersonCompat)) {
      return false;
    }
    PersonCompat person = (PersonCompat)other;
    String thisKey = getKey();
    String otherKey = person.getKey();
    // Objects.toString turns the names into text, so different CharSequence types holding the same
    // characters match.
    if(thisKey == null && otherKey == null) {
      return Objects.equals(Objects.toString(getName()), Objects.toString(person.getName())) && Objects.equals(getUri(), person.getUri()) && Objects.equals(Boolean.valueOf(isBot()), Boolean.valueOf(person.isBot())) && Objects.equals(Boolean.valueOf(isImportant()), Boolean.valueOf(person.isImportant()));
    }
    // When only one side has a key, this is false; for example, key "a" against a null key never
    // matches, even if every other field agrees.
    return Objects.equals(thisKey, otherKey);
  }

  @Override
  public int hashCode() {
    String thisKey = getKey();
    // Keyed persons hash by key alone, in line with equals comparing only keys when one is
    // present.
    if(thisKey != null) {
      return thisKey.hashCode();
    }
    return Objects.hash(getName(), getUri(), isBot(), isImportant());
  }

  // The uri if set, else the name as a "name:" uri, else an empty string.
  @NonNull
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
  public String getUriOrName() {
    String currentUri = this.uri;
    if(currentUri != null) {
      return currentUri;
    }
    if(this.name != null) {
      // For example, a null uri with the name "Guest" gives "name:Guest".
      return "name:" + this.name;
    }
    return "";
  }

  @RequiresApi(
      api = 28
  )
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
  @NonNull
  public Person toPerson() {
    return PersonCompat.Api28Impl.toPerson(this);
   }

  @NonNull
  public Builder toBuilder() {
    return new Builder(this);
   }

  @NonNull
  public Bundle toBundle() {
    // Every key is written even when its value is null, so fromBundle reads back nulls for fields
    // that were never set.
    Bundle bundle = new Bundle();
    bundle.putCharSequence("name", this.name);
    IconCompat currentIcon = this.icon;
    Bundle iconBundle;
    if(currentIcon != null) {
      iconBundle = currentIcon.toBundle();
    } else {
      iconBundle = null;
    }

    bundle.putBundle("icon", iconBundle);
    bundle.putString("uri", this.uri);
    bundle.putString("key", this.key);
    bundle.putBoolean("isBot", this.isBot);
    bundle.putBoolean("isImportant", this.isImportant);
    return bundle;
  }

  @RequiresApi(
      api = 22
  )
  @NonNull
  @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
  public PersistableBundle toPersistableBundle() {
    return PersonCompat.Api22Impl.toPersistableBundle(this);
   }

  @RequiresApi(
      api = 22
  )
  public static class Api22Impl {
    /**
     * A PersistableBundle carries no icon here, so a person read from one always has a null icon.
     */
    public static PersonCompat fromPersistableBundle(PersistableBundle bundle) {
      Builder builder = new Builder();
      String value = bundle.getString("name");
      builder = builder.setName(value);
      value = bundle.getString("uri");
      builder = builder.setUri(value);
      value = bundle.getString("key");
      // Missing booleans read as false, the same default fromBundle gets.
      return builder.setKey(value).setBot(bundle.getBoolean("isBot")).setImportant(bundle.getBoolean("isImportant")).build();
    }

    public static PersistableBundle toPersistableBundle(PersonCompat person) {
      PersistableBundle bundle = new PersistableBundle();
      CharSequence personName = person.name;
      String nameText;
      if(personName != null) {
        // PersistableBundle stores only plain strings, so the name is flattened with toString and
        // any styling spans are dropped.
        nameText = personName.toString();
      } else {
        nameText = null;
      }

      bundle.putString("name", nameText);
      bundle.putString("uri", person.uri);
      bundle.putString("key", person.key);
      bundle.putBoolean("isBot", person.isBot);
      bundle.putBoolean("isImportant", person.isImportant);
      return bundle;
    }
  }

  @RequiresApi(
      api = 28
  )
  public static class Api28Impl {
    public static PersonCompat fromPerson(Person person) {
      Builder builder = new Builder();
      CharSequence personName = person.getName();
      builder = builder.setName(personName);
      Icon personIcon = person.getIcon();
      IconCompat iconCompat;
      if(personIcon != null) {
        // A platform person without an icon keeps a null IconCompat instead of calling
        // createFromIcon.
        iconCompat = IconCompat.createFromIcon(person.getIcon());
      } else {
        iconCompat = null;
      }

      return builder.setIcon(iconCompat).setUri(person.getUri()).setKey(person.getKey()).setBot(person.isBot()).setImportant(person.isImportant()).build();
    }

    public static Person toPerson(PersonCompat person) {
      android.app.Person.Builder builder = new android.app.Person.Builder();
      CharSequence personName = person.getName();
      builder = builder.setName(personName);
      IconCompat iconCompat = person.getIcon();
      Icon personIcon;
      if(iconCompat != null) {
        // Converts back to a platform Icon only when one is set; otherwise setIcon receives null.
        personIcon = person.getIcon().toIcon();
      } else {
        personIcon = null;
      }

      return builder.setIcon(personIcon).setUri(person.getUri()).setKey(person.getKey()).setBot(person.isBot()).setImportant(person.isImportant()).build();
    }
  }

  /**
   * A mutable holder with public fields; each setter returns the same builder so calls can be
   * chained.
   */
  public static class Builder {
   @Nullable
    public CharSequence name;
   @Nullable
    public IconCompat icon;
   @Nullable
    public String uri;
   @Nullable
    public String key;
    public boolean isBot;
    public boolean isImportant;

    public Builder() {
    }

    /**
     * Starts from an existing person's values, so setters followed by build produce a changed copy
     * while the original keeps its values.
     */
    public Builder(PersonCompat person) {
      this.name = person.name;
      this.icon = person.icon;
      this.uri = person.uri;
      this.key = person.key;
      this.isBot = person.isBot;
      this.isImportant = person.isImportant;
    }

    @NonNull
    public PersonCompat build() {
      // Every call returns a new PersonCompat from the builder's current fields.
      return new PersonCompat(this);
    }

    @NonNull
    public Builder setBot(boolean isBot) {
      this.isBot = isBot;
      return this;
    }

    @NonNull
    public Builder setIcon(@Nullable IconCompat icon) {
      this.icon = icon;
      return this;
    }

    @NonNull
    public Builder setImportant(boolean isImportant) {
      this.isImportant = isImportant;
      return this;
    }

    @NonNull
    public Builder setKey(@Nullable String key) {
      this.key = key;
      return this;
    }

    @NonNull
    public Builder setName(@Nullable CharSequence name) {
      this.name = name;
      return this;
    }

    @NonNull
    public Builder setUri(@Nullable String uri) {
      this.uri = uri;
      return this;
    }
  }
}
