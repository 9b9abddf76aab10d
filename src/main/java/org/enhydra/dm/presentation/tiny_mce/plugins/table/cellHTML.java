package org.enhydra.dm.presentation.tiny_mce.plugins.table;

import java.lang.reflect.Field;

/**
 * Page object over the table plugin's cell.htm template; each "$element_" field is bound by id
 * through reflection in syncWithDocument, so the field name decides the element.
 */
public class cellHTML extends org.enhydra.xml.xmlc.html.HTMLObjectImpl implements org.enhydra.xml.xmlc.XMLObject, org.enhydra.xml.xmlc.html.HTMLObject {
    /**
     * Fields stay null until a document is built or copied, and stay null for any id the template
     * lacks.
     */
    private org.w3c.dom.html.HTMLSelectElement $element_Action;
    private org.w3c.dom.html.HTMLDivElement $element_Advanced_panel;
    private org.w3c.dom.html.HTMLLIElement $element_Advanced_tab;
    private org.w3c.dom.html.HTMLSelectElement $element_Align;
    private org.w3c.dom.html.HTMLInputElement $element_Backgroundimage;
    private org.w3c.dom.html.HTMLTableCellElement $element_Backgroundimagebrowsercontainer;
    private org.w3c.dom.html.HTMLInputElement $element_Bgcolor;
    private org.w3c.dom.html.HTMLTableCellElement $element_Bgcolor_pickcontainer;
    private org.w3c.dom.html.HTMLInputElement $element_Bordercolor;
    private org.w3c.dom.html.HTMLTableCellElement $element_Bordercolor_pickcontainer;
    private org.w3c.dom.html.HTMLInputElement $element_Cancel;
    private org.w3c.dom.html.HTMLSelectElement $element_Celltype;
    private org.w3c.dom.html.HTMLSelectElement $element_Class;
    private org.w3c.dom.html.HTMLSelectElement $element_Dir;
    private org.w3c.dom.html.HTMLDivElement $element_General_panel;
    private org.w3c.dom.html.HTMLLIElement $element_General_tab;
    private org.w3c.dom.html.HTMLInputElement $element_Height;
    private org.w3c.dom.html.HTMLInputElement $element_Id;
    private org.w3c.dom.html.HTMLInputElement $element_Insert;
    private org.w3c.dom.html.HTMLInputElement $element_Lang;
    private org.w3c.dom.html.HTMLSelectElement $element_Scope;
    private org.w3c.dom.html.HTMLInputElement $element_Style;
    private org.w3c.dom.html.HTMLTableRowElement $element_StyleSelectRow;
    private org.w3c.dom.html.HTMLBodyElement $element_Tablecell;
    private org.w3c.dom.html.HTMLSelectElement $element_Valign;
    private org.w3c.dom.html.HTMLInputElement $element_Width;
    
    /** This field contains the value 'column1'. */
    public static final String CLASS_column1 = "column1";
    /** This field contains the value 'current'. */
    public static final String CLASS_current = "current";
    /** This field contains the value 'mceActionPanel'. */
    public static final String CLASS_mceActionPanel = "mceActionPanel";
    /** This field contains the value 'panel'. */
    public static final String CLASS_panel = "panel";
    /** This field contains the value 'panel_wrapper'. */
    public static final String CLASS_panel_wrapper = "panel_wrapper";
    /** This field contains the value 'tabs'. */
    public static final String CLASS_tabs = "tabs";
    /** This field contains the value 'action'. */
    public static final String NAME_action = "action";
    /** This field contains the value 'align'. */
    public static final String NAME_align = "align";
    /** This field contains the value 'backgroundimage'. */
    public static final String NAME_backgroundimage = "backgroundimage";
    /** This field contains the value 'bgcolor'. */
    public static final String NAME_bgcolor = "bgcolor";
    /** This field contains the value 'bordercolor'. */
    public static final String NAME_bordercolor = "bordercolor";
    /** This field contains the value 'cancel'. */
    public static final String NAME_cancel = "cancel";
    /** This field contains the value 'celltype'. */
    public static final String NAME_celltype = "celltype";
    /** This field contains the value 'class'. */
    public static final String NAME_class = "class";
    /** This field contains the value 'dir'. */
    public static final String NAME_dir = "dir";
    /** This field contains the value 'height'. */
    public static final String NAME_height = "height";
    /** This field contains the value 'id'. */
    public static final String NAME_id = "id";
    /** This field contains the value 'insert'. */
    public static final String NAME_insert = "insert";
    /** This field contains the value 'lang'. */
    public static final String NAME_lang = "lang";
    /** This field contains the value 'scope'. */
    public static final String NAME_scope = "scope";
    /** This field contains the value 'style'. */
    public static final String NAME_style = "style";
    /** This field contains the value 'valign'. */
    public static final String NAME_valign = "valign";
    /** This field contains the value 'width'. */
    public static final String NAME_width = "width";
    
