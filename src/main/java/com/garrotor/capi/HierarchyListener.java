package com.garrotor.capi;

/** Receives the content hierarchy asked for with Verve.getContetHierarchy. */
public interface HierarchyListener {

    void onHierarchyRecieved(DisplayBlock hierarchy);

    void onHierarchyFailed(VerveError error);
}
