package com.DataModelPack;

/**
 * One search result: the video's id, title and thumbnail address, and the tokens of the pages
 * next to the page it came on.
 */
public class Video_DataModel {
	private String videoId, title, thumnail, nextPageToken, prevPageToken;

	public Video_DataModel(String videoId, String title, String thumnail,
			String nextPageToken, String prevPageToken) {
		this.videoId = videoId;
		this.title = title;
		this.thumnail = thumnail;
		this.nextPageToken = nextPageToken;
		this.prevPageToken = prevPageToken;
	}

	public String getVideoId() {
		return videoId;
	}

	public String getTitle() {
		return title;
	}

	public String getThumnail() {
		return thumnail;
	}

	public String getNextPageToken() {
		return nextPageToken;
	}

	public String getPrevPageToken() {
		return prevPageToken;
	}
}
