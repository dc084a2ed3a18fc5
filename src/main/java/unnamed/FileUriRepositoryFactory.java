/*
 * A ServiceBinding that builds a FileUriRepository from the Context and SchedulerProvider found in
 * the given scope; it reports itself as neither lazy nor available.
 */
package unnamed;

import android.content.Context;

public final class FileUriRepositoryFactory implements ServiceBinding<FileUriRepository> {

    @Override
    public FileUriRepository create(ServiceScope scope) {
        // wrap returns the scope unchanged, and its result is not kept.
        wrap(scope);
        Context context = scope.getInstance(Context.class);
        SchedulerProvider schedulerProvider = scope.getInstance(SchedulerProvider.class);
        return new FileUriRepository(context, schedulerProvider);
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override
    public boolean isLazy() {
        return false;
    }
}
