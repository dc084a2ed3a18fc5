/*
 * Function object whose do__3 casts its argument to PoorQualityViewState and passes it to
 * showViewState on c cast to PoorQualityView, returning eza.a. d, e and g return strings naming
 * showViewState, its owning view class and its signature.
 */
package unnamed;

public final class ViewStateFunction extends iBa implements OAa {
    @Override
    public Object do__3(Object state) {
        this.showViewState((PoorQualityViewState) state);
        return eza.a;
    }

    public final void showViewState(PoorQualityViewState p1) {
        jBa.byte_(p1, "p1");
        ((PoorQualityView) this.c).showViewState(p1);
    }

    public ViewStateFunction(PoorQualityView view) {
        super(1, view);
    }

    @Override
    public final String d() {
        return "showViewState";
    }

    @Override
    public final PBa e() {
        return sBa.public_(PoorQualityView.class);
    }

    @Override
    public final String g() {
        return "showViewState(Lcom/mitavik/mobile/bcr/ui/presentation/recognition/quality/PoorQualityViewState;)V";
    }
}
