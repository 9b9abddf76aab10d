/*
 * Stand-in for the data-object runtime's row (no registry serves it): the selected column values
 * of one row read by QueryBuilder.getNextRow.
 */
package com.lutris.dods.builder.generator.query;

public class RDBRow {

    private final RDBColumnValue[] values;

    public RDBRow(RDBColumnValue[] values) {
        this.values = values;
    }

    public RDBColumnValue get(RDBColumn column) throws QueryException {
        for (RDBColumnValue value : values) {
            if (value.equals(column)) {
                return value;
            }
        }
        throw new QueryException("The row holds no " + column.getFullColumnName());
    }
}
