/*
 * Single-producer single-consumer linked queue. offer swaps a new node in as the producer end and
 * then links it from the old end; poll moves the consumer end forward one node and takes that
 * node's value. Both ends start on one shared empty node, and the consumer end sits on an emptied
 * node whose successor holds the next value, so the queue is empty when both ends are the same
 * node.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SpscLinkedQueue<T> implements ElementQueue<T> {
    public final AtomicReference<LinkedNode<T>> consumerNode = new AtomicReference<>();
    public final AtomicReference<LinkedNode<T>> producerNode = new AtomicReference<>();

    public SpscLinkedQueue() {
        LinkedNode<T> linkedNode = new LinkedNode<>();
        setConsumer(linkedNode);
        swapProducer(linkedNode);
    }

    public LinkedNode<T> peekConsumer() {
        return this.consumerNode.get();
    }

    @Override
    public void clear() {
        // Values are discarded one at a time; the loop stops at a null poll or once the two ends
        // meet.
        do {
        } while (poll() != null && !isEmpty());
    }

    static final class LinkedNode<E> extends AtomicReference<LinkedNode<E>> {
        public static final long serialVersionUID = 2404266111789071508L;
        public E value;

        public LinkedNode() {
        }

        public E takeValue() {
            E peekValue = peekValue();
            // Clearing the value lets the node serve as the consumer end without keeping the
            // element reachable.
            setValue(null);
            return peekValue;
        }

        public E peekValue() {
            return this.value;
        }

        public LinkedNode<E> next() {
            return (LinkedNode) get();
        }

        public void setNext(LinkedNode<E> linkedNode) {
            // lazySet publishes the link without a full fence, and poll tolerates seeing it late
            // by spinning.
            lazySet(linkedNode);
        }

        public LinkedNode(E e) {
            setValue(e);
        }

        public void setValue(E e) {
            this.value = e;
        }
    }

    public LinkedNode<T> consumerNode() {
        return this.consumerNode.get();
    }

    public LinkedNode<T> producerNode() {
        return this.producerNode.get();
    }

    public void setConsumer(LinkedNode<T> linkedNode) {
        this.consumerNode.lazySet(linkedNode);
    }

    public LinkedNode<T> swapProducer(LinkedNode<T> linkedNode) {
        return this.producerNode.getAndSet(linkedNode);
    }

    @Override
    public boolean isEmpty() {
        return consumerNode() == producerNode();
    }

    @Override
    public boolean offer(T t) {
        // Null is refused because poll uses null to mean empty.
        if (t != null) {
            LinkedNode<T> linkedNode = new LinkedNode<>(t);
            // The swap comes before the link, so for a moment the producer end is ahead of the
            // visible links; poll's spin loop waits out that gap.
            swapProducer(linkedNode).setNext(linkedNode);
            return true;
        }
        throw new NullPointerException("Null is not a valid element");
    }

    @Override
    public T poll() {
        LinkedNode<T> peekConsumer = peekConsumer();
        LinkedNode<T> next = peekConsumer.next();
        if (next != null) {
            T takeValue = next.takeValue();
            setConsumer(next);
            return takeValue;
        } else if (peekConsumer == producerNode()) {
            return null;
        } else {
            // The producer has swapped in a node but not yet linked it; wait for the link.
            do {
                next = peekConsumer.next();
            } while (next == null);
            T takeValue2 = next.takeValue();
            setConsumer(next);
            return takeValue2;
        }
    }
}
