/*
 * Holds an HTML page as a DOM document and gives callers typed access to its elements that carry
 * ids, through one private field, one getter and sometimes one text setter per element. A
 * constructor either has a DocumentLoader build the page for this class or deep-copies another
 * instance's tree. After each setDocument, syncAccessMethods runs so that the element fields can
 * follow the new tree. syncWithDocument fills those fields by reflection: the rest of each field's
 * name is used as an element id. Callers then read or change the bound elements through the
 * getters and the setText methods.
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
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLIFrameElement;
import org.w3c.dom.html.HTMLImageElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLLabelElement;
import org.w3c.dom.html.HTMLObjectElement;
import org.w3c.dom.html.HTMLOptionElement;
import org.w3c.dom.html.HTMLSelectElement;
import org.w3c.dom.html.HTMLTableCellElement;
import org.w3c.dom.html.HTMLTableElement;
import org.w3c.dom.html.HTMLTableRowElement;

/**
 * The class is both a DOM node and an HTMLObject, so cloneNode must return another ManagerHTML
 * instead of a bare node copy.
 */
public class ManagerHTML
    extends HTMLObjectImpl
    implements XMLObject, HTMLObject
{
    /**
     * Each field starting with $element_ is bound by name. syncWithDocument strips the
     * nine-character prefix and looks up the rest as an id, first as written and then with its
     * first letter lowercased. Renaming a field therefore changes which element it binds to. The
     * found node must be an instance of the field's declared type, or Field.set fails and the
     * whole sync fails.
     */
    private HTMLTableElement $element_ActTable;
    private HTMLInputElement $element_AllowedExtensions;
    private HTMLImageElement $element_ArchivedImage;
    private HTMLAnchorElement $element_ArchivedLink;
    private HTMLImageElement $element_C2cImage;
    private HTMLAnchorElement $element_C2cLink;
    private HTMLInputElement $element_ChangeSelectionCheckbox;
    private HTMLImageElement $element_CheckinImage;
    private HTMLAnchorElement $element_CheckinLink;
    private HTMLImageElement $element_CheckoutImage;
    private HTMLAnchorElement $element_CheckoutLink;
    private HTMLFormElement $element_ContentForm;
    private HTMLInputElement $element_ContentMode;
    /**
     * The spelling CrateHeader is used as it stands by the lookup, so this field binds to an
     * element whose id is exactly CrateHeader or crateHeader.
     */
    private HTMLElement $element_CrateHeader;
    private HTMLFormElement $element_CreateForm;
    private HTMLInputElement $element_CreateMode;
    private HTMLTableElement $element_CreateTable;
    private HTMLImageElement $element_CreateVersionImage;
    private HTMLAnchorElement $element_CreateVersionLink;
    /**
     * Only the first letter is lowercased on the retry, so this field is looked up as DMT and then
     * as dMT, never as dmt.
     */
    private HTMLObjectElement $element_DMT;
    private HTMLImageElement $element_DeleteImage;
    private HTMLAnchorElement $element_DeleteLink;
    private HTMLAnchorElement $element_DocumentDetailLink;
    private HTMLTableCellElement $element_DocumentId;
    private HTMLTableCellElement $element_DocumentLastModifiedDate;
    /**
     * Declared as a plain HTMLElement, so any HTML element with a matching id can bind here
     * without a type error in Field.set.
     */
    private HTMLElement $element_DocumentName;
    private HTMLTableRowElement $element_DocumentRow;
    private HTMLTableCellElement $element_DocumentSize;
    private HTMLTableElement $element_DocumentTable;
    private HTMLFormElement $element_DocumentsForm;
    private HTMLImageElement $element_DownloadImage;
    private HTMLAnchorElement $element_DownloadLink;
    private HTMLIFrameElement $element_Dummyfrm;
    private HTMLImageElement $element_DuplicateImage;
    private HTMLAnchorElement $element_DuplicateLink;
    private HTMLImageElement $element_EditImage;
    private HTMLAnchorElement $element_EditLink;
    private HTMLTableElement $element_FlagsTable;
    private HTMLTableElement $element_FoTable;
    private HTMLImageElement $element_IsArchivedImage;
    private HTMLLabelElement $element_LabelLangDE;
    private HTMLLabelElement $element_LabelLangEN;
    private HTMLInputElement $element_LangDE;
    private HTMLInputElement $element_LangEN;
    private HTMLTableElement $element_LegendTable;
    private HTMLElement $element_ListHeader;
    private HTMLImageElement $element_LockImage;
    private HTMLTableElement $element_LogOut;
    private HTMLAnchorElement $element_LogoutLink;
    private HTMLImageElement $element_MassDeleteImg;
    private HTMLAnchorElement $element_MassDeleteLink;
    private HTMLImageElement $element_MassSendAsAttachmentImg;
    private HTMLAnchorElement $element_MassSendAsAttachmentLink;
    private HTMLInputElement $element_NewDocumentName;
    private HTMLTableRowElement $element_NewPdf;
    private HTMLInputElement $element_NewPdfCh;
    private HTMLAnchorElement $element_ReadLink;
    private HTMLTableElement $element_RecycleBin;
    private HTMLAnchorElement $element_RecycleBinLink;
    private HTMLImageElement $element_SaaImage;
    private HTMLAnchorElement $element_SaaLink;
    private HTMLImageElement $element_SabImage;
    private HTMLAnchorElement $element_SabLink;
    private HTMLInputElement $element_SelectDocCheckbox;
    private HTMLInputElement $element_SubmitCreate;
    private HTMLInputElement $element_SubmitFile;
    /**
     * As with CrateHeader, the ids tried are SwichMode and then swichMode, spelled exactly as the
     * field is.
     */
    private HTMLElement $element_SwichMode;
    private HTMLAnchorElement $element_SwichModeLink;
    private HTMLImageElement $element_SwitchVersionableImage;
    /**
     * The ids tried are SwithcVersionableLink and then swithcVersionableLink. A different spelling
     * in the page leaves this field unbound.
     */
    private HTMLAnchorElement $element_SwithcVersionableLink;
    private HTMLElement $element_TemplateName;
    private HTMLTableCellElement $element_Templates;
    private HTMLSelectElement $element_TemplatesCb;
    private HTMLOptionElement $element_TemplatesOption;
    private HTMLImageElement $element_UnCheckoutImage;
    private HTMLAnchorElement $element_UnCheckoutLink;
    private HTMLInputElement $element_UploadDocument;
    private HTMLElement $element_UploadHeader;
    private HTMLTableElement $element_UploadTable;
    private HTMLElement $element_User;
    private HTMLImageElement $element_VersionableImage;
    private HTMLImageElement $element_VersionsImage;
    private HTMLAnchorElement $element_VersionsLink;
    
    /**
     * Class-attribute strings for callers. No code in this class reads any of the CLASS_ or NAME_
     * constants.
     */
    public static final String CLASS_activexA = "activexA";
    public static final String CLASS_activexDIV = "activexDIV";
    public static final String CLASS_documentRow = "documentRow";
    public static final String CLASS_headerRow = "headerRow";
    public static final String CLASS_hidden = "hidden";
    public static final String CLASS_labelText = "labelText";
    public static final String CLASS_link_text = "link_text";
    public static final String CLASS_logout = "logout";
    public static final String CLASS_valueText = "valueText";
    /**
     * NAME_ constants hold name-attribute strings that callers can use, for example when reading
     * submitted form fields. The element lookup never uses them, since it works only from field
     * names and ids.
     */
    public static final String NAME_DMT = "DMT";
    public static final String NAME_allowedExtensions = "allowedExtensions";
    public static final String NAME_changeSelectionCheckbox = "changeSelectionCheckbox";
    public static final String NAME_contentForm = "contentForm";
    public static final String NAME_createForm = "createForm";
    public static final String NAME_documentsForm = "documentsForm";
    public static final String NAME_dummyfrm = "dummyfrm";
    public static final String NAME_lang = "lang";
    public static final String NAME_mode = "mode";
    public static final String NAME_name = "name";
    public static final String NAME_newPdfCh = "newPdfCh";
    public static final String NAME_selectDoc = "selectDoc";
    public static final String NAME_submit = "submit";
    public static final String NAME_submitCreate = "submitCreate";
    public static final String NAME_templateId = "templateId";
    public static final String NAME_uploadDocument = "uploadDocument";
    
    /**
     * Refers to this class itself and is exposed as a public constant.
     */
    public static final Class XMLC_GENERATED_CLASS = ManagerHTML.class;
    
    /**
     * A resource path given as a public string; nothing in this class reads it.
     */
    public static final String XMLC_SOURCE_FILE = "org/enhydra/dm/presentation/Manager.html";
    
    /**
     * Static, so one factory is fetched from XMLCDomFactoryCache when the class is initialised and
     * shared by every instance through getDomFactory.
     */
    private static final XMLCDomFactory fDOMFactory = XMLCDomFactoryCache.getFactory(LazyHTMLDomFactory.class);
    
    /**
     * Set exactly once in each constructor; the copy constructor reuses the source instance's
     * loader instead of the standard one.
     */
    private final DocumentLoader fDocumentLoader;
    
    /**
     * Uses the shared StandardDocumentLoader instance and then calls buildDocument, so a new
     * instance built this way has its DOM set and its fields synced when the constructor returns.
     */
    public ManagerHTML() {
        this(StandardDocumentLoader.getInstance());
        buildDocument();
    }
    
    /**
     * With buildDOM false, neither setDocument nor syncAccessMethods runs, so every element field
     * stays null and every getter returns null until buildDocument is called.
     */
    public ManagerHTML(boolean buildDOM) {
        this(StandardDocumentLoader.getInstance(), buildDOM);
    }
    
    /**
     * Copy constructor used by cloneNode. The source tree is cloned deep, so edits to the copy do
     * not touch the source. The MIME type and encoding come from the source rather than being
     * fixed. syncAccessMethods runs last, because until then the new instance's element fields are
     * all still null.
     */
    public ManagerHTML(ManagerHTML src) {
        fDocumentLoader = src.getDocumentLoader();
        setDocument((Document)src.getDocument().cloneNode(true),
                    src.getMIMEType(), src.getEncoding());
        syncAccessMethods();
    }
    
    /**
     * Main constructor, which every other constructor except the copy one reaches. If buildDOM is
     * true the loader must be non-null, since buildDocument calls getDocument on it at once.
     */
    public ManagerHTML(DocumentLoader loader, boolean buildDOM) {
        fDocumentLoader = loader;
        if (buildDOM) {
            buildDocument();
        }
    }
    
    /**
     * Same as passing true for buildDOM, so the page is built right away with the given loader.
     */
    public ManagerHTML(DocumentLoader loader) {
        this(loader, true);
    }
    
    /**
     * The loader is asked for the document by runtime class, via getClass(), so a subclass
     * instance requests its own class's page. The MIME type text/html and the encoding ISO-8859-1
     * are fixed here. The sync must come after setDocument, because it binds the fields to the
     * document that was just installed. Calling this again replaces the tree and triggers a fresh
     * sync.
     */
    public void buildDocument() {
        setDocument(getDocumentLoader().getDocument(getClass()),
                    "text/html", "ISO-8859-1");
        syncAccessMethods();
    }
    
    /**
     * The inherited cloneDeepCheck sees the deep flag first. The copy itself always clones the
     * whole tree, because the copy constructor calls cloneNode(true) whatever flag was passed
     * here.
     */
    public Node cloneNode(boolean deep) {
        cloneDeepCheck(deep);
        return new ManagerHTML(this);
    }
    
    /**
     * Final, so subclasses can read the loader but cannot replace how buildDocument gets it.
     */
    protected final DocumentLoader getDocumentLoader() {
        return fDocumentLoader;
    }
    
    /**
     * Returns the shared static factory; being final, every instance of this class and of any
     * subclass gets the same one.
     */
    protected final XMLCDomFactory getDomFactory() {
        return fDOMFactory;
    }
    
    /**
     * Each getter returns the element bound by the last sync. It returns null if no element with a
     * matching id was found or if the DOM was never built. Callers should check for null before
     * using the result.
     */
    public HTMLTableElement getElementActTable() {
        return $element_ActTable;
    }
    
    public HTMLInputElement getElementAllowedExtensions() {
        return $element_AllowedExtensions;
    }
    
    public HTMLImageElement getElementArchivedImage() {
        return $element_ArchivedImage;
    }
    
    public HTMLAnchorElement getElementArchivedLink() {
        return $element_ArchivedLink;
    }
    
    public HTMLImageElement getElementC2cImage() {
        return $element_C2cImage;
    }
    
    public HTMLAnchorElement getElementC2cLink() {
        return $element_C2cLink;
    }
    
    public HTMLInputElement getElementChangeSelectionCheckbox() {
        return $element_ChangeSelectionCheckbox;
    }
    
    public HTMLImageElement getElementCheckinImage() {
        return $element_CheckinImage;
    }
    
    public HTMLAnchorElement getElementCheckinLink() {
        return $element_CheckinLink;
    }
    
    public HTMLImageElement getElementCheckoutImage() {
        return $element_CheckoutImage;
    }
    
    public HTMLAnchorElement getElementCheckoutLink() {
        return $element_CheckoutLink;
    }
    
    public HTMLFormElement getElementContentForm() {
        return $element_ContentForm;
    }
    
    public HTMLInputElement getElementContentMode() {
        return $element_ContentMode;
    }
    
    public HTMLElement getElementCrateHeader() {
        return $element_CrateHeader;
    }
    
    public HTMLFormElement getElementCreateForm() {
        return $element_CreateForm;
    }
    
    public HTMLInputElement getElementCreateMode() {
        return $element_CreateMode;
    }
    
    public HTMLTableElement getElementCreateTable() {
        return $element_CreateTable;
    }
    
    public HTMLImageElement getElementCreateVersionImage() {
        return $element_CreateVersionImage;
    }
    
    public HTMLAnchorElement getElementCreateVersionLink() {
        return $element_CreateVersionLink;
    }
    
    public HTMLObjectElement getElementDMT() {
        return $element_DMT;
    }
    
    public HTMLImageElement getElementDeleteImage() {
        return $element_DeleteImage;
    }
    
    public HTMLAnchorElement getElementDeleteLink() {
        return $element_DeleteLink;
    }
    
    public HTMLAnchorElement getElementDocumentDetailLink() {
        return $element_DocumentDetailLink;
    }
    
    /**
     * Typed as a table cell, so the id that binds here must belong to a td or th element, or the
     * sync fails with a type error.
     */
    public HTMLTableCellElement getElementDocumentId() {
        return $element_DocumentId;
    }
    
    public HTMLTableCellElement getElementDocumentLastModifiedDate() {
        return $element_DocumentLastModifiedDate;
    }
    
    public HTMLElement getElementDocumentName() {
        return $element_DocumentName;
    }
    
    /**
     * Returns the node inside the live document, not a copy, so changes made through it show up in
     * this page's tree.
     */
    public HTMLTableRowElement getElementDocumentRow() {
        return $element_DocumentRow;
    }
    
    public HTMLTableCellElement getElementDocumentSize() {
        return $element_DocumentSize;
    }
    
    public HTMLTableElement getElementDocumentTable() {
        return $element_DocumentTable;
    }
    
    public HTMLFormElement getElementDocumentsForm() {
        return $element_DocumentsForm;
    }
    
    public HTMLImageElement getElementDownloadImage() {
        return $element_DownloadImage;
    }
    
    public HTMLAnchorElement getElementDownloadLink() {
        return $element_DownloadLink;
    }
    
    public HTMLIFrameElement getElementDummyfrm() {
        return $element_Dummyfrm;
    }
    
    public HTMLImageElement getElementDuplicateImage() {
        return $element_DuplicateImage;
    }
    
    public HTMLAnchorElement getElementDuplicateLink() {
        return $element_DuplicateLink;
    }
    
    public HTMLImageElement getElementEditImage() {
        return $element_EditImage;
    }
    
    public HTMLAnchorElement getElementEditLink() {
        return $element_EditLink;
    }
    
    public HTMLTableElement getElementFlagsTable() {
        return $element_FlagsTable;
    }
    
    public HTMLTableElement getElementFoTable() {
        return $element_FoTable;
    }
    
    public HTMLImageElement getElementIsArchivedImage() {
        return $element_IsArchivedImage;
    }
    
    public HTMLLabelElement getElementLabelLangDE() {
        return $element_LabelLangDE;
    }
    
    public HTMLLabelElement getElementLabelLangEN() {
        return $element_LabelLangEN;
    }
    
    public HTMLInputElement getElementLangDE() {
        return $element_LangDE;
    }
    
    public HTMLInputElement getElementLangEN() {
        return $element_LangEN;
    }
    
    public HTMLTableElement getElementLegendTable() {
        return $element_LegendTable;
    }
    
    public HTMLElement getElementListHeader() {
        return $element_ListHeader;
    }
    
    public HTMLImageElement getElementLockImage() {
        return $element_LockImage;
    }
    
    public HTMLTableElement getElementLogOut() {
        return $element_LogOut;
    }
    
    public HTMLAnchorElement getElementLogoutLink() {
        return $element_LogoutLink;
    }
    
    public HTMLImageElement getElementMassDeleteImg() {
        return $element_MassDeleteImg;
    }
    
    public HTMLAnchorElement getElementMassDeleteLink() {
        return $element_MassDeleteLink;
    }
    
    public HTMLImageElement getElementMassSendAsAttachmentImg() {
        return $element_MassSendAsAttachmentImg;
    }
    
    public HTMLAnchorElement getElementMassSendAsAttachmentLink() {
        return $element_MassSendAsAttachmentLink;
    }
    
    public HTMLInputElement getElementNewDocumentName() {
        return $element_NewDocumentName;
    }
    
    public HTMLTableRowElement getElementNewPdf() {
        return $element_NewPdf;
    }
    
    public HTMLInputElement getElementNewPdfCh() {
        return $element_NewPdfCh;
    }
    
    public HTMLAnchorElement getElementReadLink() {
        return $element_ReadLink;
    }
    
    public HTMLTableElement getElementRecycleBin() {
        return $element_RecycleBin;
    }
    
    public HTMLAnchorElement getElementRecycleBinLink() {
        return $element_RecycleBinLink;
    }
    
    public HTMLImageElement getElementSaaImage() {
        return $element_SaaImage;
    }
    
    public HTMLAnchorElement getElementSaaLink() {
        return $element_SaaLink;
    }
    
    public HTMLImageElement getElementSabImage() {
        return $element_SabImage;
    }
    
    public HTMLAnchorElement getElementSabLink() {
        return $element_SabLink;
    }
    
    public HTMLInputElement getElementSelectDocCheckbox() {
        return $element_SelectDocCheckbox;
    }
    
    public HTMLInputElement getElementSubmitCreate() {
        return $element_SubmitCreate;
    }
    
    public HTMLInputElement getElementSubmitFile() {
        return $element_SubmitFile;
    }
    
    public HTMLElement getElementSwichMode() {
        return $element_SwichMode;
    }
    
    public HTMLAnchorElement getElementSwichModeLink() {
        return $element_SwichModeLink;
    }
    
    public HTMLImageElement getElementSwitchVersionableImage() {
        return $element_SwitchVersionableImage;
    }
    
    public HTMLAnchorElement getElementSwithcVersionableLink() {
        return $element_SwithcVersionableLink;
    }
    
    public HTMLElement getElementTemplateName() {
        return $element_TemplateName;
    }
    
    public HTMLTableCellElement getElementTemplates() {
        return $element_Templates;
    }
    
    /**
     * The select element and its option are separate fields. Each binds independently by id, so
     * one can be found while the other stays null.
     */
    public HTMLSelectElement getElementTemplatesCb() {
        return $element_TemplatesCb;
    }
    
    public HTMLOptionElement getElementTemplatesOption() {
        return $element_TemplatesOption;
    }
    
    public HTMLImageElement getElementUnCheckoutImage() {
        return $element_UnCheckoutImage;
    }
    
    public HTMLAnchorElement getElementUnCheckoutLink() {
        return $element_UnCheckoutLink;
    }
    
    public HTMLInputElement getElementUploadDocument() {
        return $element_UploadDocument;
    }
    
    public HTMLElement getElementUploadHeader() {
        return $element_UploadHeader;
    }
    
    public HTMLTableElement getElementUploadTable() {
        return $element_UploadTable;
    }
    
    public HTMLElement getElementUser() {
        return $element_User;
    }
    
    public HTMLImageElement getElementVersionableImage() {
        return $element_VersionableImage;
    }
    
    public HTMLImageElement getElementVersionsImage() {
        return $element_VersionsImage;
    }
    
    public HTMLAnchorElement getElementVersionsLink() {
        return $element_VersionsLink;
    }
    
    /**
     * Each setText method passes its field's current value to the inherited doSetText, so it acts
     * on whichever element the last sync bound. Only the fields that have such a method can be
     * changed this way; no table, row, input, image or select field has a setter.
     */
    public void setTextArchivedLink(final String text) {
        doSetText($element_ArchivedLink, text);
    }
    
    public void setTextC2cLink(final String text) {
        doSetText($element_C2cLink, text);
    }
    
    public void setTextCheckinLink(final String text) {
        doSetText($element_CheckinLink, text);
    }
    
    public void setTextCheckoutLink(final String text) {
        doSetText($element_CheckoutLink, text);
    }
    
    public void setTextContentForm(final String text) {
        doSetText($element_ContentForm, text);
    }
    
    public void setTextCrateHeader(final String text) {
        doSetText($element_CrateHeader, text);
    }
    
    public void setTextCreateForm(final String text) {
        doSetText($element_CreateForm, text);
    }
    
    public void setTextCreateVersionLink(final String text) {
        doSetText($element_CreateVersionLink, text);
    }
    
    public void setTextDMT(final String text) {
        doSetText($element_DMT, text);
    }
    
    public void setTextDeleteLink(final String text) {
        doSetText($element_DeleteLink, text);
    }
    
    public void setTextDocumentDetailLink(final String text) {
        doSetText($element_DocumentDetailLink, text);
    }
    
    /**
     * Targets a table cell, so the cell's content changes while its position in the row stays the
     * same.
     */
    public void setTextDocumentId(final String text) {
        doSetText($element_DocumentId, text);
    }
    
    public void setTextDocumentLastModifiedDate(final String text) {
        doSetText($element_DocumentLastModifiedDate, text);
    }
    
    public void setTextDocumentName(final String text) {
        doSetText($element_DocumentName, text);
    }
    
    public void setTextDocumentSize(final String text) {
        doSetText($element_DocumentSize, text);
    }
    
    public void setTextDocumentsForm(final String text) {
        doSetText($element_DocumentsForm, text);
    }
    
    public void setTextDownloadLink(final String text) {
        doSetText($element_DownloadLink, text);
    }
    
    /**
     * Takes the iframe field like any other; which node is changed depends only on the last
     * binding.
     */
    public void setTextDummyfrm(final String text) {
        doSetText($element_Dummyfrm, text);
    }
    
    public void setTextDuplicateLink(final String text) {
        doSetText($element_DuplicateLink, text);
    }
    
    public void setTextEditLink(final String text) {
        doSetText($element_EditLink, text);
    }
    
    public void setTextLabelLangDE(final String text) {
        doSetText($element_LabelLangDE, text);
    }
    
    public void setTextLabelLangEN(final String text) {
        doSetText($element_LabelLangEN, text);
    }
    
    public void setTextListHeader(final String text) {
        doSetText($element_ListHeader, text);
    }
    
    public void setTextLogoutLink(final String text) {
        doSetText($element_LogoutLink, text);
    }
    
    public void setTextMassDeleteLink(final String text) {
        doSetText($element_MassDeleteLink, text);
    }
    
    public void setTextMassSendAsAttachmentLink(final String text) {
        doSetText($element_MassSendAsAttachmentLink, text);
    }
    
    public void setTextReadLink(final String text) {
        doSetText($element_ReadLink, text);
    }
    
    public void setTextRecycleBinLink(final String text) {
        doSetText($element_RecycleBinLink, text);
    }
    
    public void setTextSaaLink(final String text) {
        doSetText($element_SaaLink, text);
    }
    
    public void setTextSabLink(final String text) {
        doSetText($element_SabLink, text);
    }
    
    public void setTextSwichMode(final String text) {
        doSetText($element_SwichMode, text);
    }
    
    public void setTextSwichModeLink(final String text) {
        doSetText($element_SwichModeLink, text);
    }
    
    public void setTextSwithcVersionableLink(final String text) {
        doSetText($element_SwithcVersionableLink, text);
    }
    
    public void setTextTemplateName(final String text) {
        doSetText($element_TemplateName, text);
    }
    
    public void setTextTemplates(final String text) {
        doSetText($element_Templates, text);
    }
    
    /**
     * Changes the single bound option element, not the select list that holds it.
     */
    public void setTextTemplatesOption(final String text) {
        doSetText($element_TemplatesOption, text);
    }
    
    public void setTextUnCheckoutLink(final String text) {
        doSetText($element_UnCheckoutLink, text);
    }
    
    public void setTextUploadHeader(final String text) {
        doSetText($element_UploadHeader, text);
    }
    
    public void setTextUser(final String text) {
        doSetText($element_User, text);
    }
    
    public void setTextVersionsLink(final String text) {
        doSetText($element_VersionsLink, text);
    }
    
    /**
     * Fills the $element_ fields from the given document, and takes only a document node: 9 is the
     * DOM code for a document node, and any other node type is rejected with an
     * XMLCRuntimeException before any field is touched.
     */
    protected void syncWithDocument(final Node node) {
        if (node.getNodeType() != 9) {
            throw new XMLCRuntimeException("Node must be a document node");
        }
        final Document doc = (Document)node;
        try {
            // getClass() is the runtime class, and getDeclaredFields lists only fields declared by
            // that exact class. The scan therefore covers this class's fields only when the
            // instance is a ManagerHTML itself. The order of the array does not matter, because
            // each field is bound on its own.
            final Field[] fs = this.getClass().getDeclaredFields();
            // The prefix $element_ is nine characters long. For example, $element_ActTable gives
            // the id ActTable.
            final int substStart = "$element_".length();
            for (int i = 0; i < fs.length; ++i) {
                final Field f = fs[i];
                // Static constants such as CLASS_hidden and fields such as fDOMFactory fail this
                // prefix test and are skipped.
                if (f.getName().startsWith("$element_")) {
                    String id = f.getName().substring(substStart);
                    Node idNode = doc.getElementById(id);
                    if (idNode == null) {
                        // Fallback id with only the first letter lowercased. For example, ActTable
                        // becomes actTable and C2cImage becomes c2cImage.
                        id = id.substring(0, 1).toLowerCase() + id.substring(1);
                        idNode = doc.getElementById(id);
                    }
                    // If neither id matches, the field is left as it was: null on a fresh
                    // instance, or the element from an earlier sync if one ran before.
                    if (idNode != null) {
                        // Setting these private fields needs no setAccessible, because the calling
                        // code is in the class that declares them. A node of the wrong element
                        // type makes set throw an IllegalArgumentException, which the catch below
                        // wraps.
                        f.set(this, idNode);
                    }
                }
            }
        }
        catch (Exception e) {
            // Any reflection failure, such as a type mismatch on set, is rethrown as an
            // XMLCRuntimeException with the original exception kept as its cause. Fields already
            // set before the failure keep their new values.
            throw new XMLCRuntimeException("Error reflecting on element access fields", e);
        }
    }
}
