package org.enhydra.dm.presentation.tiny_mce.themes.advanced;

/**
 * XMLC template class generated from HTML file
 * org/enhydra/dm/presentation/tiny_mce/themes/advanced/image.htm.<p>
 *
 * Page objects of this class are not thread safe.
 * Multiple threads must not access the same page object concurrently.
 */
public class imageHTML extends org.enhydra.xml.xmlc.html.HTMLObjectImpl implements org.enhydra.xml.xmlc.XMLObject, org.enhydra.xml.xmlc.html.HTMLObject {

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
    
    /** Constant for the "align" name. */
    public static final String NAME_align = "align";
    /** Constant for the "alt" name. */
    public static final String NAME_alt = "alt";
    /** Constant for the "border" name. */
    public static final String NAME_border = "border";
    /** Constant for the "cancel" name. */
    public static final String NAME_cancel = "cancel";
    /** Constant for the "height" name. */
    public static final String NAME_height = "height";
    /** Constant for the "hspace" name. */
    public static final String NAME_hspace = "hspace";
    /** Constant for the "insert" name. */
    public static final String NAME_insert = "insert";
    /** Constant for the "src" name. */
    public static final String NAME_src = "src";
    /** Constant for the "vspace" name. */
    public static final String NAME_vspace = "vspace";
    /** Constant for the "width" name. */
    public static final String NAME_width = "width";

    /**
     * Class literal for the type this template was compiled into, kept as a constant so callers
     * can name it without building a page object.
     */
    public static final Class XMLC_GENERATED_CLASS = imageHTML.class;

    /**
     * Path of the HTML template this class was compiled from, relative to the class path.
     */
    public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/tiny_mce/themes/advanced/image.htm";

    /**
     * One DOM factory for every page object of this class, taken from the shared factory cache for
     * the lazy HTML DOM.
     */
    private static final org.enhydra.xml.xmlc.dom.XMLCDomFactory fDOMFactory = org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache.getFactory(org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory.class);

    /**
     * Final, so a page object keeps the loader it was built with; the copy constructor passes it
     * on to each clone.
     */
    private final org.enhydra.xml.xmlc.deferredparsing.DocumentLoader fDocumentLoader;


    /**
     * Each $element_ field is filled by reflection in syncWithDocument, from the id after the
     * prefix. Renaming a field breaks that lookup, and the field then stays null.
     */
    private org.w3c.dom.html.HTMLSelectElement $element_Align;
    private org.w3c.dom.html.HTMLInputElement $element_Alt;
    private org.w3c.dom.html.HTMLInputElement $element_Border;
    private org.w3c.dom.html.HTMLInputElement $element_Cancel;
    private org.w3c.dom.html.HTMLDivElement $element_General_panel;
    private org.w3c.dom.html.HTMLLIElement $element_General_tab;
    private org.w3c.dom.html.HTMLInputElement $element_Height;
    private org.w3c.dom.html.HTMLInputElement $element_Hspace;
    private org.w3c.dom.html.HTMLBodyElement $element_Image;
    private org.w3c.dom.html.HTMLInputElement $element_Insert;
    private org.w3c.dom.html.HTMLInputElement $element_Src;
    private org.w3c.dom.html.HTMLTableCellElement $element_Srcbrowsercontainer;
    private org.w3c.dom.html.HTMLInputElement $element_Vspace;
    private org.w3c.dom.html.HTMLInputElement $element_Width;


