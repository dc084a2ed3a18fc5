/*
 * Parses protocol-buffer-style messages from a ByteString in two stages. parsePartialFrom reads
 * the bytes through a CodedInputStream and rejects input that did not end on tag 0. parseFrom then
 * passes the result through checkInitialized, which rejects messages that report they are not
 * initialized. Subclasses supply the stream-level parsePartialFrom overload that does the actual
 * reading. Either failure attaches the partly parsed message to the thrown exception.
 */
package unnamed;

public abstract class AbstractParser<MessageType extends MessageLite>
        implements Parser<MessageType> {
    public static final ExtensionRegistryLite EMPTY_REGISTRY =
            ExtensionRegistryLite.getEmptyRegistry();

    /**
     * An AbstractMessageLite builds its own exception, and any other message gets a generic one.
     */
    public final UninitializedMessageException
    newUninitializedMessageException(MessageType message) {
        if (message instanceof AbstractMessageLite) {
            return ((AbstractMessageLite) message).newUninitializedMessageException();
        }
        return new UninitializedMessageException(message);
    }

    public MessageType parsePartialFrom(ByteString data,
                                        ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        try {
            CodedInputStream input = data.newCodedInput();
            MessageType msg = parsePartialFrom(input, extensionRegistry);
            try {
                // A last tag of 0 means the input ended cleanly, and any other value makes this
                // throw.
                input.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                // The partly read message is kept on the exception so callers can inspect what was
                // parsed before the failure.
                e.setUnfinishedMessage(msg);
                throw e;
            }
            return msg;
        } catch (InvalidProtocolBufferException e) {
            throw e;
        }
    }

    public final MessageType checkInitialized(MessageType message)
            throws InvalidProtocolBufferException {
        // A null message passes through unchecked and is returned as null.
        if (message != null && !message.isInitialized()) {
            InvalidProtocolBufferException e = newUninitializedMessageException(message).asInvalidProtocolBufferException();
            e.setUnfinishedMessage(message);
            throw e;
        }
        return message;
    }

    @Override
    public MessageType parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        MessageType message = parsePartialFrom(data, extensionRegistry);
        checkInitialized(message);
        return message;
    }
}
