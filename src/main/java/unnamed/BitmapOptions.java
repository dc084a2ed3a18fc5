/*
 * Declares two no-argument methods, a and b, for implementers to supply.
 */
package unnamed;

/**
 * The scaling choices of a bitmap request: a() crops to the target, b() fits inside it.
 */
public interface BitmapOptions {
    void a();

    void b();
}
