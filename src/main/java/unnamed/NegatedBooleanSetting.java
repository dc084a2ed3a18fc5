/*
 * Li setting whose a() reports the inverse of the Boolean it is given. A null value would throw
 * when unboxed.
 */
package unnamed;

import android.content.Context;

public class NegatedBooleanSetting extends Li<Boolean> {

    public NegatedBooleanSetting(final Context context) {
        super(Yi.finally_(context).a());
    }

    @Override
    public boolean a(final Boolean settingValue) {
        return !settingValue;
    }

    @Override
    public boolean if__2(final ij resolvedConfig) {
        return resolvedConfig.l.g();
    }
}
