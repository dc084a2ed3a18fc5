/*
 * Combines the six-slot coefficient vectors of a Problem's variables. initialize resets the
 * variables and collects those with ERROR status into rows. propagate then adds each collected
 * variable's vector, scaled by its problem row's entries, into the variables that row references.
 * pickPivot chooses from rows, so it depends on a prior initialize or propagate.
 */
package unnamed;

import java.util.ArrayList;

public class Goal {
  public ArrayList<Variable> rows = new ArrayList();

  public final void initialize(Problem problem)
  {
    this.rows.clear();
    // Starting at 1 skips variables[0]. Each variable's index must lie in 0..5, or the unit-slot
    // write below throws ArrayIndexOutOfBoundsException.
    for (int i = 1; i < problem.count; i++)
    {
      Variable variable = problem.lifecycle.variables[i];
      for (int j = 0; j < 6; j++)
        variable.coefficients[j] = 0.0F;
      variable.coefficients[variable.index] = 1.0F;
      if (variable.status == Variable.Status.ERROR)
        this.rows.add(variable);
    }
  }

  /**
   * Reads each row's slots from 5 down to 0, tracking a mark j. A negative value at a slot at
   * least j picks that row when none is held, and a positive value above j raises j and drops the
   * pick. Example: row A with -1 in slot 2 is picked (j=2). Row B with +1 in slot 3 then sets j=3
   * and clears it. A later row C with -1 in slot 4 is picked again.
   */
  public Variable pickPivot()
  {
    int i = this.rows.size();
    int j = 0;
    Variable pivot = null;
    for (int k = 0; k < i; k++)
    {
      Variable candidate = (Variable)this.rows.get(k);
      for (int n = 5; n >= 0; n--)
      {
        float f = candidate.coefficients[n];
        if ((pivot == null) && (f < 0.0F) && (n >= j))
        {
          j = n;
          pivot = candidate;
        }
        if ((f > 0.0F) && (n > j))
        {
          j = n;
          pivot = null;
        }
      }
    }
    return pivot;
  }

  public void propagate(Problem problem)
  {
    initialize(problem);
    // rows appended below are not visited in this pass
    int count = this.rows.size();
    for (int i = 0; i < count; i++)
    {
      Variable variable = (Variable)this.rows.get(i);
      // Variables with id -1 are skipped, so their vectors are neither spread nor reset.
      int j = variable.id;
      if (j != -1)
      {
        VariableRow variableRow = problem.getRow(j).row;
        int k = variableRow.size;
        for (int m = 0; m < k; m++)
        {
          Variable other = variableRow.getVariableAt(m);
          if (other == null)
            continue;
          float f = variableRow.getValueAt(m);
          // For example, a vector [0,1,0,0,0,0] with f=-2 adds -2 to other's slot 1.
          for (int n = 0; n < 6; n++)
            other.coefficients[n] += variable.coefficients[n] * f;
          if (!this.rows.contains(other))
            this.rows.add(other);
        }
        // Reset comes only after every entry is processed, because each update above reads this
        // variable's coefficients.
        variable.reset();
      }
    }
  }

  public String toString()
  {
    int i = this.rows.size();
    String str = "Goal: ";
    for (int j = 0; j < i; j++)
    {
        Variable variable = (Variable)this.rows.get(j);
        // Names are joined with no separator.
        str = str + variable.getName();
    }
    return str;
  }
}
