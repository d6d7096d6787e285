/*
 * Feeds a JSON object to the generated AuthorFragment response adapter and checks the fields it
 * yields.
 */
package com.torvalix.app.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.apollographql.apollo.api.CustomScalarAdapters;
import com.apollographql.apollo.api.json.BufferedSourceJsonReader;
import com.apollographql.apollo.api.json.JsonReader;

import okio.Buffer;

import org.junit.Test;

/** The content API's author block, read through its generated response adapter. */
public class AuthorFragmentAdapterTest {
    /**
     * read opens the object before fromJson and closes it after, so the adapter starts at the
     * object's first name. CustomScalarAdapters.Empty supplies no custom scalar adapters.
     */
    private static AuthorFragment read(String json) throws Exception {
        JsonReader reader = new BufferedSourceJsonReader(new Buffer().writeUtf8(json));
        reader.beginObject();
        AuthorFragment author = AuthorFragmentImpl_ResponseAdapter.AuthorFragment.INSTANCE.fromJson(reader, CustomScalarAdapters.Empty);
        reader.endObject();
        return author;
    }

    @Test
    public void fieldsAreReadInAnyOrderAndUnknownOnesSkipped() throws Exception {
        // "url" comes before "name", and "rank" is not an author field. Its whole nested value,
        // array included, must be skipped while the fields after it are still read.
        AuthorFragment author = read("{\"url\":\"/authors/ana-ruiz\",\"rank\":{\"a\":[1,2]},"
                + "\"name\":\"Ana Ruiz\",\"biography\":\"Covers weather.\",\"graphqlQueryType\":\"Author\"}");
        assertEquals("Ana Ruiz", author.getName());
        assertEquals("/authors/ana-ruiz", author.getUrl());
        assertEquals("Covers weather.", author.getBiography());
        assertEquals("Author", author.getGraphqlQueryType());
        // Fields missing from the JSON come back as null.
        assertNull(author.getImage());
        assertNull(author.getAuthorSocialLinks());
    }
}
