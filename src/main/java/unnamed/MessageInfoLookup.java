/*
 * Resolves message metadata for lite message classes: isRegistered accepts only subclasses of
 * GeneratedLiteMessage, and getRegistered builds the message info from that class's default
 * instance. Other classes are rejected with IllegalArgumentException, and any failure while
 * building is wrapped in a RuntimeException. One shared instance is exposed through INSTANCE and
 * getInstance.
 */
package unnamed;

public class MessageInfoLookup implements ClassRegistry {

    @Override
    public SettingsSource getRegistered(Class<?> aClass) {
        if (!GeneratedLiteMessage.class.isAssignableFrom(aClass)) {
            throw new IllegalArgumentException("Unsupported message type: " + aClass.getName());
        } else {
            try {
                return (SettingsSource) GeneratedLiteMessage.getDefaultInstance(aClass.asSubclass(GeneratedLiteMessage.class)).buildMessageInfo();
            } catch (Exception e) {
                throw new RuntimeException("Unable to get message info for " + aClass.getName(), e);
            }
        }
    }

    @Override
    public boolean isRegistered(Class<?> aClass) {
        return GeneratedLiteMessage.class.isAssignableFrom(aClass);
    }

    public static final MessageInfoLookup INSTANCE = new MessageInfoLookup();

    public static MessageInfoLookup getInstance() {
        return INSTANCE;
    }
}
