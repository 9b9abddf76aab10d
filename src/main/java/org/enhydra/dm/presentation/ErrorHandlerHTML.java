/*
 * Binds the error page's HTML document to four element fields: a text holder and a font element
 * for the message, and the same pair for the stack trace. The document comes from a DocumentLoader
 * as text/html in ISO-8859-1, or from a deep clone of another instance. syncAccessMethods is
 * called right after the document is installed, and syncWithDocument fills the fields by element
 * id. ErrorHandler sets the message and trace text and colours both font elements, so the page
 * loaded here must carry those ids.
 */
package org.enhydra.dm.presentation;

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
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLFontElement;

public class ErrorHandlerHTML extends HTMLObjectImpl
	implements XMLObject, HTMLObject
{
	/**
	 * Filled from the ids ErrorMessage, ErrorMessageFont, StackTrace and StackTraceFont, or the
	 * same ids with a lowercase first letter. A field with no match stays null.
	 */
	private HTMLElement $element_ErrorMessage;
	private HTMLFontElement $element_ErrorMessageFont;
	private HTMLElement $element_StackTrace;
	private HTMLFontElement $element_StackTraceFont;
	
	public static final Class XMLC_GENERATED_CLASS = ErrorHandlerHTML.class;
	
	public static final String XMLC_SOURCE_FILE =
		"org/enhydra/dm/presentation/ErrorHandler.html";
	
	private static final XMLCDomFactory fDOMFactory =
		XMLCDomFactoryCache.getFactory( LazyHTMLDomFactory.class );
		
	private final DocumentLoader fDocumentLoader;
	
	/**
	 * Creates a new XMLC generated class whose DOM is built from the
	 * document it was compiled from.
	 */
	public ErrorHandlerHTML() {
		
		this( StandardDocumentLoader.getInstance() );
		
		buildDocument();
	}
	
	/**
	 * This constructor is like the other constructor taking no arguments,
	 * but it allows for the document not be be built to allow an empty
	 * object to be constructed.
	 */
	public ErrorHandlerHTML( boolean buildDOM ) {
		
		this( StandardDocumentLoader.getInstance(), buildDOM );
	}
	
	/**
	 * Creates a copy holding a deep clone of the source's document.
	 */
	public ErrorHandlerHTML( final ErrorHandlerHTML src ) {
		
		fDocumentLoader = src.getDocumentLoader();
		
		// The deep clone keeps the source's MIME type and encoding. syncAccessMethods then points
		// the fields at the clone's nodes, since fields are not copied from src.
		setDocument( (Document) src.getDocument().cloneNode( true ),
					 src.getMIMEType(), src.getEncoding() );
		syncAccessMethods();
	}
	
	/**
	 * Every constructor except the copy constructor ends up here. With buildDOM false, no document
	 * is loaded and all four fields stay null until buildDocument runs.
	 */
	public ErrorHandlerHTML( final DocumentLoader loader, boolean buildDOM ) {
		
		fDocumentLoader = loader;
		
		if ( buildDOM ) {
			
			buildDocument();
		}
	}
	
	/**
	 * Creates the object with the given loader and builds its document.
	 */
	public ErrorHandlerHTML( final DocumentLoader loader ) {
		
		this( loader, true );
	}
	
	/**
	 * The constructor calls this method to initialize the content of the XMLC
	 * document.
	 */
	public void buildDocument() {
		
		// Loads the page that belongs to the runtime class. The setDocument call must come before
		// syncAccessMethods so the fields match this document.
		setDocument( getDocumentLoader().getDocument( getClass() ),
					 "text/html", "ISO-8859-1" );
		syncAccessMethods();
	}
	
	public Node cloneNode( boolean deep ) {
		
		// Whatever flag passes cloneDeepCheck, the result is a full deep copy made through the
		// copy constructor.
		cloneDeepCheck( deep );
		return new ErrorHandlerHTML( this );
	}
	
	protected final DocumentLoader getDocumentLoader() {
		
		return fDocumentLoader;
	}
	
	protected final XMLCDomFactory getDomFactory() {
		
		return fDOMFactory;
	}
	
	public HTMLElement getElementErrorMessage() {
		
		return $element_ErrorMessage;
	}
	
	/**
	 * ErrorHandler calls setColor on this node and on the StackTraceFont node, so both must be
	 * bound before it runs.
	 */
	public HTMLFontElement getElementErrorMessageFont() {
		
		return $element_ErrorMessageFont;
	}
	
	public HTMLElement getElementStackTrace() {
		
		return $element_StackTrace;
	}
	
	public HTMLFontElement getElementStackTraceFont() {
		
		return $element_StackTraceFont;
	}
	
	public void setTextErrorMessage( String text ) {
		
		doSetText( $element_ErrorMessage, text );
	}
	
	public void setTextErrorMessageFont( String text ) {
		
		doSetText( $element_ErrorMessageFont, text );
	}
	
	public void setTextStackTrace( String text ) {
		
		doSetText( $element_StackTrace, text );
	}
	
	public void setTextStackTraceFont( String text ) {
		
		doSetText( $element_StackTraceFont, text );
	}
	
	/**
	 * Strips the 9-character $element_ prefix, so $element_StackTraceFont looks up StackTraceFont
	 * and then stackTraceFont. A node of the wrong DOM type, or any other reflection failure,
	 * surfaces as XMLCRuntimeException.
	 */
	protected void syncWithDocument( Node node ) {
		
		if ( node.getNodeType() != Node.DOCUMENT_NODE )
		{
			throw new XMLCRuntimeException( "Node must be a document node" );
		}
		
		final Document doc = (Document) node;
		
		try {
			
			final Field[] fields = getClass().getDeclaredFields();
			
			final int substStart = "$element_".length();
			
			for ( int i = 0; i < fields.length; i++ ) {
				
				final Field field = fields[ i ];
				
				if ( field.getName().startsWith( "$element_" ) ) {
					
					String id = field.getName().substring( substStart );
					
					Node idNode = doc.getElementById( id );
					
					if ( idNode == null ) {
						
						// Lowercases only the first letter, so ErrorMessage becomes errorMessage;
						// an id found in neither form leaves the field unchanged.
						id = id.substring( 0, 1 ).toLowerCase() + id.substring( 1 );
						
						idNode = doc.getElementById( id );
					}
					
					if ( idNode != null ) {
						
						field.set( this, idNode );
					}
				}
			}
		} catch (Exception e) {
			throw new XMLCRuntimeException("Error reflecting on element access fields", e);
		}
	}
}
