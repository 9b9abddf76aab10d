/*
 * Wraps the page loaded from color_picker.htm as a DOM document and gives typed access to its
 * tabs, panels, inputs, image and divs that carry ids. A document comes either from the
 * DocumentLoader in buildDocument or from a deep clone of another instance. Once a document is
 * set, syncWithDocument walks the $element_ fields by reflection and binds each one to the element
 * with the matching id. Callers then read elements through the getters or change text through the
 * setters. Nothing is bound until a document has been set.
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
import org.w3c.dom.html.HTMLDivElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLIElement;

/**
 * This class is generated from the input file "org/enhydra/dm/presentation/tiny_mce/themes/advanced/color_picker.htm".
 */
public class color_pickerHTML extends HTMLObjectImpl implements XMLObject, HTMLObject {
  /**
   * Each field's name, minus the prefix, is the id looked up. For example, $element_Rgb_panel
   * tries Rgb_panel, then rgb_panel. The field type must accept the element found there.
   */
  private HTMLInputElement $element_Color;
  /**
   * Declared with the general HTMLElement type, so any HTML element with this id can be bound.
   */
  private HTMLElement $element_Colorname;
  private HTMLDivElement $element_Colornamecontainer;
  private HTMLImageElement $element_Colorpicker;
  private HTMLInputElement $element_Insert;
  private HTMLDivElement $element_Light;
  private HTMLDivElement $element_Named_panel;
  private HTMLLIElement $element_Named_tab;
  private HTMLDivElement $element_Namedcolors;
  private HTMLDivElement $element_Picker;
  private HTMLDivElement $element_Picker_panel;
  private HTMLLIElement $element_Picker_tab;
  private HTMLDivElement $element_Preview;
  private HTMLDivElement $element_Previewblock;
  private HTMLDivElement $element_Rgb_panel;
  private HTMLLIElement $element_Rgb_tab;
  private HTMLDivElement $element_Webcolors;

  /**
   * Class and name attribute values from the page, available as constants.
   */
  public static final String CLASS_current = "current";
  public static final String CLASS_mceActionPanel = "mceActionPanel";
  public static final String CLASS_panel = "panel";
  public static final String CLASS_panel_wrapper = "panel_wrapper";
  public static final String CLASS_tabs = "tabs";
  public static final String CLASS_text = "text";
  public static final String NAME_insert = "insert";
  public static final Class XMLC_GENERATED_CLASS = color_pickerHTML.class;
  public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/tiny_mce/themes/advanced/color_picker.htm";
  
  /**
   * Static, so every instance shares this one factory, taken from the cache when the class loads.
   */
  private static final XMLCDomFactory fDOMFactory = XMLCDomFactoryCache.getFactory(LazyHTMLDomFactory.class);
  
  /**
   * Final and set once per instance; the copy constructor reuses the source's loader.
   */
  private final DocumentLoader fDocumentLoader;

  
  public color_pickerHTML() {
    this(StandardDocumentLoader.getInstance());
    buildDocument();
  }

  
  /**
   * Passing false leaves the instance without a document; call buildDocument before using the
   * getters.
   */
  public color_pickerHTML(final boolean buildDOM) {
    this(StandardDocumentLoader.getInstance(), buildDOM);
  }
  
  
  
