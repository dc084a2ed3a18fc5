package unnamed;

public final class StatsSnapshotSupplier extends Lambda<Prefs> implements Provider<Prefs> {
    public final PreferencesStore2 repository;

    @Override
    public final Prefs getValue() {
        return PreferencesStore2.createPrefsOf(this.repository, PreferencesStore2.getContextOf(this.repository), PreferencesStore2.getCipherOf(this.repository), PreferencesStore2.getSecurityConfig(this.repository).isEnabled());
    }

    public StatsSnapshotSupplier(PreferencesStore2 repository) {
        super(0);
        this.repository = repository;
    }
}
