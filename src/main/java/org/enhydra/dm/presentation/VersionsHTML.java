/*
 * Wraps an HTML page template as a DOM document and keeps typed references to the elements that
 * carry an id, so page code can reach those elements directly. Each constructor picks a document
 * loader and, unless told not to, loads the template's document through buildDocument. After any
 * document is installed, syncAccessMethods runs, and syncWithDocument fills every $element_ field
 * by reflection, matching the text after the prefix to an element id. The getters hand out those
 * references, and the setText methods pass them to doSetText. Until a document is built, every
 * element field stays null.
 */
package org.enhydra.dm.presentation;

import java.lang.reflect.Field;

public class VersionsHTML extends org.enhydra.xml.xmlc.html.HTMLObjectImpl implements org.enhydra.xml.xmlc.XMLObject, org.enhydra.xml.xmlc.html.HTMLObject {
    /**
     * Each $element_ field is bound by its name: syncWithDocument strips the nine-character prefix
     * and looks up the rest as an element id. Renaming a field changes which id it binds to. A
     * field's type must match the element found under that id, or the reflective assignment fails.
     */
    private org.w3c.dom.html.HTMLTableElement $element_ActTable;
    private org.w3c.dom.html.HTMLElement $element_BackLabel;
    private org.w3c.dom.html.HTMLAnchorElement $element_BackLink;
    private org.w3c.dom.html.HTMLImageElement $element_C2cImage;
    private org.w3c.dom.html.HTMLAnchorElement $element_C2cLink;
    private org.w3c.dom.html.HTMLFormElement $element_ContentForm;
    private org.w3c.dom.html.HTMLObjectElement $element_DMT;
    private org.w3c.dom.html.HTMLTableCellElement $element_DocumentId;
    private org.w3c.dom.html.HTMLTableCellElement $element_DocumentLastModifiedDate;
    private org.w3c.dom.html.HTMLTableCellElement $element_DocumentName;
    private org.w3c.dom.html.HTMLTableRowElement $element_DocumentRow;
    private org.w3c.dom.html.HTMLTableCellElement $element_DocumentSize;
    private org.w3c.dom.html.HTMLTableElement $element_DocumentTable;
    private org.w3c.dom.html.HTMLImageElement $element_DownloadImage;
    private org.w3c.dom.html.HTMLAnchorElement $element_DownloadLink;
    private org.w3c.dom.html.HTMLTableElement $element_FlagsTable;
    private org.w3c.dom.html.HTMLTableElement $element_LegendTable;
    private org.w3c.dom.html.HTMLTableElement $element_LogOut;
    private org.w3c.dom.html.HTMLAnchorElement $element_LogoutLink;
    private org.w3c.dom.html.HTMLElement $element_MainPageLabel;
    private org.w3c.dom.html.HTMLAnchorElement $element_ReadLink;
    private org.w3c.dom.html.HTMLImageElement $element_RestoreImage;
    private org.w3c.dom.html.HTMLAnchorElement $element_RestoreLink;
    private org.w3c.dom.html.HTMLImageElement $element_SaaImage;
    private org.w3c.dom.html.HTMLAnchorElement $element_SaaLink;
    private org.w3c.dom.html.HTMLImageElement $element_SabImage;
    private org.w3c.dom.html.HTMLAnchorElement $element_SabLink;
    private org.w3c.dom.html.HTMLElement $element_User;
    private org.w3c.dom.html.HTMLTableCellElement $element_VersionDate;
    private org.w3c.dom.html.HTMLTableCellElement $element_VersionId;
    private org.w3c.dom.html.HTMLTableCellElement $element_VersionNumber;
    
