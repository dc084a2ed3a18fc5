/*
 * Exception type for API failures that hands a message, and optionally an underlying cause,
 * straight to its parent exception class.
 */
package unnamed;

public class ApiException extends AppRuntimeException2 {

    public static final long serialVersionUID = -1632418723876261839L;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    public ApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
