/*
 * Supplies the member injector for ContactsActivity. Its onResult ignores both the target and the
 * scope, so injecting that screen leaves every field unchanged.
 */
package unnamed;

/**
 * The member injector of the card holder's base screen (ContactsActivity): the screen takes the
 * sync settings from the root scope itself, so it has no injected field to set.
 */
public final class ContactsActivityInjector implements Serializer<ContactsActivity> {
    @Override
    public void onResult(ContactsActivity target, ServiceScope scope) {
    }
}
