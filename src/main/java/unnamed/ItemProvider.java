package unnamed;

import java.util.List;

/**
 * Supplies a list of OcrLanguage values through getItems.
 */
public interface ItemProvider {
    List<OcrLanguage> getItems();
}
