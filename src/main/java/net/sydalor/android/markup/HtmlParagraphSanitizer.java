/*
 * Converts HTML strings into StyledText for Compose. The plain entry point rewrites paragraph
 * breaks, builds StyledText directly and trims trailing newlines. The composable entry point
 * caches its result in the composition: it parses the HTML as a fragment in a body context using a
 * tree builder set up field by field, then turns the parsed nodes into styled spans through a
 * PlayerWrapper. When the parse yields no text, it falls back to the direct build. Both entry
 * points share the regex that inserts a line break between a paragraph and a following paragraph
 * or heading.
 */
package net.sydalor.android.markup;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.sydalor.android.ui2.AnimatedValueAction;
import net.sydalor.android.htmlnodes.Attribute;
import net.sydalor.android.htmlnodes.Attributes;
import net.sydalor.android.htmlnodes.FormElement;
import net.sydalor.android.htmlnodes.HtmlDocument;
import net.sydalor.android.htmlnodes.HtmlElement;
import net.sydalor.android.htmlnodes.HtmlNode;
import net.sydalor.android.htmlparser.CharacterReader;
import net.sydalor.android.htmlparser.CharacterToken;
import net.sydalor.android.htmlparser.EndTag;
import net.sydalor.android.htmlparser.HtmlParser;
import net.sydalor.android.htmlparser.HtmlTreeBuilder;
import net.sydalor.android.htmlparser.HtmlTreeBuilderState;
import net.sydalor.android.htmlparser.StartTag;
import net.sydalor.android.htmlparser.Tag;
import net.sydalor.android.htmlparser.Tokeniser;
import net.sydalor.android.htmlparser.TokeniserState;
import net.sydalor.android.htmlparser.TreeBuilderState;
import net.sydalor.android.intlists.IntList;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lists.StringList;
import net.sydalor.android.nodeiter.AttributeIterator;
import androidx.compose.ui.platform.CompositionLocalsKt;
import net.sydalor.android.richtext.PlayerWrapper;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import net.sydalor.android.styledtext.StyledText;
import net.sydalor.android.styledtext.StyledTextBuilder;
import net.sydalor.android.styledtext.StyledTexts;
import net.sydalor.android.styledtext.TextColors;
import androidx.compose.ui.text.TextStyle;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import net.sydalor.android.tokens.ParserToken;
import androidx.compose.ui.unit.Density;
import org.jsoup.parser.Token$TokenType;

public abstract class HtmlParagraphSanitizer {

    /** Matches a closing paragraph that is directly followed by another paragraph or heading. */
    public static final Regex PARAGRAPH_PATTERN = new Regex("(?i)</p>\\s*(?=<(?:p|h[1-6])(?:\\s|>))");

    /**
     * Each matched </p> becomes </p><br>, so consecutive blocks get a break between them. For
     * example, "<p>a</p> <p>b</p>" becomes "<p>a</p><br><p>b</p>": the whitespace is consumed by
     * \s*, and the lookahead leaves the next tag in place.
     */
    public static final StyledText normalizeParagraphBreaks(String rawHtml) {
        int stable = StyledText.STABLE;
        Regex regex = PARAGRAPH_PATTERN;
        String rawHtml2 = regex.replace(rawHtml, "</p><br>");
        StyledText konsumeHtml = StyledTexts.create(rawHtml2, null, 6);
        // Only trailing '\n' characters are removed, and subSequence keeps the spans within the
        // kept range. For example, text "a\n\n" is cut to length 1.
        CharSequence trimmed = StringsKt.trimEnd(konsumeHtml.text, '\n');
        StyledText subSequence = konsumeHtml.subSequence(0, trimmed.length());
        return subSequence;
    }

