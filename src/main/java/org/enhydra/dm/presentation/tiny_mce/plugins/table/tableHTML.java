package org.enhydra.dm.presentation.tiny_mce.plugins.table;

import org.enhydra.xml.xmlc.XMLCRuntimeException;
import org.w3c.dom.Node;

/**
 * XMLC generated HTML parsed template class.
 *
 * <pre>
 * Class: org.enhydra.dm.presentation.tiny_mce.plugins.table.tableHTML
 * Input from: org/enhydra/dm/presentation/tiny_mce/plugins/table/table.htm
 * </pre>
 */
public class tableHTML extends org.enhydra.xml.xmlc.html.HTMLObjectImpl
    implements org.enhydra.xml.xmlc.XMLObject, org.enhydra.xml.xmlc.html.HTMLObject {

    /* BEGIN Class Variables */

    /**
     * CSS class attribute ref for "mceActionPanel"
     */
    public static final java.lang.String CLASS_mceActionPanel = "mceActionPanel";

    /**
     * CSS class attribute ref for "min1"
     */
    public static final java.lang.String CLASS_min1 = "min1";

    /**
     * CSS class attribute ref for "number"
     */
    public static final java.lang.String CLASS_number = "number";

    /**
     * CSS class attribute ref for "required"
     */
    public static final java.lang.String CLASS_required = "required";

    /**
     * name attribute ref for "cancel"
     */
    public static final java.lang.String NAME_cancel = "cancel";

    /**
     * name attribute ref for "cols"
     */
    public static final java.lang.String NAME_cols = "cols";

    /**
     * name attribute ref for "insert"
     */
    public static final java.lang.String NAME_insert = "insert";

    /**
     * name attribute ref for "rows"
     */
    public static final java.lang.String NAME_rows = "rows";

    /**
     * Generated XMLC class object.
     */
    public static final java.lang.Class XMLC_GENERATED_CLASS = tableHTML.class;

    /**
     * Source filename for XMLC parsed document.
     */
    public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/tiny_mce/plugins/table/table.htm";

    /**
     * DOM factory used to create new DOM instances.
     */
    private static final org.enhydra.xml.xmlc.dom.XMLCDomFactory fDOMFactory = org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache.getFactory(org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory.class);

    /** This template's document loader. */
    private final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader fDocumentLoader;

    /* END Class Variables */

    /* BEGIN Element Variables */

    private org.w3c.dom.html.HTMLInputElement $element_Cancel;

    private org.w3c.dom.html.HTMLInputElement $element_Cols;

    private org.w3c.dom.html.HTMLLabelElement $element_Colslabel;

    private org.w3c.dom.html.HTMLInputElement $element_Insert;

    private org.w3c.dom.html.HTMLInputElement $element_Rows;

    private org.w3c.dom.html.HTMLLabelElement $element_Rowslabel;

    /**
     * Bound to the body element with id "Table" or "table"; setTextTable replaces its whole
     * content.
     */
    private org.w3c.dom.html.HTMLBodyElement $element_Table;

    /* END Element Variables */

    /* BEGIN Constructors */

    /**
     * No-argument public constructor.
     * Creates a new DOM <code>Document</code> instance
     * with the contents of the template source file.
     */
    public tableHTML() {
        // The loader constructor already builds the document, so this repeats the parse and field
        // sync.
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance());
        buildDocument();
    }

    /**
     * Constructor with <code>boolean</code> argument instructing if <code>Document</code>
     * should be built or not. Setting <code>buildDOM</code> to <code>false</code> defers
     * the parsing of the building of the <code>Document</code> until it is required.
     * This is mainly useful for applications that are defining their own
     * sub-classes of XMLC generated classes.
     *
     * @param buildDOM if <code>true</code>, <code>Document</code> for instance is built at construction time,
     *                 otherwise it is built "lazily" at first use.
     */
    public tableHTML(final boolean buildDOM) {
        // Passing false leaves every element field null until buildDocument runs.
        this (org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance(), buildDOM);
    }

    /**
     * Public constructor that creates a new XMLC object instance
     * from an existing object.
     *
     * @param src Template object to clone from.
     */
    public tableHTML(final tableHTML src) {
        // The loader is shared with the source so both rebuild from the same place.
        fDocumentLoader = src.getDocumentLoader();
        // Deep copy keeps changes on the clone out of the source document.
        setDocument((org.w3c.dom.Document)src.getDocument().cloneNode(true),
                    src.getMIMEType(),
                    src.getEncoding());
        // Rebinds the element fields to nodes in the copied document, not the source's.
        syncAccessMethods();
    }

    /**
     * Constructor to create instance with supplied document loader. This is mostly used from subclasses to defer document parsing.
     * Setting <code>buildDOM</code> to <code>false</code> defers
     * the parsing of the building of the <code>Document</code> until it is required.
     * This is mainly useful for applications that are defining their own
     * sub-classes of XMLC generated classes.
     *
     * @param loader DocumentLoader instance to use.
     * @param buildDOM if <code>true</code>, <code>Document</code> for instance is build at construction time,
     *                 otherwise it is built "lazily" at first use.
     */
    public tableHTML(final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader, final boolean buildDOM) {
        // Set before any build, since buildDocument reads the loader.
        fDocumentLoader = loader;
        if (buildDOM) {
            buildDocument();
        }
    }

    /**
     * Constructor to create instance with supplied document loader. This is mostly used from subclasses.
     *
     * @param loader DocumentLoader instance to use.
     */
    public tableHTML(final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader) {
        this(loader, /* buildDOM= */true);
    }

    /* END Constructors */

    /**
     * Build DOM document for instance. This is used when deferred building of the DOM is selected,
     * and forces the DOM to be built.
     */
    public void buildDocument() {
        // Document is looked up by getClass, so subclasses load their own template; MIME type and
        // encoding are fixed.
        setDocument(getDocumentLoader().getDocument(getClass()), "text/html", "ISO-8859-1");
        // Field binding depends on the document just set, so this must come second.
        syncAccessMethods();
    }

    /**
     * Create a clone of this XMLC instance. The document is always cloned deeply.
     *
     * @param deep Clone depth, checked with <code>cloneDeepCheck</code>.
     * @return A clone of this instance.
     */
    public Node cloneNode(final boolean deep) {
        // Depth is validated only; the clone is always deep.
        cloneDeepCheck(deep);
        return new tableHTML(this);
    }

    /**
     * Access the <code>DocumentLoader</code> used to load this object's document.
     *
     * @return <code>DocumentLoader</code> instance.
     */
    protected final  org.enhydra.xml.xmlc.deferredparsing.DocumentLoader getDocumentLoader() {
        return fDocumentLoader;
    }

    /**
     * Access the <code>XMLCDomFactory</code> used to load this object's document.
     *
     * @return <code>XMLCDomFactory</code> instance.
     */
    protected final  org.enhydra.xml.xmlc.dom.XMLCDomFactory getDomFactory() {
        return fDOMFactory;
    }

    /* BEGIN Element Accessors */

    /**
     * Access "cancel" input element.
     *
     * @return The "cancel" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementCancel() {
        return $element_Cancel;
    }

    /**
     * Access "cols" input element.
     *
     * @return The "cols" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementCols() {
        return $element_Cols;
    }

    /**
     * Access "colslabel" label element.
     *
     * @return The "colslabel" element.
     */
    public org.w3c.dom.html.HTMLLabelElement getElementColslabel() {
        return $element_Colslabel;
    }

    /**
     * Access "insert" input element.
     *
     * @return The "insert" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementInsert() {
        return $element_Insert;
    }

    /**
     * Access "rows" input element.
     *
     * @return The "rows" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementRows() {
        return $element_Rows;
    }

    /**
     * Access "rowslabel" label element.
     *
     * @return The "rowslabel" element.
     */
    public org.w3c.dom.html.HTMLLabelElement getElementRowslabel() {
        return $element_Rowslabel;
    }

    /**
     * Access "table" body element.
     *
     * @return The "table" element.
     */
    public org.w3c.dom.html.HTMLBodyElement getElementTable() {
        return $element_Table;
    }

    /* END Element Accessors */

    /* BEGIN Content Modifiers */

    /**
     * Replace content of "colslabel" label element with supplied text.
     *
     * @param text New text to replace content of "colslabel" label.
     */
    public void setTextColslabel(final String text) {
        // Replaces the label's children with a single text node; needs a built document.
        doSetText($element_Colslabel, text);
    }

    /**
     * Replace content of "rowslabel" label element with supplied text.
     *
     * @param text New text to replace content of "rowslabel" label.
     */
    public void setTextRowslabel(final String text) {
        doSetText($element_Rowslabel, text);
    }

    /**
     * Replace content of "table" body element with supplied text.
     *
     * @param text New text to replace content of "table" body.
     */
    public void setTextTable(final String text) {
        doSetText($element_Table, text);
    }

    /* END Content Modifiers */

    /* BEGIN Sync Methods */

    /**
     * Synchronize object fields with the document.
     *
     * @param node Root DOM <code>Node</code> to base synchronization upon.
     * @exception XMLCRuntimeException - if the node is not a document or an error occurs
     * while accessing the fields reflectively.
     */
    protected void syncWithDocument(final org.w3c.dom.Node node) {
        // getElementById exists only on Document, so other node types are refused.
        if (node.getNodeType() != org.w3c.dom.Node.DOCUMENT_NODE)
        throw new XMLCRuntimeException("Node must be a document node");
        org.w3c.dom.Document doc = (org.w3c.dom.Document)node;
        try {
            java.lang.reflect.Field[] fs = getClass().getDeclaredFields();
            // Strips the 9-character prefix: "$element_Colslabel" gives "Colslabel".
            int substStart = "$element_".length();
            for (int i = 0; i < fs.length; i++) {
                java.lang.reflect.Field f = fs[i];
                if (f.getName().startsWith("$element_")) {
                    String id = f.getName().substring(substStart);
                    // The suffix is first tried exactly as it appears in the field name.
                    org.w3c.dom.Node idNode = doc.getElementById(id);
                    if (idNode == null) {
                        // Retries with the first letter lowered, so "Rowslabel" becomes
                        // "rowslabel" and "Table" becomes "table".
                        id = id.substring(0, 1).toLowerCase() + id.substring(1, id.length());
                        idNode = doc.getElementById(id);
                    }
                    // Unmatched fields keep any earlier value instead of being reset to null.
                    if (idNode != null) {
                        f.set(this, idNode);
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection error, such as a node type not fitting the field, aborts the sync.
            throw new XMLCRuntimeException("Error reflecting on element access fields", e);
        }
    }

    /* END Sync Methods */

}
