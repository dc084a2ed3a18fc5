/*
 * Name parts come first, then address parts; reordering shifts every later ordinal.
 */
package com.mitavik.mobile.ocr4.layout;

/** Types of the parts of a name or address field; the engine reports them by ordinal. */
public enum MocrBcrComponentType {
    FirstName,
    MiddleName,
    LastName,
    ExtraName,
    StreetAddress,
    City,
    Region,
    ZipCode,
    Country
}
