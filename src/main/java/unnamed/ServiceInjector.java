/*
 * Satisfies the Serializer contract for SaveContactService with an onResult that does nothing,
 * whatever target and scope it is given.
 */
package unnamed;

import com.mitavik.mobile.bcr.sevices.SaveContactService;

/**
 * The member injector of SaveContactService, which injects itself from the root scope: its fields
 * come from the intent, so it has no injected field to set.
 */
public final class ServiceInjector implements Serializer<SaveContactService> {
    @Override
    public void onResult(SaveContactService target, ServiceScope scope) {
    }
}
