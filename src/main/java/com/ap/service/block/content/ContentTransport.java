package com.ap.service.block.content;

import com.ap.model.Content;

import java.util.ArrayList;
import java.util.List;

/**
 * What the content parser read from one answer of the content service: the stories, in order,
 * and the status bits the service sent with them.
 */
public class ContentTransport {

	private final List<Content>	contents	= new ArrayList<Content>();
	private int					apiStatus;

	public void addContent(Content content) {
		contents.add(content);
	}

	public List<Content> getContents() {
		return contents;
	}

	public void setApiStatus(int apiStatus) {
		this.apiStatus = apiStatus;
	}

	public int getApiStatus() {
		return apiStatus;
	}
}
