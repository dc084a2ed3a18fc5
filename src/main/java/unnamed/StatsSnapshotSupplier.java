/*
 * Zero-argument function that builds a Prefs instance from the repository's app context, cipher
 * and security configurator name, reaching them through static accessors.
 */
package unnamed;

public final class StatsSnapshotSupplier extends Lambda<Prefs> implements Function0<Prefs> {
    public final PreferencesStore2 repository;

    @Override
    public final Prefs invoke() {
        // A new Prefs is built on each invoke; nothing is cached here.
        return PreferencesStore2.access$createPreferences(this.repository, PreferencesStore2.access$getAppContext$p(this.repository), PreferencesStore2.access$getCipher(this.repository), PreferencesStore2.access$getSecurityConfigurator$p(this.repository).getName());
    }

    public StatsSnapshotSupplier(PreferencesStore2 repository) {
        // Arity 0 is passed to the Lambda base.
        super(0);
        this.repository = repository;
    }
}
