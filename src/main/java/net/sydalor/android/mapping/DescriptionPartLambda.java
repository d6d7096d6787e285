/*
 * Turns one description part of a promo into an HTML string. The constructor's caseIndex picks how
 * the part is read: case 4 reads a PagePromoFragment.DescriptionRichText, and every other index
 * reads a PagePromoModuleFragment.DescriptionV2. Each branch tries three sources in a fixed order:
 * the basic HTML string, then the heading's HTML text pieces, then the link's body pieces. A null
 * part, or a part with none of these sources, gives "".
 */
package net.sydalor.android.mapping;

import com.torvalix.app.fragment.BasicRteFragment;
import com.torvalix.app.fragment.HtmlStringFragment;
import com.torvalix.app.fragment.LinkEnhancementFragment;
import com.torvalix.app.fragment.PagePromoFragment;
import com.torvalix.app.fragment.PagePromoModuleFragment;
import com.torvalix.app.fragment.RichTextHeadingEnhancementFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;


/**
 * The two description lambdas of the promo mappers (the merged lambda class's branches 4 and 5):
 * one part of a promo's rich-text description, or of a promo module's descriptionV2, as HTML text.
 */
public final class DescriptionPartLambda implements Function1 {

  /**
   * Only 4 selects the rich-text branch; any other value falls to the default branch, not just 5.
   */
  public final int caseIndex;

  public DescriptionPartLambda(int caseIndex) {
    this.caseIndex = caseIndex;
  }

  @Override
  public final Object invoke(Object arg) {
    switch (caseIndex) {
      case 4:
        {
          PagePromoFragment.DescriptionRichText richText = (PagePromoFragment.DescriptionRichText) arg;
          // The empty string is used twice: as the join separator below and as the fallback
          // result.
          String text = "";
          if (richText != null) {
            BasicRteFragment basicRte = richText.getBasicRteFragment();
            if (basicRte != null) {
              HtmlStringFragment basicHtmlText = basicRte.getHtmlStringFragment();
              if (basicHtmlText != null) {
                String purchaseDetails = basicHtmlText.getHtml();
                // A non-null HTML string is returned even when it is empty, so the heading and
                // link sources are then never consulted.
                if (purchaseDetails != null) {
                  return purchaseDetails;
                }
              }
            }
          }
          if (richText != null) {
            RichTextHeadingEnhancementFragment headingEnhancement = richText.getRichTextHeadingEnhancementFragment();
            if (headingEnhancement != null) {
              List htmlTextList = headingEnhancement.getHtmlText();
              if (htmlTextList != null) {
                List nonNullList = CollectionsKt.filterNotNull((Iterable) htmlTextList);
                if (nonNullList != null) {
                  // Separator, prefix and postfix are all empty, and a limit of -1 means no
                  // truncation, so the "..." marker is never added. For example, the pieces
                  // ["<b>A</b>", null, "B"] give "<b>A</b>B".
                  return CollectionsKt.joinToString((Iterable) nonNullList, text, "", "", -1, "...", null);
                }
              }
            }
          }
          if (richText != null) {
            BasicRteFragment basicRteLink = richText.getBasicRteFragment();
            if (basicRteLink != null) {
              LinkEnhancementFragment linkEnhancement = basicRteLink.getLinkEnhancementFragment();
              if (linkEnhancement != null) {
                List bodyList = linkEnhancement.getBody();
                if (bodyList != null) {
                  List nonNullList = CollectionsKt.filterNotNull((Iterable) bodyList);
                  if (nonNullList != null) {
                    // In this branch the link's body text is returned bare: the href is ignored
                    // and no anchor is built.
                    return CollectionsKt.joinToString((Iterable) nonNullList, text, "", "", -1, "...", null);
                  }
                }
              }
            }
          }
          return text;
        }
      default: // 5
        {
          PagePromoModuleFragment.DescriptionV2 descriptionV2 = (PagePromoModuleFragment.DescriptionV2) arg;
          // A null descriptionV2 leaves v2RichText null, which skips both the HTML step and the
          // link step.
          BasicRteFragment v2RichText = descriptionV2 != null ? descriptionV2.getBasicRteFragment() : null;
          if (v2RichText != null) {
            HtmlStringFragment v2Html = v2RichText.getHtmlStringFragment();
            if (v2Html != null) {
              String v2HtmlFrag = v2Html.getHtml();
              if (v2HtmlFrag != null) {
                return v2HtmlFrag;
              }
            }
          }
          if (descriptionV2 != null) {
            RichTextHeadingEnhancementFragment v2Heading = descriptionV2.getRichTextHeadingEnhancementFragment();
            if (v2Heading != null) {
              List v2HeadingText = v2Heading.getHtmlText();
              if (v2HeadingText != null) {
                List v2HeadingListFrag = CollectionsKt.filterNotNull((Iterable) v2HeadingText);
                if (v2HeadingListFrag != null) {
                  // The heading is tried only after the HTML string turns out to be missing, and
                  // the same no-separator join applies.
                  return CollectionsKt.joinToString((Iterable) v2HeadingListFrag, "", "", "", -1, "...", null);
                }
              }
            }
          }
          if (v2RichText != null) {
            LinkEnhancementFragment v2LinkFrag = v2RichText.getLinkEnhancementFragment();
            if (v2LinkFrag != null) {
              // doubleQuote holds the joined link body, the text placed inside the anchor.
              String doubleQuote = null;
              List v2LinkText = v2LinkFrag.getBody();
              if (v2LinkText != null) {
                List v2LinkTextFrag = CollectionsKt.filterNotNull((Iterable) v2LinkText);
                if (v2LinkTextFrag != null) {
                  doubleQuote = CollectionsKt.joinToString((Iterable) v2LinkTextFrag, "", "", "", -1, "...", null);
                }
              }
              // A link with no body still gets an anchor, just with empty text. For example, an
              // href of "x" gives <a href="x"></a>.
              if (doubleQuote == null) {
                doubleQuote = "";
              }
              String v2LinkHref = v2LinkFrag.getHref();
              if (v2LinkHref != null) {
                // The href is escaped before it goes inside a double-quoted attribute, with
                // ampersands first so the entities added by the later replacements are not escaped
                // again; "a&b" becomes "a&amp;b". The link text itself is not escaped.
                String v2LinkHrefFrag = "<a href=\"" + (StringsKt.replace(StringsKt.replace(StringsKt.replace(StringsKt.replace(v2LinkHref, "&", "&amp;", false), "\"", "&quot;", false), "<", "&lt;", false), ">", "&gt;", false)) + "\">" + doubleQuote + "</a>";
                if (v2LinkHrefFrag != null) {
                  return v2LinkHrefFrag;
                }
              }
              // This is reached only when the link has no href; the bare body text is returned
              // then.
              return doubleQuote;
            }
          }
          // This is reached when the rich text has no HTML string and no link, and the heading
          // gave nothing either.
          return "";
        }
    }
  }
}
