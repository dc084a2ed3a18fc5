/*
 * Contract for turning one Output into another Output.
 */
package unnamed;

public interface Transformer2 {
    Output transform(Output unformattedString);
}