    /**
     * Composable entry point. The StyledText is rebuilt only when rawHtml, the style, the theme
     * colors or the density changed, or when nothing has been remembered yet. Otherwise the cached
     * value is returned without parsing.
     */
    public static final StyledText parseHtmlFragment(String rawHtml, TextStyle style, Composer composer) {
        Intrinsics.checkNotNullParameter(style, "style");
        TextColors colors = StyledTexts.rememberColors(composer);
        CompositionLocal localDensity = CompositionLocalsKt.getLocalDensity();
        Composer composerImpl = (Composer) composer;
        Density density = (Density) composerImpl.consume(localDensity);
        // The non-short-circuiting | makes every changed() call run, and each call records its
        // current value in the composer. With ||, a true first check would skip recording the
        // later inputs.
        boolean changed = composerImpl.changed(rawHtml) | composerImpl.changed(style) | composerImpl.changed(colors) | composerImpl.changed(density);
        Object remembered = composerImpl.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            // Font size is converted to pixels with the current density, so 16 sp at density 2 and
            // font scale 1 gives 32 px.
            float fontSizePx = density.toPx(style.spanStyle.fontSize);
            AnimatedValueAction animatedValueAction = new AnimatedValueAction(colors, style, fontSizePx, 1);
            // This skeleton html/head/body document supplies the body element used as the parsing
            // context, and it receives the parsed nodes at the end.
            HtmlDocument document = new HtmlDocument();
            HtmlElement html = document.appendElement("html");
            html.appendElement("head");
            html.appendElement("body");
            HtmlElement body = document.body();

            // Parse rawHtml as a fragment in the context of the body element.
            HtmlTreeBuilder treeBuilder = new HtmlTreeBuilder();
            StringReader reader = new StringReader(rawHtml);
            HtmlParser parser = new HtmlParser(treeBuilder);
            parser.treeBuilder.getClass();
            (treeBuilder.document = new HtmlDocument()).parser = parser;
            treeBuilder.parser = parser;
            treeBuilder.settings = parser.settings;
            CharacterReader characterReader = treeBuilder.reader = new CharacterReader(reader);
            StringList errors = parser.errors;
            errors.getClass();
            // Newline tracking is left null on both the reader and the builder, so the position
            // trim in the cleanup block finds nothing to do.
            characterReader.newlinePositions = null;
            treeBuilder.newlinePositions = null;
            errors.getClass();
            treeBuilder.tokeniser = new Tokeniser(treeBuilder);
            ArrayList stack = treeBuilder.stack;
            stack.clear();
            stack.ensureCapacity(32);
            treeBuilder.done = false;
            treeBuilder.trackPositions = parser.trackPositions();
            // currentToken starts as a StartTag rather than EOF, so the main loop below runs at
            // least once.
            treeBuilder.currentToken = treeBuilder.startTag = new StartTag(treeBuilder);
            treeBuilder.baseUri = "";
            TreeBuilderState initialState = (TreeBuilderState) (treeBuilder.state = HtmlTreeBuilderState.Initial);
            treeBuilder.originalState = null;
            treeBuilder.baseUriSetFromDoc = false;
            treeBuilder.headElement = null;
            treeBuilder.formElement = null;
            treeBuilder.contextElement = null;
            treeBuilder.formattingElements = new ArrayList<>();
            treeBuilder.templateModes = new ArrayList<>();
            treeBuilder.pendingTableCharacters = null;
            treeBuilder.pendingElements = new ArrayList<>();
            treeBuilder.emptyEndTag = new EndTag(treeBuilder);
            treeBuilder.framesetOk = true;
            treeBuilder.fosterInserts = false;
            treeBuilder.state = initialState;
            // fragmentParsing is set before the context element is created and the insertion mode
            // is reset from it.
            treeBuilder.fragmentParsing = true;
            Tag contextTag = body.tag;
            String contextName = contextTag.normalName;
            String baseUri = treeBuilder.baseUri;
            // A fresh context element copies the body's tag and uses the builder's empty base URI.
            // Because it is separate from body, the parse never writes into the skeleton document
            // directly.
            Attributes contextAttributes = (treeBuilder.contextElement = new HtmlElement(contextTag, baseUri, null)).attributes();
            Attributes bodyAttributes = body.attributes();
            contextAttributes.getClass();
            int size = bodyAttributes.size();
            // Body attributes are copied onto the context element. When the context already has
            // attributes, put replaces any with the same key; otherwise add appends them. The
            // skeleton body was created without attributes, so this block is skipped here.
            if (size != 0) {
                contextAttributes.checkCapacity(contextAttributes.size + size);
                int hasExisting = contextAttributes.size != 0 ? 1 : 0;
                AttributeIterator iterator = new AttributeIterator(bodyAttributes);
                while (iterator.hasNext()) {
                    Attribute attribute = (Attribute) iterator.next();
                    String key = attribute.key;
                    if (hasExisting != 0) {
                        contextAttributes.put(key, Attributes.stringValue(attribute.value));
                        attribute.parent = contextAttributes;
                        continue;
                    }
                    contextAttributes.add(Attributes.stringValue(attribute.value), key);
                }
            }
            // Quirks mode is copied from the body's owner document when there is one.
            if (body.ownerDocument() != null) {
                treeBuilder.document.quirksMode = body.ownerDocument().quirksMode;
            }
            Tag contextElementTag = treeBuilder.contextElement.tag;
            // The namespace test gates the special context names handled below. A context in any
            // other namespace keeps its tag's text state, or Data when the tag has none.
            boolean isHtmlNamespace = "http://www.w3.org/1999/xhtml".equals(contextElementTag.namespace);
            TokeniserState textState = contextElementTag.textState();
            if (textState == null) {
                textState = TokeniserState.Data;
            }
            // The context tag name picks the tokeniser's starting state: template switches the
            // builder to InTemplate, script uses ScriptData (or Data for an SVG script), and
            // plaintext uses PLAINTEXT. With body as the context, the default branch applies and
            // the state from the tag is kept.
            switch (contextName) {
                case "template":
                    if (isHtmlNamespace) {
                        textState = TokeniserState.Data;
                        treeBuilder.transition(HtmlTreeBuilderState.InTemplate);
                    }
                    break;
                case "script":
                    if (isHtmlNamespace) {
                        textState = TokeniserState.ScriptData;
                        break;
                    }
                    if ("http://www.w3.org/2000/svg".equals(contextElementTag.namespace)) {
                        textState = TokeniserState.Data;
                    }
                    break;
                case "plaintext":
                    if (isHtmlNamespace) {
                        textState = TokeniserState.PLAINTEXT;
                    }
                    break;
                default:
                    break;
            }
            treeBuilder.tokeniser.transition(textState);
            // The context element becomes the only child of the builder's fresh document and the
            // sole entry on the open-element stack, so parsed nodes are inserted beneath it.
            treeBuilder.document.appendChild(treeBuilder.contextElement);
            stack.add(treeBuilder.contextElement);
            treeBuilder.resetInsertionMode();
            // Walks up from body looking for an enclosing FormElement. The skeleton contains none,
            // so formElement stays null.
            for (HtmlNode node = body; node != null; node = node.parentNode) {
                if (node instanceof FormElement) {
                    treeBuilder.formElement = (FormElement) node;
                    break;
                }
            }
            if (isHtmlNamespace && contextName.equals("noscript")) {
                treeBuilder.processNoscriptContext(treeBuilder.contextElement);
            }

            // Read and process tokens until the end of input has emptied the stack.
            while (!treeBuilder.done) {
                // Once EOF is the current token, each pass pops one open element, and the loop
                // ends when the stack is empty.
                if ((Token$TokenType) treeBuilder.currentToken.type == Token$TokenType.EOF) {
                    if (stack.isEmpty()) {
                        treeBuilder.done = true;
                        continue;
                    }
                    treeBuilder.pop();
                    continue;
                }
                Tokeniser tokeniser = treeBuilder.tokeniser;
                CharacterToken charPending = tokeniser.charPending;
                ParserToken token = charPending;
                // The tokeniser's state machine reads input until it has a token ready to emit.
                while (!tokeniser.isEmitPending) {
                    tokeniser.state.read(tokeniser, tokeniser.reader);
                }
                // Buffered characters are emitted first as the shared character token. Only when
                // none are buffered is the queued token taken and the pending flag cleared.
                if (!charPending.data.hasContent()) {
                    tokeniser.isEmitPending = false;
                    token = tokeniser.emitPending;
                }
                treeBuilder.currentToken = token;
                treeBuilder.process(token);
                // The token is reset after processing because the character token is a tokeniser
                // field that is filled again on the next read.
                token.reset();
            }
            // Cleanup runs once after parsing: it trims the newline positions to their used size,
            // closes the reader, and drops the tokeniser and stack contents.
            if (treeBuilder.reader != null) {
                IntList positions = treeBuilder.newlinePositions;
                if (positions != null) {
                    int[] values = positions.values;
                    int length = values.length;
                    int count = positions.size;
                    if (length != count) {
                        // A count of 0 swaps in the shared empty array; otherwise the array is
                        // shortened to the count, for example from capacity 8 down to 3 used
                        // positions.
                        positions.values = count == 0 ? IntList.EMPTY : Arrays.copyOf(values, count);
                    }
                }
                treeBuilder.reader.close();
                treeBuilder.reader = null;
                treeBuilder.newlinePositions = null;
                treeBuilder.tokeniser = null;
                stack.clear();
                stack.trimToSize();
            }
            // The nodes to move are the context element's children, after it has adopted any
            // siblings the parse left beside it in the builder's document. If there is no context
            // element, the document's own children are used.
            HtmlNode context = treeBuilder.contextElement;
            List nodes;
            if (context != null) {
                HtmlElement parent = context.parentNode;
                List siblings;
                if (parent == null) {
                    siblings = Collections.EMPTY_LIST;
                } else {
                    ArrayList children = (ArrayList) parent.ensureChildNodes();
                    // Capacity is the child count minus one because the context element itself is
                    // excluded.
                    int capacity = children.size() - 1;
                    ArrayList others = new ArrayList<>(capacity);
                    for (HtmlNode child : (ArrayList<HtmlNode>) children) {
                        if (child != context) {
                            others.add(child);
                        }
                    }
                    siblings = others;
                }
                if (!siblings.isEmpty()) {
                    treeBuilder.contextElement.appendChildren((List) siblings);
                }
                nodes = treeBuilder.contextElement.childNodes();
            } else {
                nodes = treeBuilder.document.childNodes();
            }
            // Parsed nodes are moved under the skeleton body, and pretty printing is turned off on
            // that document before its body is read back.
            body.appendChildren((List) nodes);
            document.outputSettings.prettyPrint = false;
            HtmlElement parsedBody = document.body();
            // If the parsed body has no text at all, the HTML is built directly using the same
            // paragraph rewrite as normalizeParagraphBreaks, but trailing newlines are not
            // trimmed.
            if (parsedBody.text().isEmpty()) {
                int stable = StyledText.STABLE;
                remembered = StyledTexts.create(PARAGRAPH_PATTERN.replace(rawHtml, "</p><br>"), null, 6);
            } else {
                // Otherwise PlayerWrapper walks the child nodes and builds the styled text, using
                // the colors, style and pixel font size captured in the AnimatedValueAction.
                PlayerWrapper playerWrapper = new PlayerWrapper(animatedValueAction);
                List childNodes = parsedBody.childNodes();
                Intrinsics.checkNotNullExpressionValue(childNodes, "childNodes(...)");
                playerWrapper.appendNodes(childNodes);
                remembered = ((StyledTextBuilder) playerWrapper.builder).toStyledText();
            }
            // Storing the value in the composition slot lets a later recomposition with unchanged
            // inputs return it without parsing again.
            composerImpl.updateRememberedValue(remembered);
        }
        return (StyledText) remembered;
    }
}
