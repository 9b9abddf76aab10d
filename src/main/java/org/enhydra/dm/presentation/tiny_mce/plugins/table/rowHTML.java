package org.enhydra.dm.presentation.tiny_mce.plugins.table;

import org.enhydra.xml.xmlc.XMLCRuntimeException;
import org.w3c.dom.Node;

/**
 * XMLC generated HTML parsed template class.
 *
 * <pre>
 * Class: org.enhydra.dm.presentation.tiny_mce.plugins.table.rowHTML
 * Input from: org/enhydra/dm/presentation/tiny_mce/plugins/table/row.htm
 * </pre>
 */
public class rowHTML extends org.enhydra.xml.xmlc.html.HTMLObjectImpl
    implements org.enhydra.xml.xmlc.XMLObject, org.enhydra.xml.xmlc.html.HTMLObject {

    /* BEGIN Class Variables */

    /**
     * CSS class attribute ref for "col2"
     */
    public static final java.lang.String CLASS_col2 = "col2";

    /**
     * CSS class attribute ref for "column1"
     */
    public static final java.lang.String CLASS_column1 = "column1";

    /**
     * CSS class attribute ref for "current"
     */
    public static final java.lang.String CLASS_current = "current";

    /**
     * CSS class attribute ref for "mceActionPanel"
     */
    public static final java.lang.String CLASS_mceActionPanel = "mceActionPanel";

    /**
     * CSS class attribute ref for "panel"
     */
    public static final java.lang.String CLASS_panel = "panel";

    /**
     * CSS class attribute ref for "panel_wrapper"
     */
    public static final java.lang.String CLASS_panel_wrapper = "panel_wrapper";

    /**
     * CSS class attribute ref for "tabs"
     */
    public static final java.lang.String CLASS_tabs = "tabs";

    /**
     * name attribute ref for "action"
     */
    public static final java.lang.String NAME_action = "action";

    /**
     * name attribute ref for "align"
     */
    public static final java.lang.String NAME_align = "align";

    /**
     * name attribute ref for "backgroundimage"
     */
    public static final java.lang.String NAME_backgroundimage = "backgroundimage";

    /**
     * name attribute ref for "bgcolor"
     */
    public static final java.lang.String NAME_bgcolor = "bgcolor";

    /**
     * name attribute ref for "cancel"
     */
    public static final java.lang.String NAME_cancel = "cancel";

    /**
     * name attribute ref for "class"
     */
    public static final java.lang.String NAME_class = "class";

    /**
     * name attribute ref for "dir"
     */
    public static final java.lang.String NAME_dir = "dir";

    /**
     * name attribute ref for "height"
     */
    public static final java.lang.String NAME_height = "height";

    /**
     * name attribute ref for "id"
     */
    public static final java.lang.String NAME_id = "id";

    /**
     * name attribute ref for "insert"
     */
    public static final java.lang.String NAME_insert = "insert";

    /**
     * name attribute ref for "lang"
     */
    public static final java.lang.String NAME_lang = "lang";

    /**
     * name attribute ref for "rowtype"
     */
    public static final java.lang.String NAME_rowtype = "rowtype";

    /**
     * name attribute ref for "style"
     */
    public static final java.lang.String NAME_style = "style";

    /**
     * name attribute ref for "valign"
     */
    public static final java.lang.String NAME_valign = "valign";

    /**
     * Generated XMLC class object.
     */
    public static final java.lang.Class XMLC_GENERATED_CLASS = rowHTML.class;

    /**
     * Source filename for XMLC parsed document.
     */
    public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/tiny_mce/plugins/table/row.htm";

    /**
     * DOM factory used to create new DOM instances.
     */
    private static final org.enhydra.xml.xmlc.dom.XMLCDomFactory fDOMFactory = org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache.getFactory(org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory.class);

    /** This template's document loader. */
    private final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader fDocumentLoader;

    /* END Class Variables */

    /* BEGIN Element Variables */

    private org.w3c.dom.html.HTMLSelectElement $element_Action;

    /**
     * Like every $element_ field, this is filled by syncWithDocument from the id matching its name
     * suffix, and is null until a document is built.
     */
    private org.w3c.dom.html.HTMLDivElement $element_Advanced_panel;

    private org.w3c.dom.html.HTMLLIElement $element_Advanced_tab;

    private org.w3c.dom.html.HTMLSelectElement $element_Align;

    private org.w3c.dom.html.HTMLInputElement $element_Backgroundimage;

    private org.w3c.dom.html.HTMLTableCellElement $element_Backgroundimagebrowsercontainer;

    private org.w3c.dom.html.HTMLInputElement $element_Bgcolor;

    private org.w3c.dom.html.HTMLTableCellElement $element_Bgcolor_pickcontainer;

    private org.w3c.dom.html.HTMLInputElement $element_Cancel;

    private org.w3c.dom.html.HTMLSelectElement $element_Class;

    private org.w3c.dom.html.HTMLSelectElement $element_Dir;

    private org.w3c.dom.html.HTMLDivElement $element_General_panel;

    private org.w3c.dom.html.HTMLLIElement $element_General_tab;

    private org.w3c.dom.html.HTMLInputElement $element_Height;

    private org.w3c.dom.html.HTMLInputElement $element_Id;

    private org.w3c.dom.html.HTMLInputElement $element_Insert;

    private org.w3c.dom.html.HTMLInputElement $element_Lang;

    private org.w3c.dom.html.HTMLSelectElement $element_Rowtype;

    private org.w3c.dom.html.HTMLInputElement $element_Style;

    private org.w3c.dom.html.HTMLTableRowElement $element_StyleSelectRow;

    /**
     * Bound to the body element whose id is "Tablerow" or "tablerow".
     */
    private org.w3c.dom.html.HTMLBodyElement $element_Tablerow;

    private org.w3c.dom.html.HTMLSelectElement $element_Valign;

    /* END Element Variables */

    /* BEGIN Constructors */

    /**
     * No-argument public constructor.
     * Creates a new DOM <code>Document</code> instance
     * with the contents of the template source file.
     */
    public rowHTML() {
        // The delegated constructor already builds the document with buildDOM true, so this second
        // call parses and syncs the fields again; the last build wins.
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
    public rowHTML(final boolean buildDOM) {
        // With false, the element fields stay null until buildDocument is called, and every getter
        // and setText method reads them directly.
        this (org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance(), buildDOM);
    }

    /**
     * Public constructor that creates a new XMLC object instance
     * from an existing object.
     *
     * @param src Template object to clone from.
     */
    public rowHTML(final rowHTML src) {
        // The clone shares the source's loader, so a later buildDocument on the clone reloads from
        // the same loader as the original.
        fDocumentLoader = src.getDocumentLoader();
        // The document is cloned deeply so edits to the copy never reach the source template; MIME
        // type and encoding carry over unchanged.
        setDocument((org.w3c.dom.Document)src.getDocument().cloneNode(true),
                    src.getMIMEType(),
                    src.getEncoding());
        // Without this resync the element fields would still be null, since they are filled only
        // from the document this instance holds.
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
    public rowHTML(final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader, final boolean buildDOM) {
        // The loader must be set before buildDocument, which reads it through getDocumentLoader.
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
    public rowHTML(final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader) {
        // Always builds at once; pass false to the two-argument form to defer parsing.
        this(loader, /* buildDOM= */true);
    }

    /* END Constructors */

    /**
     * Build DOM document for instance. This is used when deferred building of the DOM is selected,
     * and forces the DOM to be built.
     */
    public void buildDocument() {
        // The document is fetched per runtime class, so a subclass gets its own template; the MIME
        // type and encoding are fixed here whatever the loader returns.
        setDocument(getDocumentLoader().getDocument(getClass()), "text/html", "ISO-8859-1");
        // Must follow setDocument, because field lookup searches the newly set document by id.
        syncAccessMethods();
    }

    /**
     * Create a clone of this XMLC instance. The document is always cloned deeply.
     *
     * @param deep Clone depth, checked with <code>cloneDeepCheck</code>.
     * @return A clone of this instance.
     */
    public Node cloneNode(final boolean deep) {
        // The requested depth is only checked; the copy below is always deep.
        cloneDeepCheck(deep);
        return new rowHTML(this);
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
     * Access "action" select element.
     *
     * @return The "action" element.
     */
    public org.w3c.dom.html.HTMLSelectElement getElementAction() {
        return $element_Action;
    }

    /**
     * Access "advanced_panel" div element.
     *
     * @return The "advanced_panel" element.
     */
    public org.w3c.dom.html.HTMLDivElement getElementAdvanced_panel() {
        return $element_Advanced_panel;
    }

    /**
     * Access "advanced_tab" li element.
     *
     * @return The "advanced_tab" element.
     */
    public org.w3c.dom.html.HTMLLIElement getElementAdvanced_tab() {
        return $element_Advanced_tab;
    }

    /**
     * Access "align" select element.
     *
     * @return The "align" element.
     */
    public org.w3c.dom.html.HTMLSelectElement getElementAlign() {
        return $element_Align;
    }

    /**
     * Access "backgroundimage" input element.
     *
     * @return The "backgroundimage" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementBackgroundimage() {
        return $element_Backgroundimage;
    }

    /**
     * Access "backgroundimagebrowsercontainer" td element.
     *
     * @return The "backgroundimagebrowsercontainer" element.
     */
    public org.w3c.dom.html.HTMLTableCellElement getElementBackgroundimagebrowsercontainer() {
        return $element_Backgroundimagebrowsercontainer;
    }

    /**
     * Access "bgcolor" input element.
     *
     * @return The "bgcolor" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementBgcolor() {
        return $element_Bgcolor;
    }

    /**
     * Access "bgcolor_pickcontainer" td element.
     *
     * @return The "bgcolor_pickcontainer" element.
     */
    public org.w3c.dom.html.HTMLTableCellElement getElementBgcolor_pickcontainer() {
        return $element_Bgcolor_pickcontainer;
    }

    /**
     * Access "cancel" input element.
     *
     * @return The "cancel" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementCancel() {
        return $element_Cancel;
    }

    /**
     * Access "class" select element.
     *
     * @return The "class" element.
     */
    public org.w3c.dom.html.HTMLSelectElement getElementClass() {
        return $element_Class;
    }

    /**
     * Access "dir" select element.
     *
     * @return The "dir" element.
     */
    public org.w3c.dom.html.HTMLSelectElement getElementDir() {
        return $element_Dir;
    }

    /**
     * Access "general_panel" div element.
     *
     * @return The "general_panel" element.
     */
    public org.w3c.dom.html.HTMLDivElement getElementGeneral_panel() {
        return $element_General_panel;
    }

    /**
     * Access "general_tab" li element.
     *
     * @return The "general_tab" element.
     */
    public org.w3c.dom.html.HTMLLIElement getElementGeneral_tab() {
        return $element_General_tab;
    }

    /**
     * Access "height" input element.
     *
     * @return The "height" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementHeight() {
        return $element_Height;
    }

    /**
     * Access "id" input element.
     *
     * @return The "id" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementId() {
        return $element_Id;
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
     * Access "lang" input element.
     *
     * @return The "lang" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementLang() {
        return $element_Lang;
    }

    /**
     * Access "rowtype" select element.
     *
     * @return The "rowtype" element.
     */
    public org.w3c.dom.html.HTMLSelectElement getElementRowtype() {
        return $element_Rowtype;
    }

    /**
     * Access "style" input element.
     *
     * @return The "style" element.
     */
    public org.w3c.dom.html.HTMLInputElement getElementStyle() {
        return $element_Style;
    }

    /**
     * Access "StyleSelectRow" tr element.
     *
     * @return The "StyleSelectRow" element.
     */
    public org.w3c.dom.html.HTMLTableRowElement getElementStyleSelectRow() {
        return $element_StyleSelectRow;
    }

    /**
     * Access "tablerow" body element.
     *
     * @return The "tablerow" element.
     */
    public org.w3c.dom.html.HTMLBodyElement getElementTablerow() {
        return $element_Tablerow;
    }

    /**
     * Access "valign" select element.
     *
     * @return The "valign" element.
     */
    public org.w3c.dom.html.HTMLSelectElement getElementValign() {
        return $element_Valign;
    }

    /* END Element Accessors */

    /* BEGIN Content Modifiers */

    /**
     * Replace content of "advanced_panel" div element with supplied text.
     *
     * @param text New text to replace content of "advanced_panel" div.
     */
    public void setTextAdvanced_panel(final String text) {
        // Replaces all existing children of the panel with one text node; fails if the document
        // has not been built.
        doSetText($element_Advanced_panel, text);
    }

    /**
     * Replace content of "advanced_tab" li element with supplied text.
     *
     * @param text New text to replace content of "advanced_tab" li.
     */
    public void setTextAdvanced_tab(final String text) {
        doSetText($element_Advanced_tab, text);
    }

    /**
     * Replace content of "backgroundimagebrowsercontainer" td element with supplied text.
     *
     * @param text New text to replace content of "backgroundimagebrowsercontainer" td.
     */
    public void setTextBackgroundimagebrowsercontainer(final String text) {
        doSetText($element_Backgroundimagebrowsercontainer, text);
    }

    /**
     * Replace content of "bgcolor_pickcontainer" td element with supplied text.
     *
     * @param text New text to replace content of "bgcolor_pickcontainer" td.
     */
    public void setTextBgcolor_pickcontainer(final String text) {
        doSetText($element_Bgcolor_pickcontainer, text);
    }

    /**
     * Replace content of "general_panel" div element with supplied text.
     *
     * @param text New text to replace content of "general_panel" div.
     */
    public void setTextGeneral_panel(final String text) {
        doSetText($element_General_panel, text);
    }

    /**
     * Replace content of "general_tab" li element with supplied text.
     *
     * @param text New text to replace content of "general_tab" li.
     */
    public void setTextGeneral_tab(final String text) {
        doSetText($element_General_tab, text);
    }

    /**
     * Replace content of "tablerow" body element with supplied text.
     *
     * @param text New text to replace content of "tablerow" body.
     */
    public void setTextTablerow(final String text) {
        doSetText($element_Tablerow, text);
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
        // Lookup by id needs a Document, so any other node type is rejected before reflection
        // begins.
        if (node.getNodeType() != org.w3c.dom.Node.DOCUMENT_NODE)
        throw new XMLCRuntimeException("Node must be a document node");
        org.w3c.dom.Document doc = (org.w3c.dom.Document)node;
        try {
            // Only fields declared in this class are seen; element fields added in a subclass are
            // not scanned here.
            java.lang.reflect.Field[] fs = getClass().getDeclaredFields();
            // The prefix is 9 characters, so "$element_Advanced_panel" yields the id
            // "Advanced_panel".
            int substStart = "$element_".length();
            for (int i = 0; i < fs.length; i++) {
                java.lang.reflect.Field f = fs[i];
                if (f.getName().startsWith("$element_")) {
                    String id = f.getName().substring(substStart);
                    // The exact field suffix is tried first, which suits ids such as
                    // "StyleSelectRow" that begin with a capital.
                    org.w3c.dom.Node idNode = doc.getElementById(id);
                    if (idNode == null) {
                        // Fallback lowers only the first letter: "Advanced_panel" becomes
                        // "advanced_panel", "Tablerow" becomes "tablerow"; the rest of the name
                        // keeps its case.
                        id = id.substring(0, 1).toLowerCase() + id.substring(1, id.length());
                        idNode = doc.getElementById(id);
                    }
                    // When neither spelling matches, the field keeps its previous value rather
                    // than being cleared, so it may still point into an older document.
                    if (idNode != null) {
                        f.set(this, idNode);
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection failure, such as a type mismatch between the element found and the
            // field, aborts the whole sync wrapped as a runtime exception.
            throw new XMLCRuntimeException("Error reflecting on element access fields", e);
        }
    }

    /* END Sync Methods */

}
