package unnamed;

/** Builds the result that a SetResultOnSuccessListener completes its task with. */
public final class ResultBuilder {
  private String value;

  public ResultBuilder setValue(String value) {
    this.value = value;
    return this;
  }

  public String build() {
    return value;
  }
}
