/*
 * Names the two sides of a business card: front and back.
 */
package unnamed;

public enum BusinessCardSide {
    FRONT, BACK;
}
