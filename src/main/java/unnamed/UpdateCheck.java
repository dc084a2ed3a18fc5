package unnamed;

/**
 * The update check under the name that its readers use.
 */
public interface UpdateCheck extends InstallUpdateCheckerImpl {
}
