package net.sydalor.android.containers;

import net.sydalor.android.comment2.CreateCommentContainerRequest;

/**
 * The comments sheet's name for the body that creates a reviews container: comment2's
 * CreateCommentContainerRequest, which LiveReviewsApiService.createReviewContainer takes.
 */
public class CreateContainerRequest extends CreateCommentContainerRequest {
    public CreateContainerRequest(String containerId) {
        super(containerId);
    }
}
