/*
 * Member-less interface that marks its implementers as a Hilt GeneratedComponent.
 */
package net.sydalor.android.provider;

public interface ProviderTag extends dagger.hilt.internal.GeneratedComponent {
}
