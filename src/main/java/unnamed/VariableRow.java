/*
 * Holds the variable coefficients of one ArrowRow as a sparse list linked through parallel arrays,
 * so a removal frees a slot instead of shifting entries. Ids become Variable objects through
 * system.indexedVariables, and removals call removeFromRow so the variable stops listing this row.
 * addVariable accumulates into an entry, updateVariable overwrites it and removeVariable unlinks
 * it. substitute and substituteAll replace defined variables with the entries of their defining
 * rows, scaled by the coefficient, and add the scaled constant to the caller's row.
 */
package unnamed;

import java.util.Arrays;

/**
 * Row entries kept as a linked list over parallel arrays: {@code variables} holds the
 * variable ids, {@code values} the coefficients and {@code nextIndices} the links,
 * starting at {@code head}.
 */
public class VariableRow {
    /**
     * Number of entries reachable from head; every walk stops after this many steps as well as at
     * -1, and insertion compares it with the array length to choose between reuse and growth.
     */
    public int currentSize = 0;
    /**
     * Capacity of the three arrays; it doubles whenever no free slot is found: 8, 16, 32 and so
     * on.
     */
    public int rowSize = 8;

    /**
     * Cleared by removeVariable when the removed variable is this one.
     */
    public Variable lastVariable = null;

    /**
     * Slot i holds the id, the coefficient and the next slot of one entry; removeVariable writes
     * -1 into variables[i] to mark the slot free.
     */
    public int[] variables = new int[rowSize];
    public int[] nextIndices = new int[rowSize];
    public float[] values = new float[rowSize];
    /**
     * Slot of the first entry, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * While full is false, this is the highest slot handed out, so a new entry goes to tail + 1;
     * once full is set, it is the slot tried first for reuse.
     */
    public int tail = -1;
    public boolean full = false;

    public final ArrowRow row;
    public final VisitContext system;

    public VariableRow(ArrowRow row, VisitContext system) {
        this.row = row;
        this.system = system;
    }

    /**
     * Resets only pointers and counters: capacity and array contents stay, and the old entries
     * become unreachable because head is -1.
     */
    public final void clear() {
        head = -1;
        tail = -1;
        full = false;
        currentSize = 0;
    }

