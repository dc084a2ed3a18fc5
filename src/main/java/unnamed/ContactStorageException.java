/*
 * Checked exception that carries a database SQLException as its cause.
 */
package unnamed;

import android.database.SQLException;

public class ContactStorageException extends Exception {
  public static final long serialVersionUID = 7827956612037754923L;

  public ContactStorageException(SQLException e) {
    super(e);
  }
}
