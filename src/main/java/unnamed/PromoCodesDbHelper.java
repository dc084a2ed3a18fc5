/*
 * Defines the promo_codes table. Creating the database builds the table with an auto-incrementing
 * primary key, a required text name and four more columns; upgrading changes nothing.
 */
package unnamed;

import android.content.Context;

public final class PromoCodesDbHelper extends DatabaseCreator {
    @Override
    public void onUpgrade(Context context, PromoDao db, int oldVersion) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        // No migration step runs here, so an upgraded database keeps whatever promo_codes layout
        // it already had.
        Intrinsics.checkParameterIsNotNull(db, "db");
    }

    @Override
    public void onCreate(Context context, PromoDao db) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(db, "db");
        TableSchema.Builder table = TableSchema.create("promo_codes");
        ColumnSchema.Builder column = ColumnSchema.create("_id");
        column.setPrimaryKey();
        column.setAutoIncrement();
        table.addColumn(column);
        column = ColumnSchema.createText("name");
        column.setNotNull();
        table.addColumn(column);
        // These four columns use the plain create factory and get no constraints, unlike _id and
        // name.
        table.addColumn(ColumnSchema.create("activated_at"));
        table.addColumn(ColumnSchema.create("expired_at"));
        table.addColumn(ColumnSchema.create("product"));
        table.addColumn(ColumnSchema.create("is_endless"));
        table.create(db);
    }

    public PromoCodesDbHelper(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }
}
