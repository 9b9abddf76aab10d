/*
 * Stand-in for the data-object runtime's column descriptor (no registry serves it): a column of
 * a table; the flag the data objects give says whether it must hold a value.
 */
package com.lutris.dods.builder.generator.query;

public class RDBColumn {

    private final RDBTable table;

    private final String name;

    private final boolean notNull;

    public RDBColumn(RDBTable table, String name) {
        this(table, name, false);
    }

    public RDBColumn(RDBTable table, String name, boolean notNull) {
        this.table = table;
        this.name = name;
        this.notNull = notNull;
    }

    public RDBTable getTable() {
        return table;
    }

    public String getColumnName() {
        return name;
    }

    /** TABLE.COLUMN */
    public String getFullColumnName() {
        return table.getName() + "." + name;
    }

    public boolean isNotNull() {
        return notNull;
    }

    /** The same column of the same table (also for a column value). */
    public boolean equals(Object obj) {
        return obj instanceof RDBColumn && getFullColumnName().equalsIgnoreCase(((RDBColumn) obj).getFullColumnName());
    }

    public int hashCode() {
        return getFullColumnName().toUpperCase().hashCode();
    }
}
