/*
 * Contract for a set of OcrLanguage items, each with a checked flag, plus an Observable of Unit
 * for watching them.
 */
package unnamed;

import java.util.List;

public interface ItemRepository {
    List<OcrLanguage> getDefaultItems();

    List<OcrLanguage> getItems();

    List<OcrLanguage> getCheckedItems();

    void setItemChecked(OcrLanguage language, boolean isChecked);

    Observable<Unit> observeItems();
}
