/*
 * A Function1Base that also reports a size through getSize.
 */
package unnamed;

public interface SizedAction<R> extends Function1Base<R> {

    int getSize();

}