    /** This field contains the value 'activexA'. */
    public static final String CLASS_activexA = "activexA";
    /** This field contains the value 'activexDIV'. */
    public static final String CLASS_activexDIV = "activexDIV";
    /** This field contains the value 'documentRow'. */
    public static final String CLASS_documentRow = "documentRow";
    /** This field contains the value 'labelText'. */
    public static final String CLASS_labelText = "labelText";
    /** This field contains the value 'link_text'. */
    public static final String CLASS_link_text = "link_text";
    /** This field contains the value 'logout'. */
    public static final String CLASS_logout = "logout";
    /** This field contains the value 'valueText'. */
    public static final String CLASS_valueText = "valueText";
    /** This field contains the value 'DMT'. */
    public static final String NAME_DMT = "DMT";
    /** This field contains the value 'contentForm'. */
    public static final String NAME_contentForm = "contentForm";
    
    /** This field contains the class reference for this class. */
    public static final Class XMLC_GENERATED_CLASS = VersionsHTML.class;
    
    /** This field contains the name of the source template file for this
     * class. */
    public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/Versions.html";
    // We insist on using the lazy implementation of the DOM
    // representation here.
    /** This field keeps track of the DOM factory instance. */
    private static final org.enhydra.xml.xmlc.dom.XMLCDomFactory fDOMFactory = org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache.getFactory(org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory.class);
    /** This field holds a reference to the document loader instance for
     * this class. */
    private final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader fDocumentLoader;
    
