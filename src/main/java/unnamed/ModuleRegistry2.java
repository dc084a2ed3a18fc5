package unnamed;

public final class ModuleRegistry2 extends ObserverRegistry {

  /**
   * Registers six observers on construction. Three of them are bound to another class before
   * registering.
   */
  public ModuleRegistry2() {

    createObserver(GdprPreferences2.class).register();

    createObserver(DebugSettings.class).register();

    createObserver(InstallInfo.class).register();

    createObserver(ValueProvider.class).bindTo(InstallInfo.class).register();

    createObserver(Stoppable.class).bindTo(SyncPreferencesImpl.class).register();

    createObserver(SyncCallback.class).bindTo(SyncPreferences.class).register();
  }

}
