/*
 * Wraps the page loaded from about.htm as a DOM document and gives typed access to its elements
 * that carry ids. A constructor either loads the page through a DocumentLoader in buildDocument or
 * deep-clones another instance's tree. Both paths call setDocument and then syncAccessMethods.
 * syncWithDocument fills each $element_ field by looking up its id through reflection. Getters
 * return those fields, and the setText methods hand a field to the inherited doSetText.
 */
package org.enhydra.dm.presentation.tiny_mce.themes.advanced;

import java.lang.reflect.Field;

import org.enhydra.xml.xmlc.XMLCRuntimeException;
import org.enhydra.xml.xmlc.XMLObject;
import org.enhydra.xml.xmlc.deferredparsing.DocumentLoader;
import org.enhydra.xml.xmlc.deferredparsing.StandardDocumentLoader;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache;
import org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory;
import org.enhydra.xml.xmlc.html.HTMLObject;
import org.enhydra.xml.xmlc.html.HTMLObjectImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLBodyElement;
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLIElement;

/**
 * This class is generated from the input file "org/enhydra/dm/presentation/tiny_mce/themes/advanced/about.htm".
 */
public class aboutHTML extends HTMLObjectImpl implements XMLObject, HTMLObject {
  /**
   * syncWithDocument binds each field to the element whose id is the text after the prefix, or
   * that text with a lower-case first letter, so renaming a field or a page id breaks the binding.
   * The element found must also fit the declared type.
   */
  private HTMLBodyElement $element_About;
  private HTMLDivElement $element_Buttoncontainer;
  private HTMLInputElement $element_Cancel;
  private HTMLDivElement $element_General_panel;
  private HTMLLIElement $element_General_tab;
  private HTMLDivElement $element_Help_panel;
  private HTMLLIElement $element_Help_tab;
  private HTMLDivElement $element_Iframecontainer;
  private HTMLDivElement $element_Plugins_panel;
  private HTMLLIElement $element_Plugins_tab;
  private HTMLDivElement $element_Pluginscontainer;
  private HTMLDivElement $element_Plugintablecontainer;

  public static final String CLASS_current = "current";
  public static final String CLASS_mceActionPanel = "mceActionPanel";
  public static final String CLASS_noscroll = "noscroll";
  public static final String CLASS_panel = "panel";
  public static final String CLASS_panel_wrapper = "panel_wrapper";
  public static final String CLASS_tabs = "tabs";
  public static final String NAME_cancel = "cancel";
  public static final Class XMLC_GENERATED_CLASS = aboutHTML.class;
  public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/tiny_mce/themes/advanced/about.htm";
  
  /**
   * Shared by all instances; it is fetched from the factory cache once, when the class loads.
   */
  private static final XMLCDomFactory fDOMFactory = XMLCDomFactoryCache.getFactory(LazyHTMLDomFactory.class);
  
  private final DocumentLoader fDocumentLoader;

  
  public aboutHTML() {
    this(StandardDocumentLoader.getInstance());
    buildDocument();
  }

  
  /**
   * With buildDOM false no document is set, so every getter returns null until buildDocument is
   * called.
   */
  public aboutHTML(final boolean buildDOM) {
    this(StandardDocumentLoader.getInstance(), buildDOM);
  }
  
  
  
