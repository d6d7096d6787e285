/*
 * Adds a ContentItem to a saved-items display block in the content model, or removes it, as a
 * background task, and logs the outcome.
 */
package com.garrotor.capi;

class SaveStoryTask extends AbstractVerveTask<Boolean> {

	private final boolean save;
	private final ContentItem item;
	private final boolean saveVideo;

	/**
	 * 
	 * @param item the content item to save
	 * @param save true for saving; false for unsaving
	 */
	public SaveStoryTask(ContentItem item, boolean save, boolean saveVideo) {
		this.save = save;
		this.item = item;
		this.saveVideo = saveVideo;
	}

	@Override
	public Boolean call() throws Exception {

		DisplayBlock saveBlock = new DisplayBlock();
		// The target block id depends only on saveVideo, so video and non-video items go to
		// different blocks. Adding passes -1 as the third argument, and removing passes true.
		if (saveVideo)
			saveBlock.setId(8953);
		else
			saveBlock.setId(8951);

		ContentModel model = getContentModel();
		DisplayBlock relatedContentBlock = new DisplayBlock();
		relatedContentBlock.setId(268746);

		if (save)
			model.addContentItem(saveBlock, item, -1);
		else
			model.removeContentItem(saveBlock, item, true);

		return true;
	}

	@Override
	public void finishedSuccessfully(Boolean result) {
		Logger.logDebug("Story saved successfully");
	}

	@Override
	public void failed(Exception cause) {
		Logger.logWarning("Failed to save the story", cause);
	}

}
