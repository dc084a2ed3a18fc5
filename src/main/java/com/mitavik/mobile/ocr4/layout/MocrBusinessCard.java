package com.mitavik.mobile.ocr4.layout;

import com.mitavik.mobile.ocr4.NativeObject;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Business card element of OCR document layout.
 * 
 */
public final class MocrBusinessCard extends NativeObject implements Cloneable, Serializable {
    
    public static final long serialVersionUID = 1;
    
    public String text;
    public ArrayList<MocrBcrField> businessCardFields;
    
    public MocrBusinessCard() {
        text = null;
        businessCardFields = new ArrayList<MocrBcrField>();
    }
      
    private void readObject(ObjectInputStream in) throws IOException,
            ClassNotFoundException
    {
        // Only the field list is serialized; text comes back null and is rebuilt lazily by
        // getText.
        businessCardFields = (ArrayList<MocrBcrField>)in.readObject();
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(businessCardFields);
    }
    
    
    /**
     * Add newly created BCR field to business card.
     *
     * @param field MocrBcrField item.
     */
    public void addBcrField(MocrBcrField field) {
        businessCardFields.add(field);
        text = null;
    }
    

    /* (non-Javadoc)
     * @see java.lang.Object#clone()
     */
    @Override
    public Object clone() {
        MocrBusinessCard res= new MocrBusinessCard();
        for (MocrBcrField businessCardField: businessCardFields) {
            // Each field is cloned, but their components stay shared because of
            // MocrBcrField.clone.
            res.addBcrField((MocrBcrField)businessCardField.clone());
        }
        return res;
    }

    /**
     * Gets the BCR fields of business card.
     * 
     * @return List of the BCR fields of business card.
     *     Types of fields: {@link MocrBcrField }
     */
    public List<MocrBcrField> getBcrFields() {
        return businessCardFields;
    }

    /**
     * Gets the value of the text property.
     * Each field is followed by a line break.
     * 
     * @return
     *     text of the business card.
     */
    public String getText() {
        if (text == null) {
            text = new String();
            // Each field's toString already ends with a break, so every field is followed by a
            // blank separation.
            for (MocrBcrField businessCardField: businessCardFields) {
                text += businessCardField.toString();
                text += '\n';
            }
        }
        return text;
    }
    
    
    @Override
    public String toString() {
        return getText();
    }
}
