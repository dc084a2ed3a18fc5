/*
 * Builds a SettingsInteractor from the DebugSettings and PreferencesStore2 instances found in the
 * given scope. wrap returns the scope unchanged, and both isAvailable and isLazy report false.
 */
package unnamed;

public final class SettingsExtractor
  implements ServiceBinding<SettingsInteractor>
{
  @Override
  public SettingsInteractor create(ServiceScope scope)
  {
    scope = wrap(scope);
    return new SettingsInteractor(scope.getInstance(DebugSettings.class), scope.getInstance(PreferencesStore2.class));
  }

  @Override
  public boolean isAvailable()
  {
    return false;
  }

  @Override
  public ServiceScope wrap(ServiceScope scope)
  {
    return scope;
  }

  @Override
  public boolean isLazy()
  {
    return false;
  }
}
