/*
 * Injects the OCR Engine from the scope into a CropImageFragment.
 */
package unnamed;

import com.mitavik.mobile.rtr.Engine;

public final class EngineMembersInjector implements Serializer<CropImageFragment> {
    @Override
    public void onResult(CropImageFragment cropImageFragment, ServiceScope serviceScope) {
        // This is the only field set, and it is resolved by the Engine type.
        cropImageFragment.ocrEngine = serviceScope.getInstance(Engine.class);
    }
}