  /**
   * The copy keeps the source's loader, MIME type and encoding but gets its own deep-cloned tree,
   * so after syncing its fields point into that tree rather than the source's.
   */
  public aboutHTML(final aboutHTML src) {
    fDocumentLoader = src.getDocumentLoader();
    setDocument((Document)src.getDocument().cloneNode(true), src.getMIMEType(), src.getEncoding());
    syncAccessMethods();
  }
  
  
  public aboutHTML(final DocumentLoader loader, final boolean buildDOM) {
    fDocumentLoader = loader;
    if (buildDOM) buildDocument();
  }

  
  public aboutHTML(final DocumentLoader loader) {
    this(loader, true);
  }

  
  /**
   * The loader is keyed by the runtime class. The MIME type and encoding are fixed here, and
   * setDocument comes first so the sync sees the new tree.
   */
  public void buildDocument() {
    
    setDocument(getDocumentLoader().getDocument(getClass()), "text/html","ISO-8859-1");
    syncAccessMethods();
  }

  
  /**
   * After the inherited check on the flag, the result is always built by the copy constructor,
   * which clones the whole tree.
   */
  public Node cloneNode(final boolean deep) {
    cloneDeepCheck(deep);
    return new aboutHTML(this);
  }
  
  
  protected final DocumentLoader getDocumentLoader() {
    return fDocumentLoader;
  }

  
  protected final XMLCDomFactory getDomFactory() {
    return fDOMFactory;
  }

  
  public HTMLBodyElement getElementAbout() {
    return $element_About;
  }
  
  
  public HTMLDivElement getElementButtoncontainer() {
    return $element_Buttoncontainer;
  }
  
  
  public HTMLInputElement getElementCancel() {
    return $element_Cancel;
  }
  
  
  public HTMLDivElement getElementGeneral_panel() {
    return $element_General_panel;
  }
  
  
  public HTMLLIElement getElementGeneral_tab() {
    return $element_General_tab;
  }
  
  
  public HTMLDivElement getElementHelp_panel() {
    return $element_Help_panel;
  }
  
  
  public HTMLLIElement getElementHelp_tab() {
    return $element_Help_tab;
  }
  
  
  public HTMLDivElement getElementIframecontainer() {
    return $element_Iframecontainer;
  }
  
  
  public HTMLDivElement getElementPlugins_panel() {
    return $element_Plugins_panel;
  }
  
  
  public HTMLLIElement getElementPlugins_tab() {
    return $element_Plugins_tab;
  }
  
  
  public HTMLDivElement getElementPluginscontainer() {
    return $element_Pluginscontainer;
  }
  
  
  public HTMLDivElement getElementPlugintablecontainer() {
    return $element_Plugintablecontainer;
  }
  
  
  /**
   * Text setters exist for every bound element except the Cancel input; each acts on whatever node
   * the last sync bound.
   */
  public void setTextAbout( final String text ) {
    doSetText($element_About, text);
  }
  
  
  public void setTextButtoncontainer( final String text ) {
    doSetText($element_Buttoncontainer, text);
  }
  
  
  public void setTextGeneral_panel( final String text ) {
    doSetText($element_General_panel, text);
  }
  
  
  public void setTextGeneral_tab( final String text ) {
    doSetText($element_General_tab, text);
  }
  
  
  public void setTextHelp_panel( final String text ) {
    doSetText($element_Help_panel, text);
  }
  
  
  public void setTextHelp_tab( final String text ) {
    doSetText($element_Help_tab, text);
  }
  
  
  public void setTextIframecontainer( final String text ) {
    doSetText($element_Iframecontainer, text);
  }
  
  
  public void setTextPlugins_panel( final String text ) {
    doSetText($element_Plugins_panel, text);
  }
  
  
  public void setTextPlugins_tab( final String text ) {
    doSetText($element_Plugins_tab, text);
  }
  
  
  public void setTextPluginscontainer( final String text ) {
    doSetText($element_Pluginscontainer, text);
  }
  
  
  public void setTextPlugintablecontainer( final String text ) {
    doSetText($element_Plugintablecontainer, text);
  }
  
  
  
  protected void syncWithDocument(final Node node) {
    // Bind each $element_ field to the document element with the matching id.
    
    if (node.getNodeType() != Node.DOCUMENT_NODE)
      throw new XMLCRuntimeException("Node must be a document node");
    Document doc = (Document) node;
    
    try {
      // getDeclaredFields lists only the runtime class's own fields, private ones included.
      final Field[] fs = getClass().getDeclaredFields();
      // This is 9, so for $element_Help_tab the id tried first is Help_tab, then help_tab.
      final int substStart = "$element_".length();
      
      for (int i = 0; i < fs.length; i++) {
        final Field f = fs[i];
        if (f.getName().startsWith("$element_")) {
          String id = f.getName().substring(substStart);
          
          Node idNode = doc.getElementById(id);
          if (idNode == null) {
            // not found as is, retry with a lower-case first letter
            id = id.substring(0, 1).toLowerCase() + id.substring(1);
            idNode = doc.getElementById(id);
          }
          // When neither id matches, the field is left as it was, so after a resync it may still
          // hold a node from an earlier document, or stay null.
          if (idNode != null)
            f.set(this, idNode);
        }
      }
    }
    catch (Exception e) {
      // A type mismatch on set also lands here, wrapped with its cause.
      throw new XMLCRuntimeException("Error reflecting on element access fields", e);
    } 
  }
  

}
