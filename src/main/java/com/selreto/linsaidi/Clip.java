package com.selreto.linsaidi;

/**
 * Pairs a button title with a raw audio resource id; neither value changes after construction.
 */
public class Clip {
	private String m_title;
	private int m_resourceId;

/*
	 * title of the clip
	 * the resource id of the audio file
	 */
	public Clip(String title, int resourceId) {
		m_title = title;
		m_resourceId = resourceId;
	}
	
	public int getResourceId() {
		return m_resourceId;
	}
	
	public String getTitle() {
		return m_title;
	}

}
