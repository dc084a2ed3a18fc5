package com.mitavik.mobile.ocr4.layout;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * BCR field of OCR document layout.
 * 
 */
public final class MocrBcrField implements Cloneable, Serializable {
    
    public static final long serialVersionUID = 1;
    
    public ArrayList<MocrTextLine> textLines;
    public MocrBcrFieldType fieldType;
    public ArrayList<MocrBcrComponent> components;
    public String text;
    
    public MocrBcrField() {
        textLines = null;
        fieldType = null;
        text = null;
        textLines = new ArrayList<MocrTextLine>();
        fieldType = MocrBcrFieldType.values()[0];
        components = new ArrayList<MocrBcrComponent>();
    }
    
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        // Order must match writeObject. The cached text is not written, so after reading it is
        // null and is rebuilt on demand.
        textLines = (ArrayList<MocrTextLine>)in.readObject();
        fieldType = (MocrBcrFieldType)in.readObject();
        components = (ArrayList<MocrBcrComponent>)in.readObject();
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(textLines);
        out.writeObject(fieldType);
        out.writeObject(components);
    }
    
    
    public void addTextLine(MocrTextLine textLine) {
        textLines.add(textLine);
        text = null;
    }
    

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        MocrBcrField res= new MocrBcrField();
        for (MocrTextLine textLine: textLines) {
            res.addTextLine((MocrTextLine)textLine.clone());
        }
        res.fieldType = fieldType;
        // Each component is cloned, so the clone shares no components with this field.
        for (MocrBcrComponent component: components) {
            res.components.add((MocrBcrComponent)component.clone());
        }
        return res;
    }

    /**
     * Gets the components.
     * 
     * @return List of the components.
     *     Type of component: {@link MocrBcrComponent }
     */
    public List<MocrBcrComponent> getComponents() {
        return components;
    }

    /**
     * Gets the value of the text property. Text lines are joined with
     * line breaks.
     * 
     * @return text of the field.
     */
    public String getText() {
        if (text == null) {
            text = new String();
        
            boolean newLine = false;
            for (MocrTextLine textLine: textLines) {
                if (newLine) {
                    text += '\n';
                }
                text += textLine.toString();
                newLine = true;
            }
        }
        return text;
    }

    /**
     * Gets the text lines of the BCR field.
     * 
     * @return List of the text lines of the field.
     *     Types of text lines: {@link MocrTextLine }
     */
    public List<MocrTextLine> getTextLines() {
        return textLines;
    }

    /**
     * Type of the BCR field.
     * 
     * @return
     *     type of BCR field.
     */
    public MocrBcrFieldType getType() {
        return fieldType;
    }

    /**
     * Sets the number of components.
     * 
     * @param N Number of components.
     */
    public void initBcrComponentsArray(int N) {
        // Replaces the list with an empty one; N is only the initial capacity, so the size stays 0
        // and earlier components are dropped.
        components = new ArrayList<MocrBcrComponent>(N);
    }

    /**
     * Inserts the component at the specified position in this list.
     *
     */
    public void setBcrComponent(int index, MocrBcrComponent value) {
        // Inserts rather than replaces; index must be between 0 and the current size, so
        // components are usually added in ascending order.
        components.add(index, value);
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is {@link MocrBcrFieldType }
     * 
     */
    public void setType(MocrBcrFieldType value) {
        this.fieldType = value;
    }
    
    @Override
    public String toString() {
        // Field text ends with a line break; component strings are then appended one after another
        // with no separator.
        String res = fieldType.name() + ": " + getText() + '\n';
        for (MocrBcrComponent component: components) {
            res += component.toString();
        }
        return res;
    }
    
    public void setType(int typeId) {
        this.fieldType = MocrBcrFieldType.values()[typeId];
    }
}