    /** This field contains the class reference for this class. */
    public static final Class XMLC_GENERATED_CLASS = cellHTML.class;
    
    /** This field contains the name of the source template file for this
     * class. */
    public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/tiny_mce/plugins/table/cell.htm";
    // We insist on using the lazy implementation of the DOM
    // representation here.
    /** This field keeps track of the DOM factory instance. */
    private static final org.enhydra.xml.xmlc.dom.XMLCDomFactory fDOMFactory = org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache.getFactory(org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory.class);
    /** This field holds a reference to the document loader instance for
     * this class. */
    private final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader fDocumentLoader;
    
    /** This constructor creates the class with a document. */
    public cellHTML() {
        // The standard-loader constructor it delegates to already builds the document, so this
        // call loads and syncs a second time.
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance());
        buildDocument();
    }
    
    /** This constructor creates the object, building the document only
     * if buildDOM is set. */
    public cellHTML(boolean buildDOM) {
        // Passing false leaves every element field null until buildDocument runs.
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance(), buildDOM);
    }
    
    /** This constructor creates a copy of the given object. */
    public cellHTML(cellHTML src) {
        // Shares the source's loader; the document is deep-cloned so the copy can change
        // independently.
        fDocumentLoader = src.getDocumentLoader();
        setDocument((org.w3c.dom.Document) src.getDocument().cloneNode(true), src.getMIMEType(), src.getEncoding());
        // Binds the fields to the cloned nodes; skipping it leaves them null.
        syncAccessMethods();
    }
    
    /** This constructor creates the object with the given document
     * loader, building the document only if buildDOM is set. */
    public cellHTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader, boolean buildDOM) {
        // Stored first because buildDocument fetches the template through this loader.
        fDocumentLoader = loader;
        if ( buildDOM ) {
            buildDocument();
        }
    }
    
    /** This constructor creates a class with the given document
     * loader. */
    public cellHTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader) {
        this(loader, true);
    }
    
    /** This method initializes a document instance. */
    public void buildDocument() {
        // Template looked up by runtime class; MIME type and encoding are fixed, not read from the
        // file.
        setDocument(getDocumentLoader().getDocument(getClass()), "text/html", "ISO-8859-1");
        // Needs the document set above before fields can be bound.
        syncAccessMethods();
    }
    
    /** This method clones the node. */
    public org.w3c.dom.Node cloneNode(boolean deep) {
        // Checked before copying, so a refused clone builds nothing.
        cloneDeepCheck(deep);
        // The result is always a full deep copy.
        return new cellHTML(this);
    }
    
    /** This method returns the documentloader instance. */
    protected final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader getDocumentLoader() {
        return fDocumentLoader;
    }
    
    /** This method returns the DOM factory for the current document. */
    protected final org.enhydra.xml.xmlc.dom.XMLCDomFactory getDomFactory() {
        return fDOMFactory;
    }
    
    /**
     * Getters return null when the template lacks the element's id.
     */
    public org.w3c.dom.html.HTMLSelectElement getElementAction() {
        return $element_Action;
    }
    
    public org.w3c.dom.html.HTMLDivElement getElementAdvanced_panel() {
        return $element_Advanced_panel;
    }
    
    public org.w3c.dom.html.HTMLLIElement getElementAdvanced_tab() {
        return $element_Advanced_tab;
    }
    
    public org.w3c.dom.html.HTMLSelectElement getElementAlign() {
        return $element_Align;
    }
    
    public org.w3c.dom.html.HTMLInputElement getElementBackgroundimage() {
        return $element_Backgroundimage;
    }
    
    public org.w3c.dom.html.HTMLTableCellElement getElementBackgroundimagebrowsercontainer() {
        return $element_Backgroundimagebrowsercontainer;
    }
    
    public org.w3c.dom.html.HTMLInputElement getElementBgcolor() {
        return $element_Bgcolor;
    }
    
    public org.w3c.dom.html.HTMLTableCellElement getElementBgcolor_pickcontainer() {
        return $element_Bgcolor_pickcontainer;
    }
    
    public org.w3c.dom.html.HTMLInputElement getElementBordercolor() {
        return $element_Bordercolor;
    }
    
    public org.w3c.dom.html.HTMLTableCellElement getElementBordercolor_pickcontainer() {
        return $element_Bordercolor_pickcontainer;
    }
    
    public org.w3c.dom.html.HTMLInputElement getElementCancel() {
        return $element_Cancel;
    }
    
    public org.w3c.dom.html.HTMLSelectElement getElementCelltype() {
        return $element_Celltype;
    }
    
    public org.w3c.dom.html.HTMLSelectElement getElementClass() {
        return $element_Class;
    }
    
    public org.w3c.dom.html.HTMLSelectElement getElementDir() {
        return $element_Dir;
    }
    
    public org.w3c.dom.html.HTMLDivElement getElementGeneral_panel() {
        return $element_General_panel;
    }
    
    public org.w3c.dom.html.HTMLLIElement getElementGeneral_tab() {
        return $element_General_tab;
    }
    
    public org.w3c.dom.html.HTMLInputElement getElementHeight() {
        return $element_Height;
    }
    
    public org.w3c.dom.html.HTMLInputElement getElementId() {
        return $element_Id;
    }
    
    public org.w3c.dom.html.HTMLInputElement getElementInsert() {
        return $element_Insert;
    }
    
    public org.w3c.dom.html.HTMLInputElement getElementLang() {
        return $element_Lang;
    }
    
    public org.w3c.dom.html.HTMLSelectElement getElementScope() {
        return $element_Scope;
    }
    
    public org.w3c.dom.html.HTMLInputElement getElementStyle() {
        return $element_Style;
    }
    
    public org.w3c.dom.html.HTMLTableRowElement getElementStyleSelectRow() {
        return $element_StyleSelectRow;
    }
    
    public org.w3c.dom.html.HTMLBodyElement getElementTablecell() {
        return $element_Tablecell;
    }
    
    public org.w3c.dom.html.HTMLSelectElement getElementValign() {
        return $element_Valign;
    }
    
    public org.w3c.dom.html.HTMLInputElement getElementWidth() {
        return $element_Width;
    }
    
    /**
     * Setters write into whichever element the field held at the last sync.
     */
    public void setTextAdvanced_panel(String text) {
        doSetText($element_Advanced_panel, text);
    }
    
    public void setTextAdvanced_tab(String text) {
        doSetText($element_Advanced_tab, text);
    }
    
    public void setTextBackgroundimagebrowsercontainer(String text) {
        doSetText($element_Backgroundimagebrowsercontainer, text);
    }
    
    public void setTextBgcolor_pickcontainer(String text) {
        doSetText($element_Bgcolor_pickcontainer, text);
    }
    
    public void setTextBordercolor_pickcontainer(String text) {
        doSetText($element_Bordercolor_pickcontainer, text);
    }
    
    public void setTextGeneral_panel(String text) {
        doSetText($element_General_panel, text);
    }
    
    public void setTextGeneral_tab(String text) {
        doSetText($element_General_tab, text);
    }
    
    public void setTextTablecell(String text) {
        doSetText($element_Tablecell, text);
    }
    
    protected void syncWithDocument(org.w3c.dom.Node node) {
        // getElementById is a Document method, so non-document nodes are refused.
        if ( node.getNodeType() != org.w3c.dom.Node.DOCUMENT_NODE ) {
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Node must be a document node");
        }
        org.w3c.dom.Document doc = (org.w3c.dom.Document)node;
        try {
            // Only the runtime class's own declared fields are seen; in a subclass these would not
            // be bound.
            Field[] fields = this.getClass().getDeclaredFields();
            // Prefix length is 9; "$element_Bgcolor_pickcontainer" yields "Bgcolor_pickcontainer".
            final int substStart = "$element_".length();
            for (int i=0; i < fields.length; i++) {
                Field field = fields[i];
                if ( field.getName().startsWith("$element_") ) {
                    String id = field.getName().substring(substStart);
                    org.w3c.dom.Node idNode = doc.getElementById(id);
                    if ( idNode==null ) {
                        // Retry with a lowercase first letter.
                        id = id.substring(0,1).toLowerCase()+id.substring(1);
                        idNode = doc.getElementById(id);
                    }
                    // Unfound ids leave the field as it was, including an earlier binding.
                    if ( idNode!=null ) {
                        // A node whose type does not match the field fails here and aborts the
                        // remaining bindings through the catch below.
                        field.set(this, idNode);
                    }
                }
            }
        } catch ( Exception e ) {
            // Wraps any reflection error unchecked with its cause; fields bound before it keep
            // their values.
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Error reflecting on element access fields", e);
        }
    }
}
