/*
 * create(name) starts a Builder, and addColumn adds columns in order. Builder.create joins the
 * columns' SQL with commas into one CREATE TABLE statement and runs it on the given db.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Marks a class that holds the CREATE statements of a database table; {@link #create(String)}
 * builds such a statement column by column.
 */
public interface TableSchema {

    static Builder create(String name) {
        return new Builder(name);
    }

    final class Builder {
        public final String name;
        public final List<ColumnSchema.Builder> columns = new ArrayList<>();

        public Builder(String name) {
            this.name = name;
        }

        public void addColumn(ColumnSchema.Builder column) {
            this.columns.add(column);
        }

        public void create(PromoDao db) {
            // The name and column SQL are concatenated as given. An empty column list yields
            // "CREATE TABLE name ()".
            StringBuilder sql = new StringBuilder("CREATE TABLE ").append(this.name).append(" (");
            for (int i = 0; i < this.columns.size(); i++) {
                sql.append(i == 0 ? "" : ", ").append(this.columns.get(i).toSql());
            }
            db.execSql(sql.append(")").toString());
        }
    }
}
