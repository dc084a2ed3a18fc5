package com.mitavik.mobile.ocr4;

import com.mitavik.mobile.ocr4.layout.MocrBusinessCard;

/**
 * Businesscard frame merger. Accumulates recognition structures to reach the best recognition result.
 */
public class BusinessCardFrameMerger extends RecognitionContextHolderImpl {

    /**
     * Creates an instance of {@link BusinessCardFrameMerger}.
     *
     * @exception BadLicenseException bad license
     */
    public BusinessCardFrameMerger() throws BadLicenseException {
        // License validation happens in the superclass constructor, which may throw.
        super();
    }

    /**
     * Adds a recognition layout frame to the collection of recognition structures.
     *
     * @param mocrBusinessCard
     *        {@link MocrBusinessCard} -- recognition frame
     */
    public void addFrame(MocrBusinessCard mocrBusinessCard) {
        // Frames accumulate in native state held by the shared recognition context.
        getContext().nativeBusinessCardFrameMergerAddFrame(mocrBusinessCard);
    }

    /**
     * Gets the recognition result.
     *
     * @return
     *      {@link BusinessCardFrameMergerResult} -- recognition result
     */
    public BusinessCardFrameMergerResult getResult() {
        // Call after adding frames; the result status tells whether the merged card is usable.
        return getContext().nativeBusinessCardFrameMergerGetResult();
    }
}
