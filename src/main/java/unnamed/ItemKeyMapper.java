/*
 * Style extractor for font file entries: the key is the entry's weight, and the visibility flag is
 * its italic flag.
 */
package unnamed;

public class ItemKeyMapper implements TypefaceHelper.StyleExtractor<FontResourceParser.FontFileEntry> {
    public final TypefaceHelper owner;

    public ItemKeyMapper(TypefaceHelper finalReference) {
        owner = finalReference;
    }


    @Override
    public int getKey(FontResourceParser.FontFileEntry entry) {
        return entry.getWeight();
    }


    @Override
    public boolean isVisible(FontResourceParser.FontFileEntry entry) {
        return entry.isItalic();
    }
}
