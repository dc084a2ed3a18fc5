package unnamed;

/**
 * The two protobuf syntax versions.
 */
public enum ProtoSyntax {
    /**
     * The {@code proto2} syntax.
     */
    PROTO2,

    /**
     * The {@code proto3} syntax.
     */
    PROTO3,
    ;
}
