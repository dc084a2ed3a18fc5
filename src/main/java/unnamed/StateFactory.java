/*
 * Each create call builds a new MediaState from the MediaRepository found in the scope. wrap
 * returns the scope unchanged. Both isAvailable and isLazy report false.
 */
package unnamed;

public final class StateFactory implements ServiceBinding<MediaState> {
    @Override
    public MediaState create(ServiceScope serviceScope) {
        serviceScope = this.wrap(serviceScope);



        MediaRepository repository = serviceScope.getInstance(MediaRepository.class);

        return new MediaState(repository);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope serviceScope) {
        return serviceScope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
