/*
 * Wraps ExportPresenter.onDataLoaded as a one-argument function object: do__3 casts its argument
 * to FieldExportData, forwards it through invoke, then returns eza.a. d() and g() return the
 * method's name and JVM signature string, and e() returns sBa.public_ for ExportPresenter.class.
 */
package unnamed;

public final class DataLoadedFunction extends iBa implements OAa {
    public DataLoadedFunction(ExportPresenter exportPresenter) {
        super(1, exportPresenter);
    }

    @Override
    public final String d() {
        return "onDataLoaded";
    }

    @Override
    public final PBa e() {
        return sBa.public_(ExportPresenter.class);
    }

    @Override
    public final String g() {
        return "onDataLoaded(Lcom/mitavik/mobile/bcr/data/entity/salesforce/FieldExportData;)V";
    }

    public final void invoke(FieldExportData fieldExportData) {
        jBa.byte_(fieldExportData, "p1");
        ((ExportPresenter) this.c).onDataLoaded(fieldExportData);
    }

    @Override
    public Object do__3(Object obj) {
        // An argument that is not a FieldExportData fails here with ClassCastException before
        // reaching the presenter.
        invoke((FieldExportData) obj);
        return eza.a;
    }
}
