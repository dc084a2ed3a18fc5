/*
 * Reads the app's manifest meta-data and builds one ImageModule by reflection for each key whose
 * value equals GlideModule. The modules are returned in the order of the bundle's key set.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds the image modules the manifest names.
 */
public final class ModuleParser {
    public static final String MODULE_VALUE = "GlideModule";

    public final Context context;

    public ModuleParser(Context context) {
        this.context = context;
    }

    public List<ImageModule> parse() {
        List<ImageModule> modules = new ArrayList<>();
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // An app with no meta-data has a null bundle, and that yields an empty list rather
            // than an error.
            if (appInfo.metaData != null) {
                for (String key : appInfo.metaData.keySet()) {
                    // Each key is treated as a class name, and only the value is compared. Entries
                    // with any other value are skipped.
                    if (MODULE_VALUE.equals(appInfo.metaData.get(key))) {
                        modules.add(parseModule(key));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The checked lookup exception is rethrown unchecked, so parse declares none.
            throw new RuntimeException("Unable to find metadata to parse GlideModules", e);
        }
        return modules;
    }

    public static ImageModule parseModule(String className) {
        try {
            // This needs an accessible no-argument constructor. A missing class, a failed
            // construction, or a class that is not an ImageModule all end in the RuntimeException
            // below, with the class name in its message.
            return (ImageModule) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new RuntimeException("Unable to instantiate GlideModule implementation for " + className, e);
        }
    }
}
