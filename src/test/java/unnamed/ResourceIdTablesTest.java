/*
 * Reads every static int field of the listed tables by reflection and checks two things. The field
 * must equal the field of the same name in the packaged R class for the type given by the id's
 * upper 16 bits. Resources must also report the field's own name as the entry name for that id.
 * Fields whose type number is not in TYPES, or whose name has no match in that R class, are
 * skipped. More than 1000 ids must pass, so tables that stop matching anything fail on the count.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The resource ids that the code holds as numbers name, in the packaged resources, the resource
 * of the same name (public_p12.xml pins them); a table id whose resource isn't packaged yet is
 * not counted.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdTablesTest {
    /**
     * Only static int fields of these classes are checked; their other fields are ignored.
     */
    private static final Class<?>[] TABLES = {ViewIds.class, ViewIds2.class, ViewIds3.class, ViewIds4.class,
            StringIds.class, StringIds2.class, StringIds4.class, LayoutIds.class, LayoutIds2.class,
            Drawables.class, DrawableIds.class, DrawableResources.class, MenuItemIds.class,
            ResourceIds.class, ResourceIds2.class, IndicatorDefaults.class};

    /** The type numbers of the tables' ids (0x7fTT). */
    private static final Map<Integer, String> TYPES = Map.of(0x7f05, "bool", 0x7f08, "drawable",
            0x7f09, "id", 0x7f0b, "layout", 0x7f0c, "menu", 0x7f0f, "string");

    @Test
    public void tableIdsNameTheirResources() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> table : TABLES) {
            for (Field field : table.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) || field.getType() != int.class) {
                    continue;
                }
                int id = field.getInt(null);
                // The upper 16 bits are package and type. For example, 0x7f090012 >>> 16 gives
                // 0x7f09, which maps to id. An unlisted number gives a null type.
                String type = TYPES.get(id >>> 16);
                Integer packaged = packagedId(type, field.getName());
                // Null means the type is unknown or R has no field of that name. Such fields are
                // not counted.
                if (packaged == null) {
                    continue;
                }
                assertEquals(table.getSimpleName() + "." + field.getName(), id, packaged.intValue());
                // The resources must also resolve the number back to the field's own name.
                assertEquals(table.getSimpleName() + "." + field.getName(), field.getName(), resources.getResourceEntryName(id));
                checked++;
            }
        }
        // The test requires more than 1000 checked ids.
        assertTrue("checked " + checked, checked > 1000);
    }

    private static Integer packagedId(String type, String name) {
        try {
            // Nested classes load by their binary name R$type. A null type becomes R$null, whose
            // lookup fails, so packagedId returns null.
            Class<?> r = Class.forName("com.mitavik.mobile.bcr.lite.R$" + type);
            return r.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
