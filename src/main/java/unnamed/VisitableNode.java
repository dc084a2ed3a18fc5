/*
 * Creates a Node by letting the given accessor visit this converter.
 */
package unnamed;

public class VisitableNode implements Converter<Node> {
    @Override
    public Node create(ScanSettingsAccessor accessorRgb) {
        return accessorRgb.visit(this);
    }
}
