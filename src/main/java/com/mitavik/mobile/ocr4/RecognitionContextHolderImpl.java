/*
 * Ties one RecognitionContext to the holder's life: it is made in the constructor and destroyed in
 * close, which also removes the holder from the Engine instance when one exists.
 */
package com.mitavik.mobile.ocr4;

/**
 * Base of the holders: creates its recognition context on construction (which loads the license
 * and throws {@link BadLicenseException} when it is refused) and frees it on close.
 */
public class RecognitionContextHolderImpl implements RecognitionContextHolder {

    public RecognitionContext _context;

    public RecognitionContextHolderImpl() throws BadLicenseException {
        _context = RecognitionContext.createInstance();
    }

    /** Null when the native context could not be created or the holder is closed. */
    public RecognitionContext getContext() {
        return _context;
    }

    @Override
    public void close() {
        RecognitionContext.destroyInstance(_context);
        // Nulling the field makes getContext report the holder as closed.
        _context = null;
        Engine engine = Engine.getInstance();
        if (engine != null) {
            engine.removeContextHolder(this);
        }
    }
}
