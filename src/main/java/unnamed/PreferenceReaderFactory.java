/*
 * Factory binding that builds a PreferenceReader from the DebugSettings resolved in the given
 * scope. It reports itself unavailable and not lazy, and wrap returns the scope unchanged.
 */
package unnamed;

public final class PreferenceReaderFactory implements ServiceBinding<PreferenceReader> {

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public PreferenceReader create(ServiceScope scope) {
        wrap(scope);
        DebugSettings debugSettings = scope.getInstance(DebugSettings.class);
        return new PreferenceReader(debugSettings);
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }
}
