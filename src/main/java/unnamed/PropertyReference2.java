/*
 * Base for Kotlin property references. toString and equals consult compute(): when it yields
 * another object, that object stands in as the reflected property.
 */
package unnamed;

public abstract class PropertyReference2 extends LazyResolvable implements KProperty {
	public abstract KCallable getOwner();

	public abstract String getSignature();

	@Override
	public String toString() {
		ReflectedCallable reflected = this.compute();
		// When compute returns this, no reflected form is available, so a fallback text naming the
		// property is built instead.
		if (reflected != this) {
			return reflected.toString();
		} else {
			return "property " + this.getName() + " (Kotlin reflection is not available)";
		}
	}

	@Override
	public boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (other instanceof PropertyReference2) {
			PropertyReference2 it = (PropertyReference2)other;
			// Two references are equal when owner, name, signature and getValue all match;
			// getValue comes from the superclass.
			return this.getOwner().equals(it.getOwner()) && this.getName().equals(it.getName()) && this.getSignature().equals(it.getSignature()) && Intrinsics.areEqual(this.getValue(), it.getValue());
		}
		// Any other KProperty is compared against the computed reflected form.
		if (other instanceof KProperty) {
			return other.equals(this.compute());
		}
		return false;
	}

	@Override
	public int hashCode() {
		// getValue is left out of the hash. References that are equal under the first branch still
		// get the same hash, because their owner, name and signature match.
		return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
	}

	public KProperty getRealProperty() {
		return (KProperty)super.resolveOrThrow();
	}
}
