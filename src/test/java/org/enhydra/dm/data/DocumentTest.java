/*
 * Tests that document data objects save, load, query, delete and update rows of the document table
 * in the in-memory database that DataTestSupport starts. The database is started once per class
 * and emptied before each test, so every test sees only the rows it creates. newDocument is public
 * and static so that the version and page tests can build their saved documents the same way. Each
 * test goes through the data objects only and reads results back through fresh loads or queries.
 */
package org.enhydra.dm.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import com.lutris.appserver.server.sql.DBRowUpdateException;

/** Documents through DocumentDO, DocumentQuery and DocumentUpdate on the in-memory database. */
public class DocumentTest {

    /**
     * start has to run before any data object class is touched. When another test class has
     * already started the database, this call only registers the same manager again.
     */
    @BeforeClass
    public static void startDatabase() throws Exception {
        DataTestSupport.start();
    }

    @Before
    public void emptyTables() throws Exception {
        // Assertions such as the not-archived query expecting exactly "letter" and "report" rely
        // on the tables starting empty.
        DataTestSupport.clear();
    }

    /** A saved document with every required column set. */
    public static DocumentDO newDocument(String name, boolean archived) throws Exception {
        // One timestamp feeds both the created and last-modified dates. The file path is built
        // from the name, e.g. "report" gives "/store/report", which later assertions compare.
        Timestamp now = new Timestamp(System.currentTimeMillis());
        DocumentDO doc = DocumentDO.createVirgin();
        doc.setLOGNUM(1);
        doc.setNAME(name);
        doc.setFILEPATH("/store/" + name);
        doc.setSIZE(new BigDecimal(10));
        doc.setMIMETYPE("text/plain");
        doc.setARCHIVED(archived);
        doc.setAUTOVERSIONABLE(false);
        doc.setCURRENTVERSIONNUMBER(new BigDecimal(1));
        doc.setCREATEDBY("ann");
        doc.setCREATEDDATE(now);
        doc.setLASTMODIFIEDBY("ann");
        doc.setLASTMODIFIEDDATE(now);
        doc.setISTEMPLATE(false);
        // Saving inserts the row, so the returned object has a handle that createExisting and the
        // page tests can use.
        doc.save();
        return doc;
    }

    private static String[] names(DocumentDO[] docs) throws Exception {
        String[] names = new String[docs.length];
        for (int i = 0; i < docs.length; i++) {
            names[i] = docs[i].getNAME();
        }
        // Sorting makes the result independent of the order the query returns rows in, so it can
        // be compared with a sorted expected array.
        Arrays.sort(names);
        return names;
    }

    @Test
    public void savedDocumentIsLoadedByHandleFoundAndDeleted() throws Exception {
        // Two rows are not archived and one is archived, so both the name filter and the archived
        // filter have a row to exclude.
        String handle = newDocument("report", false).get_Handle();
        newDocument("letter", false);
        newDocument("old", true);

        DocumentDO loaded = DocumentDO.createExisting(handle);
        assertEquals("report", loaded.getNAME());
        assertEquals("/store/report", loaded.getFILEPATH());

        DocumentQuery byName = new DocumentQuery();
        byName.setQueryNAME("report");
        assertEquals(handle, byName.getDOArray()[0].get_Handle());
        assertEquals(1, byName.getDOArray().length);
        DocumentQuery notArchived = new DocumentQuery();
        notArchived.setQueryARCHIVED(false);
        // "old" is archived and is filtered out; the sorted result lists the other two.
        assertArrayEquals(new String[] { "letter", "report" }, names(notArchived.getDOArray()));
        DocumentQuery none = new DocumentQuery();
        none.setQueryNAME("missing");
        // A query that matches nothing yields an empty array rather than null.
        assertEquals(0, none.getDOArray().length);

        loaded.delete();
        DocumentQuery gone = new DocumentQuery();
        gone.setQueryNAME("report");
        assertEquals(0, gone.getDOArray().length);
        // After the delete, loading by the old handle returns null instead of throwing.
        assertNull(DocumentDO.createExisting(handle));
    }

    @Test
    public void staleCopyFailsToUpdate() throws Exception {
        String handle = newDocument("report", false).get_Handle();
        // Both copies are read before either is saved, so the second still holds the row as it was
        // before the first save.
        DocumentDO first = DocumentDO.createExisting(handle);
        DocumentDO second = DocumentDO.createExisting(handle);
        first.setNAME("first");
        first.save();
        second.setNAME("second");
        try {
            // The first copy's save has already changed the row, so saving the second copy must
            // raise DBRowUpdateException.
            second.save();
            fail("a stale copy was saved");
        } catch (DBRowUpdateException expected) {
        }
        // The refused save left the row as the first copy wrote it.
        assertEquals("first", DocumentDO.createExisting(handle).getNAME());
    }

    @Test
    public void documentUpdateChangesOnlySelectedRows() throws Exception {
        newDocument("a", false);
        newDocument("b", false);
        newDocument("c", true);
        DocumentQuery archived = new DocumentQuery();
        archived.setQueryARCHIVED(true);
        // Only "c" is archived, so the update built on this query may change that row and no
        // other; the LOCKEDBY query afterwards checks this.
        DocumentUpdate update = new DocumentUpdate(archived);
        update.setLOCKEDBY("bob");
        update.save();

        DocumentQuery locked = new DocumentQuery();
        locked.setQueryLOCKEDBY("bob");
        assertArrayEquals(new String[] { "c" }, names(locked.getDOArray()));
    }

    @Test
    public void referencesReadBackAsReferencedObjects() throws Exception {
        // The template and the FO document are saved first so they have handles. The document is
        // then saved again to store its two references.
        DocumentDO template = newDocument("template", false);
        FoDocumentDO fo = FoDocumentDO.createVirgin();
        fo.setALLOWPRINT(true);
        fo.save();
        DocumentDO doc = newDocument("doc", false);
        doc.setTEMPLATEREF(template);
        doc.setFODOCUMENTREF(fo);
        doc.save();

        DocumentDO loaded = DocumentDO.createExisting(doc.get_Handle());
        // Each reference is read back as a loaded object whose own columns can be read, e.g. the
        // name "template" and ALLOWPRINT true.
        assertEquals(template.get_Handle(), loaded.getTEMPLATEREF().get_Handle());
        assertEquals("template", loaded.getTEMPLATEREF().getNAME());
        assertEquals(fo.get_Handle(), loaded.getFODOCUMENTREF().get_Handle());
        assertEquals(true, loaded.getFODOCUMENTREF().getALLOWPRINT());
    }

    @Test
    public void reloadReadsTheRowAgain() throws Exception {
        DocumentDO doc = newDocument("report", false);
        DocumentDO other = DocumentDO.createExisting(doc.get_Handle());
        other.setNAME("renamed");
        other.save();
        // doc still holds the name "report" in memory until reload reads the row that the other
        // copy renamed.
        doc.reload();
        assertEquals("renamed", doc.getNAME());
    }
}
