package net.sydalor.android.ui.model;

// Marker interface.
public interface ListingContent{
}
