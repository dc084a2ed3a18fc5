package com.mitavik.mobile.ocr4;

import com.mitavik.mobile.ocr4.layout.MocrTextAreasOnPhoto;
import com.mitavik.mobile.ocr4.layout.MocrTextLine;

/** Merger result that contains the resulting photo layout and recognized text.
	\sa FrameMergerResult */
public class FullTextFrameMergerResult extends FrameMergerResult {
	/** Text lines of the merger result */
	public MocrTextLine _textLines[] = null;
	/** The resulting photo layout */
	public MocrTextAreasOnPhoto _areas = null;

	/**
	 * Private and never called here, so _areas changes only through direct field access.
	 */
	private void setAreasOnPhoto (final MocrTextAreasOnPhoto areasOnPhoto) {
		_areas = areasOnPhoto;
	}
	
	private void setTextLines(final MocrTextLine []textLines) {
		_textLines = textLines;
	}
	
	/** \brief Returns the resulting photo layout, or null while the merge status is MCS_NotReady.
	\sa MocrTextAreasOnPhoto */
	public MocrTextAreasOnPhoto getAreasOnPhoto() {
		// The stored layout is held back until the merge status leaves MCS_NotReady, even if
		// _areas is already set.
		if (_status == MergeConfidenceStatus.MCS_NotReady) {
			return null;
		}
		return _areas;
	}
	
	/** \brief Returns the resulting recognized text, or null while the merge status is MCS_NotReady */
	public MocrTextLine[] getResult() {
		// Same gate as getAreasOnPhoto: lines are hidden while the status is MCS_NotReady.
		if (_status == MergeConfidenceStatus.MCS_NotReady) {
			return null;
		}
		return _textLines;
	}

}
