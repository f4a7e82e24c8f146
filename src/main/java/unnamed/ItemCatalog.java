package unnamed;

/** Holds the entry type of an ItemCollection. */
public final class ItemCatalog {
  public interface Entry {}
}
