/*
 * Builds one SQL column definition: a factory picks INTEGER or TEXT, setters switch constraints
 * on, and toSql writes them in a fixed order.
 */
package unnamed;

/**
 * One column of a table that {@link TableSchema#create(String)} builds.
 */
public final class ColumnSchema {

    private ColumnSchema() {
    }

    /**
     * Builder flags start off and can only be switched on, never off again.
     */
    public static Builder create(String name) {
        return new Builder(name, "INTEGER");
    }

    public static Builder createText(String name) {
        return new Builder(name, "TEXT");
    }

    public static final class Builder {
        public final String name;
        public final String type;
        public boolean primaryKey;
        public boolean autoIncrement;
        public boolean notNull;

        public Builder(String name, String type) {
            this.name = name;
            this.type = type;
        }

        public void setPrimaryKey() {
            this.primaryKey = true;
        }

        public void setAutoIncrement() {
            this.autoIncrement = true;
        }

        public void setNotNull() {
            this.notNull = true;
        }

        public String toSql() {
            // create("_id") with primary key and auto-increment set gives "_id INTEGER PRIMARY KEY
            // AUTOINCREMENT"; SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY.
            return name + " " + type + (primaryKey ? " PRIMARY KEY" : "") + (autoIncrement ? " AUTOINCREMENT" : "")
                    + (notNull ? " NOT NULL" : "");
        }
    }
}
