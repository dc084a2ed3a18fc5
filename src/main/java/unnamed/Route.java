/*
 * A value object for one HttpUrl, whose toString wraps the URL as Route{...}.
 */
package unnamed;

/**
 * Where a client took a request to: the URL it connected for.
 */
public final class Route {
    public final HttpUrl url;

    public Route(HttpUrl url) {
        this.url = url;
    }

    @Override
    public String toString() {
        return "Route{" + url + "}";
    }
}
