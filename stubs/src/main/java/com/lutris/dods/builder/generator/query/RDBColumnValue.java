/*
 * Stand-in for the data-object runtime's column value (no registry serves it): a column and its
 * value in one row read by QueryBuilder.getNextRow.
 */
package com.lutris.dods.builder.generator.query;

import java.math.BigDecimal;

public class RDBColumnValue extends RDBColumn {

    private final Object value;

    public RDBColumnValue(RDBColumn column, Object value) {
        super(column.getTable(), column.getColumnName(), column.isNotNull());
        this.value = value;
    }

    public BigDecimal getBigDecimal() throws QueryException {
        if (null == value || value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        throw new QueryException(getFullColumnName() + " holds no decimal: " + value);
    }
}
