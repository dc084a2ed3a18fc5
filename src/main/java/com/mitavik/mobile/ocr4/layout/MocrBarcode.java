package com.mitavik.mobile.ocr4.layout;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Barcode element of OCR document layout.
 * 
 */
public final class MocrBarcode implements Cloneable, Serializable {

    public static final long serialVersionUID = 1;


    public MocrTextLine text;
    public int type;
    
    public MocrBarcode() {
        text = new MocrTextLine();
        type = 0;
    }
   
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        // Fields are read back in exactly the order writeObject wrote them, text first and then
        // type; changing either method alone breaks existing streams.
        text = (MocrTextLine)in.readObject();
        type = in.readInt();
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(text);
        out.writeInt(type);
    }


    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        // Deep copy: the text line is cloned so edits to the copy never reach this barcode.
        MocrBarcode res = new MocrBarcode();
        res.type = type;
        res.text = (MocrTextLine)text.clone();
        return res;
    }

    /**
     * Gets the value of the text property of barcode decoded.
     * 
     * @return
     *     Text line of barcode.
     */
    public MocrTextLine getText() {
        return text;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     type of barcode.
     */
    public int getType() {
        return type;
    }

    /**
     * Sets the value of the text property.
     * 
     * @param value
     *     allowed object is {@link MocrTextLine }
     */
    public void setText(MocrTextLine value) {
        this.text = value;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     type of barcode.
     */
    public void setType(int value) {
        this.type = value;
    }
    
    @Override
    public String toString() {
        // Throws NullPointerException if text was set to null through setText.
        return text.toString();
    }
}
