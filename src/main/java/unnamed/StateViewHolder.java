package unnamed;

/**
 * Marks the list rows whose view state RecyclerAdapterState keeps across recreation.
 */
public interface StateViewHolder {
}
