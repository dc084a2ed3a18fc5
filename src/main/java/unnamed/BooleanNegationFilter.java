/*
 * Constraint controller fed by the work manager's condition tracker; it applies only to work specs
 * whose constraints require the condition, and it inverts each tracked Boolean.
 */
package unnamed;

import android.content.Context;

public class BooleanNegationFilter extends ConstraintController<Boolean> {

    public BooleanNegationFilter(Context context) {
        super(WorkManagerImpl.getInstance(context).getConditionTracker());
    }

    @Override
    public boolean accepts(WorkSpec workSpec) {
        return workSpec.constraints.requiresCondition();
    }

    @Override
    public boolean negate(Boolean t) {
        return !t;
    }
}
