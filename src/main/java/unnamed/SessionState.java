/*
 * Mutable holder for protobuf message schema data, read back through MessageInfo. The fields are
 * public and there is no constructor, so they stay null or false until assigned. The array getters
 * return the arrays themselves, not copies.
 */
package unnamed;

public final class SessionState implements MessageInfo {
    public int[] ids;
    public FieldInfo[] items;
    public boolean enabled;
    public ProtoSyntax config;
    public MessageLite state;

    public int[] getIds() {
        return this.ids;
    }

    public FieldInfo[] getItems() {
        return this.items;
    }

    @Override
    public boolean isMessageSetWireFormat() {
        return this.enabled;
    }

    @Override
    public ProtoSyntax getSyntax() {
        return this.config;
    }

    @Override
    public MessageLite getDefaultInstance() {
        return this.state;
    }
}
