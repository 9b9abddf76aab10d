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

/**
 * Page object for Error.html. The template has no element ids, so there are no $element_
 * fields for syncWithDocument to bind.
 */
public class ErrorHTML extends HTMLObjectImpl
	implements XMLObject, HTMLObject
{
	public static final Class XMLC_GENERATED_CLASS = ErrorHTML.class;
	
	public static final String XMLC_SOURCE_FILE =
		"org/enhydra/dm/presentation/Error.html";
	
	/**
	 * One factory is shared by all instances of the class.
	 */
	private static final XMLCDomFactory fDOMFactory =
		XMLCDomFactoryCache.getFactory( LazyHTMLDomFactory.class );
		
	/**
	 * Set on every constructor path and shared by copies.
	 */
	private final DocumentLoader fDocumentLoader;
	
	/**
	 * Creates a new XMLC generated class whose DOM is built from the
	 * document it was compiled from.
	 */
	public ErrorHTML() {
		
		this( StandardDocumentLoader.getInstance() );
		
		buildDocument();
	}
	
	/**
	 * This constructor is like the other constructor taking no arguments,
	 * but it allows for the document not be be built to allow an empty
	 * object to be constructed.
	 */
	public ErrorHTML( boolean buildDOM ) {
		
		// With false, no document is set until buildDocument or setDocument is called.
		this( StandardDocumentLoader.getInstance(), buildDOM );
	}
	
	/**
	 * Creates a copy holding a deep clone of the source's document.
	 */
	public ErrorHTML( final ErrorHTML src ) {
		
		// The copy uses the same loader as the source.
		fDocumentLoader = src.getDocumentLoader();
		
		// The deep clone keeps the copy's edits separate from the source. syncAccessMethods must
		// run after setDocument so the fields refer to the cloned nodes.
		setDocument( (Document) src.getDocument().cloneNode( true ),
					 src.getMIMEType(), src.getEncoding() );
		syncAccessMethods();
	}
	
	/**
	 * The loader is kept as given. With buildDOM false the object has no document until one is
	 * built or set.
	 */
	public ErrorHTML( final DocumentLoader loader, boolean buildDOM ) {
		
		fDocumentLoader = loader;
		
		if ( buildDOM ) {
			
			buildDocument();
		}
	}
	
	/**
	 * Creates the object with the given loader and builds its document.
	 */
	public ErrorHTML( final DocumentLoader loader ) {
		
		this( loader, true );
	}
	
	/**
	 * The constructor calls this method to initialize the content of the XMLC
	 * document.
	 */
	public void buildDocument() {
		
		// The MIME type and encoding are fixed. syncAccessMethods rebinds the fields after the
		// document is set.
		setDocument( getDocumentLoader().getDocument( getClass() ),
					 "text/html", "ISO-8859-1" );
		syncAccessMethods();
	}
	
	/**
	 * The copy constructor always clones the whole document, so the result is a deep copy whatever
	 * deep says past the check.
	 */
	public Node cloneNode( boolean deep ) {
		
		cloneDeepCheck( deep );
		return new ErrorHTML( this );
	}
	
	/**
	 * Being final, this cannot be overridden, so buildDocument always loads through the loader set
	 * at construction.
	 */
	protected final DocumentLoader getDocumentLoader() {
		
		return fDocumentLoader;
	}
	
	protected final XMLCDomFactory getDomFactory() {
		
		return fDOMFactory;
	}
	
	protected void syncWithDocument( Node node ) {
		
		// Only a document node supports getElementById.
		if ( node.getNodeType() != Node.DOCUMENT_NODE )
		{
			throw new XMLCRuntimeException( "Node must be a document node" );
		}
		
		final Document doc = (Document) node;
		
		try {
			
			// Only fields declared by the runtime class are scanned.
			final Field[] fields = getClass().getDeclaredFields();
			
			// The prefix is 9 characters long, so a field "$element_Title" looks up the id
			// "Title".
			final int substStart = "$element_".length();
			
			for ( int i = 0; i < fields.length; i++ ) {
				
				final Field field = fields[ i ];
				
				if ( field.getName().startsWith( "$element_" ) ) {
					
					String id = field.getName().substring( substStart );
					
					Node idNode = doc.getElementById( id );
					
					if ( idNode == null ) {
						
						// The lookup is retried with a lower-cased first letter. For example,
						// "StackTrace" becomes "stackTrace".
						id = id.substring( 0, 1 ).toLowerCase() + id.substring( 1 );
						
						idNode = doc.getElementById( id );
					}
					
					// If no element is found, the field keeps its previous value.
					if ( idNode != null ) {
						
						field.set( this, idNode );
					}
				}
			}
		} catch (Exception e) {
			// Any reflection failure, such as an element of the wrong type for a field, is wrapped
			// here.
			throw new XMLCRuntimeException("Error reflecting on element access fields", e);
		}
	}
}
