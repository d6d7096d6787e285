/*
 * Part of the local stand-in for the content GraphQL API (see LocalContentServer): reads a GraphQL
 * query document (operations, fragments, fields with aliases and arguments, fragment spreads and
 * inline fragments) into the selection trees the server runs.
 */
package net.sydalor.android.contentserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GraphQlDocument {

    interface Selection { }

    static final class Field implements Selection {
        final String alias;
        final String name;
        final Map<String, Object> arguments;
        final List<Selection> selections;

        Field(String alias, String name, Map<String, Object> arguments, List<Selection> selections) {
            this.alias = alias;
            this.name = name;
            this.arguments = arguments;
            this.selections = selections;
        }

        String responseKey() {
            return alias != null ? alias : name;
        }

        /** The argument's value, with a variable replaced by the request's value. */
        Object argument(String argumentName, Map<String, Object> variables) {
            return resolve(arguments.get(argumentName), variables);
        }

        private static Object resolve(Object value, Map<String, Object> variables) {
            return value instanceof Variable ? variables.get(((Variable) value).name) : value;
        }
    }

    static final class FragmentSpread implements Selection {
        final String name;

        FragmentSpread(String name) {
            this.name = name;
        }
    }

    /** A named fragment or an inline fragment; typeCondition is null for an inline fragment without one. */
    static final class Fragment implements Selection {
        final String typeCondition;
        final List<Selection> selections;

        Fragment(String typeCondition, List<Selection> selections) {
            this.typeCondition = typeCondition;
            this.selections = selections;
        }
    }

    static final class Operation {
        final String name;
        final List<Selection> selections;

        Operation(String name, List<Selection> selections) {
            this.name = name;
            this.selections = selections;
        }
    }

    static final class Variable {
        final String name;

        Variable(String name) {
            this.name = name;
        }
    }

    private final List<Operation> operations = new ArrayList<>();
    private final Map<String, Fragment> fragments = new LinkedHashMap<>();
    private final String text;
    private int pos;

    private GraphQlDocument(String text) {
        this.text = text;
    }

    static GraphQlDocument parse(String text) {
        GraphQlDocument document = new GraphQlDocument(text);
        document.readDefinitions();
        return document;
    }

    Operation operation(String name) {
        for (Operation operation : operations) {
            if (name == null || name.equals(operation.name)) {
                return operation;
            }
        }
        throw new IllegalArgumentException("Unknown operation " + name);
    }

    Fragment fragment(String name) {
        Fragment fragment = fragments.get(name);
        if (fragment == null) {
            throw new IllegalArgumentException("Unknown fragment " + name);
        }
        return fragment;
    }

    private void readDefinitions() {
        skipIgnored();
        while (pos < text.length()) {
            if (peek() == '{') {
                operations.add(new Operation(null, readSelectionSet()));
            } else {
                String keyword = readName();
                if (keyword.equals("fragment")) {
                    String name = readName();
                    expectName("on");
                    String type = readName();
                    skipDirectives();
                    fragments.put(name, new Fragment(type, readSelectionSet()));
                } else {
                    String name = peek() == '(' || peek() == '{' ? null : readName();
                    if (peek() == '(') {
                        skipBalanced('(', ')');
                    }
                    skipDirectives();
                    operations.add(new Operation(name, readSelectionSet()));
                }
            }
            skipIgnored();
        }
    }

    private List<Selection> readSelectionSet() {
        expect('{');
        List<Selection> selections = new ArrayList<>();
        while (peek() != '}') {
            if (text.startsWith("...", pos)) {
                pos += 3;
                skipIgnored();
                if (peek() == '{' || peek() == '@') {
                    skipDirectives();
                    selections.add(new Fragment(null, readSelectionSet()));
                } else {
                    String name = readName();
                    if (name.equals("on")) {
                        String type = readName();
                        skipDirectives();
                        selections.add(new Fragment(type, readSelectionSet()));
                    } else {
                        skipDirectives();
                        selections.add(new FragmentSpread(name));
                    }
                }
            } else {
                String alias = null;
                String name = readName();
                if (peek() == ':') {
                    pos++;
                    skipIgnored();
                    alias = name;
                    name = readName();
                }
                Map<String, Object> arguments = new LinkedHashMap<>();
                if (peek() == '(') {
                    pos++;
                    skipIgnored();
                    while (peek() != ')') {
                        String argument = readName();
                        expect(':');
                        arguments.put(argument, readValue());
                    }
                    pos++;
                    skipIgnored();
                }
                skipDirectives();
                List<Selection> selections2 = peek() == '{' ? readSelectionSet() : new ArrayList<>();
                selections.add(new Field(alias, name, arguments, selections2));
            }
        }
        pos++;
        skipIgnored();
        return selections;
    }

    private Object readValue() {
        char c = peek();
        Object value;
        if (c == '$') {
            pos++;
            value = new Variable(readName());
            return value;
        } else if (c == '"') {
            StringBuilder sb = new StringBuilder();
            pos++;
            while (text.charAt(pos) != '"') {
                char ch = text.charAt(pos++);
                if (ch == '\\') {
                    ch = text.charAt(pos++);
                    if (ch == 'n') ch = '\n';
                    else if (ch == 't') ch = '\t';
                    else if (ch == 'u') {
                        ch = (char) Integer.parseInt(text.substring(pos, pos + 4), 16);
                        pos += 4;
                    }
                }
                sb.append(ch);
            }
            pos++;
            value = sb.toString();
        } else if (c == '[') {
            pos++;
            skipIgnored();
            List<Object> list = new ArrayList<>();
            while (peek() != ']') {
                list.add(readValue());
            }
            pos++;
            value = list;
        } else if (c == '{') {
            pos++;
            skipIgnored();
            Map<String, Object> object = new LinkedHashMap<>();
            while (peek() != '}') {
                String key = readName();
                expect(':');
                object.put(key, readValue());
            }
            pos++;
            value = object;
        } else if (c == '-' || Character.isDigit(c)) {
            int start = pos++;
            while (pos < text.length() && "0123456789.eE+-".indexOf(text.charAt(pos)) >= 0) pos++;
            // Every number, integer or not, becomes a Double here, while GraphQL tells Int
            // literals from Float literals; 10 reads as 10.0.
            value = Double.valueOf(text.substring(start, pos));
        } else {
            String name = readName();
            // An enum value comes back as its name, a plain String that cannot be told apart from
            // a string literal.
            value = name.equals("true") ? Boolean.TRUE : name.equals("false") ? Boolean.FALSE : name.equals("null") ? null : name;
            return value;
        }
        skipIgnored();
        return value;
    }

    private void skipDirectives() {
        while (peek() == '@') {
            pos++;
            readName();
            if (peek() == '(') {
                skipBalanced('(', ')');
            }
        }
    }

    private void skipBalanced(char open, char close) {
        int depth = 0;
        do {
            char c = text.charAt(pos++);
            if (c == open) depth++;
            else if (c == close) depth--;
            else if (c == '"') {
                while (text.charAt(pos) != '"') pos += text.charAt(pos) == '\\' ? 2 : 1;
                pos++;
            }
        } while (depth > 0);
        skipIgnored();
    }

    private String readName() {
        int start = pos;
        while (pos < text.length() && (Character.isLetterOrDigit(text.charAt(pos)) || text.charAt(pos) == '_')) pos++;
        if (start == pos) {
            throw new IllegalArgumentException("Syntax error at " + pos);
        }
        String name = text.substring(start, pos);
        skipIgnored();
        return name;
    }

    private void expectName(String name) {
        if (!readName().equals(name)) {
            throw new IllegalArgumentException("Expected " + name + " at " + pos);
        }
    }

    private void expect(char c) {
        if (peek() != c) {
            throw new IllegalArgumentException("Expected " + c + " at " + pos);
        }
        pos++;
        skipIgnored();
    }

    private char peek() {
        if (pos >= text.length()) {
            throw new IllegalArgumentException("Unexpected end of document");
        }
        return text.charAt(pos);
    }

    private void skipIgnored() {
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == '#') {
                while (pos < text.length() && text.charAt(pos) != '\n') pos++;
            } else if (Character.isWhitespace(c) || c == ',' || c == '\uFEFF') {
                pos++;
            } else {
                break;
            }
        }
    }
}
