/*
 * Ties a LocalInfo to a source name, with equality and hashing based on source name plus postal
 * code only.
 */
package com.ap.data;

public class LocalSource {
	private LocalInfo localInfo;
	private String sourceName;

	public LocalSource(LocalInfo localInfo, String source) {
		this.localInfo = localInfo;
		this.sourceName = source;
	}
	
	public LocalInfo getLocalInfo() {
		return localInfo;
	}
	public void setLocalInfo(LocalInfo localInfo) {
		this.localInfo = localInfo;
	}
	public String getSourceName() {
		return sourceName;
	}
	public void setSourceName(String source) {
		this.sourceName = source;
	}
	
	@Override
	public int hashCode() {
		// Consistent with equals, as both use source name and postal code; both must be non-null.
		return this.sourceName.hashCode() + this.localInfo.getPostalCode().hashCode();
	}
	
	@Override
	public boolean equals(Object o) {
		if(o instanceof LocalSource) {
			LocalSource temp = (LocalSource)o;
			if(temp.getSourceName().equals(this.sourceName) && this.localInfo.getPostalCode().equals(temp.getLocalInfo().getPostalCode())) {
				return true;
			}
		}
		return false;
	}

    /**
     * Creates unique ID by attaching the city, postal code, state and source name of the local object
     */
	public int getUniqueId() {
		// Unlike equals, this also includes city and state, so two equal objects whose cities
		// differ get different ids.
		String temp = this.localInfo.getCity() + this.localInfo.getPostalCode() + this.localInfo.getState() + this.sourceName;
		return temp.hashCode();
	}
}
