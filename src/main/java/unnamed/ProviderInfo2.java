/*
 * Holds a vendor, a label and an enabled flag for one provider; Vendor maps each constant to an
 * int code, which its toString returns as a decimal string.
 */
package unnamed;

public final class ProviderInfo2 {
    enum Vendor {
        GOOGLE(0), AMAZON(1);

        public int code;

        Vendor(final int _value) { this.code = _value; }

        @Override
        public final String toString() { return String.valueOf(this.code); }
    }

    public Vendor vendor;
    public String label;
    public boolean enabled;

    public ProviderInfo2(final Vendor _vendorType, final String _label, final boolean _enabled) {
        this.vendor = _vendorType;
        this.label = _label;
        this.enabled = _enabled;
    }

    public final String getLabel() { return label; }

    public final boolean isEnabled() { return enabled; }

    @Override
    public final String toString() {
        // Label and flag joined by a comma, e.g. label "x" enabled gives "x,true"; the vendor is
        // left out.
        return String.format("%s,%s", label, enabled);
    }

}
