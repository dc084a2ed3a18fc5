/*
 * Maps a Unit signal to the OCR language list obtained from the interactor of the owning
 * Presenter. The untyped apply casts its argument to Unit and delegates to the typed apply.
 */
package unnamed;

import java.util.List;

public final class ItemsMapper<T, R> implements ThrowingFunction {
   public final Presenter owner;

	public final List<OcrLanguage> apply(Unit it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return Presenter.getInteractor(this.owner).getLanguages();
   }

   public ItemsMapper(Presenter owner) {
      this.owner = owner;
   }

	@Override
	public Object apply(Object value) {
      return this.apply((Unit)value);
   }
}
