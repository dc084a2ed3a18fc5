/*
 * Mutable holder for two strings, both null until assigned.
 */
package unnamed;

public class TextPair {
    public String first;
    public String second;
}
