// Stand-in for Compose foundation's lazy-grid prefetch internals, whose members take the packed
// Constraints as a name-mangled value class that Java cannot call. The settings a prefetch source is built
// with.
package net.sydalor.android.config;

public class SourceConfig {
}
