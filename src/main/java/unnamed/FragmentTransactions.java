/*
 * Queues fragment add operations in a Builder and replays them in commit, one FragmentTransaction
 * per operation in insertion order. popOnCommit and useFadeTransition start false and are public
 * fields that callers set directly.
 */
package unnamed;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransactions {

    public static Builder begin(FragmentManager fragmentManager) {
        return new Builder(fragmentManager, null);
    }

    public static class Builder {
        public final FragmentManager fragmentManager;
        public final List<Operation> operations;
        public boolean popOnCommit;
        public boolean useFadeTransition;

        public Builder(FragmentManager fragmentManager) {
            this.popOnCommit = false;
            this.useFadeTransition = false;
            this.operations = new ArrayList();
            this.fragmentManager = fragmentManager;
        }

        /**
         * The marker argument is ignored. Only the FragmentManager is used.
         */
        public Builder(FragmentManager fragmentManager2, AccessMarker marker) {
            this(fragmentManager2);
        }

        /**
         * The operation list is not cleared, so a second commit adds the same fragments again.
         */
        public void commit() {
            FragmentTransaction beginTransaction;
            if (this.popOnCommit) {
                // A null name with flag 1 (POP_BACK_STACK_INCLUSIVE) pops every back stack entry
                // before the queued adds.
                this.fragmentManager.popBackStack(null, 1);
            }
            for (Operation operation : this.operations) {
                // Each operation gets its own transaction and commit, so each tagged add becomes a
                // separate back stack entry.
                beginTransaction = this.fragmentManager.beginTransaction();
                if (useFadeTransition) {
                    // 4099 is FragmentTransaction.TRANSIT_FRAGMENT_FADE.
                    beginTransaction.setTransition(4099);
                }
                // Only operations with a non-empty tag go on the back stack, with the tag as the
                // entry name. Untagged adds cannot be popped back.
                if (!StringUtils.isEmpty(operation.tag)) {
                    beginTransaction.addToBackStack(operation.tag);
                }
                beginTransaction.add(operation.containerId, operation.fragment, operation.tag);
                beginTransaction.commit();
            }
        }

        /**
         * Queues the fragment with a null tag, so it is added without a back stack entry.
         */
        public Builder add(int containerId, Fragment2 fragment) {
            addWithTag(containerId, fragment, null);
            return this;
        }

        public Builder addWithTag(int containerId, Fragment2 fragment, String tag) {
            operations.add(new Operation(containerId, fragment, tag));
            return this;
        }
    }

    private static class Operation {
        public int containerId;
        public Fragment2 fragment;
        public String tag;

        public Operation(int containerId, Fragment2 fragment, String tag) {
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }
}
