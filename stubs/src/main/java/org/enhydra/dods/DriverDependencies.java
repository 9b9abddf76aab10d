/*
 * Stand-in for the data-object runtime's driver dependencies (no registry serves it): the
 * vendor-specific handling of a logical database's driver. The data objects only keep it; the SQL
 * built here is the same for every vendor, so there is nothing in it.
 */
package org.enhydra.dods;

public class DriverDependencies {
}
