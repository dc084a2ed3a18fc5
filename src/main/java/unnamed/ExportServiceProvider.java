/*
 * Binding that builds an ExportService around the UserRepository it takes from the given scope;
 * wrap returns the scope unchanged and both flags report false.
 */
package unnamed;

public final class ExportServiceProvider implements ServiceBinding<ExportService> {
  @Override
  public ExportService create(ServiceScope scope) {
    this.wrap(scope);
    UserRepository userRepository = scope.getInstance(UserRepository.class);
    return new ExportService(userRepository);
  }

  @Override
  public ServiceScope wrap(ServiceScope scope) {
    return scope;
  }

  @Override
  public boolean isLazy() {
    return false;
  }

  @Override
  public boolean isAvailable() {
    return false;
  }
}
