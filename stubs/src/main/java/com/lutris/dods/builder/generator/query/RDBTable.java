/*
 * Stand-in for the data-object runtime's table descriptor (no registry serves it).
 */
package com.lutris.dods.builder.generator.query;

public class RDBTable {

    private final String name;

    public RDBTable(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
