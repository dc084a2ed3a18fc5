/*
 * Registers BucketsPresenter and a MultipleChoicesFlag bound under the name
 * allow_multiple_choices, whose instance wraps the constructor's boolean.
 */
package unnamed;

/**
 * Конфигурация для поддержки режима множественного выбора
 */
public final class MultipleChoiceConfig extends ObserverRegistry {
    public MultipleChoiceConfig(boolean z) {
        createObserver(BucketsPresenter.class);
        ObserverBinding<MultipleChoicesFlag> binding = createObserver(MultipleChoicesFlag.class);
        binding.withName("allow_multiple_choices");
        binding.toInstance(new MultipleChoicesFlag(Boolean.valueOf(z)));
    }
}
