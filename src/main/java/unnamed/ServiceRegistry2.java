/*
 * Registers, on construction, which implementation class backs each of several service types on
 * the inherited registry.
 */
package unnamed;

public final class ServiceRegistry2 extends ObserverRegistry {
    public ServiceRegistry2() {
        // Each chain names the requested type first and the class bound to it second, e.g.
        // FlagProvider is bound to PreferencesStore.
        createObserver(FlagProvider.class).bind(PreferencesStore.class).build();
        createObserver(BitmapCorrector.class).bind(BitmapCropper.class).build();
        createObserver(FlagStorage.class).bind(FlashlightController.class);
        createObserver(FileCallback.class).bind(PhotoSaver.class).build();
        createObserver(BitmapSaver.class).bind(BitmapFileSaver.class).build();
        createObserver(ItemRepository.class).bind(OcrLanguageModel.class).build();
        createObserver(TextRecognizer.class).bind(BitmapTextRecognizer.class).build();
        createObserver(ItemProvider.class).bind(LanguageLocaleProvider.class).build();
    }
}
