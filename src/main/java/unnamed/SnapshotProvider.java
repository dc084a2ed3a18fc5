/*
 * Builds a new Snapshot from the factory source's primary, secondary and tertiary values on each
 * invoke; the source is looked up again for each of the three reads.
 */
package unnamed;

public final class SnapshotProvider extends Lambda<Snapshot> implements Function0<Snapshot> {
   public final SnapshotFactory factory;

   @Override
   public final Snapshot invoke() {
      return new Snapshot(SnapshotFactory.getSource(this.factory).getPrimary(), SnapshotFactory.getSource(this.factory).getSecondary(), SnapshotFactory.getSource(this.factory).getTertiary());
   }

   public SnapshotProvider(SnapshotFactory factory) {
      super(0);
      this.factory = factory;
   }
}
