package unnamed;

public interface SizedAction<R> extends Oya<R> {

    /**
     * Adds a size query to the inherited contract.
     */
    int getSize();

}