    /**
     * Create a generated document page object of class imageHTML.
     */
    public imageHTML() {
        // The one-argument loader constructor already calls buildDocument through this(loader,
        // true), so this second call parses and syncs the document again.
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance());
        buildDocument();
    }
    
    /**
     * Create a generated document page object of class imageHTML.
     */
    public imageHTML(boolean createDOM) {
        // With createDOM false no document is set and every element field stays null until
        // buildDocument is called.
        this(org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader.getInstance(), createDOM);
    }

    /**
     * Create a generated document page object of class imageHTML from another imageHTML
     */
    public imageHTML(imageHTML theOriginal) {
        // The clone shares the original's loader but gets its own deep copy of the DOM, so changes
        // to one page object never show in the other.
        this.fDocumentLoader = theOriginal.getDocumentLoader();

        setDocument(
            (org.w3c.dom.Document) theOriginal.getDocument().cloneNode(true),
            theOriginal.getMIMEType(),
            theOriginal.getEncoding());

        // Must run after setDocument; the element fields would otherwise still be null, since the
        // cloned DOM has new nodes and no references are copied from the original.
        syncAccessMethods();
    }

    /**
     * Create a new instance of this HTMLObject with a specific DocumentLoader.
     */
    public imageHTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader, boolean createDOM) {
        this.fDocumentLoader = loader;
        if (createDOM) {
            buildDocument();
        }
    }

    /**
     * Create a new instance of this HTMLObject with a specific DocumentLoader.
     */
    public imageHTML(org.enhydra.xml.xmlc.deferredparsing.DocumentLoader loader) {
        this(loader, true);
    }

    /**
     * Loads the template for this class, sets it as HTML in ISO-8859-1, then re-points every
     * element field at the new nodes. Call it again and any handle taken earlier refers to the old
     * tree.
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
        // Only deep clones pass this check, as the copy constructor always copies the whole tree.
        cloneDeepCheck(deep);
        return new imageHTML(this);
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
     * Get the HTMLSelectElement with id "Align".
     */
    public org.w3c.dom.html.HTMLSelectElement getElementAlign() {
        return $element_Align;
    }

    /**
     * Get the HTMLInputElement with id "Alt".
     */
    public org.w3c.dom.html.HTMLInputElement getElementAlt() {
        return $element_Alt;
    }

    /**
     * Get the HTMLInputElement with id "Border".
     */
    public org.w3c.dom.html.HTMLInputElement getElementBorder() {
        return $element_Border;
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
     * Get the HTMLInputElement with id "Height".
     */
    public org.w3c.dom.html.HTMLInputElement getElementHeight() {
        return $element_Height;
    }

    /**
     * Get the HTMLInputElement with id "Hspace".
     */
    public org.w3c.dom.html.HTMLInputElement getElementHspace() {
        return $element_Hspace;
    }

    /**
     * Get the HTMLBodyElement with id "Image".
     */
    public org.w3c.dom.html.HTMLBodyElement getElementImage() {
        return $element_Image;
    }

    /**
     * Get the HTMLInputElement with id "Insert".
     */
    public org.w3c.dom.html.HTMLInputElement getElementInsert() {
        return $element_Insert;
    }

    /**
     * Get the HTMLInputElement with id "Src".
     */
    public org.w3c.dom.html.HTMLInputElement getElementSrc() {
        return $element_Src;
    }

    /**
     * Get the HTMLTableCellElement with id "srcbrowsercontainer".
     */
    public org.w3c.dom.html.HTMLTableCellElement getElementSrcbrowsercontainer() {
        return $element_Srcbrowsercontainer;
    }

    /**
     * Get the HTMLInputElement with id "Vspace".
     */
    public org.w3c.dom.html.HTMLInputElement getElementVspace() {
        return $element_Vspace;
    }

    /**
     * Get the HTMLInputElement with id "Width".
     */
    public org.w3c.dom.html.HTMLInputElement getElementWidth() {
        return $element_Width;
    }

    /**
     * Set the text of the HTMLDivElement with id "general_panel".
     */
    public void setTextGeneral_panel(String theText) {
        // Acts on the node held by the field; if the id was not found the field is null and what
        // happens next is up to doSetText.
        doSetText($element_General_panel, theText);
    }

    /**
     * Set the text of the HTMLLIElement with id "general_tab".
     */
    public void setTextGeneral_tab(String theText) {
        doSetText($element_General_tab, theText);
    }

    /**
     * Set the text of the HTMLBodyElement with id "Image".
     */
    public void setTextImage(String theText) {
        doSetText($element_Image, theText);
    }

    /**
     * Set the text of the HTMLTableCellElement with id "srcbrowsercontainer".
     */
    public void setTextSrcbrowsercontainer(String theText) {
        doSetText($element_Srcbrowsercontainer, theText);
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
            // getDeclaredFields returns only fields declared in this class, not in its
            // superclasses. A subclass running this method would look up its own fields and skip
            // these.
            fields = getClass().getDeclaredFields();
            // Nine characters, so a field named "$element_Src" gives the id "Src".
            final int substrStart = "$element_".length();
            for (int i = 0; i < fields.length; i++) {
                java.lang.reflect.Field field = fields[i];
                if (field.getName().startsWith("$element_")) {
                    String elementid = field.getName().substring(substrStart);
                    org.w3c.dom.Node element = document.getElementById(elementid);
                    // field names start with an uppercase letter; if no such id exists,
                    // retry with the first letter lowercased
                    if (element == null) {
                        // Ids in the template may start lowercase while field names start
                        // uppercase. "General_panel", for example, becomes "general_panel" here. A
                        // field whose id matches neither form keeps its old value.
                        elementid =
                            elementid.substring(0, 1).toLowerCase()
                                + elementid.substring(1);
                        element = document.getElementById(elementid);
                    }
                    if (element != null) {
                      // Reflection on private fields of the class's own code; any failure here
                      // becomes an XMLCRuntimeException wrapping the cause.
                      field.set(this, element);
                    }
                }
            }
        } catch (Exception e) {
            throw new org.enhydra.xml.xmlc.XMLCRuntimeException("Error reflecting on element access fields", e);
        }
     }

}
