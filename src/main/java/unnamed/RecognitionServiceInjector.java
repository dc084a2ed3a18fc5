/*
 * Sets a RecognitionService's languageProvider from the scope's ItemRepository instance and its
 * progressListener from the scope's Analytics2 instance.
 */
package unnamed;

import com.mitavik.mobile.bcr.sevices.recognition.RecognitionService;

// Fills the service's injected fields from the scope.
public final class RecognitionServiceInjector implements Serializer<RecognitionService> {
  @Override
  public void onResult(RecognitionService target, ServiceScope scope) {
    target.languageProvider = scope.getInstance(ItemRepository.class);
    target.progressListener = scope.getInstance(Analytics2.class);
  }
}
