/*
 * A singleton zero-argument lambda that opens ROOT_SCOPE each time it is invoked and returns that
 * scope's ScreenNavigator3, so the lookup happens only on invoke.
 */
package unnamed;

/**
 * Lazily hands the gallery screen the app's router.
 */
public final class GalleryRouterProvider extends Lambda<ScreenNavigator3> implements Function0<ScreenNavigator3> {
    public static final GalleryRouterProvider INSTANCE = new GalleryRouterProvider();

    public GalleryRouterProvider() {
        super(0);
    }

    @Override
    public final ScreenNavigator3 invoke() {
        return ScopeManager.openScope("ROOT_SCOPE").getInstance(ScreenNavigator3.class);
    }
}
