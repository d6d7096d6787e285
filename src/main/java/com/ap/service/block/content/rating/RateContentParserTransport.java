package com.ap.service.block.content.rating;

/**
 * The answer of the content service to a rating: its status ("success" when taken), the error
 * text otherwise, and the story's new score.
 */
public class RateContentParserTransport {

	private String	status;
	private String	error;
	private float	score;

	public void setStatus(String status) {
		this.status = status;
	}

	public String getStatus() {
		return status;
	}

	public void setError(String error) {
		this.error = error;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public float getScore() {
		return score;
	}
}