    /** This constructor creates the class with a document. */
    public VersionsHTML() {
        // Takes the shared standard loader instance, so the template document is fetched through
        // the same loader other instances use.
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance());
        buildDocument();
    }
    
    /** This constructor creates the object, building the document only
     * if buildDOM is set. */
    public VersionsHTML(boolean buildDOM) {
        // With buildDOM false, no document is set and all element fields stay null until
        // buildDocument is called.
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance(), buildDOM);
    }
    
    /** This constructor creates a copy of the given object. */
    public VersionsHTML(VersionsHTML src) {
        // The copy shares the source's loader but gets its own document.
        fDocumentLoader = src.getDocumentLoader();
        // The source document is always cloned deeply, so the copy's elements are new nodes and
        // edits to one page do not show in the other.
        setDocument((org.w3c.dom.Document) src.getDocument().cloneNode(true), src.getMIMEType(), src.getEncoding());
        // Rebinds the fields to the cloned nodes. The copy's fields start null, so only ids found
        // in the cloned document get set.
        syncAccessMethods();
    }
    
    /** This constructor creates the object with the given document
     * loader, building the document only if buildDOM is set. */
    public VersionsHTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader, boolean buildDOM) {
        // The loader is stored before building because buildDocument reads it through
        // getDocumentLoader.
        fDocumentLoader = loader;
        if ( buildDOM ) {
            buildDocument();
        }
    }
    
    /** This constructor creates a class with the given document
     * loader. */
    public VersionsHTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader) {
        this(loader, true);
    }
    
    /** This method initializes a document instance. */
    public void buildDocument() {
        // The loader is asked for the document that belongs to this class, and the document is
        // declared as text/html in ISO-8859-1. The element fields are only refreshed by the
        // following syncAccessMethods call, so setDocument must come first.
        setDocument(getDocumentLoader().getDocument(getClass()), "text/html", "ISO-8859-1");
        syncAccessMethods();
    }
    
    /** This method clones the node. */
    public org.w3c.dom.Node cloneNode(boolean deep) {
        // The deep flag is only passed to cloneDeepCheck. The copy itself is always made through
        // the copy constructor, which clones the whole document.
        cloneDeepCheck(deep);
        return new VersionsHTML(this);
    }
    
    /** This method returns the documentloader instance. */
    protected final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader getDocumentLoader() {
        return fDocumentLoader;
    }
    
    /** This method returns the DOM factory for the current document. */
    protected final org.enhydra.xml.xmlc.dom.XMLCDomFactory getDomFactory() {
        // The factory is static, so every instance of this class uses the same lazy HTML DOM
        // factory.
        return fDOMFactory;
    }
    
    /**
     * Each getter returns the element bound by the last sync, or null if none was found under
     * either form of its id or no document has been built yet.
     */
    public org.w3c.dom.html.HTMLTableElement getElementActTable() {
        return $element_ActTable;
    }
    
    public org.w3c.dom.html.HTMLElement getElementBackLabel() {
        return $element_BackLabel;
    }
    
    public org.w3c.dom.html.HTMLAnchorElement getElementBackLink() {
        return $element_BackLink;
    }
    
    public org.w3c.dom.html.HTMLImageElement getElementC2cImage() {
        return $element_C2cImage;
    }
    
    public org.w3c.dom.html.HTMLAnchorElement getElementC2cLink() {
        return $element_C2cLink;
    }
    
    public org.w3c.dom.html.HTMLFormElement getElementContentForm() {
        return $element_ContentForm;
    }
    
    public org.w3c.dom.html.HTMLObjectElement getElementDMT() {
        return $element_DMT;
    }
    
    public org.w3c.dom.html.HTMLTableCellElement getElementDocumentId() {
        return $element_DocumentId;
    }
    
    public org.w3c.dom.html.HTMLTableCellElement getElementDocumentLastModifiedDate() {
        return $element_DocumentLastModifiedDate;
    }
    
    public org.w3c.dom.html.HTMLTableCellElement getElementDocumentName() {
        return $element_DocumentName;
    }
    
    public org.w3c.dom.html.HTMLTableRowElement getElementDocumentRow() {
        return $element_DocumentRow;
    }
    
    public org.w3c.dom.html.HTMLTableCellElement getElementDocumentSize() {
        return $element_DocumentSize;
    }
    
    public org.w3c.dom.html.HTMLTableElement getElementDocumentTable() {
        return $element_DocumentTable;
    }
    
    public org.w3c.dom.html.HTMLImageElement getElementDownloadImage() {
        return $element_DownloadImage;
    }
    
    public org.w3c.dom.html.HTMLAnchorElement getElementDownloadLink() {
        return $element_DownloadLink;
    }
    
    public org.w3c.dom.html.HTMLTableElement getElementFlagsTable() {
        return $element_FlagsTable;
    }
    
    public org.w3c.dom.html.HTMLTableElement getElementLegendTable() {
        return $element_LegendTable;
    }
    
    public org.w3c.dom.html.HTMLTableElement getElementLogOut() {
        return $element_LogOut;
    }
    
    public org.w3c.dom.html.HTMLAnchorElement getElementLogoutLink() {
        return $element_LogoutLink;
    }
    
    public org.w3c.dom.html.HTMLElement getElementMainPageLabel() {
        return $element_MainPageLabel;
    }
    
    public org.w3c.dom.html.HTMLAnchorElement getElementReadLink() {
        return $element_ReadLink;
    }
    
    public org.w3c.dom.html.HTMLImageElement getElementRestoreImage() {
        return $element_RestoreImage;
    }
    
    public org.w3c.dom.html.HTMLAnchorElement getElementRestoreLink() {
        return $element_RestoreLink;
    }
    
    public org.w3c.dom.html.HTMLImageElement getElementSaaImage() {
        return $element_SaaImage;
    }
    
    public org.w3c.dom.html.HTMLAnchorElement getElementSaaLink() {
        return $element_SaaLink;
    }
    
    public org.w3c.dom.html.HTMLImageElement getElementSabImage() {
        return $element_SabImage;
    }
    
    public org.w3c.dom.html.HTMLAnchorElement getElementSabLink() {
        return $element_SabLink;
    }
    
    public org.w3c.dom.html.HTMLElement getElementUser() {
        return $element_User;
    }
    
    public org.w3c.dom.html.HTMLTableCellElement getElementVersionDate() {
        return $element_VersionDate;
    }
    
    public org.w3c.dom.html.HTMLTableCellElement getElementVersionId() {
        return $element_VersionId;
    }
    
    public org.w3c.dom.html.HTMLTableCellElement getElementVersionNumber() {
        return $element_VersionNumber;
    }
    
    /**
     * Each setText method passes whatever element is currently bound to its field to doSetText.
     * Only elements with a setter here have their text replaced this way; the image and table
     * fields are reached through their getters instead.
     */
    public void setTextBackLabel(String text) {
        doSetText($element_BackLabel, text);
    }
    
    public void setTextBackLink(String text) {
        doSetText($element_BackLink, text);
    }
    
    public void setTextC2cLink(String text) {
        doSetText($element_C2cLink, text);
    }
    
    public void setTextContentForm(String text) {
        doSetText($element_ContentForm, text);
    }
    
    public void setTextDMT(String text) {
        doSetText($element_DMT, text);
    }
    
    public void setTextDocumentId(String text) {
        doSetText($element_DocumentId, text);
    }
    
    public void setTextDocumentLastModifiedDate(String text) {
        doSetText($element_DocumentLastModifiedDate, text);
    }
    
    public void setTextDocumentName(String text) {
        doSetText($element_DocumentName, text);
    }
    
    public void setTextDocumentSize(String text) {
        doSetText($element_DocumentSize, text);
    }
    
    public void setTextDownloadLink(String text) {
        doSetText($element_DownloadLink, text);
    }
    
    public void setTextLogoutLink(String text) {
        doSetText($element_LogoutLink, text);
    }
    
    public void setTextMainPageLabel(String text) {
        doSetText($element_MainPageLabel, text);
    }
    
    public void setTextReadLink(String text) {
        doSetText($element_ReadLink, text);
    }
    
    public void setTextRestoreLink(String text) {
        doSetText($element_RestoreLink, text);
    }
    
    public void setTextSaaLink(String text) {
        doSetText($element_SaaLink, text);
    }
    
    public void setTextSabLink(String text) {
        doSetText($element_SabLink, text);
    }
    
    public void setTextUser(String text) {
        doSetText($element_User, text);
    }
    
    public void setTextVersionDate(String text) {
        doSetText($element_VersionDate, text);
    }
    
    public void setTextVersionId(String text) {
        doSetText($element_VersionId, text);
    }
    
    public void setTextVersionNumber(String text) {
        doSetText($element_VersionNumber, text);
    }
    
    protected void syncWithDocument(org.w3c.dom.Node node) {
        // Only a whole document can be searched by id, so any other node type is rejected before
        // any field is touched.
        if ( node.getNodeType() != org.w3c.dom.Node.DOCUMENT_NODE ) {
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Node must be a document node");
        }
        org.w3c.dom.Document doc = (org.w3c.dom.Document)node;
        try {
            // The search uses getDeclaredFields on the runtime class, which also returns the
            // static constants. The prefix test below keeps only the element fields.
            Field[] fields = this.getClass().getDeclaredFields();
            // "$element_" has nine characters, so for $element_BackLink, substring(9) gives the id
            // BackLink.
            final int substStart = "$element_".length();
            for (int i=0; i < fields.length; i++) {
                Field field = fields[i];
                if ( field.getName().startsWith("$element_") ) {
                    String id = field.getName().substring(substStart);
                    org.w3c.dom.Node idNode = doc.getElementById(id);
                    // If BackLink is not found, the id is retried as backLink, with only the first
                    // letter lowered. The rest of the id keeps its case, so ids that differ
                    // elsewhere do not match.
                    if ( idNode==null ) {
                        // Retry with a lowercase first letter.
                        id = id.substring(0,1).toLowerCase()+id.substring(1);
                        idNode = doc.getElementById(id);
                    }
                    // If neither form of the id matches, the field keeps whatever value it had
                    // before. A document that lacks an id therefore leaves the old reference in
                    // place instead of clearing it.
                    if ( idNode!=null ) {
                        // The assignment works on these private fields without setAccessible
                        // because the code doing it belongs to the class that declares them. If
                        // the found element is not an instance of the field's type, set throws
                        // IllegalArgumentException, which the catch below wraps.
                        field.set(this, idNode);
                    }
                }
            }
        } catch ( Exception e ) {
            // Any reflective failure, such as a type mismatch or an access error, is rethrown as
            // an unchecked XMLC exception with the cause attached. Fields set before the failure
            // keep their new values.
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Error reflecting on element access fields", e);
        }
    }
}
