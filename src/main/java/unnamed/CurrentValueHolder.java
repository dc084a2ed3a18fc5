/*
 * Holds one process-wide string in a static field that starts out empty; setValue checks the new
 * value for null and then replaces it.
 */
package unnamed;

/**
 * Хранит текущее строковое значение.
 */

public final class CurrentValueHolder {

     public static String value = "";

     public static final CurrentValueHolder instance = new CurrentValueHolder();

     public final void setValue(String newValue) {
          RuntimeChecks.checkParameterNotNull(newValue, "<set-?>");
          value = newValue;
     }
}
