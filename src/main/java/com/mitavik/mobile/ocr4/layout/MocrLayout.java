package com.mitavik.mobile.ocr4.layout;

import com.mitavik.mobile.ocr4.NativeObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Document OCR document layout.
 * 
 */ 
public final class MocrLayout extends NativeObject implements Cloneable, Serializable {

    public static final long serialVersionUID = 3;

    public String _text;
    public final ArrayList<MocrTextBlock> _textBlocks;
    public final ArrayList<MocrBarcode> _barcodes;
    
    public MocrLayout() {
        _text = null;
        _textBlocks = new ArrayList<MocrTextBlock>();
        _barcodes = new ArrayList<MocrBarcode>();
    }
    
    /**
     * Add newly created barcode.
     *
     * @param barcode MocrBarcode item.
     */    
    public void addBarcode(MocrBarcode barcode) {
        // Unlike addTextBlock this does not clear _text, because barcodes are not part of the
        // plain text.
        _barcodes.add(barcode);
    }

    /**
     * Add newly created text block.
     *
     * @param textBlock MocrTextBlock item.
     */
    public void addTextBlock(MocrTextBlock textBlock) {
        _textBlocks.add(textBlock);
        // Invalidates the cached plain text; blocks changed in place through getTextBlocks do not
        // invalidate it.
        _text = null;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        // Deep copy built through the add methods, so the clone starts with a null text cache.
        MocrLayout res = new MocrLayout();
        for (MocrTextBlock textBlock : _textBlocks) {
            res.addTextBlock((MocrTextBlock) textBlock.clone());
        }
        for (MocrBarcode barcode : _barcodes) {
            res.addBarcode((MocrBarcode) barcode.clone());
        }
        return res;
    }

    /**
     * Gets alone-found barcodes of document.
     *
     * @return List of the alone-found barcodes of document.
     *     Types of barcodes: {@link MocrBarcode }
     */
    public Collection<MocrBarcode> getBarcodes() {
       return  _barcodes;
    }
    
    /**
     * Returns plain text of the recognized layout.
     * 
     * @return Plain text of the recognized layout.
     */
    public String getText() {
        if (_text == null) {
            // Each block is followed by a line break, so two blocks give "A\nB\n".
            _text = new String();
        
            for (MocrTextBlock textBlock: _textBlocks) {
                _text += textBlock.toString();
                _text += '\n';
            }
        }
        return _text;
    }
    
    /**
     * Gets the text blocks of document.
     * 
     * @return List of the text blocks of document.
     *     Types of text blocks: {@link MocrTextBlock }
     */
    public Collection<MocrTextBlock> getTextBlocks() {
       return  _textBlocks;
    }
  
    /**
     * Returns plain text of the recognized layout.
     * 
     * @return Plain text of the recognized layout.
     */
    @Override
    public String toString() {
        return getText();
    }
    
}
