package com.dorvolia.src.services.network.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.server.LocalCommentsServer;

import net.sydalor.android.comments13.FlagCommentRequest;
import net.sydalor.android.comments9.CommentsListResponse;
import net.sydalor.android.reply.ReplyCommentRequest;
import net.sydalor.android.requests.CreateCommentRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The comments SDK's live comments API against the local comments server. */
public class LiveCommentsApiServiceTest {
    private LocalCommentsServer server;
    private LiveCommentsApiService api;

    @Before
    public void setUp() throws Exception {
        server = new LocalCommentsServer().start();
        // Posting needs a session: the SDK sends its access token with each request.
        String token = server.signIn("reader@example.com")[1];
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient.Builder().addInterceptor(chain ->
                chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        api = new Retrofit.Builder().baseUrl(server.url()).addConverterFactory(GsonConverterFactory.create())
                .client(client).build().create(LiveCommentsApiService.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void postedCommentsShowWithTheirReplyAndReport() throws Exception {
        CommentResponse first = api.createComment("site", "article-1", new CreateCommentRequest("First!", null), null).execute().body();
        CommentResponse second = api.createComment("site", "article-1", new CreateCommentRequest("Second", null), null).execute().body();
        assertEquals("First!", first.content);

        CommentResponse reply = api.replyComment("site", "article-1", first.contentUuid,
                new ReplyCommentRequest("A reply", null, "article-1", first.contentUuid), null).execute().body();
        assertEquals(first.contentUuid, reply.parentUuid);
        assertEquals(200, api.flagComment("site", "article-1", second.contentUuid, new FlagCommentRequest("spam"), null).execute().code());

        CommentsListResponse page = api.commentList("site", "article-1", null, "10", "2", "oldest", null, null).execute().body();
        assertEquals(2, page.contents.size());
        assertEquals("First!", page.contents.get(0).content);
        assertEquals(Long.valueOf(1), page.contents.get(0).totalReplies);
        assertEquals(Long.valueOf(1), page.contents.get(1).totalFlags);
        assertFalse(page.moreAvailable);
        assertEquals("A reply", api.commentReplies("site", "article-1", first.contentUuid, null, "5", null).execute().body().contents.get(0).content);

        Response<CommentResponse> empty = api.createComment("site", "article-1", new CreateCommentRequest("  ", null), null).execute();
        assertFalse(empty.isSuccessful());
        assertTrue(api.commentList("site", "article-2", null, "10", "2", "newest", null, null).execute().body().contents.isEmpty());
    }
}
