package org.enhydra.dm.presentation.tiny_mce.themes.advanced;

/**
 * XMLC template class generated from HTML file
 * org/enhydra/dm/presentation/tiny_mce/themes/advanced/source_editor.htm.<p>
 *
 * Page objects of this class are not thread safe.
 * Multiple threads must not access the same page object concurrently.
 */
public class source_editorHTML extends org.enhydra.xml.xmlc.html.HTMLObjectImpl implements org.enhydra.xml.xmlc.XMLObject, org.enhydra.xml.xmlc.html.HTMLObject {

    /**
     * Constants for names and id's used in source file.
     */
     
    /** Constant for the "mceActionPanel" class. */
    public static final String CLASS_mceActionPanel = "mceActionPanel";
    /** Constant for the "title" class. */
    public static final String CLASS_title = "title";
    /** Constant for the "wordWrapCode" class. */
    public static final String CLASS_wordWrapCode = "wordWrapCode";
    
    /** Constant for the "cancel" name. */
    public static final String NAME_cancel = "cancel";
    /** Constant for the "htmlSource" name. */
    public static final String NAME_htmlSource = "htmlSource";
    /** Constant for the "insert" name. */
    public static final String NAME_insert = "insert";
    /** Constant for the "source" name. */
    public static final String NAME_source = "source";
    /** Constant for the "wraped" name. */
    public static final String NAME_wraped = "wraped";

    /**
     * Class literal for the type this template was compiled into.
     */
    public static final Class XMLC_GENERATED_CLASS = source_editorHTML.class;

    /**
     * Path of the source editor HTML template, relative to the class path.
     */
    public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/tiny_mce/themes/advanced/source_editor.htm";

    /**
     * Lazy HTML DOM factory shared by every instance.
     */
    private static final org.enhydra.xml.xmlc.dom.XMLCDomFactory fDOMFactory = org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache.getFactory(org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory.class);

    private final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader fDocumentLoader;


    /**
     * Set by syncWithDocument; "Wrapline" is matched via the lowercase id "wrapline".
     */
    private org.w3c.dom.html.HTMLInputElement $element_Cancel;
    private org.w3c.dom.html.HTMLTextAreaElement $element_HtmlSource;
    private org.w3c.dom.html.HTMLInputElement $element_Insert;
    private org.w3c.dom.html.HTMLInputElement $element_Wraped;
    private org.w3c.dom.html.HTMLDivElement $element_Wrapline;


    /**
     * Create a generated document page object of class source_editorHTML.
     */
    public source_editorHTML() {
        // The delegated constructor has already built the document, so this call builds it a
        // second time.
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance());
        buildDocument();
    }
    
    /**
     * Create a generated document page object of class source_editorHTML.
     */
    public source_editorHTML(boolean createDOM) {
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance(), createDOM);
    }

    /**
     * Create a generated document page object of class source_editorHTML from another source_editorHTML
     */
    public source_editorHTML(source_editorHTML theOriginal) {
        // The loader is shared with the original, while the DOM below is a separate deep copy.
        this.fDocumentLoader = theOriginal.getDocumentLoader();

        setDocument(
            (org.w3c.dom.Document) theOriginal.getDocument().cloneNode(true),
            theOriginal.getMIMEType(),
            theOriginal.getEncoding());

        // Rebinds the element fields to the cloned nodes.
        syncAccessMethods();
    }

    /**
     * Create a new instance of this HTMLObject with a specific DocumentLoader.
     */
    public source_editorHTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader, boolean createDOM) {
        this.fDocumentLoader = loader;
        if (createDOM) {
            buildDocument();
        }
    }

    /**
     * Create a new instance of this HTMLObject with a specific DocumentLoader.
     */
    public source_editorHTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader) {
        this(loader, true);
    }

    /**
     * Loading a fresh document invalidates element references obtained before.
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
        // Only deep copies are allowed.
        cloneDeepCheck(deep);
        return new source_editorHTML(this);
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
     * Get the HTMLTextAreaElement with id "HtmlSource".
     */
    public org.w3c.dom.html.HTMLTextAreaElement getElementHtmlSource() {
        return $element_HtmlSource;
    }

    /**
     * Get the HTMLInputElement with id "Insert".
     */
    public org.w3c.dom.html.HTMLInputElement getElementInsert() {
        return $element_Insert;
    }

    /**
     * Get the HTMLInputElement with id "Wraped".
     */
    public org.w3c.dom.html.HTMLInputElement getElementWraped() {
        return $element_Wraped;
    }

    /**
     * Get the HTMLDivElement with id "wrapline".
     */
    public org.w3c.dom.html.HTMLDivElement getElementWrapline() {
        return $element_Wrapline;
    }

    /**
     * Set the text of the HTMLTextAreaElement with id "HtmlSource".
     */
    public void setTextHtmlSource(String theText) {
        // Replaces the textarea's text content. Nothing is set if no "HtmlSource" or "htmlSource"
        // id exists, because the field is then null.
        doSetText($element_HtmlSource, theText);
    }

    /**
     * Set the text of the HTMLDivElement with id "wrapline".
     */
    public void setTextWrapline(String theText) {
        doSetText($element_Wrapline, theText);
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
            // The scan covers only this class's own fields; the prefix filter below skips the
            // constants and loader.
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
                        // The first letter is lowercased only after the exact-case lookup fails.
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
            // Any reflection failure is wrapped with its cause and rethrown as unchecked.
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Error reflecting on element access fields", e);
        }
     }

}
