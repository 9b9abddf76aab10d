package org.enhydra.dm.presentation.tiny_mce.themes.advanced;

/**
 * XMLC template class generated from HTML file
 * org/enhydra/dm/presentation/tiny_mce/themes/advanced/link.htm.<p>
 *
 * Page objects of this class are not thread safe.
 * Multiple threads must not access the same page object concurrently.
 */
public class linkHTML extends org.enhydra.xml.xmlc.html.HTMLObjectImpl implements org.enhydra.xml.xmlc.XMLObject, org.enhydra.xml.xmlc.html.HTMLObject {

    /**
     * Constants for names and id's used in source file.
     */
     
    /** Constant for the "current" class. */
    public static final String CLASS_current = "current";
    /** Constant for the "mceActionPanel" class. */
    public static final String CLASS_mceActionPanel = "mceActionPanel";
    /** Constant for the "panel" class. */
    public static final String CLASS_panel = "panel";
    /** Constant for the "panel_wrapper" class. */
    public static final String CLASS_panel_wrapper = "panel_wrapper";
    /** Constant for the "tabs" class. */
    public static final String CLASS_tabs = "tabs";
    
    /** Constant for the "cancel" name. */
    public static final String NAME_cancel = "cancel";
    /** Constant for the "href" name. */
    public static final String NAME_href = "href";
    /** Constant for the "insert" name. */
    public static final String NAME_insert = "insert";
    /** Constant for the "linktitle" name. */
    public static final String NAME_linktitle = "linktitle";
    /** Constant for the "styleSelect" name. */
    public static final String NAME_styleSelect = "styleSelect";
    /** Constant for the "target" name. */
    public static final String NAME_target = "target";

    /**
     * Class literal for the type this template was compiled into.
     */
    public static final Class XMLC_GENERATED_CLASS = linkHTML.class;

    /**
     * Path of the link dialog HTML template, relative to the class path.
     */
    public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/tiny_mce/themes/advanced/link.htm";

    /**
     * Shared lazy HTML DOM factory, the same one for all instances.
     */
    private static final org.enhydra.xml.xmlc.dom.XMLCDomFactory fDOMFactory = org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache.getFactory(org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory.class);

    /**
     * Fixed at construction; clones reuse it.
     */
    private final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader fDocumentLoader;


    /**
     * Filled by reflection from the matching id. "StyleSelectRow" resolves through its lowercase
     * form "styleSelectRow".
     */
    private org.w3c.dom.html.HTMLInputElement $element_Cancel;
    private org.w3c.dom.html.HTMLDivElement $element_General_panel;
    private org.w3c.dom.html.HTMLLIElement $element_General_tab;
    private org.w3c.dom.html.HTMLInputElement $element_Href;
    private org.w3c.dom.html.HTMLTableCellElement $element_Hrefbrowsercontainer;
    private org.w3c.dom.html.HTMLInputElement $element_Insert;
    private org.w3c.dom.html.HTMLBodyElement $element_Link;
    private org.w3c.dom.html.HTMLInputElement $element_Linktitle;
    private org.w3c.dom.html.HTMLSelectElement $element_StyleSelect;
    private org.w3c.dom.html.HTMLTableRowElement $element_StyleSelectRow;
    private org.w3c.dom.html.HTMLSelectElement $element_Target;