  /**
   * The source tree is deep-cloned, and its MIME type and encoding are carried over. The fields
   * are then synced so they refer to nodes in this instance's tree.
   */
  public color_pickerHTML(final color_pickerHTML src) {
    fDocumentLoader = src.getDocumentLoader();
    setDocument((Document)src.getDocument().cloneNode(true), src.getMIMEType(), src.getEncoding());
    syncAccessMethods();
  }
  
  
  public color_pickerHTML(final DocumentLoader loader, final boolean buildDOM) {
    fDocumentLoader = loader;
    if (buildDOM) buildDocument();
  }

  
  public color_pickerHTML(final DocumentLoader loader) {
    this(loader, true);
  }

  
  /**
   * The document is fetched for the runtime class with a fixed MIME type and encoding. setDocument
   * runs before syncAccessMethods so the fields follow the new tree.
   */
  public void buildDocument() {
    
    setDocument(getDocumentLoader().getDocument(getClass()), "text/html","ISO-8859-1");
    syncAccessMethods();
  }

  
  /**
   * The flag goes through the inherited check; the returned object is a new instance made by the
   * copy constructor, so its DOM is a full clone.
   */
  public Node cloneNode(final boolean deep) {
    cloneDeepCheck(deep);
    return new color_pickerHTML(this);
  }
  
  
  protected final DocumentLoader getDocumentLoader() {
    return fDocumentLoader;
  }

  
  protected final XMLCDomFactory getDomFactory() {
    return fDOMFactory;
  }

  
  /**
   * Returns null when no element with id Color or color was present at the last sync.
   */
  public HTMLInputElement getElementColor() {
    return $element_Color;
  }
  
  
  public HTMLElement getElementColorname() {
    return $element_Colorname;
  }
  
  
  public HTMLDivElement getElementColornamecontainer() {
    return $element_Colornamecontainer;
  }
  
  
  public HTMLImageElement getElementColorpicker() {
    return $element_Colorpicker;
  }
  
  
  public HTMLInputElement getElementInsert() {
    return $element_Insert;
  }
  
  
  public HTMLDivElement getElementLight() {
    return $element_Light;
  }
  
  
  public HTMLDivElement getElementNamed_panel() {
    return $element_Named_panel;
  }
  
  
  public HTMLLIElement getElementNamed_tab() {
    return $element_Named_tab;
  }
  
  
  public HTMLDivElement getElementNamedcolors() {
    return $element_Namedcolors;
  }
  
  
  public HTMLDivElement getElementPicker() {
    return $element_Picker;
  }
  
  
  public HTMLDivElement getElementPicker_panel() {
    return $element_Picker_panel;
  }
  
  
  public HTMLLIElement getElementPicker_tab() {
    return $element_Picker_tab;
  }
  
  
  public HTMLDivElement getElementPreview() {
    return $element_Preview;
  }
  
  
  public HTMLDivElement getElementPreviewblock() {
    return $element_Previewblock;
  }
  
  
  public HTMLDivElement getElementRgb_panel() {
    return $element_Rgb_panel;
  }
  
  
  public HTMLLIElement getElementRgb_tab() {
    return $element_Rgb_tab;
  }
  
  
  public HTMLDivElement getElementWebcolors() {
    return $element_Webcolors;
  }
  
  
  /**
   * No text setters exist for the Color and Insert inputs or the Colorpicker image; the remaining
   * bound elements have one each.
   */
  public void setTextColorname( final String text ) {
    doSetText($element_Colorname, text);
  }
  
  
  public void setTextColornamecontainer( final String text ) {
    doSetText($element_Colornamecontainer, text);
  }
  
  
  public void setTextLight( final String text ) {
    doSetText($element_Light, text);
  }
  
  
  public void setTextNamed_panel( final String text ) {
    doSetText($element_Named_panel, text);
  }
  
  
  public void setTextNamed_tab( final String text ) {
    doSetText($element_Named_tab, text);
  }
  
  
  public void setTextNamedcolors( final String text ) {
    doSetText($element_Namedcolors, text);
  }
  
  
  public void setTextPicker( final String text ) {
    doSetText($element_Picker, text);
  }
  
  
  public void setTextPicker_panel( final String text ) {
    doSetText($element_Picker_panel, text);
  }
  
  
  public void setTextPicker_tab( final String text ) {
    doSetText($element_Picker_tab, text);
  }
  
  
  public void setTextPreview( final String text ) {
    doSetText($element_Preview, text);
  }
  
  
  public void setTextPreviewblock( final String text ) {
    doSetText($element_Previewblock, text);
  }
  
  
  public void setTextRgb_panel( final String text ) {
    doSetText($element_Rgb_panel, text);
  }
  
  
  public void setTextRgb_tab( final String text ) {
    doSetText($element_Rgb_tab, text);
  }
  
  
  public void setTextWebcolors( final String text ) {
    doSetText($element_Webcolors, text);
  }
  
  
  
  /**
   * Only a document node is accepted, because getElementById is a Document method.
   */
  protected void syncWithDocument(final Node node) {
    // Bind each $element_ field to the document element with the matching id.
    
    if (node.getNodeType() != Node.DOCUMENT_NODE)
      throw new XMLCRuntimeException("Node must be a document node");
    Document doc = (Document) node;
    
    try {
      // Private fields declared on the runtime class are included, which is what lets the private
      // $element_ fields be found.
      final Field[] fs = getClass().getDeclaredFields();
      // The prefix length, 9, is where each id starts within a field name.
      final int substStart = "$element_".length();
      
      for (int i = 0; i < fs.length; i++) {
        final Field f = fs[i];
        if (f.getName().startsWith("$element_")) {
          String id = f.getName().substring(substStart);
          
          Node idNode = doc.getElementById(id);
          // For example, Webcolors is looked up as is and, only if that finds nothing, as
          // webcolors.
          if (idNode == null) {
            // not found as is, retry with a lower-case first letter
            id = id.substring(0, 1).toLowerCase() + id.substring(1);
            idNode = doc.getElementById(id);
          }
          // Fields with no matching element keep their previous value, which may be a node from a
          // document set earlier.
          if (idNode != null)
            f.set(this, idNode);
        }
      }
    }
    catch (Exception e) {
      // All reflection errors, including a node whose type does not fit its field, are rethrown
      // with the original as cause.
      throw new XMLCRuntimeException("Error reflecting on element access fields", e);
    } 
  }
  

}
