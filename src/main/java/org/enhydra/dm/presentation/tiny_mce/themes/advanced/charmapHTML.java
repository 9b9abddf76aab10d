/*
 * Wraps the page loaded from charmap.htm as a DOM document and binds its four table cells with ids
 * to typed fields. The constructors either load the page through a DocumentLoader or deep-clone
 * another instance. After setDocument, syncWithDocument matches each $element_ field to an element
 * id by reflection, and the getters and text setters then act on those fields.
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
import org.w3c.dom.html.HTMLTableCellElement;

/**
 * This class is generated from the input file "org/enhydra/dm/presentation/tiny_mce/themes/advanced/charmap.htm".
 */
public class charmapHTML extends HTMLObjectImpl implements XMLObject, HTMLObject {
  /**
   * Bound to ids CodeA, CodeB, CodeN and CodeV, or to the same ids with a lower-case first letter,
   * such as codeA.
   */
  private HTMLTableCellElement $element_CodeA;
  private HTMLTableCellElement $element_CodeB;
  private HTMLTableCellElement $element_CodeN;
  private HTMLTableCellElement $element_CodeV;

  public static final String CLASS_charmapOver = "charmapOver";
  public static final String CLASS_title = "title";
  public static final Class XMLC_GENERATED_CLASS = charmapHTML.class;
  public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/tiny_mce/themes/advanced/charmap.htm";
  
  /**
   * One factory for the whole class, fetched from the cache at class load.
   */
  private static final XMLCDomFactory fDOMFactory = XMLCDomFactoryCache.getFactory(LazyHTMLDomFactory.class);
  
  private final DocumentLoader fDocumentLoader;

  
  public charmapHTML() {
    this(StandardDocumentLoader.getInstance());
    buildDocument();
  }

  
  /**
   * Passing false skips loading, so the cell fields stay null until buildDocument runs.
   */
  public charmapHTML(final boolean buildDOM) {
    this(StandardDocumentLoader.getInstance(), buildDOM);
  }
  
  
  
  /**
   * The tree is deep-cloned so that edits to the copy's cells do not reach the source; the loader
   * is shared.
   */
  public charmapHTML(final charmapHTML src) {
    fDocumentLoader = src.getDocumentLoader();
    setDocument((Document)src.getDocument().cloneNode(true), src.getMIMEType(), src.getEncoding());
    syncAccessMethods();
  }
  
  
  public charmapHTML(final DocumentLoader loader, final boolean buildDOM) {
    fDocumentLoader = loader;
    if (buildDOM) buildDocument();
  }

  
  public charmapHTML(final DocumentLoader loader) {
    this(loader, true);
  }

  
  /**
   * Calling this again replaces the document and re-runs the field sync.
   */
  public void buildDocument() {
    
    setDocument(getDocumentLoader().getDocument(getClass()), "text/html","ISO-8859-1");
    syncAccessMethods();
  }

  
  public Node cloneNode(final boolean deep) {
    cloneDeepCheck(deep);
    return new charmapHTML(this);
  }
  
  
  protected final DocumentLoader getDocumentLoader() {
    return fDocumentLoader;
  }

  
  protected final XMLCDomFactory getDomFactory() {
    return fDOMFactory;
  }

  
  public HTMLTableCellElement getElementCodeA() {
    return $element_CodeA;
  }
  
  
  public HTMLTableCellElement getElementCodeB() {
    return $element_CodeB;
  }
  
  
  public HTMLTableCellElement getElementCodeN() {
    return $element_CodeN;
  }
  
  
  public HTMLTableCellElement getElementCodeV() {
    return $element_CodeV;
  }
  
  
  /**
   * All four cells have setters; each passes the currently bound cell to doSetText.
   */
  public void setTextCodeA( final String text ) {
    doSetText($element_CodeA, text);
  }
  
  
  public void setTextCodeB( final String text ) {
    doSetText($element_CodeB, text);
  }
  
  
  public void setTextCodeN( final String text ) {
    doSetText($element_CodeN, text);
  }
  
  
  public void setTextCodeV( final String text ) {
    doSetText($element_CodeV, text);
  }
  
  
  
  protected void syncWithDocument(final Node node) {
    // Bind each $element_ field to the document element with the matching id.
    
    if (node.getNodeType() != Node.DOCUMENT_NODE)
      throw new XMLCRuntimeException("Node must be a document node");
    Document doc = (Document) node;
    
    try {
      // Scans the runtime class only, so fields declared in a superclass are not bound.
      final Field[] fs = getClass().getDeclaredFields();
      final int substStart = "$element_".length();
      
      for (int i = 0; i < fs.length; i++) {
        final Field f = fs[i];
        if (f.getName().startsWith("$element_")) {
          String id = f.getName().substring(substStart);
          
          // The first lookup uses the id exactly as it appears in the field name; the lower-cased
          // retry only runs when this lookup finds nothing.
          Node idNode = doc.getElementById(id);
          if (idNode == null) {
            // not found as is, retry with a lower-case first letter
            id = id.substring(0, 1).toLowerCase() + id.substring(1);
            idNode = doc.getElementById(id);
          }
          // A missing id leaves the field untouched rather than clearing it.
          if (idNode != null)
            f.set(this, idNode);
        }
      }
    }
    catch (Exception e) {
      // An IllegalArgumentException from a cell of the wrong type ends up here as well.
      throw new XMLCRuntimeException("Error reflecting on element access fields", e);
    } 
  }
  

}
