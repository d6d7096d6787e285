/*
 * Saves a MediaItem to the content model, or removes it, as a background task. call() chooses
 * addMediaItem or removeMediaItem by the save flag, and the outcome is only logged.
 */
package com.garrotor.capi;

class SaveMediaTask extends AbstractVerveTask<Boolean> {
	
	private final boolean save;
	private final MediaItem item;
	private int w;
	private int h;
	private int fw;

	/**
	 * Defaults to saving. w, h and fw go unchanged to addMediaItem and are not used when removing.
	 */
	public SaveMediaTask(MediaItem item, int w, int h, int fw) {
		this(item, true, w, h, fw);
	}
	
	/**
	 * 
	 * @param item the media to save
	 * @param save true for saving; false for unsaving
	 */
	public SaveMediaTask(MediaItem item, boolean save, int w, int h, int fw) {
		this.save = save;
		this.item = item;
		this.w = w;
		this.h = h;
		this.fw = fw;
	}

	@Override
	public Boolean call() throws Exception {

		ContentModel model = getContentModel();
		
		if (save)
			model.addMediaItem(item, w, h, fw);
		else
			model.removeMediaItem(item);	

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
