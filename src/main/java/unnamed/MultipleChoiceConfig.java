package unnamed;

/**
 * Конфигурация для поддержки режима множественного выбора
 */
public final class MultipleChoiceConfig extends Module {
    /**
     * z decides whether multiple choice is allowed.
     */
    public MultipleChoiceConfig(boolean z) {
        bind(BucketsPresenter.class);
        Binding binding = bind(BooleanValue.class);
        // The name must match the one used where this BooleanValue is injected.
        binding.withName("allow_multiple_choices");
        binding.toInstance(new BooleanValue(Boolean.valueOf(z)));
    }
}
