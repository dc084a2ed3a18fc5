package com.mitavik.mobile.ocr4;

public class FrameMergerResult {

    public MergeConfidenceStatus _status = MergeConfidenceStatus.MCS_NotReady;

    /**
     * Merger context ID.
     *
     * @return Merger context ID
     */
    public int getContextId() {
        return _contextId;
    }

    public int _contextId = 0;

    /**
     * The length of the current merger context in frames.
     *
     * @return The length of the current merger context in frames.
     */
    @SuppressWarnings("SameReturnValue")
    public int getContextLength() {
        return _contextLength;
    }

    public int _contextLength = 0;

    public int _userFrameId = 0;

    /**
     * ID of the most recent frame in this merging session (context).
     *
     * @return ID of the most recent frame in this merging session (context)
     */
    @SuppressWarnings("SameReturnValue")
    public int getUserFrameId() {
        return _userFrameId;
    }

    public FullTextFrameMerger.DataCaptureDocumentType _dataCaptureDocumentType;

    /**
     * Gets mergers status.
     * @return merger status
     */
    public MergeConfidenceStatus getStatus() {
        return _status;
    }

    /**
     * Gets data capture document type.
     *
     * @return document type
     * @see FullTextFrameMerger.DataCaptureDocumentType
     */
    public FullTextFrameMerger.DataCaptureDocumentType getDataCaptureDocumentType() {
        return _dataCaptureDocumentType;
    }

    /**
     * The ints are enum ordinals from native code; each must be within the range of its enum or
     * values() indexing throws. Enum order must match the native side.
     */
    public void setMergerResult(int status, int contextId, int contextLength,
                                int userFrameId, int dataCaptureDocumentType) {
        _status = MergeConfidenceStatus.values()[status];
        _contextId = contextId;
        _contextLength = contextLength;
        _userFrameId = userFrameId;
        _dataCaptureDocumentType = FullTextFrameMerger.DataCaptureDocumentType.values()[dataCaptureDocumentType];
    }

    /**
     * Order matters: values are decoded by ordinal in setMergerResult.
     */
    public enum MergeConfidenceStatus {
        MCS_NotReady,
        MCS_Tentative,
        MCS_Verified,
        MCS_Available,
        MCS_TentativeStable,
        MCS_Stable
    }
}
