/*
 * Zero-argument function reference that calls pushMappingChanged on the MappingController given to
 * its constructor and returns Unit.
 */
package unnamed;

/**
 * Function reference to pushMappingChanged of the owning [MappingController].
 */
public final class MappingChangedAction extends FunctionReference implements BooleanSupplier {

	/** Calls pushMappingChanged on the owner. */
	@Override
	public Object getValue() {
		this.notifyMappingChanged();
		return Unit.INSTANCE;
	}

	public final void notifyMappingChanged() {
		MappingController.pushMappingChanged((MappingController) this.c);
	}

	/**
	 * Owner class, name and signature describe the referenced member for reflection. They do not
	 * affect what getValue runs.
	 */
	@Override
	public final KDeclarationContainer getOwnerClass() {
		return Reflection.getOrCreateKotlinClass(MappingController.class);
	}

	@Override
	public final String getName() {
		return "pushMappingChanged";
	}

	@Override
	public final String getSignature() {
		return "pushMappingChanged()V";
	}

	public MappingChangedAction(MappingController owner) {
		super(0, owner);
	}
}
