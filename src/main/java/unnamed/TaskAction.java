/*
 * An Action that hands the task's context, read through SchedulerBackedTask.getContext, to
 * PromocodeMigration.migratePromocode each time run is called.
 */
package unnamed;

/**
 * The work of the task: a promocode that an earlier version kept in the default preferences is
 * activated and cleared, with the task's context.
 */
public final class TaskAction implements Action {
   public final SchedulerBackedTask task;

   @Override
   public final void run() {
      PromocodeMigration.migratePromocode(SchedulerBackedTask.getContext(this.task));
   }

   public TaskAction(SchedulerBackedTask task) {
      this.task = task;
   }
}
