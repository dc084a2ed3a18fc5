/*
 * Adding a constant anywhere but the end changes the ordinals of later types.
 */
package com.mitavik.mobile.ocr4.layout;

/** Types of the business card fields; the engine reports a field's type by its ordinal. */
public enum MocrBcrFieldType {
    Phone,
    Fax,
    Mobile,
    Email,
    Web,
    Address,
    FullName,
    Job,
    Company,
    Text
}
