package com.mitavik.mobile.ocr4.layout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Component of a BCR field of OCR document layout.
 * 
 */
public final class MocrBcrComponent implements Cloneable, Serializable {
    
    public static final long serialVersionUID = 1;
    
    public ArrayList<MocrTextLine> textLines;
    public String text;
    public MocrBcrComponentType componentType;
    
    public MocrBcrComponent() {
        textLines = null;
        text = null;
        textLines = new ArrayList<MocrTextLine>();
        // Defaults to the first declared enum constant, so reordering the enum changes the default
        // type.
        componentType = MocrBcrComponentType.values()[0];
    }
    
    public void addTextLine(MocrTextLine textLine) {
        textLines.add(textLine);
        // Clears the cached joined text so the next getText rebuilds it with the new line.
        text = null;
    }
    

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        MocrBcrComponent res= new MocrBcrComponent();
        for (MocrTextLine textLine: textLines) {
            res.addTextLine((MocrTextLine)textLine.clone());
        }
        // Enum constants are shared, so assigning the reference is enough for a deep copy.
        res.componentType = componentType;
        return res;
    }

    /**
     * Gets the value of the text property.
     * Text lines are joined with line breaks.
     * 
     * @return
     *     text of the component.
     */
    public String getText() {
        // Text is built lazily and cached; a null text means the cache is stale. Lines edited
        // through getTextLines do not clear it.
        if (text == null) {
            text = new String();
        
            boolean newLine = false;
            for (MocrTextLine textLine: textLines) {
                if (newLine) {
                    // Separator goes only between lines, so two lines "A" and "B" give "A\nB" with
                    // no trailing break.
                    text += '\n';
                }
                text += textLine.toString();
                newLine = true;
            }
        }
        return text;
    }

    /**
     * Gets the text lines of the component.
     * 
     * @return List of the text lines of the component.
     *     Types of text lines: {@link MocrTextLine }
     */
    public List<MocrTextLine> getTextLines() {
        return textLines;
    }

    /**
     * Type of the component.
     * 
     * @return
     *     type of BCR field's component.
     */
    public MocrBcrComponentType getType() {
        return componentType;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param componentType
     *     allowed object is {@link MocrBcrComponentType }
     * 
     */
    public void setType(MocrBcrComponentType componentType) {
        this.componentType = componentType;
    }
    
    @Override
    public String toString() {
        return componentType.name() + ": " + getText();
    }
    
    public void setType(int componentType) {
        // The index must lie within the enum's values, otherwise ArrayIndexOutOfBoundsException is
        // thrown.
        this.componentType = MocrBcrComponentType.values()[componentType];
    }
}
