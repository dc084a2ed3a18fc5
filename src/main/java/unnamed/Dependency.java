/*
 * Value object naming an interface with integer required and direct flags. required reads as true
 * only at 1, while direct reads as true only at 0, so create() yields a dependency that is both
 * required and direct. Equality and hashing use the class and both raw ints.
 */
package unnamed;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;

/**
 * A dependency on an interface, with a required and a direct flag.
 */
@KeepForSdk
public final class Dependency {
  public final Class<?> anInterface;
  public final int required;
  public final int direct;

  public final Class<?> getInterface() {
    return this.anInterface;
  }

  public final boolean isRequired() {
    // Any value other than 1, such as 0, 2 or -1, means not required.
    return this.required == 1;
  }

  /**
   * @return {@code true} if the dependency is direct.
   */
  public final boolean isDirect() {
    // The encoding is inverted: 0 means direct and any other value means not direct.
    return this.direct == 0;
  }

  @KeepForSdk
  public static Dependency create(Class<?> anInterface) {
    return new Dependency(anInterface, 1, 0);
  }

  public Dependency(Class<?> anInterface, int required, int direct) {
    // A null interface fails here with the given message.
    this.anInterface = Preconditions.checkNotNull(anInterface, "Null dependency anInterface.");
    this.required = required;
    this.direct = direct;
  }

  @Override
  public final boolean equals(Object other) {
    if ((other instanceof Dependency)) {
      Dependency dependency = (Dependency)other;
      // The raw ints are compared, so required values 0 and 2 differ even though isRequired gives
      // false for both.
      return (this.anInterface == dependency.anInterface) &&
          (this.required == dependency.required) &&
          (this.direct == dependency.direct);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Mixes the three fields that equals compares, XOR-ing each into the running value and
    // multiplying by 1000003 between steps.
    return ((1000003 ^ this.anInterface.hashCode()) * 1000003 ^ this.required) * 1000003 ^ this.direct;
  }

  @Override
  public final String toString() {
    // Prints the decoded booleans, not the stored ints.
    boolean required = this.required == 1;
    boolean direct = this.direct == 0;
    StringBuilder sb = new StringBuilder();
    sb.append("Dependency{anInterface=");
    sb.append(this.anInterface);
    sb.append(", required=");
    sb.append(required);
    sb.append(", direct=");
    sb.append(direct);
    sb.append("}");
    return sb.toString();
  }
}
