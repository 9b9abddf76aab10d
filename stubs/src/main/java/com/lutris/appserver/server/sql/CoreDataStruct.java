/*
 * Stand-in for the data-object runtime's data struct base (no registry serves it): the object id
 * and version of one row, whose column values the generated subclasses hold.
 */
package com.lutris.appserver.server.sql;

import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;

public class CoreDataStruct implements Serializable {

    private ObjectId oId;

    private int version;

    public ObjectId get_OId() {
        return oId;
    }

    protected void set_OId(ObjectId oId) {
        this.oId = oId;
    }

    protected int get_Version() {
        return version;
    }

    protected void set_Version(int version) {
        this.version = version;
    }

    public static String get_OIdColumnName() {
        return CoreDO.get_OIdColumnName();
    }

    public static String get_versionColumnName() {
        return CoreDO.get_versionColumnName();
    }

    /** The opening of a WebRowSet document (JSR 114); the generated writers add the rest. */
    public static void writeXMLhead(Writer w) throws IOException {
        w.write("<?xml version=\"1.0\"?>\n");
        w.write("<wrs:webRowSet xmlns:wrs=\"http://java.sun.com/xml/ns/jdbc\">\n");
    }
}
