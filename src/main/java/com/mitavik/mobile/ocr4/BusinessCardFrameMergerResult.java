package com.mitavik.mobile.ocr4;

import com.mitavik.mobile.ocr4.layout.MocrBusinessCard;

/**
 * BusinessCard frame merger progress state class
 */
public class BusinessCardFrameMergerResult extends FrameMergerResult {

    // copy of native recognition result
    public MocrBusinessCard _businessCard = null;

    /**
     * Assigned only from native code.
     */
    private void setBusinessCard(MocrBusinessCard businessCard) {
        _businessCard = businessCard;
    }

    /**
     * Gets recognition result. Does NOT generate the result if it is not ready.
     * @return mocrBusinessCard if ready, null otherwise;
     */
    public MocrBusinessCard getResult() {
        MocrBusinessCard result = null;
        // Withholds the card until the merger reports a status other than not ready.
        if(_status != MergeConfidenceStatus.MCS_NotReady) {
            result = _businessCard;
        }
        return result;
    }
}
