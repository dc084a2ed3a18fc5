/*
 * Function contract whose invoke takes any number of arguments as an Object array.
 */
package unnamed;

public abstract interface VarargsInvoker<T>
        extends Function1Base<T>
{
    public abstract T invoke(Object... args);
}
