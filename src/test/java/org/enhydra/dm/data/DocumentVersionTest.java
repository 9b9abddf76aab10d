/*
 * Tests that document versions are stored against their document, found by the document reference
 * from either side, deleted with their document, and changed in bulk through a query. Documents
 * come from DocumentTest.newDocument and versions from newVersion, and the tables are emptied
 * before each test. versionsOf queries by document reference, and the delete test relies on the
 * cascade described in its own comment.
 */
package org.enhydra.dm.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Versions of documents through DocumentVersionDO, DocumentVersionQuery, DocumentVersionUpdate. */
public class DocumentVersionTest {

    @BeforeClass
    public static void startDatabase() throws Exception {
        DataTestSupport.start();
    }

    @Before
    public void emptyTables() throws Exception {
        DataTestSupport.clear();
    }

    /** A saved version of doc with every required column set. */
    public static DocumentVersionDO newVersion(DocumentDO doc, String path) throws Exception {
        DocumentVersionDO version = DocumentVersionDO.createVirgin();
        version.setLOGNUM(1);
        // The version is linked by passing the document object itself; its stored reference is
        // what versionsOf and the cascade delete match on.
        version.setDOCUMENTOID(doc);
        version.setFILEPATH(path);
        version.setSIZE(new BigDecimal(10));
        version.setLASTMODIFIEDBY("ann");
        version.setVERSIONNUMBER(new BigDecimal(1));
        version.setVERSIONDATE(new Timestamp(System.currentTimeMillis()));
        version.save();
        return version;
    }

    private static String[] paths(DocumentVersionDO[] versions) throws Exception {
        String[] paths = new String[versions.length];
        for (int i = 0; i < versions.length; i++) {
            paths[i] = versions[i].getFILEPATH();
        }
        // Sorted so the order of the returned versions does not matter to assertArrayEquals.
        Arrays.sort(paths);
        return paths;
    }

    private static DocumentVersionDO[] versionsOf(DocumentDO doc) throws Exception {
        DocumentVersionQuery query = new DocumentVersionQuery(null);
        // Restricting by document reference keeps other documents' versions out of the result.
        query.setQueryDOCUMENTOID(doc);
        return query.getDOArray();
    }

    @Test
    public void versionsAreFoundForTheirDocumentOnly() throws Exception {
        DocumentDO report = DocumentTest.newDocument("report", false);
        DocumentDO letter = DocumentTest.newDocument("letter", false);
        newVersion(report, "/v/report1");
        newVersion(report, "/v/report2");
        // The letter's version is the one that must stay out of every report result.
        newVersion(letter, "/v/letter1");

        String[] expected = { "/v/report1", "/v/report2" };
        assertArrayEquals(expected, paths(versionsOf(report)));
        DocumentDO loaded = DocumentDO.createExisting(report.get_Handle());
        // The same two versions are reached from the document's side, through a freshly loaded
        // copy.
        assertArrayEquals(expected, paths(loaded.getDocumentVersionDOArray()));
        assertEquals(2, loaded.getDocumentVersionDOArrayCount());
        // A version's document reference reads back as the document, so its name can be read.
        assertEquals("report", versionsOf(report)[0].getDOCUMENTOID().getNAME());
    }

    /**
     * DeleteCascade is "true" in conf/dm.conf: DocumentDO only flags the versions deleted and the
     * database (ON DELETE CASCADE) deletes their rows.
     */
    @Test
    public void deletingADocumentDeletesItsVersions() throws Exception {
        DocumentDO report = DocumentTest.newDocument("report", false);
        DocumentDO letter = DocumentTest.newDocument("letter", false);
        DocumentVersionDO version = newVersion(report, "/v/report1");
        newVersion(letter, "/v/letter1");

        // Only the document is deleted here; its version rows are expected to go with it.
        report.delete();

        assertEquals(0, versionsOf(report).length);
        // Loading the deleted version by its handle returns null.
        assertNull(DocumentVersionDO.createExisting(version.get_Handle()));
        // Versions of other documents survive the cascade.
        assertArrayEquals(new String[] { "/v/letter1" }, paths(versionsOf(letter)));
    }

    @Test
    public void documentVersionUpdateChangesOnlySelectedRows() throws Exception {
        DocumentDO report = DocumentTest.newDocument("report", false);
        DocumentDO letter = DocumentTest.newDocument("letter", false);
        newVersion(report, "/v/report1");
        newVersion(report, "/v/report2");
        newVersion(letter, "/v/letter1");
        DocumentVersionQuery ofReport = new DocumentVersionQuery(null);
        ofReport.setQueryDOCUMENTOID(report);
        // The update applies only to rows that the report query selects, so the two report
        // versions change and the letter version does not.
        DocumentVersionUpdate update = new DocumentVersionUpdate(ofReport);
        update.setLASTMODIFIEDBY("bob");
        update.save();

        for (DocumentVersionDO v : versionsOf(report)) {
            assertEquals("bob", v.getLASTMODIFIEDBY());
        }
        // "ann" is the value newVersion wrote, so this shows the letter's version was not updated.
        assertEquals("ann", versionsOf(letter)[0].getLASTMODIFIEDBY());
    }
}