    /**
     * Negates each coefficient in place, so entries of 2 and -3 become -2 and 3.
     */
    public void invert() {
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            values[current] *= -1;
            current = nextIndices[current];
            count++;
        }
    }

    /**
     * Returns the pivot or null. An UNRESTRICTED variable with a negative coefficient wins at
     * once; otherwise the first UNRESTRICTED one seen (its coefficient then positive); otherwise,
     * among the other variables with negative coefficients, the one of lowest strength, keeping
     * the earlier one on a tie. For a (UNRESTRICTED, 2), b (strength 3, -1) and c (strength 1, -4)
     * it returns a; without a it returns c.
     */
    public Variable pickPivot() {
        Variable restrictedPivot = null;
        Variable unrestrictedPivot = null;
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            float value = values[current];
            // values very close to zero are treated as zero
            if (value < 0) {
                // Snapping writes the zero back into values, so a coefficient strictly between
                // -0.001 and 0.001 stays zero in the row while its entry remains linked.
                if (value > -0.001F) {
                    value = values[current] = 0f;
                }
            } else if (value < 0.001F) {
                value = values[current] = 0f;
            }
            if (value != 0) {
                Variable var = system.indexedVariables[variables[current]];
                if (var.status == Variable.Status.UNRESTRICTED) {
                    if (value < 0) {
                        return var;
                    }
                    if (unrestrictedPivot == null) {
                        unrestrictedPivot = var;
                    }
                } else if (restrictedPivot == null) {
                        if (value < 0) {
                            restrictedPivot = var;
                        }
                    } else if (value < 0 && restrictedPivot.strength > var.strength) {
                            restrictedPivot = var;
                        }
            }
            current = nextIndices[current];
            count++;
        }
        if (unrestrictedPivot != null) {
            return unrestrictedPivot;
        }
        return restrictedPivot;
    }

    /**
     * Adds value to the variable's coefficient, creating the entry if absent; a zero value changes
     * nothing, and a sum of exactly zero removes the entry. A new entry goes after the last entry
     * with a smaller id, which keeps ids in ascending order: adding 5 to ids 3 and 7 gives 3, 5,
     * 7, and adding 1 makes it the new head.
     */
    public final void addVariable(Variable variable, float value) {
        if (value == 0f) {
            return;
        }
        if (head == -1) {
            head = 0;
            values[head] = value;
            variables[head] = variable.id;
            nextIndices[head] = -1;
            currentSize++;
            if (!full) {
                tail++;
            }
            return;
        }
        int lastAt = -1;
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (variables[current] == variable.id) {
                values[current] += value;
                // A cancelled entry is unlinked and its variable told through removeFromRow; when
                // full is set, tail is pointed at its slot.
                if (values[current] == 0) {
                    if (current == head) {
                        head = nextIndices[current];
                    } else {
                        nextIndices[lastAt] = nextIndices[current];
                    }
                    system.indexedVariables[variables[current]].removeFromRow(row);
                    if (full) {
                        tail = current;
                    }
                    currentSize--;
                }
                return;
            }
            // Only smaller ids move lastAt, so after the walk it is the new id's predecessor in
            // sorted order.
            if (variables[current] < variable.id) {
                lastAt = current;
            }
            current = nextIndices[current];
            count++;
        }
        // Slot choice: normally tail + 1; when full, tail itself if marked -1, otherwise past the
        // end. Past the end, the scan below takes the lowest slot marked -1, but only if fewer
        // entries than slots are linked.
        int insertAt = tail + 1;
        if (full) {
            if (variables[tail] != -1) {
                insertAt = variables.length;
            } else {
                insertAt = tail;
            }
        }
        if (insertAt >= variables.length) {
            if (currentSize < variables.length) {
                for (int i = 0; i < variables.length; i++) {
                    if (variables[i] == -1) {
                        insertAt = i;
                        break;
                    }
                }
            }
        }

        // Growth example: with 8 slots in use, the entry goes to slot 8, capacity becomes 16, and
        // tail moves from 7 to 8 after the increment below; Arrays.copyOf keeps existing slots and
        // links.
        if (insertAt >= variables.length) {
            insertAt = variables.length;
            rowSize *= 2;
            full = false;
            tail = insertAt - 1;
            values = Arrays.copyOf(values, rowSize);
            variables = Arrays.copyOf(variables, rowSize);
            nextIndices = Arrays.copyOf(nextIndices, rowSize);
        }

        variables[insertAt] = variable.id;
        values[insertAt] = value;

        if (lastAt != -1) {
            nextIndices[insertAt] = nextIndices[lastAt];
            nextIndices[lastAt] = insertAt;
        } else {
            nextIndices[insertAt] = head;
            head = insertAt;
        }

        currentSize++;
        if (!full) {
            tail++;
        }
        if (tail >= variables.length) {
            full = true;
            tail = variables.length - 1;
        }
    }

    /**
     * Unlinks the variable's entry and returns its coefficient, or 0 when the row is empty or
     * lacks the variable; the variable's removeFromRow is called with this row.
     */
    public final float removeVariable(Variable variable) {
        if (lastVariable == variable) {
            lastVariable = null;
        }
        int current = head;
        if (current == -1) {
            return 0;
        }
        int lastAt = -1;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (variables[current] == variable.id) {
                if (current == head) {
                    head = nextIndices[current];
                } else {
                    nextIndices[lastAt] = nextIndices[current];
                }
                system.indexedVariables[variables[current]].removeFromRow(row);
                currentSize--;
                // Marking the id -1 lets later insertions find the slot; the coefficient stays in
                // place, so the return below still reads it.
                variables[current] = -1;
                if (full) {
                    tail = current;
                }
                return values[current];
            }
            lastAt = current;
            current = nextIndices[current];
            count++;
        }
        return 0.0f;
    }

    /**
     * Sets the coefficient to value, replacing any old one; a zero value removes the entry
     * instead. Placement, slot reuse and growth follow the same steps as addVariable.
     */
    public final void updateVariable(Variable variable, float value) {
        if (value == 0f) {
            removeVariable(variable);
            return;
        }
        if (head == -1) {
            head = 0;
            values[head] = value;
            variables[head] = variable.id;
            nextIndices[head] = -1;
            currentSize++;
            if (!full) {
                tail++;
            }
            return;
        }
        int lastAt = -1;
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (variables[current] == variable.id) {
                values[current] = value;
                return;
            }
            if (variables[current] < variable.id) {
                lastAt = current;
            }
            current = nextIndices[current];
            count++;
        }
        int insertAt = tail + 1;
        if (full) {
            if (variables[tail] != -1) {
                insertAt = variables.length;
            } else {
                insertAt = tail;
            }
        }
        if (insertAt >= variables.length) {
            if (currentSize < variables.length) {
                for (int i = 0; i < variables.length; i++) {
                    if (variables[i] == -1) {
                        insertAt = i;
                        break;
                    }
                }
            }
        }

        if (insertAt >= variables.length) {
            insertAt = variables.length;
            rowSize *= 2;
            full = false;
            tail = insertAt - 1;
            values = Arrays.copyOf(values, rowSize);
            variables = Arrays.copyOf(variables, rowSize);
            nextIndices = Arrays.copyOf(nextIndices, rowSize);
        }

        variables[insertAt] = variable.id;
        values[insertAt] = value;

        if (lastAt != -1) {
            nextIndices[insertAt] = nextIndices[lastAt];
            nextIndices[lastAt] = insertAt;
        } else {
            nextIndices[insertAt] = head;
            head = insertAt;
        }

        currentSize++;
        if (!full) {
            tail++;
        }
        // Here full depends on the linked entry count reaching capacity, and tail is clamped to
        // the last slot separately.
        if (currentSize >= variables.length) {
            full = true;
        }
        if (tail >= variables.length) {
            tail = variables.length - 1;
        }
    }

    /**
     * index is a position in list order, which is ascending id order, not a slot number; an index
     * outside 0 to currentSize - 1 gives null, and getValueAt likewise gives 0.
     */
    public final Variable getVariableAt(int index) {
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (count == index) {
                return system.indexedVariables[variables[current]];
            }
            current = nextIndices[current];
            count++;
        }
        return null;
    }

    public final float getValueAt(int index) {
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (count == index) {
                return values[current];
            }
            current = nextIndices[current];
            count++;
        }
        return 0f;
    }

    @Override
    public String toString() {
        String result = "";
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            result += " -> ";
            result += values[current] + " : ";
            result += system.indexedVariables[variables[current]];
            current = nextIndices[current];
            count++;
        }
        return result;
    }

    /**
     * Divides each coefficient by value; by Java float rules a zero divisor gives infinities, or
     * NaN for coefficients that are zero.
     */
    public void divideBy(float value) {
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            values[current] /= value;
            current = nextIndices[current];
            count++;
        }
    }

    /**
     * Gives 0 both for an absent variable and for a linked entry holding 0, as pickPivot can
     * leave; hasVariable tells the two apart.
     */
    public final float getValueFor(Variable variable) {
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (variables[current] == variable.id) {
                return values[current];
            }
            current = nextIndices[current];
            count++;
        }
        return 0f;
    }

    public final boolean hasVariable(Variable variable) {
        int current = head;
        int count = 0;
        if (current == -1) {
            return false;
        }
        while (current != -1 && count < currentSize) {
            if (variables[current] == variable.id) {
                return true;
            }
            current = nextIndices[current];
            count++;
        }
        return false;
    }

    /**
     * The parameter shadows the field: each listed variable's addToRow receives the given row, not
     * this.row.
     */
    public void updateFromRow(ArrowRow row) {
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            system.indexedVariables[variables[current]].addToRow(row);
            current = nextIndices[current];
            count++;
        }
    }

    /**
     * Replaces definition.variable in this row with the definition's entries times its
     * coefficient, merging through addVariable, and adds the scaled constant to
     * vRow.constantValue. With x at 2 and a definition holding y 3, z -1 and constant 4, x is
     * removed, y gains 6, z gains -2, and vRow.constantValue grows by 8.
     */
    public void substitute(ArrowRow vRow, ArrowRow definition) {
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            if (variables[current] == definition.variable.id) {
                float amount = values[current];
                removeVariable(definition.variable);
                VariableRow definitionVariables = definition.linkedVariables;
                int dCurrent = definitionVariables.head;
                int dCount = 0;
                while (dCurrent != -1 && dCount < definitionVariables.currentSize) {
                    addVariable(system.indexedVariables[definitionVariables.variables[dCurrent]], definitionVariables.values[dCurrent] * amount);
                    dCurrent = definitionVariables.nextIndices[dCurrent];
                    dCount++;
                }
                vRow.constantValue += definition.constantValue * amount;
                // removeFromRow is called with vRow here, in addition to the call with this.row
                // inside removeVariable.
                definition.variable.removeFromRow(vRow);
                // the list changed, scan again from the start
                current = head;
                count = 0;
            } else {
                current = nextIndices[current];
                count++;
            }
        }
    }

    /**
     * Keeps substituting until no listed variable has a definitionId other than -1, taking each
     * definition from rows[definitionId].
     */
    public void substituteAll(ArrowRow vRow, ArrowRow[] rows) {
        int current = head;
        int count = 0;
        while (current != -1 && count < currentSize) {
            Variable variable = system.indexedVariables[variables[current]];
            if (variable.definitionId != -1) {
                float amount = values[current];
                removeVariable(variable);
                ArrowRow definition = rows[variable.definitionId];
                // A simple definition adds no entries; only its scaled constant goes into vRow.
                if (!definition.isSimpleDefinition) {
                    VariableRow definitionVariables = definition.linkedVariables;
                    int dCurrent = definitionVariables.head;
                    int dCount = 0;
                    while (dCurrent != -1 && dCount < definitionVariables.currentSize) {
                        addVariable(system.indexedVariables[definitionVariables.variables[dCurrent]], definitionVariables.values[dCurrent] * amount);
                        dCurrent = definitionVariables.nextIndices[dCurrent];
                        dCount++;
                    }
                }
                vRow.constantValue += definition.constantValue * amount;
                definition.variable.removeFromRow(vRow);
                // the list changed, scan again from the start
                current = head;
                count = 0;
            } else {
                current = nextIndices[current];
                count++;
            }
        }
    }
}
