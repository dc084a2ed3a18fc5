/*
 * onResult leaves both the fragment and the scope untouched, so binding this fragment changes
 * nothing on it.
 */
package unnamed;

/**
 * The member injector of the card holder's dialog fragment (ContactsDialogFragment), which has no
 * injected field.
 */
public final class ComponentBinder implements Serializer<ContactsDialogFragment> {
    @Override
    public void onResult(ContactsDialogFragment target, ServiceScope scope) {
    }
}
