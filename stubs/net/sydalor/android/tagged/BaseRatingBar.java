// Stand-in for the base class of the star rating bar library the comments SDK draws its ratings with
// (not served by any registry): the platform's RatingBar does the drawing and the rating, with the
// members the comments views call (setRating, setIsIndicator, setNumStars).
package net.sydalor.android.tagged;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class BaseRatingBar extends RatingBar {

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
