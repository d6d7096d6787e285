// Stand-in for the unserved comments SDK: how a sign-in was made, as its analytics events name it.
package com.dorvolia.src.model.network.analytics.ingest;

public enum EventLoginType {
    cookie
}
