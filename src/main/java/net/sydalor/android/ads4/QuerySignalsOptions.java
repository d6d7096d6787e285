/*
 * Immutable value object carrying signal-query settings: a client version, two capability flags, a
 * timeout in milliseconds and a cache TTL in seconds. equals compares all five fields. hashCode
 * and toString also account for two fixed false flags that are not stored as fields.
 */
package net.sydalor.android.ads4;

public final class QuerySignalsOptions {
	public final String clientVersion;
	public final boolean shouldGetAdvertisingId;
	public final boolean isGooglePlayServicesAvailable;
	public final long querySignalsTimeoutMs;
	public final long querySignalsCacheTtlSeconds;

	public QuerySignalsOptions(
		final String clientVersion,
		final boolean shouldGetAdvertisingId,
		final boolean isGooglePlayServicesAvailable,
		final long querySignalsTimeoutMs,
		final long querySignalsCacheTtlSeconds
	) {
		this.clientVersion = clientVersion;
		this.shouldGetAdvertisingId = shouldGetAdvertisingId;
		this.isGooglePlayServicesAvailable = isGooglePlayServicesAvailable;
		this.querySignalsTimeoutMs = querySignalsTimeoutMs;
		this.querySignalsCacheTtlSeconds = querySignalsCacheTtlSeconds;
	}

	@Override
	public final boolean equals(Object that) {
		if (that != this) {
			if (that instanceof QuerySignalsOptions) {
				final QuerySignalsOptions that1 = (QuerySignalsOptions) that;
				// clientVersion is dereferenced directly, so a null version throws
				// NullPointerException here, and likewise in hashCode and toString.
				if (this.clientVersion.equals(that1.clientVersion)
					&& this.shouldGetAdvertisingId == that1.shouldGetAdvertisingId
					&& this.isGooglePlayServicesAvailable == that1.isGooglePlayServicesAvailable
					&& this.querySignalsTimeoutMs == that1.querySignalsTimeoutMs
					&& this.querySignalsCacheTtlSeconds == that1.querySignalsCacheTtlSeconds) {
					return true;
				}
			}
			return false;
		} else {
			return true;
		}
	}

	@Override
	public final int hashCode() {
		// Multiplies by 1000003 and XORs in each field in turn. 1231 and 1237 are
		// Boolean.hashCode's values for true and false, and the two bare "^ 1237" steps fold in
		// the fixed false flags that toString prints. The longs are cast to int, which keeps only
		// their low 32 bits, so values that differ only above bit 31 hash alike.
		return ((
				(
						(
								(
										(
												(
														(this.clientVersion.hashCode() ^ 1000003)
																* 1000003
												)
														^ (true != this.shouldGetAdvertisingId ? 1237 : 1231)
										)
												* 1000003
								)
										^ (true != this.isGooglePlayServicesAvailable ? 1237 : 1231)
						) * 1000003 ^ 1237
				) * 1000003 ^ (int) this.querySignalsTimeoutMs
		) * 1000003 ^ 1237) * 1000003 ^ (int) this.querySignalsCacheTtlSeconds;
	}

	@Override
	public final String toString() {
		final boolean shouldGetAdvertisingId = this.shouldGetAdvertisingId;
		final int length = String.valueOf(shouldGetAdvertisingId).length();
		final boolean isGooglePlayServicesAvailable = this.isGooglePlayServicesAvailable;
		final int length1 = String.valueOf(isGooglePlayServicesAvailable).length();
		final long querySignalsTimeoutMs = this.querySignalsTimeoutMs;
		final int length2 = String.valueOf(querySignalsTimeoutMs).length();
		final long querySignalsCacheTtlSeconds = this.querySignalsCacheTtlSeconds;
		final int length3 = String.valueOf(querySignalsCacheTtlSeconds).length();
		final String s = this.clientVersion;
		final int length4 = s.length();
		// The capacity is exact: 56 is the first two literals (31 + 25), then 32, 57 and 61 cover
		// the next three literals, and the final 1 is the closing brace.
		return new StringBuilder(length4 + 56 + length + 32 + length1 + 57 + length2 + 61 + length3 + 1)
				.append("AdShield2Options{clientVersion=").append(s).append(", shouldGetAdvertisingId=").append(shouldGetAdvertisingId)
				.append(", isGooglePlayServicesAvailable=").append(isGooglePlayServicesAvailable)
				.append(", enableQuerySignalsTimeout=false, querySignalsTimeoutMs=").append(querySignalsTimeoutMs)
				.append(", enableQuerySignalsCache=false, querySignalsCacheTtlSeconds=")
				.append(querySignalsCacheTtlSeconds).append("}").toString();
	}
}
