/*
 * Stand-in for the data-object runtime's data object shell (no registry serves it): a found row's
 * handle (object id) and, once there, its data object.
 */
package org.enhydra.dods.cache;

import com.lutris.appserver.server.sql.CoreDO;

public class DOShell {

    public CoreDO dataObject;

    public String handle;

    public DOShell(CoreDO dataObject) {
        this.dataObject = dataObject;
        this.handle = String.valueOf(dataObject.get_OId());
    }

    public DOShell(String handle) {
        this.handle = handle;
    }
}
