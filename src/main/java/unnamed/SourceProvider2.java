/*
 * Single-method interface returning an Observable of T from getSource.
 */
package unnamed;

public interface SourceProvider2<T> {
    Observable<T> getSource();
}
