/*
 * Stand-in for the data-object runtime's object id (no registry serves it): the number in a
 * row's OID column.
 */
package com.lutris.appserver.server.sql;

import java.io.Serializable;
import java.math.BigDecimal;

public class ObjectId implements Serializable {

    private final BigDecimal value;

    public ObjectId(BigDecimal value) throws ObjectIdException {
        if (null == value) {
            throw new ObjectIdException("An object id needs a value");
        }
        this.value = value;
    }

    public ObjectId(String value) throws ObjectIdException {
        try {
            this.value = new BigDecimal(value);
        } catch (RuntimeException e) {
            throw new ObjectIdException("Not an object id: " + value, e);
        }
    }

    public BigDecimal toBigDecimal() {
        return value;
    }

    public String toString() {
        return value.toString();
    }

    public boolean equals(Object obj) {
        return obj instanceof ObjectId && value.compareTo(((ObjectId) obj).value) == 0;
    }

    public int hashCode() {
        return value.stripTrailingZeros().hashCode();
    }
}
