/*
 * Fills the analytics field of an AnalyticsUser with the Analytics2 instance that the given scope
 * provides.
 */
package unnamed;

public final class AnalyticsUserMembersInjector implements Serializer<AnalyticsUser> {
    @Override
    public void inject(AnalyticsUser instance, ServiceScope scope) {
        instance.analytics = scope.getInstance(Analytics2.class);
    }
}
