package unnamed;

import com.mitavik.mobile.bcr.cardholder.ContactCardActivity;

/**
 * Fills a ContactCardActivity's fields by looking each one up by type in the given ServiceScope.
 */
public final class ContactCardMembersInjector implements Serializer<ContactCardActivity> {
    public Serializer upstreamInjector = new PresenterMembersInjector();

    @Override
    public void onResult(ContactCardActivity contactCardActivity, ServiceScope serviceScope) {
        // The presenter-level injection runs first, before the five direct assignments below.
        this.upstreamInjector.onResult(contactCardActivity, serviceScope);
        // Each field is filled from the scope by the class passed here, not by the field's name,
        // so keep the two in step when changing either.
        contactCardActivity.contactSaver = serviceScope.getInstance(SchedulerProvider.class);
        contactCardActivity.permissionHelper = serviceScope.getInstance(Switchable.class);
        contactCardActivity.sendMethodFilter = serviceScope.getInstance(SendMethodFilter.class);
        contactCardActivity.analytics = serviceScope.getInstance(Analytics2.class);
        contactCardActivity.contactStorage = serviceScope.getInstance(CardContactSync.class);
    }
}
