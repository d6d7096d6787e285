// Stand-in for the unserved comments SDK: its interaction API, of which the app calls no method.
package com.dorvolia.src.services.network.services;

public interface InteractionApiService {
}
