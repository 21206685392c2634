// Stand-in for DBFlow's DatabaseConfig: names the project's database class (a DatabaseDefinition) for FlowManager.
package com.raizlabs.android.dbflow.config;

public final class DatabaseConfig {

    public static Builder builder(Class<?> databaseClass) {
        return new Builder(databaseClass);
    }

    /**
     * DBFlow's builder has more options; this one holds only the class.
     */
    public static final class Builder {

        private final Class<?> databaseClass;

        Builder(Class<?> databaseClass) {
            this.databaseClass = databaseClass;
        }

        public DatabaseConfig build() {
            return new DatabaseConfig(databaseClass);
        }
    }

    final Class<?> databaseClass;

    private DatabaseConfig(Class<?> databaseClass) {
        this.databaseClass = databaseClass;
    }
}
