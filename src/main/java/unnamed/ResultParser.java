/*
 * Turns a result intent into an observable of resolved results.
 */
package unnamed;

import android.content.Intent;

public interface ResultParser {
   Observable<UriResolver2.Result> parse(Intent intent);
}
