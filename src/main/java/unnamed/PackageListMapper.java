/*
 * A mapping step that stores a package list in the registry under the given name, then passes the
 * same list on unchanged.
 */
package unnamed;

import java.util.List;

public final class PackageListMapper<T, R> implements ThrowingFunction<T, R> {
    public final PackageRegistry registry;
    public final String name;

    public final List<PackageEntry> applyPackages(List<PackageEntry> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        PackageRegistry.setPackages(registry, it, name);
        return it;
    }

    @Override
    public Object apply(Object value) {
        // A value that is not a List fails this cast with a ClassCastException.
        return this.applyPackages((List)value);
    }

    public PackageListMapper(PackageRegistry registry, String name) {
        this.registry = registry;
        this.name = name;
    }
}
