/*
 * Function object bound to a PoorQualityPresenter. invoke rejects a null language list and returns
 * the presenter's onMaybeWrongLanguages result, which maps a PoorQualityViewState to a new one.
 * getName, getOwner and getSignature describe that target for Kotlin reflection.
 */
package unnamed;

import java.util.List;

public final class WrongLanguagesFunction
    extends FunctionReference
    implements Function1<List<? extends OcrLanguage>, Function1<? super PoorQualityViewState, ? extends PoorQualityViewState>>
{
  @Override
  public final Function1<PoorQualityViewState, PoorQualityViewState> invoke(List<? extends OcrLanguage> p1)
  {
    Intrinsics.checkParameterIsNotNull(p1, "p1");
    return ((PoorQualityPresenter)receiver).onMaybeWrongLanguages(p1);
  }

  @Override
  public final String getName()
  {
    return "onMaybeWrongLanguages";
  }

  @Override
  public final KDeclarationContainer getOwner()
  {
    return Reflection.getOrCreateKotlinClass(PoorQualityPresenter.class);
  }

  @Override
  public final String getSignature()
  {
    return "onMaybeWrongLanguages(Ljava/util/List;)Lkotlin/jvm/functions/Function1;";
  }

  public WrongLanguagesFunction(PoorQualityPresenter presenter)
  {
    // Arity 1, with the presenter kept as the bound receiver that invoke casts back.
    super(1, presenter);
  }
}
