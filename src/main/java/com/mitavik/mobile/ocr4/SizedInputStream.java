/*
 * Wraps an input stream and carries a caller-supplied size; reads pass straight through, and the
 * size is never checked.
 */
package com.mitavik.mobile.ocr4;

import java.io.FilterInputStream;
import java.io.InputStream;

public class SizedInputStream extends FilterInputStream {
	
	public final long size;

	public SizedInputStream(InputStream in, long size) {
		super(in);
		this.size = size;
	}
	
	public long getSize() {
		return size;
	}

}
