/*
 * Function object bound to a MigrationPresenter. invoke casts the event to OnFrom3To4Migration and
 * forwards it to MigrationPresenter.onOutgoingEventStatic with the bound presenter. getName,
 * getOwner and getSignature describe that target for Kotlin reflection.
 */
package unnamed;

public final class OnOutgoingEventFunction
    extends FunctionReference
    implements Function1
{
  @Override
  public final Object invoke(Object event)
  {
    // Any other event type fails this cast with ClassCastException.
    onOutgoingEvent2((MigrationEvents.Outgoing.OnFrom3To4Migration)event);
    return Unit.INSTANCE;
  }
  @Override
  public final String getName() {
    return "onOutgoingEvent";
  }

  @Override
  public final KDeclarationContainer getOwner() {
    return Reflection.getOrCreateKotlinClass(MigrationPresenter.class);
  }

  @Override
  public final String getSignature() {
    return "onOutgoingEvent(Lcom/mitavik/mobile/bcr/interactor/migration/MigrationEvents$Outgoing$OnFrom3To4Migration;)V";
  }

  public final void onOutgoingEvent2(MigrationEvents.Outgoing.OnFrom3To4Migration p1)
  {
    Intrinsics.checkParameterIsNotNull(p1, "p1");
    MigrationPresenter.onOutgoingEventStatic((MigrationPresenter)receiver, p1);
  }

  public OnOutgoingEventFunction(MigrationPresenter presenter)
  {
    // Arity 1, with the presenter kept as the bound receiver.
    super(1, presenter);
  }
}
