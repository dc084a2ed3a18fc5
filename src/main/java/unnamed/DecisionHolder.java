/*
 * Holds one shared Symbol named NO_DECISION, exposed through getNoDecision.
 */
package unnamed;

import kotlinx.coroutines.internal.Symbol;

public final class DecisionHolder {
   public static final Object noDecision = new Symbol("NO_DECISION");

	public static final Object getNoDecision() {
      return noDecision;
   }
}
