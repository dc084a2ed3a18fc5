/*
 * Stand-in for the deep-link SDK's error type (see BranchSdk): a message.
 */
package unnamed;

public class BranchSdkError {
    private final String message;

    public BranchSdkError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