    /**
     * Create a generated document page object of class linkHTML.
     */
    public linkHTML() {
        // this(loader) already builds the document once, so it is parsed and synced twice here.
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance());
        buildDocument();
    }
    
    /**
     * Create a generated document page object of class linkHTML.
     */
    public linkHTML(boolean createDOM) {
        // createDOM false leaves the element fields null until buildDocument runs.
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance(), createDOM);
    }

    /**
     * Create a generated document page object of class linkHTML from another linkHTML
     */
    public linkHTML(linkHTML theOriginal) {
        this.fDocumentLoader = theOriginal.getDocumentLoader();

        // Deep-copies the original's DOM, so edits to the clone leave the original untouched.
        setDocument(
            (org.w3c.dom.Document) theOriginal.getDocument().cloneNode(true),
            theOriginal.getMIMEType(),
            theOriginal.getEncoding());

        // Must follow setDocument so the fields point at the copied nodes and not at the
        // original's.
        syncAccessMethods();
    }

    /**
     * Create a new instance of this HTMLObject with a specific DocumentLoader.
     */
    public linkHTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader, boolean createDOM) {
        this.fDocumentLoader = loader;
        if (createDOM) {
            buildDocument();
        }
    }

    /**
     * Create a new instance of this HTMLObject with a specific DocumentLoader.
     */
    public linkHTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader) {
        this(loader, true);
    }

    /**
     * Replaces the document with a fresh one from the loader and then resyncs; element handles
     * taken before become stale.
     */
    public void buildDocument() {
        setDocument(getDocumentLoader().getDocument(getClass()),"text/html","ISO-8859-1");
        syncAccessMethods();
    }
    
    /**
     * Creates and returns a copy of this node.
     * @return The duplicate node.
     */
    public org.w3c.dom.Node cloneNode(boolean deep) {
        // A shallow clone is rejected; the copy is always deep.
        cloneDeepCheck(deep);
        return new linkHTML(this);
    }

    /**
     * Get the DocumentLoader associated with this page object.
     * The DocumentLoader was set by the constructor that created this object.
     */
    protected final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader getDocumentLoader() {
        return fDocumentLoader;
    }

    protected final org.enhydra.xml.xmlc.dom.XMLCDomFactory getDomFactory() {
        return fDOMFactory;
    }
    
    /**
     * Get the HTMLInputElement with id "Cancel".
     */
    public org.w3c.dom.html.HTMLInputElement getElementCancel() {
        return $element_Cancel;
    }

    /**
     * Get the HTMLDivElement with id "general_panel".
     */
    public org.w3c.dom.html.HTMLDivElement getElementGeneral_panel() {
        return $element_General_panel;
    }

    /**
     * Get the HTMLLIElement with id "general_tab".
     */
    public org.w3c.dom.html.HTMLLIElement getElementGeneral_tab() {
        return $element_General_tab;
    }

    /**
     * Get the HTMLInputElement with id "Href".
     */
    public org.w3c.dom.html.HTMLInputElement getElementHref() {
        return $element_Href;
    }

    /**
     * Get the HTMLTableCellElement with id "hrefbrowsercontainer".
     */
    public org.w3c.dom.html.HTMLTableCellElement getElementHrefbrowsercontainer() {
        return $element_Hrefbrowsercontainer;
    }

    /**
     * Get the HTMLInputElement with id "Insert".
     */
    public org.w3c.dom.html.HTMLInputElement getElementInsert() {
        return $element_Insert;
    }

    /**
     * Get the HTMLBodyElement with id "Link".
     */
    public org.w3c.dom.html.HTMLBodyElement getElementLink() {
        return $element_Link;
    }

    /**
     * Get the HTMLInputElement with id "Linktitle".
     */
    public org.w3c.dom.html.HTMLInputElement getElementLinktitle() {
        return $element_Linktitle;
    }

    /**
     * Get the HTMLSelectElement with id "StyleSelect".
     */
    public org.w3c.dom.html.HTMLSelectElement getElementStyleSelect() {
        return $element_StyleSelect;
    }

    /**
     * Get the HTMLTableRowElement with id "styleSelectRow".
     */
    public org.w3c.dom.html.HTMLTableRowElement getElementStyleSelectRow() {
        return $element_StyleSelectRow;
    }

    /**
     * Get the HTMLSelectElement with id "Target".
     */
    public org.w3c.dom.html.HTMLSelectElement getElementTarget() {
        return $element_Target;
    }

    /**
     * Set the text of the HTMLDivElement with id "general_panel".
     */
    public void setTextGeneral_panel(String theText) {
        doSetText($element_General_panel, theText);
    }

    /**
     * Set the text of the HTMLLIElement with id "general_tab".
     */
    public void setTextGeneral_tab(String theText) {
        doSetText($element_General_tab, theText);
    }

    /**
     * Set the text of the HTMLTableCellElement with id "hrefbrowsercontainer".
     */
    public void setTextHrefbrowsercontainer(String theText) {
        // Does nothing useful if "hrefbrowsercontainer" is missing from the template, because the
        // field is then null.
        doSetText($element_Hrefbrowsercontainer, theText);
    }

    /**
     * Set the text of the HTMLBodyElement with id "Link".
     */
    public void setTextLink(String theText) {
        doSetText($element_Link, theText);
    }

    /**
     * Populate this page object with fields for elements in the
     * document that have been annotated with the id attribute.
     */
     protected void syncWithDocument(org.w3c.dom.Node doc) {

        if (doc.getNodeType() != org.w3c.dom.Node.DOCUMENT_NODE) {
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Node must be a document node");
        }

        org.w3c.dom.Document document = (org.w3c.dom.Document) doc;

        java.lang.reflect.Field[] fields;
        try {
            // Only fields declared directly in this class are scanned.
            fields = getClass().getDeclaredFields();
            final int substrStart = "$element_".length();
            for (int i = 0; i < fields.length; i++) {
                java.lang.reflect.Field field = fields[i];
                if (field.getName().startsWith("$element_")) {
                    String elementid = field.getName().substring(substrStart);
                    org.w3c.dom.Node element = document.getElementById(elementid);
                    // field names start with an uppercase letter; if no such id exists,
                    // retry with the first letter lowercased
                    if (element == null) {
                        // Retries with the first letter lowercased, e.g. "Hrefbrowsercontainer"
                        // becomes "hrefbrowsercontainer". If neither id exists the field is left
                        // unchanged.
                        elementid =
                            elementid.substring(0, 1).toLowerCase()
                                + elementid.substring(1);
                        element = document.getElementById(elementid);
                    }
                    if (element != null) {
                      field.set(this, element);
                    }
                }
            }
        } catch (Exception e) {
            // Reflection errors are rethrown unchecked, with the original exception attached as
            // the cause.
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Error reflecting on element access fields", e);
        }
     }

}
