/*
 * Builds a shared application state stream: module actions are converted through a handler and
 * folded into an AppState that starts from a default value, then deduplicated and shared.
 */
package unnamed;

public final class DataSourceProvider extends Lambda<MaybeSource<AppState>> implements Provider<MaybeSource<AppState>> {
    public final AppStateModule module;

    @Override
    public final MaybeSource<AppState> getValue() {
        MaybeSource actions = AppStateModule.getActions(this.module);
        HandleActionFunction handleActionFunction = new HandleActionFunction(this.module);
        MaybeSource map = actions.map(new ConverterMapper(handleActionFunction));
        AppState appState = new AppState(null, null, 0L, null, 15, null);
        ApplyFunction8 applyFunction8 = ApplyFunction8.instance;
        MaybeSource scan = map.scan(appState, (BiCombiner) (applyFunction8 != null ? new BiFunctionAdapter2(applyFunction8) : applyFunction8));
        // distinctUntilChanged drops states equal to the previous one, and replay(1).refCount()
        // keeps one upstream subscription while any subscriber remains and gives late subscribers
        // the latest state.
        scan = scan.distinctUntilChanged().replay(1).refCount();
        return scan;
    }

    public DataSourceProvider(AppStateModule module) {
        super(0);
        this.module = module;
    }
}
