/*
 * Activity base class that adds nothing to BaseActivity.
 */
package unnamed;

public class ModuleBase extends BaseActivity {
}
