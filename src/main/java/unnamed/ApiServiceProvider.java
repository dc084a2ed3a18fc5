/*
 * Builds an ApiService from a network client, a scheduler provider, a data store, Gson, and the
 * FFa instance registered under the name "_pa", all looked up in the given WNa scope. if__3 hands
 * the scope back unchanged, so every lookup runs against the scope passed in.
 */
package unnamed;

import com.google.gson.Gson;

public final class ApiServiceProvider implements RNa<ApiService> {

    @Override
    public boolean do__3() {
        return false;
    }

    @Override
    public boolean if__2() {
        return false;
    }

    @Override
    public WNa if__3(WNa parent) {
        return parent;
    }

    @Override
    public ApiService do__2(WNa scope) {
        if__3(scope);
        NetworkClient networkClient = scope.do__2(NetworkClient.class);
        SchedulerProvider schedulerProvider = (SchedulerProvider) scope.do__2(SchedulerProvider.class);
        DataStore schema = (DataStore) scope.do__2(DataStore.class);
        FFa namedInstance = scope.do__3(FFa.class, "_pa");
        return new ApiService(networkClient, schedulerProvider, schema, namedInstance, (Gson) scope.do__2(Gson.class));
    }
}
