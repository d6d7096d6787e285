/*
 * Writes an Article and an ArticleAudio to a Parcel, reads each back through its CREATOR and
 * expects an equal copy. roundTrip also checks that the creator consumed exactly the bytes
 * written. A field that is written but never read, or read beyond the data, fails that check even
 * where equals would pass.
 */
package com.torvalix.app.core.common.model.article;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.torvalix.app.core.common.model.article.base_article.Html5AudioPlayerSource;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The article models travel between screens as parcels: each model's writeToParcel and the case
 * of the merged creator (ArticleParcelCreator) that reads it back must agree field by field.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ArticleParcelTest {

    private static <T> T roundTrip(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            // Rewinds to the start, otherwise the creator would begin reading at the end of the
            // written data.
            parcel.setDataPosition(0);
            T copy = creator.createFromParcel(parcel);
            // A data position equal to the data size means the reader stopped exactly where the
            // writer did.
            assertEquals("whole parcel read", parcel.dataSize(), parcel.dataPosition());
            return copy;
        } finally {
            // Recycling sits in finally, so the parcel is returned to the pool even when an
            // assertion fails.
            parcel.recycle();
        }
    }

    @Test
    public void articleComesBackFromItsParcel() {
        // Takes the first declared GraphqlQueryType constant and passes null as the fourth
        // argument.
        Article article = new Article("Harbour bridge reopens", "/article/harbour-bridge-reopens", "https://img/1.jpg",
                null, GraphqlQueryType.values()[0], true, 1781641800000L, 1781650000000L);
        assertEquals(article, roundTrip(article, Article.CREATOR));
    }

    @Test
    public void audioModuleComesBackWithItsPlayers() {
        // The second player source has a null first field, so the parcel must carry a null string
        // inside the list.
        ArticleAudio audio = new ArticleAudio("a1", "The morning briefing", "Briefing",
                Arrays.asList(new Html5AudioPlayerSource("https://audio/1.mp3", "audio/mpeg"), new Html5AudioPlayerSource(null, "audio/ogg")));
        assertEquals(audio, roundTrip(audio, ArticleAudio.CREATOR));
    }
}
