package unnamed;

/**
 * The scope as the shrunk factories and member injectors see it: {@link #do__2} looks up an
 * instance by class, {@link #do__3} by class and name.
 */
public interface WNa {
    <T> T do__2(Class<T> type);

    <T> T do__3(Class<T> type, String name);
}
