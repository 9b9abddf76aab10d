/*
 * Binds a document-details HTML page to one private field per element of interest, and gives each
 * a getter and, where the element holds text, a setText method. A page comes either from the
 * DocumentLoader as text/html in ISO-8859-1, or as a deep clone of another instance's document.
 * Right after a document is installed, syncAccessMethods is called, and syncWithDocument assigns
 * each $element_ field the node whose id matches the field name. Callers then fill labels and
 * values through the setters, and reach inputs, links, the image and the table through the
 * getters.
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
import org.w3c.dom.html.HTMLAnchorElement;
import org.w3c.dom.html.HTMLElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLTableElement;

public class DetailsHTML extends HTMLObjectImpl
	implements XMLObject, HTMLObject
{
	/**
	 * Each $element_ field is matched to the element whose id equals the text after the prefix,
	 * tried first as written and then with its first letter lowercased. Renaming a field, or the
	 * id in the page, breaks that match and leaves the field unset, so its getter returns null.
	 */
	private HTMLElement $element_ArchivedLabel;
	private HTMLInputElement $element_ArchivrdValue;
	private HTMLElement $element_AutoversionableLabel;
	private HTMLInputElement $element_AutovrsionableValue;
	private HTMLElement $element_BackLabel;
	private HTMLAnchorElement $element_BackLink;
	private HTMLElement $element_CheckedOutByLabel;
	private HTMLElement $element_CheckedOutByValueLabel;
	private HTMLElement $element_CreatedByLabel;
	private HTMLElement $element_CreatedByValueLabel;
	private HTMLElement $element_CreatedDateLabel;
	private HTMLElement $element_CreatedDateValueLabel;
	private HTMLElement $element_CuttentVersionNumberLabel;
	private HTMLElement $element_CuttentVersionNumberValueLabel;
	private HTMLElement $element_DeletedByLabel;
	private HTMLElement $element_DeletedByValueLabel;
	private HTMLElement $element_DeletedDateLabel;
	private HTMLElement $element_DeletedDateValueLabel;
	private HTMLElement $element_DocumentIdLabel;
	private HTMLElement $element_DocumentIdValueLabel;
	private HTMLElement $element_DocumentNameLabel;
	private HTMLElement $element_DocumentNameValueLabel;
	private HTMLAnchorElement $element_DocumentPreviewLink;
	private HTMLElement $element_FilePathLabel;
	private HTMLElement $element_FilePathValueLabel;
	private HTMLElement $element_Header;
	private HTMLElement $element_LastModifiedByLabel;
	private HTMLElement $element_LastModifiedByValueLabel;
	private HTMLElement $element_LastModifiedDateLabel;
	private HTMLElement $element_LastModifiedDateValueLabel;
	private HTMLElement $element_LockedByLabel;
	private HTMLElement $element_LockedByValueLabel;
	private HTMLTableElement $element_LogOut;
	private HTMLElement $element_LogoutLabel;
	private HTMLAnchorElement $element_LogoutLink;
	private HTMLElement $element_MainPageLabel;
	private HTMLElement $element_MimeTypeLabel;
	private HTMLElement $element_MimeTypeValueLabel;
	private HTMLImageElement $element_PreviewDocumentImage;
	private HTMLElement $element_SizeLabel;
	private HTMLElement $element_SizeValueLabel;
	private HTMLElement $element_TemplateLabel;
	private HTMLElement $element_TemplateNameLabel;
	private HTMLElement $element_TemplateNameValueLabel;
	private HTMLInputElement $element_TemplateValue;
	private HTMLElement $element_User;
	private HTMLElement $element_UserLabel;
	public static final String CLASS_logout = "logout";
	public static final String CLASS_previewDocumentImage = "previewDocumentImage";
	public static final String NAME_archivrd = "archivrd";
	public static final String NAME_autovrsionable = "autovrsionable";
	public static final String NAME_template = "template";
	
	/**
	 * buildDocument finds its page by passing getClass() to the loader, not through these
	 * constants, and nothing in this class reads them.
	 */
	public static final Class XMLC_GENERATED_CLASS = DetailsHTML.class;
	
	public static final String XMLC_SOURCE_FILE =
		"org/enhydra/dm/presentation/Details.html";
	
	/**
	 * Fetched from XMLCDomFactoryCache once, when the class is initialised, and shared by every
	 * instance through getDomFactory.
	 */
	private static final XMLCDomFactory fDOMFactory =
		XMLCDomFactoryCache.getFactory( LazyHTMLDomFactory.class );
		
	/**
	 * Assigned exactly once per object. The copy constructor reuses the source's loader, and
	 * buildDocument asks this loader for the page each time it runs.
	 */
	private final DocumentLoader fDocumentLoader;
	
	/**
	 * Creates a new XMLC generated class whose DOM is built from the
	 * document it was compiled from.
	 */
	public DetailsHTML() {
		
		this( StandardDocumentLoader.getInstance() );
		
		buildDocument();
	}
	
	/**
	 * This constructor is like the other constructor taking no arguments,
	 * but it allows for the document not be be built to allow an empty
	 * object to be constructed.
	 */
	public DetailsHTML( boolean buildDOM ) {
		
		this( StandardDocumentLoader.getInstance(), buildDOM );
	}
	
	/**
	 * Creates a copy holding a deep clone of the source's document.
	 */
	public DetailsHTML( final DetailsHTML src ) {
		
		// Shares the source's loader, so a later buildDocument on the copy reloads the page the
		// same way the source would.
		fDocumentLoader = src.getDocumentLoader();
		
		// Deep-clones the source's whole document and keeps its MIME type and encoding, so later
		// edits to the copy do not change src.
		setDocument( (Document) src.getDocument().cloneNode( true ),
					 src.getMIMEType(), src.getEncoding() );
		// Must come after setDocument, so the element fields of this new object point at nodes of
		// the clone. Fields are not copied from src, so without this step they would all stay
		// null.
		syncAccessMethods();
	}
	
	/**
	 * Every constructor except the copy constructor ends up here. With buildDOM false, no document
	 * is loaded, every $element_ field stays null, and the getters return null until buildDocument
	 * is called.
	 */
	public DetailsHTML( final DocumentLoader loader, boolean buildDOM ) {
		
		fDocumentLoader = loader;
		
		if ( buildDOM ) {
			
			buildDocument();
		}
	}
	
	/**
	 * Creates the object with the given loader and builds its document.
	 */
	public DetailsHTML( final DocumentLoader loader ) {
		
		this( loader, true );
	}
	
	/**
	 * The constructor calls this method to initialize the content of the XMLC
	 * document.
	 */
	public void buildDocument() {
		
		// Asks the loader for the page that belongs to the runtime class and installs it as
		// text/html in ISO-8859-1. The copy constructor later reads this pair back through
		// getMIMEType and getEncoding.
		setDocument( getDocumentLoader().getDocument( getClass() ),
					 "text/html", "ISO-8859-1" );
		// Runs after setDocument so the element fields match the document just installed; calling
		// buildDocument again replaces the document and binds the fields anew.
		syncAccessMethods();
	}
	
	public Node cloneNode( boolean deep ) {
		
		// The deep flag only goes to cloneDeepCheck. The copy returned always holds a full deep
		// clone, through the copy constructor, whatever the flag says.
		cloneDeepCheck( deep );
		return new DetailsHTML( this );
	}
	
	protected final DocumentLoader getDocumentLoader() {
		
		return fDocumentLoader;
	}
	
	protected final XMLCDomFactory getDomFactory() {
		
		return fDOMFactory;
	}
	
	/**
	 * Each getter returns the node last bound by syncWithDocument. It returns null when no
	 * document was built, or when the page has neither the exact id nor its lowercase-first form.
	 */
	public HTMLElement getElementArchivedLabel() {
		
		return $element_ArchivedLabel;
	}
	
	/**
	 * The input, table and image elements, like this one, have a getter but no setText method.
	 * Callers change their value, attributes or rows directly on the returned DOM node.
	 */
	public HTMLInputElement getElementArchivrdValue() {
		
		return $element_ArchivrdValue;
	}
	
	public HTMLElement getElementAutoversionableLabel() {
		
		return $element_AutoversionableLabel;
	}
	
	public HTMLInputElement getElementAutovrsionableValue() {
		
		return $element_AutovrsionableValue;
	}
	
	public HTMLElement getElementBackLabel() {
		
		return $element_BackLabel;
	}
	
	public HTMLAnchorElement getElementBackLink() {
		
		return $element_BackLink;
	}
	
	public HTMLElement getElementCheckedOutByLabel() {
		
		return $element_CheckedOutByLabel;
	}
	
	public HTMLElement getElementCheckedOutByValueLabel() {
		
		return $element_CheckedOutByValueLabel;
	}
	
	public HTMLElement getElementCreatedByLabel() {
		
		return $element_CreatedByLabel;
	}
	
	public HTMLElement getElementCreatedByValueLabel() {
		
		return $element_CreatedByValueLabel;
	}
	
	public HTMLElement getElementCreatedDateLabel() {
		
		return $element_CreatedDateLabel;
	}
	
	public HTMLElement getElementCreatedDateValueLabel() {
		
		return $element_CreatedDateValueLabel;
	}
	
	public HTMLElement getElementCuttentVersionNumberLabel() {
		
		return $element_CuttentVersionNumberLabel;
	}
	
	public HTMLElement getElementCuttentVersionNumberValueLabel() {
		
		return $element_CuttentVersionNumberValueLabel;
	}
	
	public HTMLElement getElementDeletedByLabel() {
		
		return $element_DeletedByLabel;
	}
	
	public HTMLElement getElementDeletedByValueLabel() {
		
		return $element_DeletedByValueLabel;
	}
	
	public HTMLElement getElementDeletedDateLabel() {
		
		return $element_DeletedDateLabel;
	}
	
	public HTMLElement getElementDeletedDateValueLabel() {
		
		return $element_DeletedDateValueLabel;
	}
	
	public HTMLElement getElementDocumentIdLabel() {
		
		return $element_DocumentIdLabel;
	}
	
	public HTMLElement getElementDocumentIdValueLabel() {
		
		return $element_DocumentIdValueLabel;
	}
	
	public HTMLElement getElementDocumentNameLabel() {
		
		return $element_DocumentNameLabel;
	}
	
	public HTMLElement getElementDocumentNameValueLabel() {
		
		return $element_DocumentNameValueLabel;
	}
	
	public HTMLAnchorElement getElementDocumentPreviewLink() {
		
		return $element_DocumentPreviewLink;
	}
	
	public HTMLElement getElementFilePathLabel() {
		
		return $element_FilePathLabel;
	}
	
	public HTMLElement getElementFilePathValueLabel() {
		
		return $element_FilePathValueLabel;
	}
	
	public HTMLElement getElementHeader() {
		
		return $element_Header;
	}
	
	public HTMLElement getElementLastModifiedByLabel() {
		
		return $element_LastModifiedByLabel;
	}
	
	public HTMLElement getElementLastModifiedByValueLabel() {
		
		return $element_LastModifiedByValueLabel;
	}
	
	public HTMLElement getElementLastModifiedDateLabel() {
		
		return $element_LastModifiedDateLabel;
	}
	
	public HTMLElement getElementLastModifiedDateValueLabel() {
		
		return $element_LastModifiedDateValueLabel;
	}
	
	public HTMLElement getElementLockedByLabel() {
		
		return $element_LockedByLabel;
	}
	
	public HTMLElement getElementLockedByValueLabel() {
		
		return $element_LockedByValueLabel;
	}
	
	public HTMLTableElement getElementLogOut() {
		
		return $element_LogOut;
	}
	
	public HTMLElement getElementLogoutLabel() {
		
		return $element_LogoutLabel;
	}
	
	public HTMLAnchorElement getElementLogoutLink() {
		
		return $element_LogoutLink;
	}
	
	public HTMLElement getElementMainPageLabel() {
		
		return $element_MainPageLabel;
	}
	
	public HTMLElement getElementMimeTypeLabel() {
		
		return $element_MimeTypeLabel;
	}
	
	public HTMLElement getElementMimeTypeValueLabel() {
		
		return $element_MimeTypeValueLabel;
	}
	
	public HTMLImageElement getElementPreviewDocumentImage() {
		
		return $element_PreviewDocumentImage;
	}
	
	public HTMLElement getElementSizeLabel() {
		
		return $element_SizeLabel;
	}
	
	public HTMLElement getElementSizeValueLabel() {
		
		return $element_SizeValueLabel;
	}
	
	public HTMLElement getElementTemplateLabel() {
		
		return $element_TemplateLabel;
	}
	
	public HTMLElement getElementTemplateNameLabel() {
		
		return $element_TemplateNameLabel;
	}
	
	public HTMLElement getElementTemplateNameValueLabel() {
		
		return $element_TemplateNameValueLabel;
	}
	
	public HTMLInputElement getElementTemplateValue() {
		
		return $element_TemplateValue;
	}
	
	public HTMLElement getElementUser() {
		
		return $element_User;
	}
	
	public HTMLElement getElementUserLabel() {
		
		return $element_UserLabel;
	}
	
	/**
	 * Each setText method hands its bound element to doSetText, so the text goes into whichever
	 * node the last binding found for that id.
	 */
	public void setTextArchivedLabel( String text ) {
		
		doSetText( $element_ArchivedLabel, text );
	}
	
	public void setTextAutoversionableLabel( String text ) {
		
		doSetText( $element_AutoversionableLabel, text );
	}
	
	public void setTextBackLabel( String text ) {
		
		doSetText( $element_BackLabel, text );
	}
	
	/**
	 * Changes the anchor's text only; its link target is reached through getElementBackLink.
	 */
	public void setTextBackLink( String text ) {
		
		doSetText( $element_BackLink, text );
	}
	
	public void setTextCheckedOutByLabel( String text ) {
		
		doSetText( $element_CheckedOutByLabel, text );
	}
	
	public void setTextCheckedOutByValueLabel( String text ) {
		
		doSetText( $element_CheckedOutByValueLabel, text );
	}
	
	public void setTextCreatedByLabel( String text ) {
		
		doSetText( $element_CreatedByLabel, text );
	}
	
	public void setTextCreatedByValueLabel( String text ) {
		
		doSetText( $element_CreatedByValueLabel, text );
	}
	
	public void setTextCreatedDateLabel( String text ) {
		
		doSetText( $element_CreatedDateLabel, text );
	}
	
	public void setTextCreatedDateValueLabel( String text ) {
		
		doSetText( $element_CreatedDateValueLabel, text );
	}
	
	public void setTextCuttentVersionNumberLabel( String text ) {
		
		doSetText( $element_CuttentVersionNumberLabel, text );
	}
	
	public void setTextCuttentVersionNumberValueLabel( String text ) {
		
		doSetText( $element_CuttentVersionNumberValueLabel, text );
	}
	
	public void setTextDeletedByLabel( String text ) {
		
		doSetText( $element_DeletedByLabel, text );
	}
	
	public void setTextDeletedByValueLabel( String text ) {
		
		doSetText( $element_DeletedByValueLabel, text );
	}
	
	public void setTextDeletedDateLabel( String text ) {
		
		doSetText( $element_DeletedDateLabel, text );
	}
	
	public void setTextDeletedDateValueLabel( String text ) {
		
		doSetText( $element_DeletedDateValueLabel, text );
	}
	
	public void setTextDocumentIdLabel( String text ) {
		
		doSetText( $element_DocumentIdLabel, text );
	}
	
	public void setTextDocumentIdValueLabel( String text ) {
		
		doSetText( $element_DocumentIdValueLabel, text );
	}
	
	public void setTextDocumentNameLabel( String text ) {
		
		doSetText( $element_DocumentNameLabel, text );
	}
	
	public void setTextDocumentNameValueLabel( String text ) {
		
		doSetText( $element_DocumentNameValueLabel, text );
	}
	
	public void setTextDocumentPreviewLink( String text ) {
		
		doSetText( $element_DocumentPreviewLink, text );
	}
	
	public void setTextFilePathLabel( String text ) {
		
		doSetText( $element_FilePathLabel, text );
	}
	
	public void setTextFilePathValueLabel( String text ) {
		
		doSetText( $element_FilePathValueLabel, text );
	}
	
	public void setTextHeader( String text ) {
		
		doSetText( $element_Header, text );
	}
	
	public void setTextLastModifiedByLabel( String text ) {
		
		doSetText( $element_LastModifiedByLabel, text );
	}
	
	public void setTextLastModifiedByValueLabel( String text ) {
		
		doSetText( $element_LastModifiedByValueLabel, text );
	}
	
	public void setTextLastModifiedDateLabel( String text ) {
		
		doSetText( $element_LastModifiedDateLabel, text );
	}
	
	public void setTextLastModifiedDateValueLabel( String text ) {
		
		doSetText( $element_LastModifiedDateValueLabel, text );
	}
	
	public void setTextLockedByLabel( String text ) {
		
		doSetText( $element_LockedByLabel, text );
	}
	
	public void setTextLockedByValueLabel( String text ) {
		
		doSetText( $element_LockedByValueLabel, text );
	}
	
	public void setTextLogoutLabel( String text ) {
		
		doSetText( $element_LogoutLabel, text );
	}
	
	public void setTextLogoutLink( String text ) {
		
		doSetText( $element_LogoutLink, text );
	}
	
	public void setTextMainPageLabel( String text ) {
		
		doSetText( $element_MainPageLabel, text );
	}
	
	public void setTextMimeTypeLabel( String text ) {
		
		doSetText( $element_MimeTypeLabel, text );
	}
	
	public void setTextMimeTypeValueLabel( String text ) {
		
		doSetText( $element_MimeTypeValueLabel, text );
	}
	
	public void setTextSizeLabel( String text ) {
		
		doSetText( $element_SizeLabel, text );
	}
	
	public void setTextSizeValueLabel( String text ) {
		
		doSetText( $element_SizeValueLabel, text );
	}
	
	public void setTextTemplateLabel( String text ) {
		
		doSetText( $element_TemplateLabel, text );
	}
	
	public void setTextTemplateNameLabel( String text ) {
		
		doSetText( $element_TemplateNameLabel, text );
	}
	
	public void setTextTemplateNameValueLabel( String text ) {
		
		doSetText( $element_TemplateNameValueLabel, text );
	}
	
	public void setTextUser( String text ) {
		
		doSetText( $element_User, text );
	}
	
	public void setTextUserLabel( String text ) {
		
		doSetText( $element_UserLabel, text );
	}
	
	/**
	 * Binds every declared $element_ field to the element with the matching id in the given
	 * document. It accepts only a document node and wraps any reflection failure in
	 * XMLCRuntimeException.
	 */
	protected void syncWithDocument( Node node ) {
		
		// A node that is not a document is rejected before any field is touched.
		if ( node.getNodeType() != Node.DOCUMENT_NODE )
		{
			throw new XMLCRuntimeException( "Node must be a document node" );
		}
		
		final Document doc = (Document) node;
		
		try {
			
			// Returns the runtime class's own fields, including the static constants and the
			// loader field; the prefix test below skips those.
			final Field[] fields = getClass().getDeclaredFields();
			
			// The prefix is 9 characters long, so the field $element_SizeLabel yields the id
			// SizeLabel.
			final int substStart = "$element_".length();
			
			for ( int i = 0; i < fields.length; i++ ) {
				
				final Field field = fields[ i ];
				
				if ( field.getName().startsWith( "$element_" ) ) {
					
					String id = field.getName().substring( substStart );
					
					Node idNode = doc.getElementById( id );
					
					// The second try lowercases only the first letter, so ArchivedLabel becomes
					// archivedLabel. The page may use either form, but no other casing.
					if ( idNode == null ) {
						
						id = id.substring( 0, 1 ).toLowerCase() + id.substring( 1 );
						
						idNode = doc.getElementById( id );
					}
					
					// An id missing in both forms leaves the field as it was. A node that is found
					// but is not of the field's DOM type makes field.set throw.
					if ( idNode != null ) {
						
						field.set( this, idNode );
					}
				}
			}
		} catch (Exception e) {
			// Reached on any reflection error, including a type mismatch such as a non-input
			// element carrying the id ArchivrdValue.
			throw new XMLCRuntimeException("Error reflecting on element access fields", e);
		}
	}
}
