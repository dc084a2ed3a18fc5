/*
 * Settles one decision, atomically, among concurrent callers. decide reads the current state and,
 * if it is still undecided, builds a proposal from the caller's argument and races to install it
 * with compareAndSet. The first proposal wins and later callers get the winner. Subclasses supply
 * makeProposal and completeDecision, and decide calls completeDecision with whichever decision
 * stands.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class ConsensusNode<T> extends ConsensusBase {
    /**
     * Gives atomic compare-and-set on _consensus, whose starting value is the no-decision
     * sentinel.
     */
    public static final AtomicReferenceFieldUpdater consensusUpdater = AtomicReferenceFieldUpdater.newUpdater(ConsensusNode.class, Object.class, "_consensus");
    public volatile Object _consensus = DecisionHolder.getNoDecision();

    @Override
    public final Object decide(Object callback) {
        Object current = this._consensus;
        if (current == DecisionHolder.getNoDecision()) {
            current = decideOrGet(makeProposal((T) callback));
        }
        // Runs even when the decision was already made before this call, using the existing
        // outcome.
        completeDecision((T) callback, current);
        return current;
    }

    // Returns the proposal if it won, otherwise the decision already made.
    public final Object decideOrGet(Object proposal) {
        if (tryDecide(proposal)) {
            return proposal;
        }
        return this._consensus;
    }

    public final boolean tryDecide(Object proposal) {
        boolean z;
        // A proposal equal to the sentinel would look undecided, so it is rejected with
        // IllegalStateException.
        if (proposal != DecisionHolder.getNoDecision()) {
            z = true;
        } else {
            z = false;
        }
        if (!z) {
            throw new IllegalStateException("Check failed.".toString());
        } else if (consensusUpdater.compareAndSet(this, DecisionHolder.getNoDecision(), proposal)) {
            return true;
        } else {
            return false;
        }
    }

    public abstract Object makeProposal(T affected);

    public abstract void completeDecision(T affected, Object decision);
}
