package com.mitavik.mobile.ocr4;

/**
 * This exception may occur in class constructors without parameters when the license
 * is not valid.
 */
public final class BadLicenseException extends Exception {

    /**
     * Just serial version UID.
     */
    public static final long serialVersionUID = 3346944097447626757L;

    /**
     * Constructor without parameters.
     */
    public BadLicenseException() {
        // do nothing
    }

    /**
     * Constructs BadLicenseException with specified explanatory message.
     *
     * @param description
     *            explanatory message
     */
    public BadLicenseException(String description) {
        // Keeps the message for getMessage.
        super(description);
    }

    /**
     * Constructs BadLicenseException with specified exception.
     * @param throwable
     *            throwable
     */
    public BadLicenseException(Throwable throwable) {
        // Wraps the cause so its stack trace is kept.
        super(throwable);
    }
}
