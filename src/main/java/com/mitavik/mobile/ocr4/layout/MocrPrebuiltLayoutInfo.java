package com.mitavik.mobile.ocr4.layout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

public final class MocrPrebuiltLayoutInfo implements Cloneable, Serializable {
    public static final long serialVersionUID = 1;

    /**
     * Only this list is serialized, with its default form.
     */
    public final ArrayList<MocrPrebuiltTextBlockInfo> _textBlocks = new ArrayList<MocrPrebuiltTextBlockInfo>();

    public void addTextBlock(MocrPrebuiltTextBlockInfo prebuiltTextBlockInfo) {
        _textBlocks.add(prebuiltTextBlockInfo);
    }

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        MocrPrebuiltLayoutInfo res= new MocrPrebuiltLayoutInfo();
        for (MocrPrebuiltTextBlockInfo textBlock : _textBlocks) {
            // Each block is cloned, which also copies its rectangles, so the copy shares no
            // mutable state.
            res.addTextBlock((MocrPrebuiltTextBlockInfo)textBlock.clone());
        }
        return res;
    }

    /**
     * Gets the text blocks info of document.
     * 
     * @return List of the text blocks info of document.
     *     Types of text blocks info: {@link MocrPrebuiltTextBlockInfo }
     */
    public Collection<MocrPrebuiltTextBlockInfo> getPrebuiltTextBlocksInfo() {
       return  _textBlocks;
    }
}
