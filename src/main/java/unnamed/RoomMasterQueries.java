/*
 * Builds an INSERT OR REPLACE statement that writes the given identity hash, in double quotes,
 * into room_master_table under the fixed id 42. Repeated calls therefore overwrite that one row.
 */
package unnamed;

public class RoomMasterQueries {
    public static String insertIdentityHash(String str) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("INSERT OR REPLACE INTO ");
        stringBuilder.append("room_master_table");
        stringBuilder.append(" (");
        stringBuilder.append("id");
        stringBuilder.append(",");
        stringBuilder.append("identity_hash");
        stringBuilder.append(") VALUES(");
        stringBuilder.append(42);
        stringBuilder.append(", \"");
        stringBuilder.append(str);
        stringBuilder.append("\")");
        return stringBuilder.toString();
    }
}
