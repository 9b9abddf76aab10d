/*
 * Stand-in for the page-class runtime's base of the generated HTML page classes: holds the page's
 * document, its MIME type and encoding, and the helpers the page classes call. As a Node the page
 * object stands for its document: the Node methods act on the document it holds, except cloneNode,
 * which each page class defines to copy itself.
 */
package org.enhydra.xml.xmlc.html;

import org.enhydra.xml.xmlc.XMLCRuntimeException;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.UserDataHandler;

public abstract class HTMLObjectImpl implements HTMLObject {

    private Document document;
    private String mimeType;
    private String encoding;

    protected void setDocument(Document document, String mimeType, String encoding) {
        this.document = document;
        this.mimeType = mimeType;
        this.encoding = encoding;
    }

    public Document getDocument() {
        return document;
    }

    public String getMIMEType() {
        return mimeType;
    }

    public String getEncoding() {
        return encoding;
    }

    /** Binds the page class's element fields to the current document. */
    protected void syncAccessMethods() {
        syncWithDocument(getDocument());
    }

    protected abstract void syncWithDocument(Node node);

    /** Replaces the element's content with the text. */
    protected void doSetText(Element element, String text) {
        element.setTextContent(text);
    }

    /** A page object is only ever copied whole. */
    protected void cloneDeepCheck(boolean deep) {
        if (!deep) {
            throw new XMLCRuntimeException("Only deep clones of a page object are supported");
        }
    }

    public String getNodeName() { return document.getNodeName(); }
    public String getNodeValue() throws DOMException { return document.getNodeValue(); }
    public void setNodeValue(String nodeValue) throws DOMException { document.setNodeValue(nodeValue); }
    public short getNodeType() { return document.getNodeType(); }
    public Node getParentNode() { return document.getParentNode(); }
    public NodeList getChildNodes() { return document.getChildNodes(); }
    public Node getFirstChild() { return document.getFirstChild(); }
    public Node getLastChild() { return document.getLastChild(); }
    public Node getPreviousSibling() { return document.getPreviousSibling(); }
    public Node getNextSibling() { return document.getNextSibling(); }
    public NamedNodeMap getAttributes() { return document.getAttributes(); }
    public Document getOwnerDocument() { return document.getOwnerDocument(); }
    public Node insertBefore(Node newChild, Node refChild) throws DOMException { return document.insertBefore(newChild, refChild); }
    public Node replaceChild(Node newChild, Node oldChild) throws DOMException { return document.replaceChild(newChild, oldChild); }
    public Node removeChild(Node oldChild) throws DOMException { return document.removeChild(oldChild); }
    public Node appendChild(Node newChild) throws DOMException { return document.appendChild(newChild); }
    public boolean hasChildNodes() { return document.hasChildNodes(); }
    public void normalize() { document.normalize(); }
    public boolean isSupported(String feature, String version) { return document.isSupported(feature, version); }
    public String getNamespaceURI() { return document.getNamespaceURI(); }
    public String getPrefix() { return document.getPrefix(); }
    public void setPrefix(String prefix) throws DOMException { document.setPrefix(prefix); }
    public String getLocalName() { return document.getLocalName(); }
    public boolean hasAttributes() { return document.hasAttributes(); }
    public String getBaseURI() { return document.getBaseURI(); }
    public short compareDocumentPosition(Node other) throws DOMException { return document.compareDocumentPosition(other); }
    public String getTextContent() throws DOMException { return document.getTextContent(); }
    public void setTextContent(String textContent) throws DOMException { document.setTextContent(textContent); }
    public boolean isSameNode(Node other) { return document.isSameNode(other); }
    public String lookupPrefix(String namespaceURI) { return document.lookupPrefix(namespaceURI); }
    public boolean isDefaultNamespace(String namespaceURI) { return document.isDefaultNamespace(namespaceURI); }
    public String lookupNamespaceURI(String prefix) { return document.lookupNamespaceURI(prefix); }
    public boolean isEqualNode(Node arg) { return document.isEqualNode(arg); }
    public Object getFeature(String feature, String version) { return document.getFeature(feature, version); }
    public Object setUserData(String key, Object data, UserDataHandler handler) { return document.setUserData(key, data, handler); }
    public Object getUserData(String key) { return document.getUserData(key); }
}
