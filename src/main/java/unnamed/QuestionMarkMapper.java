/*
 * String function that ignores its argument and always returns "?". It calls jBa.byte_ on the
 * argument first, and its one shared INSTANCE is built at class load.
 */
package unnamed;

public final class QuestionMarkMapper extends kBa<String> implements OAa<String, String> {
    public static final QuestionMarkMapper INSTANCE;
    
    static {
        QuestionMarkMapper instance = new QuestionMarkMapper();
        INSTANCE = instance;
    }
    
    @Override
    public final String do__3(String it) {
        jBa.byte_(it, "it");
        return "?";
    }
    
    public QuestionMarkMapper() {
        super(1);
    }
}
