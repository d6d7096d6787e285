/*
 * Injects a fixed list of extension elements into each VAST ad found beneath a starting element,
 * descending one level per stage by creating a processor for the next stage. Every processor
 * created here receives the same extensionElements list and target document unchanged. At the last
 * stage each InLine or Wrapper gets an Extensions element, created if needed, plus a copy of each
 * extension whose id is not already among its Extension children. The tree is changed in place and
 * nothing is returned.
 */
package net.sydalor.android.adbreak;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Copies extension elements into the Extensions of each VAST ad's InLine or Wrapper.
 * Stage 0 walks AdSource, stage 1 VASTAdData, stage 2 VAST and its Ad elements,
 * any later stage handles a single Ad.
 */
public final class VastAdProcessor {

    /**
     * Fixed at construction, so one processor handles only one level of the tree.
     */
    public final int stage;
    /**
     * New Extensions and copied extensions are created in or imported into this document, so the
     * elements given to process must belong to it or appendChild fails with a DOM exception.
     */
    public final Document document;

    /**
     * Only read, never moved, so the same elements can be copied into many ads, even when they
     * come from another document.
     */
    public final ArrayList<Element> extensionElements;

    public VastAdProcessor(
            final ArrayList<Element> extensionsElements,
            final Document document,
            final int stage) {
        this.stage = stage;
        this.extensionElements = extensionsElements;
        this.document = document;
    }

    /**
     * Stages 0 and 1 leave child selection to VastXml.visitChildElements, handing each match to a
     * processor one stage deeper.
     */
    public final void process(final Element node) {
        switch (stage) {
            case 0:
                VastXml.visitChildElements(
                        node, "AdSource", new VastAdProcessor(extensionElements, document, 1));
                break;
            case 1:
                VastXml.visitChildElements(
                        node, "VASTAdData", new VastAdProcessor(extensionElements, document, 2));
                break;

            case 2: {
                // Children are matched by hand here: the Ad children of each VAST child element go
                // to one stage-3 processor.
                NodeList vastChildren = node.getChildNodes();
                int vastCount = vastChildren.getLength();
                for (int i = 0; i < vastCount; i++) {
                    Node child = vastChildren.item(i);
                    if (child.getNodeType() == Node.ELEMENT_NODE) {
                        Element vastChild = (Element) child;
                        String tagName = vastChild.getLocalName();
                        // getLocalName is null for elements created without namespace support,
                        // such as by createElement, so the node name is used instead; the same
                        // fallback recurs below.
                        if (tagName == null) {
                            tagName = vastChild.getNodeName();
                        }
                        if ("VAST".equals(tagName)) {
                            VastAdProcessor adProcessor = new VastAdProcessor(extensionElements, document, 3);
                            NodeList adChildren = vastChild.getChildNodes();
                            int adCount = adChildren.getLength();
                            for (int adIdx = 0; adIdx < adCount; adIdx++) {
                                Node adNode = adChildren.item(adIdx);
                                if (adNode.getNodeType() == Node.ELEMENT_NODE) {
                                    Element adElement = (Element) adNode;
                                    String adTagName = adElement.getLocalName();
                                    if (adTagName == null) {
                                        adTagName = adElement.getNodeName();
                                    }
                                    if ("Ad".equals(adTagName)) {
                                        adProcessor.process(adElement);
                                    }
                                }
                            }
                        }
                    }
                }
                break;
            }

            default: {
                NodeList adChildren = node.getChildNodes();
                int adCount = adChildren.getLength();
                for (int i = 0; i < adCount; i++) {
                    Node child = adChildren.item(i);
                    if (child.getNodeType() != Node.ELEMENT_NODE) {
                        continue;
                    }
                    Element inlineOrWrapper = (Element) child;
                    String tagName = inlineOrWrapper.getLocalName();
                    if (tagName == null) {
                        tagName = inlineOrWrapper.getNodeName();
                    }
                    if ("InLine".equals(tagName) || "Wrapper".equals(tagName)) {
                        // Reuses the Extensions found by VastXml.findExtensions, or appends a new
                        // empty one at the end of the InLine or Wrapper.
                        Node extensions = VastXml.findExtensions(inlineOrWrapper);
                        if (extensions == null) {
                            extensions = document.createElement("Extensions");
                            inlineOrWrapper.appendChild(extensions);
                        }
                        // Extension children without an id are not recorded.
                        Set<String> existingIdSet =
                                new LinkedHashSet<String>();
                        NodeList extensionNodes = extensions.getChildNodes();
                        int extensionCount = extensionNodes.getLength();
                        for (int extIdx = 0; extIdx < extensionCount; extIdx++) {
                            Node extensionNode = extensionNodes.item(extIdx);
                            if (extensionNode.getNodeType() == Node.ELEMENT_NODE) {
                                Element extension = (Element) extensionNode;
                                String extensionName = extension.getLocalName();
                                if (extensionName == null) {
                                    extensionName = extension.getNodeName();
                                }
                                if ("Extension".equals(extensionName)) {
                                    String extensionId = VastXml.getExtensionId(extension);
                                    if (extensionId != null) {
                                        // Collect the ids of the extensions already present
                                        existingIdSet.add(extensionId);
                                    }
                                }
                            }
                        }

                        // Append extensionElements that aren't already here
                        for (int elementIdx = 0; elementIdx < extensionElements.size(); elementIdx++) {
                            // The id set is not updated as copies are appended, so two input
                            // elements sharing a new id are both copied; an input element with no
                            // id is never copied.
                            Element extensionElement = extensionElements.get(elementIdx);
                            String extensionId = VastXml.getExtensionId(extensionElement);
                            if (extensionId != null && !existingIdSet.contains(extensionId)) {
                                // Copy the element, its attributes and its children into this document
                                String nodeName = extensionElement.getLocalName();
                                if (nodeName == null) {
                                    nodeName = extensionElement.getNodeName();
                                }

                                // When the source has a local name, the copy uses it as a plain
                                // element name, so a namespace prefix is dropped.
                                Element newExtension = document.createElement(nodeName);
                                NamedNodeMap attributes = extensionElement.getAttributes();
                                if (attributes != null) {
                                    for (int attIdx = 0; attIdx < attributes.getLength(); attIdx++) {
                                        Node attNode = attributes.item(attIdx);
                                        String name = attNode.getNodeName();
                                        // Namespace declarations are skipped; other attributes are
                                        // set by local name with a null value written as an empty
                                        // string, e.g. ns:id="7" becomes id="7".
                                        if (name != null
                                                && !"xmlns".equals(name) && !name.startsWith("xmlns:")) {
                                            String local = attNode.getLocalName();
                                            String value = attNode.getNodeValue();
                                            newExtension.setAttribute(
                                                    local != null ? local : name, value != null ? value : "");
                                        }
                                    }
                                }
                                NodeList children = extensionElement.getChildNodes();
                                for (int childIndex = 0; childIndex < children.getLength(); childIndex++) {
                                    // Each child is deep-copied into this document, since nodes
                                    // owned by another document cannot be appended directly.
                                    Node cloneNode = document.importNode(children.item(childIndex), true);
                                    newExtension.appendChild(cloneNode);
                                }
                                // Copies go after any existing extensions, in the order of
                                // extensionElements.
                                extensions.appendChild(newExtension);

                            }
                        }

                    }
                }
                break;
            }
        }
    }

}
