/*
 * Stand-in for the data-object runtime's query condition (no registry serves it): a column (by
 * its index in the data struct), a value and a comparison operator, as a query adds them.
 */
package org.enhydra.dods.cache;

public class Condition {

    private final int columnIndex;

    private final Object value;

    private final String operator;

    public Condition(int columnIndex, Object value, String operator) {
        this.columnIndex = columnIndex;
        this.value = value;
        this.operator = operator;
    }

    public int getColumnIndex() {
        return columnIndex;
    }

    public Object getValue() {
        return value;
    }

    public String getOperator() {
        return operator;
    }
}
